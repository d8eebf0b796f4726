/*
 * Opens one employee's attendance statistics for a given date by hosting
 * AtStatisticsTabMineFragment in fl_container. The member and date arrive as extras from start(),
 * and initView works out whether that member is the signed-in user before passing the flag to the
 * fragment.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_network.user.inner.UserInfo;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.PunchMemberAB;
import com.torsaro.weibao.module_task.databinding.ActivityAtStatisticsUserInfoBinding;
import com.torsaro.weibao.module_task.fragment.AtStatisticsTabMineFragment;

public class AtStatisticsUserInfoActivity extends BaseActivity {
    private static final String ARG_PARAM_PUNCH_MEMBER = "param_punch_member";
    private static final String ARG_PARAM_DATE = "param_date";

    private PunchMemberAB mParamPunchMember;
    private String mParamDate;

    private ActivityAtStatisticsUserInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAtStatisticsUserInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        // The member travels as a Parcelable; initView reads its phone, so the starting intent
        // must carry one.
        mParamPunchMember = intent.getParcelableExtra(ARG_PARAM_PUNCH_MEMBER);
        mParamDate = intent.getStringExtra(ARG_PARAM_DATE);
    }

    private void initView() {
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();

        // 是否本人(当前用户编码与手机号一致)
        boolean self = false;
        // self stays false when no user is cached; otherwise it is true only when the cached user
        // code equals the member's phone text.
        UserInfo userInfo = LocalCache.getUserInfo();
        if (userInfo != null) {
            self = TextUtils.equals(userInfo.getUserCode(), mParamPunchMember.getPhone());
        }

        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment newInstance = AtStatisticsTabMineFragment.newInstance(mParamPunchMember, self, mParamDate);
        // The fragment is added only when none was restored from saved state.
        fragmentTransaction.add(R.id.fl_container, newInstance);
        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // cost of losing it if the activity is later restored from that state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The two list screens above call this with the tapped row's member and their own date.
     */
    public static void start(Context context, PunchMemberAB punchMemberAB, String date) {
        Intent intent = new Intent(context, AtStatisticsUserInfoActivity.class);
        intent.putExtra(ARG_PARAM_PUNCH_MEMBER, punchMemberAB);
        intent.putExtra(ARG_PARAM_DATE, date);
        context.startActivity(intent);
    }
}
