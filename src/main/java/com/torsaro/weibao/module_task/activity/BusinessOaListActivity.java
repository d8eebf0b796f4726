/*
 * Hosts the list of pending approvals. The activity only sets up the toolbar with a back arrow and
 * title, then places an OAApproveFragment into the content container, and that fragment does the
 * loading and approving.
 */
package com.torsaro.weibao.module_task.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.ActivityBusinessOaListBinding;
import com.torsaro.weibao.module_task.fragment.OAApproveFragment;

/**
 * 业务审批（服务 › 其他业务）：等待审批的删除申请，逐条同意或拒绝
 */
@Route(path = "/task/business_oa")
public class BusinessOaListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBusinessOaListBinding binding = ActivityBusinessOaListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();
        setTitle("业务审批");
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and replacing it again would create a second one and drop its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new OAApproveFragment()).commit();
        }
    }
}
