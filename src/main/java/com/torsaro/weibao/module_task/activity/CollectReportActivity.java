/*
 * Lists lift collections in four tabs (drafts, submitted, approved, rejected). Each tab is a
 * CollectReportFragment created with its tab index and title. The add button starts a new
 * collection in CollectReportDetailV2Activity. Filling in and submitting happen in that screen;
 * this one only hosts the pages.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.ActivityCollectReportBinding;
import com.torsaro.weibao.module_task.databinding.ContentCollectReportBinding;
import com.torsaro.weibao.module_task.fragment.CollectReportFragment;

/**
 * 电梯采集列表：待提交（本地暂存）、已提交、审核通过、审核驳回四个标签，底部新增采集
 */
@Route(path = "/collect/list")
public class CollectReportActivity extends BaseActivity implements CollectReportFragment.OnFragmentInteractionListener {
    /**
     * The array index becomes both the position handed to each fragment and its tab title, so
     * reordering changes them together.
     */
    private static final String[] TITLES = {"待提交", "已提交", "审核通过", "审核驳回"};

    private ContentCollectReportBinding contentBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollectReportBinding binding = ActivityCollectReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();
        setTitle("电梯采集");

        contentBinding = ContentCollectReportBinding.bind(findViewById(R.id.content));
        // With this behavior only the visible page is resumed, so work a page does in onResume
        // runs for the shown tab only.
        contentBinding.vpContainer.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return CollectReportFragment.newInstance(position, TITLES[position]);
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // With the limit at the tab count, all four fragments stay alive once created instead of
        // being destroyed and rebuilt when the user swipes.
        contentBinding.vpContainer.setOffscreenPageLimit(TITLES.length);
        // The tab labels come from getPageTitle above.
        contentBinding.tlTab.setupWithViewPager(contentBinding.vpContainer);

        contentBinding.clAddBtn.setOnClickListener(v -> {
            // 新建采集：模式0，从模板开始填写
            Intent intent = new Intent(getActivity(), CollectReportDetailV2Activity.class);
            // Mode 0 makes the detail screen load a blank template instead of opening a draft or
            // an existing collection.
            intent.putExtra("key_start_mode", 0);
            startActivity(intent);
        });
    }

    @Override
    public void onCollectReportFragmentInteraction(int param1, int param2) {
    }
}
