/*
 * Shows lifts in three tabbed pages (authorized, not authorized, applying) backed by
 * CloudLiftMonitorPagerAdapter, with one search box shared by all pages. Tab switches and searches
 * are forwarded to the adapter. The pages call back through the listener interface, either with
 * per-tab totals, which are appended to the tab titles, or with an apply request, which opens the
 * authorization application screen by route.
 */
package com.torsaro.weibao.module_task.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.module_task.adapter.CloudLiftMonitorPagerAdapter;
import com.torsaro.weibao.module_task.databinding.ActivityCloudLiftMonitorBinding;
import com.torsaro.weibao.module_task.fragment.CloudLiftMonitorPagerFragment;

import java.util.Locale;

/**
 * 云梯监控：已授权、未授权、申请中三个标签的电梯（项目分组），可搜索；未授权的电梯可申请授权
 */
@Route(path = "/task/CloudLiftMonitor")
public class CloudLiftMonitorActivity extends BaseActivity implements CloudLiftMonitorPagerFragment.OnFragmentInteractionListener {
    /**
     * The array index serves both as the tab title index and as the total index in the interaction
     * callback, so this order must match the adapter's page order.
     */
    private static final String[] TITLES = {"已授权", "未授权", "申请中"};

    private ActivityCloudLiftMonitorBinding binding;
    private CloudLiftMonitorPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCloudLiftMonitorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();
        setTitle("监控视频");

        binding.vpContainer.setAdapter(pagerAdapter = new CloudLiftMonitorPagerAdapter(this));
        // A limit equal to the tab count keeps all three pages created and retained while swiping
        // between them.
        binding.vpContainer.setOffscreenPageLimit(TITLES.length);
        new TabLayoutMediator(binding.tlTab, binding.vpContainer, (tab, position) -> tab.setText(TITLES[position])).attach();
        binding.vpContainer.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                pagerAdapter.notifyTabChanged(position);
            }
        });

        binding.tvSearchButton.setOnClickListener(v -> search());
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Either the search or the done key on the keyboard runs the search. Returning true
            // consumes the action so the default handling does not also run.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                search();
                return true;
            }
            return false;
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box holds text.
                binding.ivClearSearchButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
        binding.ivClearSearchButton.setOnClickListener(v -> {
            // Setting the text alone does not search, so the explicit call sends the empty keyword
            // to the pages as well.
            binding.etSearch.setText("");
            search();
        });
    }

    private void search() {
        // Surrounding spaces are trimmed, so a keyword of only spaces is sent as an empty string.
        pagerAdapter.search(binding.etSearch.getText().toString().trim());
    }

    @Override
    public void onCloudLiftMonitorPagerFragmentInteraction(Integer total1, Integer total2, Integer total3) {
        // Totals are matched to tabs by position. A null total leaves the plain title; otherwise
        // the count is appended, e.g. total2 = 5 gives "未授权(5)". Locale.CHINA fixes the number
        // format whatever the device locale.
        Integer[] totals = {total1, total2, total3};
        for (int i = 0; i < TITLES.length; i++) {
            TabLayout.Tab tab = binding.tlTab.getTabAt(i);
            // getTabAt returns null for an index with no tab, and such a tab is skipped.
            if (tab != null) {
                tab.setText(totals[i] == null ? TITLES[i] : String.format(Locale.CHINA, "%s(%d)", TITLES[i], totals[i]));
            }
        }
    }

    @Override
    public void onCloudLiftMonitorPagerFragmentInteractionApply() {
        // Opens the application screen by its route path, with this activity as the navigation
        // context.
        ARouter.getInstance().build("/task/CloudLiftAuthApply").navigation(this);
    }
}
