/*
 * Searches one day's maintenance orders by keyword and shows the matches in a list. The screen is
 * built in code: a search field, an empty-state label and a RecyclerView that fills the rest of
 * the height. Each search loads a single page of up to 50 orders for the date and order type from
 * the intent, merges local state into them and replaces the list. Tapping an order opens it
 * through CommonOrderClickHelp, the overflow button uses MaintenanceOrderMoreActions, and a
 * completed action repeats the search with the field's current text.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.adapter.TaskAdapterV4;
import com.torsaro.weibao.module_task.modules.maintenance.CommonOrderClickHelp;
import com.torsaro.weibao.module_task.modules.maintenance.MaintenanceOrderMoreActions;
import com.torsaro.weibao.module_task.modules.maintenance.MaintRelativeEntityConvertHelp;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 维保单搜索：按关键字（电梯名称、注册代码等）查某天的维保单，点击按状态进入处理页面。
 */
public class MaintenanceCalendarSearchActivity extends BaseEmptyActivity {
    /**
     * Intent extra keys written by start and read in onCreate.
     */
    private static final String KEY_DATE = "date";
    private static final String KEY_ORDER_TYPE = "order_type";
    /**
     * Only the first page is ever requested, so matches after the 50th are not shown.
     */
    private static final int PAGE_SIZE = 50;

    /**
     * Passed to the request as-is; if the extra is missing it is null.
     */
    private String date;
    private int orderType;
    private MaintenanceOrderMoreActions moreActions;
    private final List<CommonOrder> orders = new ArrayList<>();
    private TaskAdapterV4 adapter;
    private TextView tvEmpty;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static void start(Context context, String date, int orderType) {
        Intent intent = new Intent(context, MaintenanceCalendarSearchActivity.class);
        intent.putExtra(KEY_DATE, date);
        intent.putExtra(KEY_ORDER_TYPE, orderType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("搜索维保单");
        date = getIntent().getStringExtra(KEY_DATE);
        // Defaults to 1 when the extra is missing.
        orderType = getIntent().getIntExtra(KEY_ORDER_TYPE, 1);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText etKeyword = new EditText(this);
        etKeyword.setHint("请输入电梯名称/注册代码");
        etKeyword.setSingleLine(true);
        etKeyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etKeyword.setOnEditorActionListener((v, actionId, event) -> {
            // Handles both the keyboard's search action and a hardware Enter key. The event can be
            // null for IME actions, so it is checked before use.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // The keyword is trimmed; an empty keyword still sends a request.
                search(v.getText().toString().trim());
                // Returning true consumes the action, so the keyboard does not also run its
                // default handling.
                return true;
            }
            return false;
        });
        root.addView(etKeyword, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tvEmpty = new TextView(this);
        tvEmpty.setText("暂无数据");
        tvEmpty.setVisibility(View.GONE);
        root.addView(tvEmpty);
        RecyclerView rvList = new RecyclerView(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TaskAdapterV4(orders, new TaskAdapterV4.Callback() {
            @Override
            public void onClickItem(View view, int position) {
                compositeDisposable.add(CommonOrderClickHelp.onClickWeibaoItem(getActivity(), orders.get(position), false));
            }

            @Override
            public void onClickItemMore(View view, int position) {
                moreActions.showMorePopupWindow(view, position, CommonOrderClickHelp.getWeibaoActions(orders.get(position), 0));
            }
        }, 0);
        rvList.setAdapter(adapter);
        // There are no status tags here, so no tag adapter is passed, and a refresh after an
        // action repeats the current search.
        moreActions = new MaintenanceOrderMoreActions(this, orders, rvList, null, compositeDisposable, v -> search(etKeyword.getText().toString().trim()));
        // Zero height with weight 1 makes the list fill whatever space the field and label leave.
        root.addView(rvList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void search(String keyword) {
        compositeDisposable.add(ServerManagerV2.INS.getBullService()
                .getMaintOrderPageList(date, "0", 1, PAGE_SIZE, keyword, null, null, false, orderType, null)
                .flatMap(new FlatMapFunction<>())
                .map(response -> {
                    if (response.getList() != null) {
                        MaintRelativeEntityConvertHelp.combineLocalState(response.getList());
                    }
                    return response;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Each search replaces the list instead of appending to it.
                    orders.clear();
                    if (response.getList() != null) {
                        orders.addAll(response.getList());
                    }
                    adapter.notifyDataSetChanged();
                    // The empty label shows only after a search has returned no orders.
                    tvEmpty.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                }, throwable -> CustomToast.showToast(String.format("搜索失败(%s)", throwable.getMessage()))));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from pages opened by a popup action go to moreActions so it can finish the
        // action.
        moreActions.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending searches and order actions, so none of them updates views after destroy.
        compositeDisposable.dispose();
    }
}
