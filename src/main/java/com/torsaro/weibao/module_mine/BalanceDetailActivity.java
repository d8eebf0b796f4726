/*
 * Shows a unit's balance detail entries in a paged list with pull-to-refresh and load-more,
 * filtered by a type picked in BalanceDetailDialogFragment. requestListData fetches one page of 20
 * and its result handler does the bookkeeping. It records the returned page index, works out
 * whether more pages exist, and clears or appends to the beans list that the adapter shares.
 * Tapping the title rotates the arrow and opens the type dialog; picking a type stores it and
 * triggers a refresh back to page 1, and dismissing rotates the arrow back. Tapping an entry opens
 * BillDetailActivity.
 */
package com.torsaro.weibao.module_mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_network.bat.response.BalanceDetailItem;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_mine.databinding.ActivityBalanceDetailBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BalanceDetailActivity extends BaseActivity implements BalanceDetailDialogFragment.OnFragmentInteractionListener {

    private static final String TAG = "BalanceDetailActivity";

    /**
     * Intent extra keys; both read as -1 when missing.
     */
    public static final String EXTRA_UNIT_TYPE = "unitType";
    public static final String EXTRA_UNIT_ID = "unitId";

    private ActivityBalanceDetailBinding binding;

    public static final String TAG_SELECT_TYPE_DIALOG = "tag_select_type_dialog";

    private BalanceDetailAdapter adapter;
    /**
     * The same list instance is handed to the adapter and mutated in place, so it must not be
     * reassigned.
     */
    private List<BalanceDetailItem> beans;
    private CompositeDisposable compositeDisposable;

    /**
     * Recomputed from each response; it also turns load-more on or off.
     */
    private boolean hasNextPage;
    /**
     * Page index of the last successful response; starts at 1.
     */
    private int currentIndex;
    /**
     * Type filter sent with every request; 0 at start, then set by the dialog.
     */
    private int currentType;

    private int mUnitType;
    private int mUnitId;

    /**
     * True while the arrow is rotated and the dialog is meant to be open.
     */
    private boolean mTitleExpand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBalanceDetailBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);
        initData();
        initView();
        // initData runs first because initView builds the adapter on beans, and the first request
        // uses the page and type it sets.
        requestListData(currentIndex, currentType);
    }

    private void initData() {
        currentIndex = 1;
        currentType = 0;
        compositeDisposable = new CompositeDisposable();
        Intent intent = getIntent();
        mUnitId = intent.getIntExtra(EXTRA_UNIT_ID, -1);
        mUnitType = intent.getIntExtra(EXTRA_UNIT_TYPE, -1);
        beans = new ArrayList<>(20);
    }

    private void initView() {

        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            // The refresh indicator ends after a fixed 1000 ms, independent of when the request
            // returns.
            binding.srlRefresh.finishRefresh(1000);
            // Resetting to page 1 makes the result handler clear the list before adding.
            currentIndex = 1;
            requestListData(currentIndex, currentType);
        });
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            binding.srlRefresh.finishLoadMore(1000);
            if (hasNextPage) {
                // currentIndex only advances when a response arrives, so a second load-more before
                // then asks for the same page again.
                requestListData(currentIndex + 1, currentType);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rvList.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable3 = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16);
        if (drawable3 != null) {
            itemDecoration.setDrawable(drawable3);
        }
        binding.rvList.addItemDecoration(itemDecoration);
        // The position indexes into beans, the same list the adapter shows.
        adapter = new BalanceDetailAdapter(beans, (v, position) -> {
            // 点击查看详情
            BillDetailActivity.startActivity(getActivity(), beans.get(position));
        });
        binding.rvList.setAdapter(adapter);


        // The empty view stays hidden until a response shows the list is empty.
        binding.llEmpty.setVisibility(View.GONE);

        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.clBack.setOnClickListener(v -> onBackPressed());
        binding.tvTitle.setOnClickListener(v -> onClickTitle());
        binding.ivTitleMark.setOnClickListener(v -> onClickTitle());
    }

    private void onClickTitle() {
        toggleTitle();
    }

    private void toggleTitle() {
        // Each call rotates the arrow by a further 180 degrees, so calls alternate between
        // expanded and collapsed.
        binding.ivTitleMark.animate()
                .rotationBy(180)
                .setDuration(200)
                .withStartAction(() -> {
                    // Both views are disabled for the 200 ms animation, so taps during it are
                    // ignored. The dialog is shown only on expand; collapse comes from
                    // onFragmentDismiss.
                    mTitleExpand = !mTitleExpand;
                    binding.tvTitle.setEnabled(false);
                    binding.ivTitleMark.setEnabled(false);

                    if (mTitleExpand) {
                        BalanceDetailDialogFragment fragment = BalanceDetailDialogFragment.newInstance("a", "b");
                        fragment.show(getSupportFragmentManager(), TAG_SELECT_TYPE_DIALOG);
                    }
                })
                .withEndAction(() -> {
                    binding.tvTitle.setEnabled(true);
                    binding.ivTitleMark.setEnabled(true);
                })
                .start();
    }


    @Override
    public void onFragmentInteraction(int index) {
        // The chosen index becomes the type filter, and autoRefresh runs the refresh listener,
        // which reloads from page 1.
        currentType = index;
        binding.srlRefresh.autoRefresh();
    }

    @Override
    public void onFragmentDismiss() {
        // Dismissal rotates the arrow back and sets mTitleExpand to false, so no new dialog opens.
        toggleTitle();
    }

    public static void startActivity(Context context, int unitId, int unitType) {
        Intent starter = new Intent(context, BalanceDetailActivity.class);
        starter.putExtra(EXTRA_UNIT_ID, unitId);
        starter.putExtra(EXTRA_UNIT_TYPE, unitType);
        context.startActivity(starter);
    }

    private void requestListData(int pageIndex, int type) {
        // The request runs on the io scheduler and results are handled on the main thread; each
        // page holds 20 entries.
        Disposable disposable = ServerManagerV2.INS.getBullService()
                .balanceDetailList(mUnitId, mUnitType, type, pageIndex, 20)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pager -> {
                    Integer index = pager.getIndex();
                    Integer size = pager.getSize();
                    Integer total = pager.getTotal();
                    List<BalanceDetailItem> list = pager.getList();
                    // If any field is null, a toast is shown and the list and paging state are
                    // left unchanged.
                    if (index == null || size == null || total == null || list == null) {
                        Toast.makeText(getActivity(), String.format("获取余额明细列表失败(%s)", "数据结构错误"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // 记录已加载的页码，供加载更多使用
                    currentIndex = index;
                    // For example, total 45, index 2 and size 20 give 5 remaining, so load-more
                    // stays on; at index 3 the value is -15 and load-more is turned off.
                    int remain = total - index * size;
                    hasNextPage = remain > 0;
                    binding.srlRefresh.setEnableLoadMore(hasNextPage);
                    // Page 1 replaces the list; later pages append to it.
                    if (index == 1) {
                        beans.clear();
                    }
                    beans.addAll(list);
                    adapter.notifyDataSetChanged();
                    if (beans.size() == 0) {
                        binding.llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        binding.llEmpty.setVisibility(View.GONE);
                    }
                }, e -> {
                    // On error the message is logged and toasted, and the list and paging state
                    // stay as they were.
                    Log.e(TAG, "获取余额明细列表失败", e);
                    Toast.makeText(getActivity(), String.format("获取余额明细列表失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }
}
