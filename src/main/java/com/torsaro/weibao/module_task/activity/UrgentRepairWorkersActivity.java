/*
 * Lets the user pick repair workers from a list loaded from the server, and hands the picked
 * workers back to the caller as the result. Selection lives in each list item's selected flag. A
 * map of user ids carries selections across reloads, seeded from workers passed in by the caller.
 * A search screen and a selected-workers review screen return edited lists through
 * onActivityResult, which writes them back into the items and the adapter. The count label at the
 * bottom is refreshed after each change and cached in selectNum.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.ant.response.WxsListResponse;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.UrgentRepairWorkersAdapter;
import com.torsaro.weibao.module_task.databinding.ActivityUrgentRepairWorkersBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UrgentRepairWorkersActivity extends BaseEmptyActivity {

    /**
     * Intent extra with the fault number; it is only forwarded to the search screen.
     */
    public static final String EXTRA_ERROR_NO = "extra_error_no";
    /**
     * Request codes that tell onActivityResult which child screen answered.
     */
    public static final int REQUEST_CODE_SELECTED_WORKERS_CONFIRM = 2000;
    public static final int REQUEST_CODE_SEARCH = 1000;

    private ActivityUrgentRepairWorkersBinding binding;
    private UrgentRepairWorkersAdapter adapter;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Starts as an empty response so the search and submit handlers can run before the first load
     * finishes; each successful load replaces it.
     */
    private WxsListResponse mData = new WxsListResponse();

    /**
     * Passed to the adapter as its initial select-all state; it is set when the number of
     * remembered ids equals the size of a loaded list.
     */
    private boolean mHasSelectedAll;

    //记录已选维保人员map
    private HashMap<Integer, Integer> mSelectedWorkersMap;

    /**
     * Cached count of selected workers, also handed to the search screen; it follows whichever
     * source last set it: a recount of the flags, the select-all toggle, or the search result
     * extra.
     */
    private int selectNum = 0;
    private String mErrorNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before any content is set, so it comes before
        // super.onCreate and the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = ActivityUrgentRepairWorkersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle("选择急修人员");
        // Order matters: binding must exist before initData updates the count label, and the ids
        // remembered by initData must be in place before requestData's response applies them.
        initData();
        initEvent();
        requestData();
    }


    private void initData() {
        Intent intent = getIntent();
        mErrorNo = intent.getStringExtra(EXTRA_ERROR_NO);

        // Workers already chosen by the caller, under the same key this screen uses for its
        // result, so a previous answer can be passed back in to reopen with the same picks.
        ArrayList<WxsListResponse.ListBean> workers = intent.getParcelableArrayListExtra("bundle_data_key1");
        if (workers != null && workers.size() > 0) {
            selectNum = workers.size();
            setSelectedNum(selectNum);
            mSelectedWorkersMap = new HashMap<>();
            for (int i = 0; i < workers.size(); i++) {
                // Only the ids are kept; the items themselves are dropped, and the selection is
                // reapplied by matching ids once the server list arrives.
                mSelectedWorkersMap.put(workers.get(i).getUserId(), workers.get(i).getUserId());
            }
        }
    }

    private void setSelectedNum(int select) {
        // Grey for zero selected, blue for any positive count.
        if (select == 0) {
            binding.tvSelectLiftCount.setTextColor(Color.parseColor("#a5a5a5"));
        } else {
            binding.tvSelectLiftCount.setTextColor(Color.parseColor("#0084EF"));
        }
        binding.tvSelectLiftCount.setText("已选择： " + select + "人");
    }

    private void initEvent() {

        // Tapping the empty view starts the layout's auto refresh, which runs the refresh listener
        // below and so reloads.
        binding.llEmpty.setOnClickListener(view -> binding.srlRefresh.autoRefresh(100));
        binding.llEmpty.setVisibility(View.GONE);
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            // Ends the pull-to-refresh spinner after a fixed delay, independent of the request,
            // which shows its own loading overlay.
            binding.srlRefresh.finishRefresh(1000);
            requestData();
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rvList.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16);
        if (divider != null) {
            dividerItemDecoration.setDrawable(divider);
        }
        binding.rvList.addItemDecoration(dividerItemDecoration);

        //搜索
        binding.flSearch.setOnClickListener(view -> {
            // Search gets the whole loaded list and current count, so an empty or missing list
            // only shows a toast.
            if (mData == null || mData.getList() == null || mData.getList().size() <= 0) {
                CustomToast.showToast("没有可派遣人员");
            } else {
                UrgentRepairWorkersSearchActivity.start(getActivity(), mErrorNo, mData.getList(), REQUEST_CODE_SEARCH, selectNum);
            }
        });

        //完成
        binding.tvSubmitBtn.setOnClickListener(view -> {
            // The result holds the same item objects as mData, filtered by their selected flag.
            ArrayList<WxsListResponse.ListBean> list = getSelectedWorkers(mData.getList());
            if (list == null || list.size() <= 0) {
                CustomToast.showToast("还没有选中的人员");
            } else {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("bundle_data_key1", list);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        //已选择
        binding.clSelectLift.setOnClickListener(view -> onClickSelectedWorkers());
    }


    private void onClickSelectedWorkers() {
        if (mData == null) {
            return;
        }
        ArrayList<WxsListResponse.ListBean> mList = mData.getList();
        if (mList == null || mList.size() <= 0) {
            return;
        }
        ArrayList<WxsListResponse.ListBean> selectedWorkers = getSelectedWorkers(mList);
        // The review screen gets only the currently selected items; its confirmed subset comes
        // back under REQUEST_CODE_SELECTED_WORKERS_CONFIRM.
        UrgentRepairWorkersSelectedActivity.start(getActivity(), REQUEST_CODE_SELECTED_WORKERS_CONFIRM, selectedWorkers);
    }


    private void requestData() {
        // The overlay is hidden in doFinally, so it closes on success and on error alike.
        UnableHelper.Ins.show(getActivity());
        // Kept in the composite so onDestroy can cancel an in-flight request before its callbacks
        // touch views.
        compositeDisposable.add(ServerManagerV2.INS.getAntService()
                .getWxsList()
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> UnableHelper.Ins.hide())
                .subscribe(
                        data -> {
                            // The whole list is replaced on every refresh; the ids selected in the
                            // previous list are kept in the map and applied to the new one.
                            if (mData != null && mData.getList() != null) {
                                // The map is rebuilt from the current flags rather than the intent
                                // ids, so deselections made since the last load carry over too.
                                mSelectedWorkersMap = new HashMap<>();
                                for (WxsListResponse.ListBean bean : getSelectedWorkers(mData.getList())) {
                                    mSelectedWorkersMap.put(bean.getUserId(), bean.getUserId());
                                }
                            }
                            mData = data;
                            if (mSelectedWorkersMap != null && mSelectedWorkersMap.size() > 0) {
                                if (mData != null && mData.getList() != null && mData.getList().size() > 0) {
                                    // Select-all is judged by comparing the count of remembered
                                    // ids with the count of loaded items.
                                    if (mSelectedWorkersMap.size() == mData.getList().size()) {
                                        mHasSelectedAll = true;
                                    }
                                    for (int i = 0; i < mData.getList().size(); i++) {
                                        // Items whose user id was remembered get their flag set;
                                        // the others are left as received.
                                        if (mSelectedWorkersMap.containsKey(mData.getList().get(i).getUserId())) {
                                            mData.getList().get(i).setSelected(true);
                                        }
                                    }
                                }
                            }
                            // Recounting the flags after matching gives the number actually shown:
                            // 3 remembered ids of which 2 appear in the new list gives 2.
                            selectNum = getSelectedWorkers(mData.getList()).size();
                            setSelectedNum(selectNum);
                            // A new adapter is built on every load with the current list and
                            // select-all state; the callback only updates the count label.
                            adapter = new UrgentRepairWorkersAdapter(mData.getList(), mHasSelectedAll, true, new UrgentRepairWorkersAdapter.Callback() {
                                @Override
                                public void onClickItem(View view, int pos) {
                                    selectNum = getSelectedWorkers(mData.getList()).size();
                                    setSelectedNum(selectNum);
                                }

                                @Override
                                public void onClickAll(View view) {
                                    // The toggle's own selected state decides here: selected
                                    // counts every item, otherwise the count drops to zero,
                                    // without recounting the flags.
                                    if (view.isSelected()) { //已全选
                                        if (mData.getList() != null) {
                                            selectNum = mData.getList().size();
                                            setSelectedNum(selectNum);
                                        }
                                    } else {
                                        selectNum = 0;
                                        setSelectedNum(0);
                                    }
                                }
                            });
                            binding.rvList.setAdapter(adapter);
                        },
                        e -> {
                            // A failed load keeps the previous list and adapter; only the error
                            // message is shown.
                            Toast.makeText(getActivity(), String.format("error(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                        }
                )
        );
    }

    /**
     * 获得选择的维保人员列表
     */
    private ArrayList<WxsListResponse.ListBean> getSelectedWorkers(List<WxsListResponse.ListBean> list) {
        // Never returns null: a null list yields an empty result, and the items added are the same
        // objects as in the input.
        ArrayList<WxsListResponse.ListBean> selectedWorkers = new ArrayList<>();
        for (int i = 0; list != null && i < list.size(); i++) {
            WxsListResponse.ListBean listBean = list.get(i);
            if (listBean.getSelected()) {
                selectedWorkers.add(listBean);
            }
        }
        return selectedWorkers;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SELECTED_WORKERS_CONFIRM: {
                if (resultCode == RESULT_OK) {
                    //已选人员列表
                    if (data == null) {
                        return;
                    }
                    ArrayList<WxsListResponse.ListBean> selectedWorkersConfirm = data.getParcelableArrayListExtra("selected_workers_confirm");
                    if (selectedWorkersConfirm == null) {
                        return;
                    }
                    // Confirmed workers keyed by user id, to look up which ones survived review.
                    SparseArray<WxsListResponse.ListBean> sa = new SparseArray<>(selectedWorkersConfirm.size());
                    for (WxsListResponse.ListBean listBean : selectedWorkersConfirm) {
                        sa.put(listBean.getUserId(), listBean);
                    }
                    ArrayList<WxsListResponse.ListBean> selectedWokers = getSelectedWorkers(mData.getList());
                    // Only currently selected items are touched, so review can clear selections
                    // but not add new ones: selected ids 5, 7, 9 with 5 and 9 confirmed leaves 7
                    // cleared and a count of 2.
                    for (WxsListResponse.ListBean listBean : selectedWokers) {
                        listBean.setSelected(sa.get(listBean.getUserId()) != null);
                    }

                    selectNum = getSelectedWorkers(mData.getList()).size();
                    setSelectedNum(selectNum);
                    // Redraws the existing rows with the updated flags.
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case REQUEST_CODE_SEARCH: {
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    ArrayList<WxsListResponse.ListBean> list2 = data.getParcelableArrayListExtra("bundle_data_key1");
                    // The list returned by search replaces the loaded one as a whole, and its
                    // count extra is used as is instead of recounting the flags.
                    mData.setList(list2);
                    selectNum = data.getIntExtra("bundle_data_key2", 0);
                    setSelectedNum(selectNum);
                    adapter.refresh(list2);
                }
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops pending load callbacks from touching the views of a destroyed screen.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}
