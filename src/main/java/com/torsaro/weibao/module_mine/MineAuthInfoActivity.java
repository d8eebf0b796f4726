/*
 * Read-only display of a verified name and ID number passed in as intent extras. startActivity
 * packs them, initData unpacks them, and initView then fills the views, masking the middle of a
 * long ID number.
 */
package com.torsaro.weibao.module_mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;

public class MineAuthInfoActivity extends BaseEmptyActivity {

    /**
     * Extra keys shared by startActivity and initData; both sides must use the same constants.
     */
    public final static String EXTRA_NAME = "extra_name";
    public final static String EXTRA_ID_CODE = "extra_id_code";

    @BindView(R2.id.tv_name_hint)
    TextView tvNameHint;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.v_name_line)
    View vNameLine;
    @BindView(R2.id.cl_name)
    ConstraintLayout clName;

    @BindView(R2.id.tv_id_card_type_hint)
    TextView tvIdCardTypeHint;
    @BindView(R2.id.tv_id_card_type)
    TextView tvIdCardType;
    @BindView(R2.id.v_id_card_type_line)
    View vIdCardTypeLine;
    @BindView(R2.id.cl_id_card_type)
    ConstraintLayout clIdCardType;

    @BindView(R2.id.tv_id_card_hint)
    TextView tvIdCardHint;
    @BindView(R2.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R2.id.v_id_card_line)
    View vIdCardLine;
    @BindView(R2.id.cl_id_card)
    ConstraintLayout clIdCard;
    private String realName;
    private String idCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and setContentView, because a window feature has to be
        // set before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_auth_info);
        // Binds the R2-annotated fields. It must follow setContentView so the views exist.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        Intent intent = this.getIntent();
        realName = intent.getStringExtra(EXTRA_NAME);
        idCode = intent.getStringExtra(EXTRA_ID_CODE);
    }

    private void initView() {
        setTitleBarDividLineVisislbe(View.GONE);
        // Null or empty extras leave the layout's default text in place.
        if (!TextUtils.isEmpty(realName)) {
            tvName.setText(realName);
        }
        if (!TextUtils.isEmpty(idCode)) {
            // Keeps the first 6 and last 4 characters and puts one asterisk for each character
            // between them, so the length is kept. An 18-character number becomes 6 characters, 8
            // asterisks, then 4 characters. Values of 10 characters or fewer are shown unmasked.
            if (idCode.length() > 10) {
                String result = idCode.substring(0, 6);
                result += idCode.substring(idCode.length() - 4);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < idCode.length() - 10; i++) {
                    sb.append("*");
                }
                result = result.substring(0, 6) + sb.toString() + result.substring(result.length() - 4);
                tvIdCard.setText(result);
            } else {
                tvIdCard.setText(idCode);
            }
        }
    }

    public static void startActivity(Context context, String userName, String certNo) {
        Intent intent = new Intent(context, MineAuthInfoActivity.class);
        intent.putExtra(EXTRA_NAME, userName);
        intent.putExtra(EXTRA_ID_CODE, certNo);
        context.startActivity(intent);
    }
}
