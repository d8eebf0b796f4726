/*
 * Lets the user pick a plot (小区) from a server list, narrow it with a search box, and hand the
 * choice back to the caller. onCreate calls initData before initView, because initView attaches
 * the adapter that initData creates, and both run before the first request. The adapter and the
 * request share the beans list. Each request clears it on subscribe, then refills it with a
 * synthetic "全部" entry whose id is -1, followed by the server's plots. A tap returns RESULT_OK
 * with "plotId" and "plotName" extras and finishes.
 */
package com.torsaro.weibao.module_module_alarm.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.bat.response.PlotDTO;
import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_module_alarm.R;
import com.torsaro.weibao.module_module_alarm.adapter.SelectPlotAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择小区界面
 */
@Route(path = "/alarm/select_plot")
public class SelectPlotActivity extends BaseActivity {
    private static final String TAG = "SelectPlotA";

    private SmartRefreshLayout srl_refresh;
    private SelectPlotAdapter adapter;
    private ArrayList<PlotDTO> beans;

    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_plot);

        initData();
        initView();

        requestPlotList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The container is created in initData, which onCreate always calls, so it is non-null by
        // the time this runs.
        compositeDisposable.dispose();
    }

    private void requestPlotList() {
        // The check only tests that a permission URL is configured; plotList() itself takes no
        // URL.
        if (TextUtils.isEmpty(UserPermissionUtil.getUrl("WB_ALARM_PLOT_LIST"))) {
            Log.e(TAG, "您没有权限获取筛选类型");
            Toast.makeText(getActivity(), "您没有权限获取筛选类型", Toast.LENGTH_SHORT).show();
            return;
        }

        // Clearing on subscribe keeps repeated refreshes from piling up duplicate entries.
        // doFinally ends the pull-to-refresh animation on success, on failure and on disposal.
        Disposable disposable = ServerManagerV2.INS.getBatService()
                .plotList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> beans.clear())
                .doFinally(() -> srl_refresh.finishRefresh())
                .subscribe(this::onRequestPlotListSuccess, this::onRequestPlotListFail);
        compositeDisposable.add(disposable);
    }

    private void onRequestPlotListFail(Throwable throwable) {
        Toast.makeText(getActivity(), "获取小区信息失败", Toast.LENGTH_SHORT).show();
        Log.e(TAG, "获取小区信息失败", throwable);
    }

    /**
     * When the response or its data is null, beans stays as cleared on subscribe, and the adapter
     * is not asked to filter again.
     */
    private void onRequestPlotListSuccess(CodeMsg<List<PlotDTO>> codeMsg) {
        if (codeMsg != null) {
            List<PlotDTO> data = codeMsg.getData();
            if (data != null) {
                // If the server returns 2 plots, beans ends up with 3 entries, with "全部" at index
                // 0 and id -1.
                PlotDTO defaultOption = new PlotDTO();
                defaultOption.setPlotId(-1);
                defaultOption.setPlotName("全部");
                beans.add(defaultOption);
                beans.addAll(data);
                // This passes empty text, the same value an empty search box sends, so the adapter
                // works from the refilled beans. Any text still in the box is not reapplied here.
                adapter.filter("");
            } else {
                Toast.makeText(getActivity(), "小区信息为空", Toast.LENGTH_SHORT).show();
                Log.w(TAG, "小区信息为空");
            }
        } else {
            Toast.makeText(getActivity(), "小区信息为空", Toast.LENGTH_SHORT).show();
            Log.w(TAG, "小区信息为空");
        }
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();

        // The -1 default matches the id of the synthetic "全部" entry.
        int currentPlotId = getIntent().getIntExtra("currentPlotId", -1);
        beans = new ArrayList<>();
        adapter = new SelectPlotAdapter(beans, currentPlotId, (view, position, bean) -> {
            Integer plotId = bean.getPlotId();
            Intent intent = new Intent();
            // A null id maps to -1, so it reads back the same as picking "全部".
            intent.putExtra("plotId", plotId == null ? -1 : plotId);
            intent.putExtra("plotName", bean.getPlotName());
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    private void initView() {
        setActionBarHomeBackStyle();

        srl_refresh = findViewById(R.id.srl_refresh);
        EditText et_search = findViewById(R.id.et_search);
        RecyclerView rv_list = findViewById(R.id.rv_list);

        srl_refresh.setOnRefreshListener(refreshLayout -> requestPlotList());

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so leading and trailing spaces do not affect the match, and
                // the filter runs again on every edit.
                String filterText = s.toString().trim();
                adapter.filter(filterText);
            }
        });
        // The Done key hides the keyboard and returns true to consume the action. Any other action
        // returns false, so default handling goes ahead.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                Utils.softInputFromWindow(getActivity(), false);
                return true;
            }
            return false;
        });

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), RecyclerView.VERTICAL);
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        Drawable decorationDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16);
        if (decorationDrawable != null) {
            itemDecoration.setDrawable(decorationDrawable);
        }
        rv_list.addItemDecoration(itemDecoration);
        rv_list.setAdapter(adapter);
    }
}
