/*
 * Lets the user search contacts by keyword and send a pending message to internal or external
 * contacts found by the search. requestContacts fills two bean lists, one internal and one
 * external, and the adapters of both selection modes share those lists. A tap on a single-select
 * row, or the multi-select submit button, stores a MessageSendCallback and opens
 * MessageSendOverviewDialogFragment. When the dialog returns a remark through
 * onMessageSendOverviewFragmentInteraction, switchRelayMsgs builds RelayMsg entries from
 * MessageSendUtil or MessageForwardUtil and posts them through the pigeon relay service.
 * Multi-select choices live in the ServerContactSelectUtil singleton, and onResume and
 * onActivityResult copy that state back into the beans.
 */
package com.torsaro.weibao.message.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.message.MessageSendUtil;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.utils.yunba.YunBaNotice;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.pigeon.inner.MsgContentCustom;
import com.torsaro.weibao.lib_network.pigeon.inner.MsgContentText;
import com.torsaro.weibao.lib_network.pigeon.inner.RelayMsg;
import com.torsaro.weibao.lib_network.pigeon.request.RelayMsgsRequest;
import com.torsaro.weibao.lib_network.user.response.AllContactSearchDTO;
import com.torsaro.weibao.lib_network.user.response.ExternalContactEmployeeDTO;
import com.torsaro.weibao.lib_network.user.response.InnerEmployeeDTO;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.message.R;
import com.torsaro.weibao.message.adapter.ContactMultiSelectAdapter;
import com.torsaro.weibao.message.adapter.ContactSingleSelectAdapter;
import com.torsaro.weibao.message.bean.ContactSelectAB;
import com.torsaro.weibao.message.fragment.MessageSendOverviewDialogFragment;
import com.torsaro.weibao.message.util.ConversationContactSelectUtil;
import com.torsaro.weibao.message.util.MessageForwardUtil;
import com.torsaro.weibao.message.util.MessageSendCallback;
import com.torsaro.weibao.message.util.ServerContactSelectUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the listener for MessageSendOverviewDialogFragment, which reports the remark the user
 * typed; the actual send happens only after that report.
 */
public class ConversationSearchSelectActivity extends BaseActivity implements MessageSendOverviewDialogFragment.OnFragmentInteractionListener {
    private static final String TAG = "ConversationSearchSelA";
    /**
     * Used to open ContactsSelectedActivity. The OK result is handled in onActivityResult.
     */
    private static final int REQUEST_CODE_SELECTED_CONFIRM = 1000;

    /**
     * True shows the single-select adapters, which send at once to one tapped contact. False shows
     * the multi-select adapters and the submit area.
     */
    private boolean singleSelectType = true;
    private EditText et_search;
    /**
     * Last search response. Its inner and external DTO lists are in the same order as
     * internalBeans and externalBeans, so a row position indexes both.
     */
    private AllContactSearchDTO mAllContactSearchDTO;
    private LinearLayout ll_contact_internal;
    private LinearLayout ll_contact_external;

