/*
 * Shows a paged, searchable list of projects with their cloud lifts, lets the user tick lifts one
 * by one, per project or all at once, and submits an authorization request for the ticked lifts.
 * onCreate reads an optional register code from the intent, builds the list and listeners, then
 * loads page one. Refresh, load-more, the empty view and the search buttons all reset or advance
 * currentIndex and call requestListData again. The row list cloudLiftAuthApplyPlotABS is shared by
 * the adapter, the selection helpers and the submit path, and the select-all icon's selected state
 * serves as the stored "all" flag. Submit collects codes, opens a remark dialog, and only the
 * dialog's callback sends the request.
 */
package com.torsaro.weibao.module_task.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.retrofit2.JsonElementFlatMapFunction;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.bull.request.ApplyCloudLiftAuthRequest;
import com.torsaro.weibao.lib_network.bull.response.CLAALiftDTO;
import com.torsaro.weibao.lib_network.bull.response.CLAAProjectDTO;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.adapter.CloudLiftAuthApplyPlotAdapter;
import com.torsaro.weibao.module_task.bean.CloudLiftAuthApplyLiftAB;
import com.torsaro.weibao.module_task.bean.CloudLiftAuthApplyPlotAB;
import com.torsaro.weibao.module_task.databinding.ActivityCloudLiftAuthApplyBinding;
import com.torsaro.weibao.module_task.fragment.CloudLiftAuthApplyRemarkDialogFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 申请云梯授权页面
 */
@Route(path = "/task/CloudLiftAuthApply")
public class CloudLiftAuthApplyActivity extends BaseActivity implements CloudLiftAuthApplyRemarkDialogFragment.OnFragmentInteractionListener {
    private static final String TAG = "CloudLiftAuthApplyActiv";
    /**
     * Rows asked for per page; it also feeds the load-more check in requestListData.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Intent extra holding a register code; when present, the screen opens with that code as the
     * search keyword and everything pre-selected.
     */
    private static final String KEY_SELECTED_LIFT_REGISTER_CODE = "register_code";

