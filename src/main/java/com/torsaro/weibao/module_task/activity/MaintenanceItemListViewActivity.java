/*
 * Shows the maintenance items of one content response, received as JSON in the intent, split
 * across five tabs. initData parses the JSON, adds the items of every position to itemsAll, and
 * sorts each item into one of four state lists by its converted state. initView pairs each list
 * with a tab title that carries its size, and TabLayoutMediator links the tabs to the pages of the
 * pager adapter by position. The order of pageBeans and tabTitles must stay identical, or titles
 * will label the wrong pages.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.tabs.TabLayoutMediator;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition;
import com.torsaro.weibao.lib_network.bull.response.ContentResponse;
import com.torsaro.weibao.lib_network.core.constants.MaintItemState;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.module_task.adapter.MaintenanceItemListViewPagerAdapter;
import com.torsaro.weibao.module_task.databinding.ActivityMaintenanceItemListViewBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MaintenanceItemListViewActivity extends BaseActivity {

    /**
     * Intent key holding the content response serialized as JSON.
     */
    private static final String KEY_MAINTENANCE_CONTENT = "maintenance_content";
    private List<MaintenanceItem> itemsAll;
    private List<MaintenanceItem> itemsOK;
    private List<MaintenanceItem> itemsException;
    private List<MaintenanceItem> itemsMaintenance;
    private List<MaintenanceItem> itemsNone;


    private ActivityMaintenanceItemListViewBinding binding;



    /**
     * Takes a JSON string instead of the object; initData parses it back into a ContentResponse.
     */
    public static void start(Context context, String maintenanceContentResponseJson) {
        Intent intent = new Intent(context, MaintenanceItemListViewActivity.class);
        intent.putExtra(KEY_MAINTENANCE_CONTENT, maintenanceContentResponseJson);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMaintenanceItemListViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initData();
        initView();
    }

    private void initData() {
        itemsAll = new ArrayList<>();
        itemsOK = new ArrayList<>();
        itemsException = new ArrayList<>();
        itemsMaintenance = new ArrayList<>();
        itemsNone = new ArrayList<>();

        Intent intent = getIntent();
        String maintenanceContentResponseJson = intent.getStringExtra(KEY_MAINTENANCE_CONTENT);
        ContentResponse contentResponse = JsonUtil.fromJson(maintenanceContentResponseJson, ContentResponse.class);

        List<MaintenancePosition> positions = contentResponse.getPositionList();
        // Without a position list, all five lists stay empty and every tab shows a count of 0.
        if (positions != null) {
            for (MaintenancePosition position : positions) {
                List<MaintenanceItem> items = position.getMaintItem();

                // Every item goes into itemsAll before it is classified, so the first tab's count
                // is the total across all positions.
                itemsAll.addAll(items);
                for (MaintenanceItem item : items) {
                    int state = item.getState();

                    // Each item is added to at most one state list, chosen by the enum that
                    // MaintItemState converts its integer state to.
                    switch (MaintItemState.convertFromInt(state)) {
                        case Maint_ITEM_STATE_OK:
                            itemsOK.add(item);
                            break;
                        case Maint_ITEM_STATE_EXCEPTION:
                            itemsException.add(item);
                            break;
                        case Maint_ITEM_STATE_NONE:
                            itemsNone.add(item);
                            break;
                        case Maint_ITEM_STATE_MAINT:
                            itemsMaintenance.add(item);
                            break;
                    }
                }
            }
        }
    }

    private void initView() {
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();

        // Page order is all, normal, repaired, exception, none; tabTitles below follows the same
        // order.
        List<List<MaintenanceItem>> pageBeans = new ArrayList<>(5);
        pageBeans.add(itemsAll);
        pageBeans.add(itemsOK);
        pageBeans.add(itemsMaintenance);
        pageBeans.add(itemsException);
        pageBeans.add(itemsNone);


        // 五个 Page 的标题
        List<String> tabTitles = new ArrayList<>(5);
        // Each title is a label followed by the list size, for example "正常 3" when three items are
        // normal.
        tabTitles.add(String.format(Locale.CHINA,"全部 %d",itemsAll.size()));
        tabTitles.add(String.format(Locale.CHINA,"正常 %d",itemsOK.size()));
        tabTitles.add(String.format(Locale.CHINA,"修复 %d",itemsMaintenance.size()));
        tabTitles.add(String.format(Locale.CHINA,"异常 %d",itemsException.size()));
        tabTitles.add(String.format(Locale.CHINA,"无 %d",itemsNone.size()));

        MaintenanceItemListViewPagerAdapter pagerAdapter = new MaintenanceItemListViewPagerAdapter(getActivity());
        pagerAdapter.setBeans(pageBeans);
        binding.vpContainer.setAdapter(pagerAdapter);

        // The mediator calls this once for each tab and uses the position to pick the matching
        // title.
        new TabLayoutMediator(binding.tlTab, binding.vpContainer, (tab, position) -> {
            tab.setText(tabTitles.get(position));

            binding.vpContainer.setCurrentItem(tab.getPosition(), true);
        }).attach();
    }
}
