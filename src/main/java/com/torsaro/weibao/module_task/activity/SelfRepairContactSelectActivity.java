/*
 * Lets the user pick people for a self-repair order from a paged, searchable worker list and
 * returns their user ids. requestListData fetches pages of 20 rows for the current keyword and
 * order number; page 1 replaces the list and clears the selection, and later pages append.
 * currentIndex is the page number shared by search, pull-to-refresh, load-more and the empty-view
 * retry, and each of them sets it before requesting. The adapter's tap callback rebuilds
 * currentSelectedIdList from the rows, and the submit button returns that list as the activity
 * result.
 */
package com.torsaro.weibao.module_task.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.bat.inner.Pager;
import com.torsaro.weibao.lib_network.bull.response.SelfRepairWorkerDTO;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.adapter.SelfRepairContactAdapter;
import com.torsaro.weibao.module_task.bean.SelfRepairContactAB;
import com.torsaro.weibao.module_task.databinding.ActivitySelfRepairContactSelectBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelfRepairContactSelectActivity extends BaseActivity {

    private static final String TAG = "SelfRepairContactSelect";

    public static final String KEY_ORDER_NO = "order_no";
    /**
     * Result key: the selected user ids come back under it as an Integer array-list extra together
     * with RESULT_OK.
     */
    public static final String KEY_ID_LIST = "id_list";

    private ActivitySelfRepairContactSelectBinding binding;

    /**
     * 1-based page number for the next request; set to 1 for a fresh list and stepped back when a
     * later page fails.
     */
    private int currentIndex = 1;

    private CompositeDisposable compositeDisposable;
    private void initData() {
        compositeDisposable = new CompositeDisposable();
        Intent intent = getIntent();
        // The order number is sent with every page request; it is null if the extra is absent.
        mOrderNo = intent.getStringExtra(KEY_ORDER_NO);
        currentSelectedIdList = new ArrayList<>();
    }

    private String mOrderNo;
    /**
     * User ids of rows that are selected and not already joined; rebuilt in full on each tap and
     * emptied by clearSelection.
     */
    private ArrayList<Integer> currentSelectedIdList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySelfRepairContactSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initData();
        initView();

        requestListData();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();

        // 搜索框添加监听
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    binding.ivClearSearchButton.setVisibility(View.GONE);
                } else {
                    binding.ivClearSearchButton.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.ivClearSearchButton.setVisibility(View.GONE);
        // Clearing the text hides the clear button through the watcher, but the current results
        // stay until the next search.
        binding.ivClearSearchButton.setOnClickListener(v -> binding.etSearch.setText(""));
        binding.tvSearchButton.setOnClickListener(v -> {
            // A new keyword starts again at page 1, which also discards the loaded rows and the
            // selection.
            currentIndex = 1;
            requestListData();
            // 关闭输入法
            Utils.softInputFromWindow(getActivity(), false);
        });

        // 刷新添加监听
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            currentIndex = 1;
            requestListData();
        });
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The page number is incremented here and stepped back if this request fails.
            currentIndex++;
            requestListData();
        });

        // 创建列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rvList.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16);
        if (drawable != null) {
            divider.setDrawable(drawable);
        }
        binding.rvList.addItemDecoration(divider);

        selfRepairContactABS = new ArrayList<>();
        // The tap callback ignores view and position and rescans every row, so the id list always
        // matches the rows' selected flags. Joined rows are left out even when selected: with
        // three selected rows, one of them joined, the summary reads 2 and submit is enabled.
        selfRepairContactAdapter = new SelfRepairContactAdapter(selfRepairContactABS, (view, position) -> {
            // 更新选择列表
            currentSelectedIdList.clear();
            for (SelfRepairContactAB ab : selfRepairContactABS) {
                if (ab.isSelected() && !ab.isJoinFlag()) {
                    currentSelectedIdList.add(ab.getUserId());
                }
            }
            int size = currentSelectedIdList.size();
            binding.tvSelectSummary.setText(
                    String.format(Locale.CHINA, "已选择：%d个人", size)
            );
            // Submit and summary are enabled only while at least one id is chosen.
            binding.tvSubmitBtn.setEnabled(size != 0);
            binding.tvSelectSummary.setEnabled(size != 0);
        });

        binding.rvList.setAdapter(selfRepairContactAdapter);
        // 如果列表为空，显示空视图，点击重新获取列表
        binding.llEmpty.setOnClickListener(v -> {
            currentIndex = 1;
            requestListData();
        });

        // 提交按钮添加监听
        binding.tvSubmitBtn.setOnClickListener(v -> {
            Intent intent = new Intent();
            // Hands back the live id list; the button is disabled whenever the selection is
            // rebuilt empty or cleared.
            intent.putIntegerArrayListExtra(KEY_ID_LIST, currentSelectedIdList);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    /**
     * 人员列表数据源
     */
    private ArrayList<SelfRepairContactAB> selfRepairContactABS;
    private SelfRepairContactAdapter selfRepairContactAdapter;
    /**
     * Requests page currentIndex with 20 rows and sends null in place of a blank trimmed keyword.
     * The page number in the response, not currentIndex, decides whether rows are replaced or
     * appended.
     */
    private void requestListData() {
        String keyword = binding.etSearch.getText().toString().trim();
        Disposable disposable = ServerManagerV2.INS.getBullService().getRepairWorkerList(currentIndex, 20, TextUtils.isEmpty(keyword) ? null : keyword, mOrderNo)
                .flatMap(new FlatMapFunction<Pager<SelfRepairWorkerDTO>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(() -> {
                    // Ends both the refresh and the load-more indicators and hides the overlay,
                    // whichever gesture started the request and whether it succeeded or failed.
                    UnableHelper.Ins.hide();
                    binding.srlRefresh.finishRefresh();
                    binding.srlRefresh.finishLoadMore();
                })
                .subscribe(pager -> {
                    // 结果判空
                    Integer curIndex = pager.getIndex();
                    Integer size = pager.getSize();
                    Integer total = pager.getTotal();
                    List<SelfRepairWorkerDTO> list = pager.getList();
                    // A missing field is thrown and reaches the error consumer below, so it is
                    // handled like a network failure.
                    if (curIndex == null || size == null || total == null || list == null) {
                        throw new NullPointerException("人员列表为空");
                    }
                    if (curIndex == 1) {
                        selfRepairContactABS.clear();
                        clearSelection();
                    }
                    // 是否有更多
                    boolean enableLoadMore = total - (curIndex * size) > 0;
                    binding.srlRefresh.setEnableLoadMore(enableLoadMore);

                    int count = 0; // 当前增加数量，增加数据源、刷新数据时使用
                    for (SelfRepairWorkerDTO dto : list) {
                        // Each new row starts unselected. A refresh therefore drops earlier
                        // choices, and currentSelectedIdList is cleared with them.
                        SelfRepairContactAB contactAB = new SelfRepairContactAB(
                                dto.getUserId(), dto.getUserName(), dto.getUserPhone(), false, dto.isJoinFlag()
                        );
                        selfRepairContactABS.add(contactAB);
                        count++;
                    }
                    // The check covers all loaded rows, so an empty later page does not bring up
                    // the empty view.
                    if (selfRepairContactABS.size() == 0) {
                        binding.llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        binding.llEmpty.setVisibility(View.GONE);
                    }
                    if (curIndex == 1) {
                        // 全新列表
                        selfRepairContactAdapter.notifyDataSetChanged();
                    } else {
                        // 添加在尾部
                        selfRepairContactAdapter.notifyItemRangeInserted(selfRepairContactABS.size() - count, count);
                    }
                }, throwable -> {
                    Log.e(TAG, "获取电梯列表失败", throwable);
                    Toast.makeText(getActivity(), String.format("获取电梯列表失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                    // The list is cleared only when the first page fails; a failed load-more keeps
                    // the rows already shown and steps the page back. The empty view is not shown
                    // here.
                    if (currentIndex == 1) {
                        selfRepairContactABS.clear();
                        clearSelection();
                        selfRepairContactAdapter.notifyDataSetChanged();
                    } else {
                        currentIndex--;
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Empties the selection, resets the summary to 0 and disables submit and summary; used
     * whenever page 1 loads or fails, because those rows are replaced.
     */
    private void clearSelection() {
        currentSelectedIdList.clear();
        binding.tvSelectSummary.setText(String.format(Locale.CHINA, "已选择：%d个人", 0));
        binding.tvSubmitBtn.setEnabled(false);
        binding.tvSelectSummary.setEnabled(false);
    }

    /**
     * Opens the picker for a result; the caller reads KEY_ID_LIST from the returned intent under
     * requestCode.
     */
    public static void startForResult(Activity context, int requestCode, String orderNo) {
        Intent intent = new Intent(context, SelfRepairContactSelectActivity.class);
        intent.putExtra(KEY_ORDER_NO, orderNo);
        context.startActivityForResult(intent, requestCode);
    }
}