    private ActivityCloudLiftAuthApplyBinding binding;
    private CompositeDisposable compositeDisposable;
    /**
     * Backing list owned here and handed to the adapter, so changes must be followed by a notify
     * call on the adapter.
     */
    private List<CloudLiftAuthApplyPlotAB> cloudLiftAuthApplyPlotABS;
    private CloudLiftAuthApplyPlotAdapter cloudLiftAuthApplyPlotAdapter;
    //当前页码
    private int currentIndex = 1;
    //提交时弹框备注回调
    private RemarkCallback remarkCallback;
    /**
     * Non-null only until the first successful load, which clears it, so only that load expands
     * projects.
     */
    private String mRegisterCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initData creates compositeDisposable and reads the code before initView
        // uses it, and initView creates the list and adapter before requestListData fills them.
        super.onCreate(savedInstanceState);
        binding = ActivityCloudLiftAuthApplyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initData();
        initView();
        requestListData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending list or submit request so its callbacks do not touch views after the
        // activity is gone.
        compositeDisposable.dispose();
    }

    private void requestListData() {
        String keyword = binding.etSearch.getText().toString().trim();
        // Snapshot of the page asked for, so a failure rolls back to the page before this one even
        // if currentIndex has since changed.
        int requestIndex = currentIndex;

        // The keyword comes from the search box at call time, so a new search needs currentIndex
        // reset to 1 first, as every caller except load-more does.
        Disposable disposable = ServerManagerV2.INS.getBullService()
                .getCloudLiftAuthApplyProjectList(currentIndex, PAGE_SIZE, 100, keyword)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(() -> {
                    // Runs on success and failure alike, so both the refresh and load-more
                    // spinners always stop.
                    UnableHelper.Ins.hide();
                    binding.srlRefresh.finishRefresh();
                    binding.srlRefresh.finishLoadMore();
                })
                .subscribe(response -> {
                    Integer index = response.getIndex();
                    Integer size = response.getSize();
                    Integer total = response.getTotal();
                    List<CLAAProjectDTO> list = response.getList();

                    if (index == null || size == null || total == null) {
                        // RxJava's lambda subscriber routes an exception thrown here to the error
                        // handler below, so a missing paging field is reported like a failed
                        // request.
                        throw new NullPointerException("项目列表为空");
                    }
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // Page one replaces the rows; later pages append.
                    if (index == 1) {
                        cloudLiftAuthApplyPlotABS.clear();
                    }

                    //当前是否可以加载更多:总数 - 当前页码 * 页大小 > 0
                    int needMore = total - index * size;
                    // Example: total 45 with size 20 gives 45-20=25 at page 1 and 45-40=5 at page
                    // 2, so load-more stays on; page 3 gives 45-60=-15 and turns it off.
                    binding.srlRefresh.setEnableLoadMore(needMore > 0);
                    //默认标记:跟随全选状态
                    boolean plotSelected = binding.ivSelectAll.isSelected();
                    for (CLAAProjectDTO dto : list) {
                        CloudLiftAuthApplyPlotAB plotAB = new CloudLiftAuthApplyPlotAB();
                        plotAB.setSelected(plotSelected);
                        //有指定 registerCode 时展开项目
                        plotAB.setExpand(!TextUtils.isEmpty(mRegisterCode));
                        plotAB.setName(dto.getProjectName());
                        //云梯
                        List<CloudLiftAuthApplyLiftAB> liftList = new ArrayList<>();
                        plotAB.setLiftList(liftList);
                        List<CLAALiftDTO> liftDTOList = dto.getLiftList();
                        if (liftDTOList != null) {
                            for (CLAALiftDTO item : liftDTOList) {
                                CloudLiftAuthApplyLiftAB lift = new CloudLiftAuthApplyLiftAB();
                                lift.setRegisterCode(item.getRegisterCode());
                                lift.setName(item.getLiftName());
                                lift.setPlotId(item.getPlotId());
                                lift.setPlotName(item.getPlotName());
                                // Every row built from this response is marked as a cloud lift.
                                lift.setCloudLift(true);
                                lift.setAuthStatus(item.getStatus());
                                lift.setAuthStatusName(item.getStatusName());
                                lift.setSelected(plotSelected);
                                liftList.add(lift);
                            }
                        }

                        cloudLiftAuthApplyPlotABS.add(plotAB);
                    }
                    // 判断数据是否为空
                    if (cloudLiftAuthApplyPlotABS.size() == 0) {
                        binding.llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        binding.llEmpty.setVisibility(View.GONE);
                    }

                    if (index == 1) {
                        cloudLiftAuthApplyPlotAdapter.notifyDataSetChanged();
                    } else {
                        //新增数据追加在列表末尾
                        cloudLiftAuthApplyPlotAdapter.notifyItemRangeInserted(cloudLiftAuthApplyPlotABS.size() - list.size(), list.size());
                    }
                    updateSelectedLiftSummary();
                    // Cleared after use so later pages and refreshes load collapsed.
                    mRegisterCode = null;
                }, throwable -> {
                    Log.e(TAG, "获取电梯列表失败", throwable);
                    //加载失败回调
                    Toast.makeText(getActivity(), String.format("获取电梯列表失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                    // A failed load more keeps the loaded rows and rolls currentIndex back; a failed
                    // first page empties the list.
                    if (requestIndex > 1) {
                        // Example: page 3 fails, currentIndex becomes 2, and the next load-more
                        // asks for page 3 again.
                        currentIndex = requestIndex - 1;
                        return;
                    }
                    // A failed first page clears the rows and shows the empty view, whose click
                    // reloads page one.
                    cloudLiftAuthApplyPlotABS.clear();
                    cloudLiftAuthApplyPlotAdapter.notifyDataSetChanged();
                    binding.llEmpty.setVisibility(View.VISIBLE);
                    updateSelectedLiftSummary();
                });
        compositeDisposable.add(disposable);
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
        // May be null when the screen is opened without a register code.
        mRegisterCode = getIntent().getStringExtra(KEY_SELECTED_LIFT_REGISTER_CODE);
    }

    private void initView() {
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();

        initListView();

        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            currentIndex = 1;
            requestListData();
        });
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            currentIndex++;
            requestListData();
        });
        binding.llEmpty.setOnClickListener(v -> {
            currentIndex = 1;
            requestListData();
        });
        //全选点击
        binding.clSelectAll.setOnClickListener(view -> onClickSelectAllPlot());
        //搜索
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the clear button only while the box has text; this also fires when
                // initView pre-fills the register code.
                boolean hideClear = TextUtils.isEmpty(editable.toString());
                if (hideClear) {
                    binding.ivClearSearchButton.setVisibility(View.GONE);
                } else {
                    binding.ivClearSearchButton.setVisibility(View.VISIBLE);
                }
            }
        });
        // Hidden at start; set before the pre-fill below so the watcher can show it again.
        binding.ivClearSearchButton.setVisibility(View.GONE);
        binding.ivClearSearchButton.setOnClickListener(v -> {
            // Clearing the text hides the clear button through the watcher before the reload.
            binding.etSearch.setText("");
            //刷新数据
            currentIndex = 1;
            requestListData();
        });
        binding.tvSearchButton.setOnClickListener(v -> {
            currentIndex = 1;
            requestListData();
            //隐藏键盘
            Utils.softInputFromWindow(getActivity(), false);
        });
        //底部操作
        binding.tvSubmitBtn.setOnClickListener(v -> onClickSubmit());
        //指定注册代码
        if (!TextUtils.isEmpty(mRegisterCode)) {
            // Setting the text before the first requestListData makes that load search by this
            // code.
            binding.etSearch.setText(mRegisterCode);
            //全选
            binding.ivSelectAll.setSelected(true);
        }
    }

    //点击提交
    private void onClickSubmit() {
        //收集选中的云梯
        List<String> registerCodeList = new ArrayList<>();
        // Reads each lift's own flag, so a lift counts only if its flag is set, whatever its
        // project's flag is.
        for (CloudLiftAuthApplyPlotAB plotAB : cloudLiftAuthApplyPlotABS) {
            List<CloudLiftAuthApplyLiftAB> liftList = plotAB.getLiftList();
            for (CloudLiftAuthApplyLiftAB lift : liftList) {
                if (lift.isSelected()) {
                    registerCodeList.add(lift.getRegisterCode());
                }
            }
        }
        // Stops before the dialog when nothing is ticked.
        if (registerCodeList.size() == 0) {
            Toast.makeText(this, "请选中至少1台云梯", Toast.LENGTH_SHORT).show();
            return;
        }
        //弹框获取补充说明
        remarkCallback = remark -> requestApplyCloudLiftAuth(registerCodeList, remark);
        CloudLiftAuthApplyRemarkDialogFragment.
                newInstance("a", "b")
                .show(getSupportFragmentManager(), "remark_dialog");

    }

    private void requestApplyCloudLiftAuth(List<String> registerCodeList, String remark) {
        ApplyCloudLiftAuthRequest request = new ApplyCloudLiftAuthRequest();
        // Sends the select-all state and current keyword with the explicit codes.
        int chooseAll = binding.ivSelectAll.isSelected() ? 1 : 0;
        String keyword = binding.etSearch.getText().toString().trim();
        request.setChooseAll(chooseAll);
        request.setKeyword(keyword);
        request.setRegisterCodeList(registerCodeList);
        request.setRemark(remark);

        Disposable disposable = ServerManagerV2.INS.getBullService()
                .applyCloudLiftAuth(request)
                .flatMap(new JsonElementFlatMapFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(element -> {
                    Toast.makeText(getActivity(), "申请授权成功", Toast.LENGTH_SHORT).show();
                    // Reports RESULT_OK to the caller only on success; on failure the screen stays
                    // open for another try.
                    setResult(RESULT_OK);
                    finish();
                }, throwable -> {
                    Log.e(TAG, "申请授权失败", throwable);
                    Toast.makeText(getActivity(), String.format("申请授权失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    //全选点击
    private void onClickSelectAllPlot() {
        // Toggles the stored flag and pushes it to every loaded project and lift.
        boolean newSelected = !binding.ivSelectAll.isSelected();
        binding.ivSelectAll.setSelected(newSelected);
        //修改 小区 和 所有云梯 的勾选状态
        for (CloudLiftAuthApplyPlotAB plot : cloudLiftAuthApplyPlotABS) {
            plot.setSelected(newSelected);
            for (CloudLiftAuthApplyLiftAB lift : plot.getLiftList()) {
                lift.setSelected(newSelected);
            }
        }
        //刷新UI
        cloudLiftAuthApplyPlotAdapter.notifyDataSetChanged();
        //更新UI
        updateSelectedLiftSummary();
    }

    private void initListView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.rvList.setLayoutManager(manager);
        //线条
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16);
        if (dividerDrawable != null) {
            decoration.setDrawable(dividerDrawable);
        }
        binding.rvList.addItemDecoration(decoration);

        cloudLiftAuthApplyPlotABS = new ArrayList<>();
        // The adapter callbacks keep project, select-all and summary state consistent after a tap.
        cloudLiftAuthApplyPlotAdapter = new CloudLiftAuthApplyPlotAdapter(cloudLiftAuthApplyPlotABS, new CloudLiftAuthApplyPlotAdapter.Callback() {
            @Override
            public void onClickItem(View view, int position) {
                // A project tap only recomputes select-all and the summary from current flags.
                updateSelectAll();
                updateSelectedLiftSummary();
            }

            @Override
            public void onClickLiftItem(View view, int plotPosition, int liftPosition) {
                CloudLiftAuthApplyPlotAB plotAB = cloudLiftAuthApplyPlotABS.get(plotPosition);
                if (plotAB != null) {
                    boolean oldSelected = plotAB.isSelected();
                    // The project's flag follows its lifts: ticked only when every lift is ticked;
                    // a project with no lifts counts as fully ticked.
                    boolean newSelected = isAllLiftSelected(plotAB);
                    if (oldSelected != newSelected) {
                        plotAB.setSelected(newSelected);
                        // Only the project row is redrawn, and only when its flag actually
                        // changed.
                        cloudLiftAuthApplyPlotAdapter.notifyItemChanged(plotPosition);
                    }
                }
                updateSelectAll();
                updateSelectedLiftSummary();
            }
        });
        binding.rvList.setAdapter(cloudLiftAuthApplyPlotAdapter);
    }

    private void updateSelectAll() {
        // Select-all turns on once every loaded project is ticked and off as soon as one is not.
        boolean newSelected = isAllPlotSelected();
        binding.ivSelectAll.setSelected(newSelected);
    }

    private boolean isAllPlotSelected() {
        int selectCount = 0;
        for (CloudLiftAuthApplyPlotAB plot : cloudLiftAuthApplyPlotABS) {
            if (plot.isSelected()) {
                selectCount++;
            }
        }
        // With no rows this compares 0 with 0 and returns true.
        return selectCount == cloudLiftAuthApplyPlotABS.size();
    }

    private void updateSelectedLiftSummary() {
        //更新选中的电梯
        int selectedLiftCount = getAllSelectedLiftCount();
        // The Locale.CHINA argument makes %d format the same way whatever the device locale.
        binding.tvSelectSummary.setText(String.format(Locale.CHINA, "已选择：%d 部电梯", selectedLiftCount));
    }

    private int getAllSelectedLiftCount() {
        int selectedLiftCount = 0;
        for (CloudLiftAuthApplyPlotAB plotAB : cloudLiftAuthApplyPlotABS) {
            // Totals the per-project counts from the overload below.
            selectedLiftCount += getAllSelectedLiftCount(plotAB);
        }
        return selectedLiftCount;
    }

    private int getAllSelectedLiftCount(CloudLiftAuthApplyPlotAB plotAB) {
        int liftCount = 0;
        List<CloudLiftAuthApplyLiftAB> liftList = plotAB.getLiftList();
        if (plotAB.isSelected()) {
            // A ticked project counts all its lifts, whatever their own flags.
            liftCount = liftList.size();
        } else {
            // An unticked project counts only lifts whose own flag is set.
            for (CloudLiftAuthApplyLiftAB liftAB : liftList) {
                //已选
                if (liftAB.isSelected()) {
                    liftCount++;
                }
            }
        }
        return liftCount;
    }

    //所有云梯已选
    private boolean isAllLiftSelected(CloudLiftAuthApplyPlotAB plotAB) {
        List<CloudLiftAuthApplyLiftAB> liftList = plotAB.getLiftList();
        int selectedCount = 0;
        for (CloudLiftAuthApplyLiftAB lift : liftList) {
            if (lift.isSelected()) {
                selectedCount++;
            }
        }
        // True for an empty lift list, since 0 equals 0.
        return selectedCount == liftList.size();
    }

    @Override
    public void onCloudLiftAuthApplyRemarkFragmentInteraction(String remark) {
        // Does nothing if no submit has stored a callback yet.
        if (remarkCallback != null) {
            remarkCallback.onGetRemark(remark);
        }
    }

    //回调
    private interface RemarkCallback {
        /**
         * Receives the remark typed in the dialog and continues the submit that opened it.
         */
        void onGetRemark(String remark);
    }

}
