/*
 * Shows a read-only summary of a rescue work order. start packs 21 strings into intent extras;
 * onCreate reads them back in initData, and initView writes 19 of them into TextViews. Tapping any
 * shown row except the two phone rows opens a one-item dialog that copies the row's text to the
 * clipboard. A phone row calls or dials its number instead, but only when that number is
 * non-empty. The activity keeps no state beyond the strings it reads at creation.
 */
package com.torsaro.weibao.module_task.video;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.utils.PhoneActionUtil;
import com.torsaro.weibao.lib_base.utils.SelectDialog;
import com.torsaro.weibao.module_task.R;

import java.util.ArrayList;
import java.util.List;

public class RescueSummaryBaseInfoV2Activity extends BaseActivity {

    /**
     * start and initData share these keys. If one side changes a key and the other does not, that
     * field arrives as null and its row shows empty.
     */
    public static final String EXTRA_PLOT_NAME = "extra_plot_name";//小区名称
    public static final String EXTRA_LIFT_DESCRIPTION = "extra_lift_description";//电梯名称
    public static final String EXTRA_LIFT_CODE = "extra_lift_code";//电梯编号
    public static final String EXTRA_USE_UNIT_CONTACT = "extra_use_unit_contact";//使用单位联系人
    public static final String EXTRA_MAINTENANCE_UNIT_CONTACT = "extra_maintenance_unit_contact";//维保单位联系人
    public static final String EXTRA_LIFT_ADDRESS = "extra_lift_address";//电梯地址
    public static final String EXTRA_INCIDENT_DESCRIBE = "extra_incident_describe";//故障描述
    public static final String EXTRA_EX_FACTORY_CODE = "extra_ex_factory_code";//出厂
    public static final String EXTRA_TASK_ID = "extra_task_id";//任务编号
    public static final String EXTRA_ERROR_TYPE_NAME = "extra_error_type_name";
    public static final String EXTRA_ERROR_SOURCE_NAME = "extra_error_source_name";
    public static final String EXTRA_ASK_FOR_HELP_PERSON = "extra_ask_for_help_person";
    public static final String EXTRA_ASK_FOR_HELP_PHONE = "extra_ask_for_help_phone";
    public static final String EXTRA_RESCUE_TYPE = "extra_rescue_type";
    public static final String EXTRA_PHONE_TYPE_NAMES = "extra_phone_type_names";
    public static final String EXTRA_REGI_NAME = "extra_regi_name";
    public static final String EXTRA_REGISTER_CODE = "extra_register_code";
    public static final String EXTRA_MAKE_COMPANY_NAME = "extra_make_company_name";
    public static final String EXTRA_USE_PLACE_NAME = "extra_use_place_name";
    public static final String EXTRA_USE_UNIT_PERSON = "extra_use_unit_person";
    public static final String EXTRA_USE_UNIT_PERSON_PHONE = "extra_use_unit_person_phone";