    private RecyclerView rv_contact_list_internal;
    private RecyclerView rv_contact_list_external;
    /**
     * Each list instance is shared by the single and multi adapters of its section, so it is
     * cleared and refilled in place and never reassigned.
     */
    private List<ContactSelectAB> internalBeans;
    private List<ContactSelectAB> externalBeans;
    private ContactSingleSelectAdapter internalSingleSelectAdapter;
    private ContactSingleSelectAdapter externalSingleSelectAdapter;
    private ContactMultiSelectAdapter internalMultiSelectAdapter;
    private ContactMultiSelectAdapter externalMultiSelectAdapter;
    private TextView tv_select_summary;
    private ConstraintLayout cl_multi_select_submit_area;
    private CompositeDisposable compositeDisposable;
    private BroadcastReceiver broadcastReceiver;
    private LinearLayout ll_empty;
    private ConstraintLayout cl_contact_more_internal;
    private ConstraintLayout cl_contact_more_external;
    /**
     * Ids of the RelayMsg entries in the current request, used to look up per-message results in
     * the relay response map. The append methods fill it and the send paths clear it first.
     */
    private List<String> messageIds;
    /**
     * Set while a relay request is in flight. The submit and single-select send paths check it so
     * that a second request is not started.
     */
    private boolean sending;
    /**
     * Action to run once the overview dialog returns a remark. Each new tap replaces it, so only
     * the most recently opened dialog's target is used.
     */
    private MessageSendCallback messageSendCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_search_select);
        // initData must run before initView, because initRecyclerView hands internalBeans and
        // externalBeans to the adapters and would pass null otherwise.
        initData();
        initView();
        registerBroadcastReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateSelectSummary();
        // The ServerContactSelectUtil list is the source of truth for multi-select. Each bean is
        // first cleared and then marked selected if its id appears in that list.
        List<String> toAccountList = ServerContactSelectUtil.getInstance().getToAccountList();
        // 同步加号选择联系人状态
        for (int i = 0; i < internalBeans.size(); i++) {
            ContactSelectAB contactSelectAB = internalBeans.get(i);
            contactSelectAB.setSelected(false);
            for (int j = 0; j < toAccountList.size(); j++) {
                String selectAccountId = toAccountList.get(j);
                if (TextUtils.equals(selectAccountId, contactSelectAB.getId())) {
                    contactSelectAB.setSelected(true);
                    break;
                }
            }
        }
        for (int i = 0; i < externalBeans.size(); i++) {
            ContactSelectAB contactSelectAB = externalBeans.get(i);
            contactSelectAB.setSelected(false);
            for (int j = 0; j < toAccountList.size(); j++) {
                String selectAccountId = toAccountList.get(j);
                if (TextUtils.equals(selectAccountId, contactSelectAB.getId())) {
                    contactSelectAB.setSelected(true);
                    break;
                }
            }
        }
        // Only the multi-select adapters are refreshed here, since the selected flag is what they
        // show.
        internalMultiSelectAdapter.notifyDataSetChanged();
        externalMultiSelectAdapter.notifyDataSetChanged();
    }

    private void registerBroadcastReceiver() {
        // Listens for the success action of the "more" search screen and closes this screen as
        // well. sendSuccessBroad sends a different action, conversation_search_send_success.
        IntentFilter intentFilter = new IntentFilter("conversation_search_more_send_success");
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The filter already limits the action, so this check only adds a null guard
                // before the comparison.
                if (action != null && "conversation_search_more_send_success".equals(action)) {
                    finish();
                }
            }
        };
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels any search or relay request still running, so its callbacks do not
        // touch views after destroy.
        compositeDisposable.dispose();
        if (broadcastReceiver != null) {
            // The guard covers the case where registerBroadcastReceiver never ran.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        }
    }

    private void requestContacts(String keyword) {
        // The search runs on the io scheduler and delivers on the main thread. The blocking
        // overlay is shown on subscribe and hidden in doFinally, which runs after success, error
        // or disposal.
        Disposable subscribe = ServerManagerV2.INS.getUserService()
                .searchContactAll(keyword).flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(allContactSearchDTO -> {
                    // The flags are boxed Booleans, and null counts as false, so the "more" row
                    // stays hidden unless the server says true.
                    Boolean haveMoreInner = allContactSearchDTO.getHaveMoreInner();
                    Boolean haveMoreExternal = allContactSearchDTO.getHaveMoreExternal();
                    if (haveMoreInner != null && haveMoreInner) {
                        cl_contact_more_internal.setVisibility(View.VISIBLE);
                    } else {
                        cl_contact_more_internal.setVisibility(View.GONE);
                    }
                    if (haveMoreExternal != null && haveMoreExternal) {
                        cl_contact_more_external.setVisibility(View.VISIBLE);
                    } else {
                        cl_contact_more_external.setVisibility(View.GONE);
                    }

                    // Stored before the beans are rebuilt, so that the click handlers index the
                    // DTO list that matches the displayed rows.
                    mAllContactSearchDTO = allContactSearchDTO;
                    List<InnerEmployeeDTO> innerEmployeeDTOList = allContactSearchDTO.getInnerEmployeeDTOList();
                    List<ExternalContactEmployeeDTO> externalContactEmployeeDTOList = allContactSearchDTO.getExternalContactEmployeeDTOList();
                    // Cleared in place because the adapters hold these same list references. A new
                    // list would leave the adapters showing old data.
                    internalBeans.clear();
                    externalBeans.clear();
                    if (innerEmployeeDTOList != null && innerEmployeeDTOList.size() > 0) {
                        for (InnerEmployeeDTO innerEmployeeDTO : innerEmployeeDTOList) {
                            // Account ids follow serverCode_appCode_phone. Internal contacts
                            // always use WXBWB as the app code, so server code S1 and phone 123
                            // give S1_WXBWB_123.
                            String id = String.format("%s_%s_%s", LocalCache.getServerCode(), "WXBWB", innerEmployeeDTO.getUserPhone());
                            ContactSelectAB contactSelectAB = generateContactSelectAB(id, innerEmployeeDTO.getUserName(), innerEmployeeDTO.getImageUrl());
                            internalBeans.add(contactSelectAB);
                        }
                        ll_contact_internal.setVisibility(View.VISIBLE);
                    } else {
                        ll_contact_internal.setVisibility(View.GONE);
                    }

                    if (externalContactEmployeeDTOList != null && externalContactEmployeeDTOList.size() > 0) {
                        for (ExternalContactEmployeeDTO externalContactEmployeeDTO : externalContactEmployeeDTOList) {
                            // External contacts take their app code from the DTO. For example,
                            // server S1, app A2 and phone 123 give S1_A2_123.
                            String id = String.format("%s_%s_%s", LocalCache.getServerCode(), externalContactEmployeeDTO.getAppCode(), externalContactEmployeeDTO.getUserPhone());
                            ContactSelectAB contactSelectAB = generateContactSelectAB(id, externalContactEmployeeDTO.getUserName(), externalContactEmployeeDTO.getImageUrl());
                            externalBeans.add(contactSelectAB);
                        }
                        ll_contact_external.setVisibility(View.VISIBLE);
                    } else {
                        ll_contact_external.setVisibility(View.GONE);
                    }

                    // The empty view appears only when both sections came back empty. Tapping it
                    // repeats the search through onClickSearch.
                    if (internalBeans.size() == 0 && externalBeans.size() == 0) {
                        ll_empty.setVisibility(View.VISIBLE);
                    } else {
                        ll_empty.setVisibility(View.GONE);
                    }

                    // Only the adapters of the current mode are notified. After a mode switch,
                    // setAdapter rebinds the other adapter against the same lists.
                    if (singleSelectType) {
                        internalSingleSelectAdapter.notifyDataSetChanged();
                        externalSingleSelectAdapter.notifyDataSetChanged();
                    } else {
                        internalMultiSelectAdapter.notifyDataSetChanged();
                        externalMultiSelectAdapter.notifyDataSetChanged();
                    }
                }, e -> {
                    // On failure the earlier beans and section visibility stay as they were, and
                    // only a toast reports the error message.
                    Log.e(TAG, "获取联系人失败", e);
                    String text = String.format("获取联系人失败(%s)", e.getMessage());
                    Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(subscribe);
    }

    /**
     * Search results are built as type 1 with member count 0. The selected flag is taken from the
     * shared store, so contacts chosen earlier appear already checked.
     */
    private ContactSelectAB generateContactSelectAB(String id, String name, String imageUrl) {
        ContactSelectAB contactSelectAB = new ContactSelectAB();
        contactSelectAB.setId(id);
        contactSelectAB.setName(name);
        contactSelectAB.setMemberCount(0);
        contactSelectAB.setAvatarUrl(imageUrl);
        contactSelectAB.setType(1);
        contactSelectAB.setSelected(ServerContactSelectUtil.getInstance().contains(id));
        return contactSelectAB;
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
        // The capacities are only initial sizes, and the lists grow as needed.
        internalBeans = new ArrayList<>(3);
        externalBeans = new ArrayList<>(3);
        messageIds = new ArrayList<>(2);
    }

    private void initView() {
        ConstraintLayout cl_back = findViewById(R.id.cl_back);
        TextView tv_select_type = findViewById(R.id.tv_select_type);
        TextView tv_search_button = findViewById(R.id.tv_search_button);
        ImageView iv_clear_search_button = findViewById(R.id.iv_clear_search_button);
        et_search = findViewById(R.id.et_search);
        ll_empty = findViewById(R.id.ll_empty);
        ll_empty.setOnClickListener(v -> onClickSearch());
        ll_contact_internal = findViewById(R.id.ll_contact_internal);
        ll_contact_external = findViewById(R.id.ll_contact_external);
        cl_multi_select_submit_area = findViewById(R.id.cl_multi_select_submit_area);
        TextView tv_submit_btn = findViewById(R.id.tv_submit_btn);
        ConstraintLayout cl_select_summary = findViewById(R.id.cl_select_summary);
        tv_select_summary = findViewById(R.id.tv_select_summary);
        // Both sections use the same inner layout, so the ids are looked up within each section
        // container rather than in the whole activity.
        TextView tv_contact_title_internal = ll_contact_internal.findViewById(R.id.tv_contact_title);
        TextView tv_contact_name_internal = ll_contact_internal.findViewById(R.id.tv_contact_more);
        rv_contact_list_internal = ll_contact_internal.findViewById(R.id.rv_contact_list);
        cl_contact_more_internal = ll_contact_internal.findViewById(R.id.cl_contact_more);
        TextView tv_contact_title_external = ll_contact_external.findViewById(R.id.tv_contact_title);
        TextView tv_contact_name_external = ll_contact_external.findViewById(R.id.tv_contact_more);
        rv_contact_list_external = ll_contact_external.findViewById(R.id.rv_contact_list);
        cl_contact_more_external = ll_contact_external.findViewById(R.id.cl_contact_more);

        cl_back.setOnClickListener(v -> onBackPressed());
        tv_select_type.setOnClickListener(v -> onClickChangeSelectType(tv_select_type));
        tv_search_button.setOnClickListener(v -> onClickSearch());
        iv_clear_search_button.setOnClickListener(v -> onClickClearSearchButton());
        cl_select_summary.setOnClickListener(v -> onClickSelectSummary());
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is shown only while the field has text. Its click empties the
                // field, which runs this watcher again and hides the button.
                if (editable == null) {
                    iv_clear_search_button.setVisibility(View.GONE);
                } else {
                    iv_clear_search_button.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.GONE : View.VISIBLE);
                }
            }
        });

        tv_contact_title_internal.setText("内部联系人");
        tv_contact_name_internal.setText("更多内部联系人");
        cl_contact_more_internal.setOnClickListener(v -> onClickContactMoreInternal());

        tv_contact_title_external.setText("外部联系人");
        tv_contact_name_external.setText("更多外部联系人");
        cl_contact_more_external.setOnClickListener(v -> onClickContactMoreExternal());


        // Called after all view lookups, because it sets layout managers and adapters on the two
        // RecyclerViews found above.
        initRecyclerView(rv_contact_list_internal, rv_contact_list_external);

        tv_submit_btn.setOnClickListener(v -> onClickSubmit());

        // Both sections start hidden until the first successful search decides their visibility.
        ll_contact_internal.setVisibility(View.GONE);
        ll_contact_external.setVisibility(View.GONE);
    }

    private void onClickSelectSummary() {
        Intent intent = new Intent(getActivity(), ContactsSelectedActivity.class);
        // When the selected-contacts screen returns RESULT_OK, onActivityResult recounts and
        // redraws the selection.
        startActivityForResult(intent, REQUEST_CODE_SELECTED_CONFIRM);
        overridePendingTransition(R.anim.slide_in_bottom_to_up, R.anim.no_anim);
    }

    private void onClickSubmit() {
        // Blocks a second submit while a relay request is running. The sending flag is cleared in
        // requestRelayMsgs' doFinally.
        if (sending) {
            Toast.makeText(getActivity(), "发送中...", Toast.LENGTH_SHORT).show();
            return;
        }
        String lastLoginName = LocalCache.getLastLoginName();
        // The sender id uses the same serverCode_WXBWB_login format as the internal contact ids.
        String fromAccount = String.format("%s_%s_%s", LocalCache.getServerCode(), "WXBWB", lastLoginName);

        List<String> toAccountList = ServerContactSelectUtil.getInstance().getToAccountList();
        // Submitting with nothing selected only shows a toast, and no dialog opens.
        if (toAccountList.size() == 0) {
            Toast.makeText(getActivity(), "请先选择发送对象", Toast.LENGTH_SHORT).show();
            return;
        }

        // The recipient list is captured now. The send happens only when the dialog reports the
        // remark.
        messageSendCallback = remark -> {
            switchRelayMsgs(fromAccount, toAccountList, remark);
        };
        // The dialog is given every contact in the shared store as the recipient preview.
        ArrayList<ContactSelectAB> data = new ArrayList<>(ServerContactSelectUtil.getInstance().getToAccounts().values());
        MessageSendOverviewDialogFragment dialogFragment = MessageSendOverviewDialogFragment.newInstance(getSummary(), data);
        dialogFragment.show(getSupportFragmentManager(), "message_forward_dialog");
    }

    /**
     * DIRECT shows the notice's overview, or a placeholder when there is no notice, and FORWARD
     * shows the forward util's summary. Any other send type returns null.
     */
    private String getSummary() {
        String messageSummaryToShow = null;
        if (MessageSendUtil.getInstance().getSendType() == MessageSendUtil.SendType.DIRECT) {
            YunBaNotice yunBaNotice = MessageSendUtil.getInstance().getYunBaNotice();
            if (yunBaNotice != null) {
                messageSummaryToShow = yunBaNotice.getOverview();
            } else {
                messageSummaryToShow = "【暂无预览】";
            }
        } else if (MessageSendUtil.getInstance().getSendType() == MessageSendUtil.SendType.FORWARD) {
            messageSummaryToShow = MessageForwardUtil.getInstance().getMessageSummaryToShow();
        }
        return messageSummaryToShow;
    }

    private void onClickChangeSelectType(TextView tvSelectType) {
        // After a toggle, the label names the mode a further tap would switch to: 多选 while
        // single-select is active, 单选 while multi-select is active.
        singleSelectType = !singleSelectType;
        if (singleSelectType) {
            tvSelectType.setText("多选");
        } else {
            tvSelectType.setText("单选");
        }

        // Switching modes swaps adapters over the same bean lists, so search results survive the
        // toggle.
        rv_contact_list_internal.setAdapter(singleSelectType ? internalSingleSelectAdapter : internalMultiSelectAdapter);
        rv_contact_list_external.setAdapter(singleSelectType ? externalSingleSelectAdapter : externalMultiSelectAdapter);

        cl_multi_select_submit_area.setVisibility(singleSelectType ? View.GONE : View.VISIBLE);
    }

    private void initRecyclerView(RecyclerView receiveList, RecyclerView sendList) {
        // A single-select tap sends nothing by itself. It records the row position in the callback
        // and opens the overview dialog with only that contact.
        internalSingleSelectAdapter = new ContactSingleSelectAdapter(internalBeans, (view, position) -> {
            // 发送
            messageSendCallback = remark -> {
                onClickSingleSelectItemInternal(position, remark);
            };
            ArrayList<ContactSelectAB> data = new ArrayList<>();
            data.add(internalBeans.get(position));
            MessageSendOverviewDialogFragment dialogFragment = MessageSendOverviewDialogFragment.newInstance(getSummary(), data);
            dialogFragment.show(getSupportFragmentManager(), "message_forward_dialog");
        });
        externalSingleSelectAdapter = new ContactSingleSelectAdapter(externalBeans, (view, position) -> {
            messageSendCallback = remark -> {
                onClickSingleSelectItemExternal(position, remark);
            };
            // 发送
            ArrayList<ContactSelectAB> data = new ArrayList<>();
            data.add(externalBeans.get(position));
            MessageSendOverviewDialogFragment dialogFragment = MessageSendOverviewDialogFragment.newInstance(getSummary(), data);
            dialogFragment.show(getSupportFragmentManager(), "message_forward_dialog");
        });
        // A multi-select tap only updates the shared selection store. Sending waits for the submit
        // button.
        internalMultiSelectAdapter = new ContactMultiSelectAdapter(internalBeans, (view, position) -> onClickMultiSelectItemInternal(position));
        externalMultiSelectAdapter = new ContactMultiSelectAdapter(externalBeans, (view, position) -> onClickMultiSelectItemExternal(position));
        // Each RecyclerView needs its own LayoutManager, because RecyclerView throws if one
        // manager is attached to two views.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        receiveList.setLayoutManager(linearLayoutManager);
        sendList.setLayoutManager(linearLayoutManager1);

        // One divider instance serves both lists. If the drawable cannot be loaded, the decoration
        // keeps its default divider.
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16);
        if (drawable != null) {
            divider.setDrawable(drawable);
        }
        // 添加分割线
        receiveList.addItemDecoration(divider);
        sendList.addItemDecoration(divider);

        // Both lists start in single-select mode, which matches the initial value of
        // singleSelectType.
        receiveList.setAdapter(internalSingleSelectAdapter);
        sendList.setAdapter(externalSingleSelectAdapter);
    }

    private void requestRelayMsgsInternal(InnerEmployeeDTO item, String remark) {
        // Internal contacts have no app code of their own, so the fixed WXBWB code used in their
        // bean ids is applied here too.
        String appCode = "WXBWB";
        String phone = item.getUserPhone();
        prepareRequestRelayMsgs(remark, appCode, phone);
    }

    private void requestRelayMsgsExternal(ExternalContactEmployeeDTO item, String remark) {
        String appCode = item.getAppCode();
        String phone = item.getUserPhone();
        prepareRequestRelayMsgs(remark, appCode, phone);
    }

    private void prepareRequestRelayMsgs(String remark, String appCode, String phone) {
        // An empty app code or phone would produce a malformed account id, so the send stops with
        // a toast.
        if (TextUtils.isEmpty(appCode) || TextUtils.isEmpty(phone)) {
            Toast.makeText(getActivity(), "消息发送对象信息异常", Toast.LENGTH_SHORT).show();
            return;
        }
        String lastLoginName = LocalCache.getLastLoginName();
        String serverCode = LocalCache.getServerCode();
        String fromAccount = String.format("%s_%s_%s", serverCode, "WXBWB", lastLoginName);
        // Built the same way as the bean ids, so a single-select send targets the same account the
        // row represents.
        String toAccount = String.format("%s_%s_%s", serverCode, appCode, phone);
        List<String> toAccountList = new ArrayList<>();
        toAccountList.add(toAccount);
        switchRelayMsgs(fromAccount, toAccountList, remark);
    }

    /**
     * A forward sends an existing chat message on and a direct send sends the work order held by
     * MessageSendUtil. Any other value sends nothing.
     */
    private void switchRelayMsgs(String fromAccount, List<String> toAccountList, String remark) {
        // Any send type other than FORWARD or DIRECT makes this call a no-op with no feedback.
        int messageSendType = MessageSendUtil.getInstance().getSendType();
        if (messageSendType == MessageSendUtil.SendType.FORWARD) {
            forwardMessage(fromAccount, toAccountList, remark);
        } else if (messageSendType == MessageSendUtil.SendType.DIRECT) {
            sendMessage(fromAccount, toAccountList, remark);
        }
    }

    private void sendMessage(String fromAccount, List<String> toAccountList, String remark) {
        YunBaNotice yunBaNotice = MessageSendUtil.getInstance().getYunBaNotice();
        if (yunBaNotice != null) {
            ArrayList<RelayMsg> messages = new ArrayList<>();
            // Cleared before appending so that the response check in requestRelayMsgs sees only
            // this request's message ids.
            messageIds.clear();
            // Order message first, then the optional remark. The list ends up with one entry, or
            // two when a remark is given.
            appendOrderMessage(yunBaNotice, messages);
            appendRemarkMessage(remark, messages);
            requestRelayMsgs(fromAccount, toAccountList, messages);
        } else {
            Toast.makeText(getActivity(), "工单为空", Toast.LENGTH_SHORT).show();
        }
    }

    private void appendOrderMessage(YunBaNotice messageInfo, ArrayList<RelayMsg> messages) {
        RelayMsg relayMsg = new RelayMsg();
        MsgContentCustom msgContentCustom = new MsgContentCustom();
        // The notice object goes out as JSON inside a TIMCustomElem payload. forwardMessage parses
        // the same form back into a YunBaNotice.
        msgContentCustom.setData(JsonUtil.toJson(messageInfo));
        // Order and text messages always use id 1 and a remark uses id 2, so the ids are unique
        // within one request.
        String msgId = "1";
        relayMsg.setMsgId(msgId);
        relayMsg.setMsgType("TIMCustomElem");
        relayMsg.setContent(msgContentCustom);
        messageIds.add(msgId);
        messages.add(relayMsg);
    }

    /**
     * Takes messages already built by the append methods and relies on messageIds matching them.
     */
    private void requestRelayMsgs(String fromAccount, List<String> toAccountList, ArrayList<RelayMsg> messages) {
        RelayMsgsRequest relayMsgsRequest = new RelayMsgsRequest();
        relayMsgsRequest.setFromAccount(fromAccount);
        relayMsgsRequest.setToAccounts(toAccountList);
        relayMsgsRequest.setMessages(messages);

        Disposable subscribe = ServerManagerV2.INS.getPigeonService()
                .relayMsgs(relayMsgsRequest)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // The sending flag and the overlay are tied to the subscription lifetime, so
                    // doFinally resets both on success, error or disposal.
                    sending = true;
                    UnableHelper.Ins.show(getActivity());
                })
                .doFinally(() -> {
                    sending = false;
                    UnableHelper.Ins.hide();
                })
                .subscribe(map -> {
                    // Counts the message ids whose result list in the response map is missing or
                    // empty. The toast and whether the screen finishes depend on how that count
                    // compares with zero and with the number of ids.
                    int errorCount = 0;
                    for (int i = 0; i < messageIds.size(); i++) {
                        String messageId = messageIds.get(i);
                        List<?> relayMsgResults = map.get(messageId);
                        if (relayMsgResults == null || relayMsgResults.size() == 0) {
                            errorCount ++;
                            continue;
                        }
                    }
                    if (errorCount == 0) {
                        Toast.makeText(getActivity(), "发送消息失败，服务端异常，请稍后再试", Toast.LENGTH_SHORT).show();
                    } else {
                        if (errorCount == messageIds.size()) {
                            Toast.makeText(getActivity(), "发送消息成功", Toast.LENGTH_SHORT).show();
                            // The broadcast is sent before finish so that listeners are notified
                            // while this activity still exists.
                            sendSuccessBroad();
                            finish();
                        } else {
                            Toast.makeText(getActivity(), "发送消息部分成功，请稍后再试", Toast.LENGTH_SHORT).show();
                            sendSuccessBroad();
                            finish();
                        }
                    }
                }, e -> {
                    // On a transport or server error the screen stays open and the flag reset in
                    // doFinally allows a retry.
                    Toast.makeText(getActivity(), String.format("发送消息失败(%s)", e), Toast.LENGTH_SHORT).show();
                    Log.e(TAG, "发送消息失败", e);
                });
        compositeDisposable.add(subscribe);
    }

    private void forwardMessage(String fromAccount, List<String> toAccountList, String remark) {
        // Forwards the message held in MessageForwardUtil. Only text and custom elements are
        // handled, and other element types send nothing.
        MessageInfo messageInfo = MessageForwardUtil.getInstance().getMessageInfo();
        if (messageInfo != null) {
            // When the message info exists but has no TIM message, nothing is sent and no toast is
            // shown.
            if (messageInfo.getTIMMessage() != null) {
                TIMElem element = messageInfo.getElement();
                TIMElemType type = element.getType();
                switch (type) {
                    case Text:
                        TIMTextElem timTextElem = (TIMTextElem) element;
                        ArrayList<RelayMsg> messages = new ArrayList<>();
                        // Each branch clears messageIds before appending its own entries, as
                        // sendMessage does.
                        messageIds.clear();
                        appendTextMessage(timTextElem, messages);
                        appendRemarkMessage(remark, messages);
                        requestRelayMsgs(fromAccount, toAccountList, messages);
                        break;
                    case Custom:
                        TIMCustomElem timCustomElem = (TIMCustomElem) element;
                        ArrayList<RelayMsg> messages2 = new ArrayList<>();
                        messageIds.clear();
                        byte[] timMsgData = timCustomElem.getData();
                        // Uses the platform default charset, which is UTF-8 on Android, to turn
                        // the custom payload into JSON text.
                        String json = new String(timMsgData);
                        if (!TextUtils.isEmpty(json)) {
                            try {
                                // A payload that does not parse is only logged, and no request is
                                // made.
                                YunBaNotice messageInfo2 = JsonUtil.fromJson(json, YunBaNotice.class);
                                appendOrderMessage(messageInfo2, messages2);
                                appendRemarkMessage(remark, messages2);
                                requestRelayMsgs(fromAccount, toAccountList, messages2);
                            } catch (Exception e) {
                                Log.e(TAG, "解析tim消息异常", e);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            Toast.makeText(getActivity(), "获取待转发消息失败", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * Copies only the text of the element. The message goes out with id 1 as a TIMTextElem.
     */
    private void appendTextMessage(TIMTextElem timTextElem, ArrayList<RelayMsg> messages) {
        RelayMsg relayMsg = new RelayMsg();
        MsgContentText msgContentText = new MsgContentText();
        msgContentText.setText(timTextElem.getText());
        String msgId = "1";
        relayMsg.setMsgId(msgId);
        relayMsg.setMsgType("TIMTextElem");
        relayMsg.setContent(msgContentText);
        messageIds.add(msgId);
        messages.add(relayMsg);
    }

    private void appendRemarkMessage(String remark, ArrayList<RelayMsg> messages) {
        // An empty or null remark adds nothing. A non-empty one becomes a second text message with
        // id 2, so a forwarded text plus remark yields ids 1 and 2.
        if (!TextUtils.isEmpty(remark)) {
            RelayMsg relayMsg = new RelayMsg();
            MsgContentText msgContentText = new MsgContentText();
            msgContentText.setText(remark);
            String msgId = "2";
            relayMsg.setMsgId(msgId);
            relayMsg.setMsgType("TIMTextElem");
            relayMsg.setContent(msgContentText);
            messageIds.add(msgId);
            messages.add(relayMsg);
        }
    }

    /**
     * Uses LocalBroadcastManager, so only receivers in this app process are notified.
     */
    private void sendSuccessBroad() {
        Intent intent = new Intent("conversation_search_send_success");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    private void onClickMultiSelectItemInternal(int position) {
        // Returns without action until a search has produced results. The DTO lookup at the same
        // position works as a guard that the row still has a backing entry.
        if (mAllContactSearchDTO != null) {
            List<InnerEmployeeDTO> innerEmployeeDTOList = mAllContactSearchDTO.getInnerEmployeeDTOList();
            if (innerEmployeeDTOList != null) {
                InnerEmployeeDTO innerEmployeeDTO = innerEmployeeDTOList.get(position);
                if (innerEmployeeDTO == null) {
                    return;
                }
                ContactSelectAB contactSelectAB = internalBeans.get(position);
                if (contactSelectAB != null) {
                    // Copies the bean's current selected flag into the shared store: true adds the
                    // contact and false removes it. The summary is recounted in both cases.
                    if (contactSelectAB.isSelected()) {
                        ServerContactSelectUtil.getInstance().addContact(contactSelectAB);
                        updateSelectSummary();
                    } else {
                        ServerContactSelectUtil.getInstance().removeContact(contactSelectAB);
                        updateSelectSummary();
                    }
                }
            }
        }
    }

    private void onClickMultiSelectItemExternal(int position) {
        if (mAllContactSearchDTO != null) {
            List<ExternalContactEmployeeDTO> externalContactEmployeeDTOList = mAllContactSearchDTO.getExternalContactEmployeeDTOList();
            if (externalContactEmployeeDTOList != null) {
                ExternalContactEmployeeDTO externalContactEmployeeDTO = externalContactEmployeeDTOList.get(position);
                if (externalContactEmployeeDTO == null) {
                    return;
                }
                ContactSelectAB contactSelectAB = externalBeans.get(position);
                if (contactSelectAB != null) {
                    if (contactSelectAB.isSelected()) {
                        ServerContactSelectUtil.getInstance().addContact(contactSelectAB);
                        updateSelectSummary();
                    } else {
                        ServerContactSelectUtil.getInstance().removeContact(contactSelectAB);
                        updateSelectSummary();
                    }
                }
            }
        }
    }

    private void updateSelectSummary() {
        // The count adds contacts chosen in this search store to those chosen in the conversation
        // store. For example, 2 conversations and 3 searched contacts show "已选择: 5个对象".
        int count = ConversationContactSelectUtil.getInstance().getToAccounts().size() + ServerContactSelectUtil.getInstance().getToAccounts().size();
        String text = String.format(Locale.CHINA, "已选择: %d个对象", count);
        tv_select_summary.setText(text);
    }

    private void onClickSingleSelectItemExternal(int position, String remark) {
        // This check repeats the sending guard because the callback can run after the dialog is
        // confirmed while an earlier send is still running.
        if (sending) {
            Toast.makeText(getActivity(), "发送中...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mAllContactSearchDTO != null) {
            List<ExternalContactEmployeeDTO> externalContactEmployeeDTOList = mAllContactSearchDTO.getExternalContactEmployeeDTOList();
            if (externalContactEmployeeDTOList != null) {
                // The position is the one captured when the row was tapped. It indexes the DTO
                // list of the latest search, which also feeds externalBeans.
                ExternalContactEmployeeDTO item = externalContactEmployeeDTOList.get(position);
                if (item != null) {
                    requestRelayMsgsExternal(item, remark);
                }
            }
        }
    }

    /**
     * Same flow as the external case, but resolves the inner list and uses the fixed internal app
     * code.
     */
    private void onClickSingleSelectItemInternal(int position, String remark) {
        if (sending) {
            Toast.makeText(getActivity(), "发送中...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mAllContactSearchDTO != null) {
            List<InnerEmployeeDTO> innerEmployeeDTOList = mAllContactSearchDTO.getInnerEmployeeDTOList();
            if (innerEmployeeDTOList != null) {
                InnerEmployeeDTO item = innerEmployeeDTOList.get(position);
                if (item != null) {
                    requestRelayMsgsInternal(item, remark);
                }
            }
        }
    }

    private void onClickContactMoreExternal() {
        // The trimmed keyword is passed on, with type 2 for external contacts. The "more" screen's
        // success broadcast closes this screen through the registered receiver.
        String keyword = et_search.getText().toString().trim();
        int type = 2;
        ConversationSearchMoreSelectActivity.start(getActivity(), type, keyword);
    }

    private void onClickContactMoreInternal() {
        String keyword = et_search.getText().toString().trim();
        // Type 1 asks the "more" screen for internal contacts.
        int type = 1;
        ConversationSearchMoreSelectActivity.start(getActivity(), type, keyword);
    }

    private void onClickClearSearchButton() {
        et_search.setText("");
    }

    private void onClickSearch() {
        // This keyword is not trimmed, so whitespace-only input passes the empty check and is sent
        // to the search.
        String keyword = et_search.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(getActivity(), "请输入关键字", Toast.LENGTH_SHORT).show();
        } else {
            requestContacts(keyword);
        }
    }

    @Override
    public void onMessageSendOverviewFragmentInteraction(String remark) {
        if (messageSendCallback != null) {
            messageSendCallback.send(remark);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes or requests leave the display unchanged. On OK, the summary and the
        // multi-select lists are redrawn from the shared store.
        if (requestCode == REQUEST_CODE_SELECTED_CONFIRM && resultCode == Activity.RESULT_OK) {
            updateSelectSummary();
            internalMultiSelectAdapter.notifyDataSetChanged();
            externalMultiSelectAdapter.notifyDataSetChanged();
        }
    }
}