    /**
     * Copied from the extras once in onCreate. Any of them is null when the caller passed null or
     * left the extra out.
     */
    private String mPlotName;
    private String mLiftDescription;
    private String mLiftCode;
    private String mUseUnitContact;
    private String mMaintenanceUnitContact;
    private String mLiftAddress;
    private String mIncidentDescribe;
    private String mExFactoryCode;
    private String mTaskId;
    private String mErrorTypeName;
    private String mErrorSourceName;
    private String mAskForHelpPerson;
    private String mAskForHelpPhone;
    private String mRescueType;
    private String mPhoneTypeNames;
    private String mRegiName;
    private String mRegisterCode;
    private String mMakeCompanyName;
    private String mUsePlaceName;
    private String mUseUseUnitPerson;
    private String mUseUseUnitPersonPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rescue_summary_base_info_v2);
        // initData must run before initView, because initView writes these fields into the views.
        initData();
        initView();
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar is installed as the action bar before the base class styles its home button
        // as a back action.
        setSupportActionBar(toolbar);
        setActionBarHomeBackStyle();

        TextView taskIdTv = findViewById(R.id.tv_task_id_content);
        TextView plotNameTv = findViewById(R.id.tv_plot_content);
        TextView elevatorNameTv = findViewById(R.id.tv_lift_description_content);
        TextView elevatorCodeTv = findViewById(R.id.tv_lift_code_content);
        TextView addressTv = findViewById(R.id.tv_lift_address_content);
        TextView errorDescTv = findViewById(R.id.tv_incident_describe_content);
        TextView outCodeTv = findViewById(R.id.tv_ex_factory_code_content);
        TextView errorTypeNameTv = findViewById(R.id.tv_error_type_name_content);
        TextView errorSourceNameTv = findViewById(R.id.tv_error_source_name_content);
        TextView askForHelpPersonTv = findViewById(R.id.tv_ask_for_help_person_content);
        TextView askForHelpPhoneTv = findViewById(R.id.tv_ask_for_help_phone_content);
        TextView rescueTypeTv = findViewById(R.id.tv_rescue_type_content);
        TextView phoneTypeNamesTv = findViewById(R.id.tv_phone_type_names_content);
        TextView regiNameTv = findViewById(R.id.tv_regi_name_content);
        TextView registerCodeTv = findViewById(R.id.tv_register_code_content);
        TextView makeCompanyNameTv = findViewById(R.id.tv_make_company_name_content);
        TextView usePlaceNameTv = findViewById(R.id.tv_use_place_name_content);
        TextView useUseUnitPersonTv = findViewById(R.id.tv_use_unit_person_content);
        TextView useUseUnitPersonPhoneTv = findViewById(R.id.tv_use_unit_person_phone_content);

        // A null string leaves the TextView empty, so a missing extra shows as a blank row.
        taskIdTv.setText(mTaskId);
        plotNameTv.setText(mPlotName);
        elevatorNameTv.setText(mLiftDescription);
        elevatorCodeTv.setText(mLiftCode);
        addressTv.setText(mLiftAddress);
        errorDescTv.setText(mIncidentDescribe);
        outCodeTv.setText(mExFactoryCode);
        errorTypeNameTv.setText(mErrorTypeName);
        errorSourceNameTv.setText(mErrorSourceName);
        askForHelpPersonTv.setText(mAskForHelpPerson);
        askForHelpPhoneTv.setText(mAskForHelpPhone);
        rescueTypeTv.setText(mRescueType);
        phoneTypeNamesTv.setText(mPhoneTypeNames);
        regiNameTv.setText(mRegiName);
        registerCodeTv.setText(mRegisterCode);
        makeCompanyNameTv.setText(mMakeCompanyName);
        usePlaceNameTv.setText(mUsePlaceName);
        useUseUnitPersonTv.setText(mUseUseUnitPerson);
        useUseUnitPersonPhoneTv.setText(mUseUseUnitPersonPhone);

        // Every row gets its copy listener, even an empty one; showCopyTextDialog then returns
        // early for empty text.
        addTextClickListener(taskIdTv);
        addTextClickListener(plotNameTv);
        addTextClickListener(elevatorNameTv);
        addTextClickListener(elevatorCodeTv);
        addTextClickListener(addressTv);
        addTextClickListener(errorDescTv);
        addTextClickListener(outCodeTv);
        addTextClickListener(errorTypeNameTv);
        addTextClickListener(errorSourceNameTv);
        addTextClickListener(askForHelpPersonTv);
        // The phone row gets a call-or-dial action only when the number is non-empty. An empty
        // phone row gets no listener at all, so it has no copy dialog either.
        if (!TextUtils.isEmpty(mAskForHelpPhone)) {
            askForHelpPhoneTv.setOnClickListener(_v -> PhoneActionUtil.callOrDial(getActivity(), mAskForHelpPhone));
        }
        addTextClickListener(rescueTypeTv);
        addTextClickListener(phoneTypeNamesTv);
        addTextClickListener(regiNameTv);
        addTextClickListener(registerCodeTv);
        addTextClickListener(makeCompanyNameTv);
        addTextClickListener(usePlaceNameTv);
        addTextClickListener(useUseUnitPersonTv);
        if (!TextUtils.isEmpty(mUseUseUnitPersonPhone)) {
            // Same rule as the help-request phone: this number is never copied, and the row is
            // clickable only when the number exists.
            useUseUnitPersonPhoneTv.setOnClickListener(_v -> PhoneActionUtil.callOrDial(getActivity(), mUseUseUnitPersonPhone));
        }
    }

    private void addTextClickListener(TextView textView) {
        // The text is read when the row is tapped, not when the listener is attached.
        textView.setOnClickListener(_v -> showCopyTextDialog(textView));
    }

    private void showCopyTextDialog(TextView textView) {
        String content = textView.getText().toString();
        // Empty text means there is nothing to copy, so no dialog opens.
        if (TextUtils.isEmpty(content)) return;
        // With a single choice, the listener ignores the chosen position and always copies.
        List<String> choices = new ArrayList<>(1);
        choices.add("复制");
        SelectDialog.SelectDialogListener selectDialogListener =
                (parent, view, position, id) -> copyText(content);
        SelectDialog<String> selectDialog =
                new SelectDialog<>(getActivity(),
                        R.style.transparentFrameWindowStyle, selectDialogListener,
                        null, choices, null);
        // Touching outside the dialog and pressing back are both disabled, so only the dialog's
        // own controls can close it.
        selectDialog.setCanceledOnTouchOutside(false);
        selectDialog.setCancelable(false);
        // Showing a dialog on a finishing activity fails because its window is going away, so that
        // case is skipped.
        if (!getActivity().isFinishing()) {
            selectDialog.show();
        }
    }

    private void copyText(String content) {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The "text" label only describes the clip; pasting uses the content alone. The
        // clipboard's earlier content is replaced.
        ClipData clipData = ClipData.newPlainText("text", content);
        cm.setPrimaryClip(clipData);
        Toast.makeText(getActivity(), "已复制到剪切板", Toast.LENGTH_SHORT).show();
    }

    private void initData() {
        Intent intent = getIntent();
        // getStringExtra returns null for any key the caller did not set.
        mPlotName = intent.getStringExtra(EXTRA_PLOT_NAME);//小区名称
        mLiftDescription = intent.getStringExtra(EXTRA_LIFT_DESCRIPTION);// 电梯名称
        mLiftCode = intent.getStringExtra(EXTRA_LIFT_CODE);//电梯编号
        mUseUnitContact = intent.getStringExtra(EXTRA_USE_UNIT_CONTACT);//使用单位联系人
        mMaintenanceUnitContact = intent.getStringExtra(EXTRA_MAINTENANCE_UNIT_CONTACT);//维保单位联系人
        mLiftAddress = intent.getStringExtra(EXTRA_LIFT_ADDRESS);//电梯地址
        mIncidentDescribe = intent.getStringExtra(EXTRA_INCIDENT_DESCRIBE);//故障描述
        mExFactoryCode = intent.getStringExtra(EXTRA_EX_FACTORY_CODE);//出厂
        mTaskId = intent.getStringExtra(EXTRA_TASK_ID);//任务编号
        mErrorTypeName = intent.getStringExtra(EXTRA_ERROR_TYPE_NAME);//故障类型
        mErrorSourceName = intent.getStringExtra(EXTRA_ERROR_SOURCE_NAME);//故障来源
        mAskForHelpPerson = intent.getStringExtra(EXTRA_ASK_FOR_HELP_PERSON);//求救人
        mAskForHelpPhone = intent.getStringExtra(EXTRA_ASK_FOR_HELP_PHONE);//联系方式
        mRescueType = intent.getStringExtra(EXTRA_RESCUE_TYPE);//救援类型
        mPhoneTypeNames = intent.getStringExtra(EXTRA_PHONE_TYPE_NAMES);//外呼方式
        mRegiName = intent.getStringExtra(EXTRA_REGI_NAME);
        mRegisterCode = intent.getStringExtra(EXTRA_REGISTER_CODE);//登记证书
        mMakeCompanyName = intent.getStringExtra(EXTRA_MAKE_COMPANY_NAME);//生产公司名称
        mUsePlaceName = intent.getStringExtra(EXTRA_USE_PLACE_NAME);//使用地址
        mUseUseUnitPerson = intent.getStringExtra(EXTRA_USE_UNIT_PERSON);//使用单位负责人
        mUseUseUnitPersonPhone = intent.getStringExtra(EXTRA_USE_UNIT_PERSON_PHONE);//使用单位联系人联系方式
    }

    /**
     * Maps each argument, in order, to its extra key. Because every parameter is a String,
     * swapping two arguments still compiles but shows the values in the wrong rows. For example,
     * register_code becomes EXTRA_REGISTER_CODE and ends up in the register code row.
     */
    public static void start(Context context, String plotName, String elevatorName,
                             String elevatorCode, String useUnitContact, String maintenanceUnitContact,
                             String address, String errorDesc, String outCode, String taskId, String errorTypeName,
                             String errorSourceName, String askForHelpPerson, String askForHelpPhone,
                             String rescueType, String phoneTypes, String regiName, String register_code,
                             String makeCompanyName, String usePlaceName, String useUseUnitPerson,
                             String useUseUnitPersonPhone) {
        Intent intent = new Intent(context, RescueSummaryBaseInfoV2Activity.class);
        intent.putExtra(EXTRA_PLOT_NAME, plotName);//小区名称
        intent.putExtra(EXTRA_LIFT_DESCRIPTION, elevatorName);//电梯名称
        intent.putExtra(EXTRA_LIFT_CODE, elevatorCode);//电梯编号
        intent.putExtra(EXTRA_USE_UNIT_CONTACT, useUnitContact);//使用单位联系人
        intent.putExtra(EXTRA_MAINTENANCE_UNIT_CONTACT, maintenanceUnitContact);//维保单位联系人
        intent.putExtra(EXTRA_LIFT_ADDRESS, address);//电梯地址
        intent.putExtra(EXTRA_INCIDENT_DESCRIBE, errorDesc);//故障描述
        intent.putExtra(EXTRA_EX_FACTORY_CODE, outCode);//出厂
        intent.putExtra(EXTRA_TASK_ID, taskId);//任务编号
        intent.putExtra(EXTRA_ERROR_TYPE_NAME, errorTypeName);//故障类型
        intent.putExtra(EXTRA_ERROR_SOURCE_NAME, errorSourceName);//故障来源
        intent.putExtra(EXTRA_ASK_FOR_HELP_PERSON, askForHelpPerson);//求救人
        intent.putExtra(EXTRA_ASK_FOR_HELP_PHONE, askForHelpPhone);//联系方式
        intent.putExtra(EXTRA_RESCUE_TYPE, rescueType);//救援类型
        intent.putExtra(EXTRA_PHONE_TYPE_NAMES, phoneTypes);//外呼方式
        intent.putExtra(EXTRA_REGI_NAME, regiName);
        intent.putExtra(EXTRA_REGISTER_CODE, register_code);//登记证书
        intent.putExtra(EXTRA_MAKE_COMPANY_NAME, makeCompanyName);//生产公司名称
        intent.putExtra(EXTRA_USE_PLACE_NAME, usePlaceName);//使用地址
        intent.putExtra(EXTRA_USE_UNIT_PERSON, useUseUnitPerson);//使用单位负责人
        intent.putExtra(EXTRA_USE_UNIT_PERSON_PHONE, useUseUnitPersonPhone);//使用单位联系人联系方式
        // No new-task flag is added, so the context passed in should be an activity.
        context.startActivity(intent);
    }

}
