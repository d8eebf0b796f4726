/*
 * Lets the user pick one of the projects they have permission for, narrow the list with a search
 * box, and return "projectId" and "projectName" with RESULT_OK. An analytics event is reported on
 * each pick. Views come from the ViewBinding created in initBinding. onCreate sets up the
 * container and adapter before initView, which attaches that adapter, and then loads the list.
 * Every load clears the shared beans list on subscribe, then refills it with a synthetic "全部"
 * entry whose id is -1, followed by the fetched projects. Unlike the plot picker, there is no
 * permission-URL check, and a null list is reported as an error.
 */
package com.torsaro.weibao.module_module_alarm.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.umeng.UMengModule;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.PermissionProjectDTO;
import com.torsaro.weibao.module_module_alarm.R;
import com.torsaro.weibao.module_module_alarm.adapter.SelectProjectAdapter;
import com.torsaro.weibao.module_module_alarm.databinding.ActivitySelectProjectBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择项目界面 - ViewBinding版本
 *
 */
public class SelectProjectActivity extends BaseViewBindingActivity<ActivitySelectProjectBinding> {
    private static final String TAG = "SelectProjectActivity";

    private SelectProjectAdapter adapter;
    private List<PermissionProjectDTO> beans;

    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initView();

        requestListData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The container is always created in initData during onCreate, so it is non-null here.
        compositeDisposable.dispose();
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();

        // The -1 default matches the id of the synthetic "全部" entry.
        int currentProjectId = getIntent().getIntExtra("currentProjectId", -1);
        beans = new ArrayList<>();
        adapter = new SelectProjectAdapter(beans, currentProjectId, (view, position, bean) -> {
            Integer projectId = bean.getProjectId();
            Intent intent = new Intent();
            // A null project id maps to -1, so it reads back the same as picking "全部".
            intent.putExtra("projectId", projectId == null ? -1 : projectId);
            intent.putExtra("projectName", bean.getProjectName());
            setResult(Activity.RESULT_OK, intent);
            // The event is reported after the result is set and before the activity finishes.
            UMengModule.INSTANCE.reportEvent(context(),"e_alarm_switch_nbhd");
            finish();
        });
    }

    private void initView() {
        setActionBarHomeBackStyle();

        // A pull-down reloads the full list, and doFinally in requestListData ends the animation.
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> requestListData());

        initSearchView();
        initListView();
    }

    private void initSearchView() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search text is trimmed and the filter is applied again on every edit.
                String filterText = s.toString().trim();
                adapter.filter(filterText);
            }
        });
        // The Done key hides the keyboard and consumes the action; other actions return false.
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                Utils.softInputFromWindow(getActivity(), false);
                return true;
            }
            return false;
        });
    }

    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rvList.setLayoutManager(layoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), RecyclerView.VERTICAL);
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        Drawable decorationDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16);
        if (decorationDrawable != null) {
            itemDecoration.setDrawable(decorationDrawable);
        }
        binding.rvList.addItemDecoration(itemDecoration);

        binding.rvList.setAdapter(adapter);
    }

    private void requestListData() {
        // After flatMap, the stream carries the project list itself, as the consumer below uses
        // it.
        Disposable disposable = ServerManagerV2.INS.getUserService()
                .getPermissionProjects()
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> beans.clear())
                .doFinally(() -> binding.srlRefresh.finishRefresh())
                .subscribe(permissionProjectDTOList -> {
                    if (permissionProjectDTOList != null) {
                        // 添加全部项目选项
                        PermissionProjectDTO defaultOption = new PermissionProjectDTO();
                        defaultOption.setProjectId(-1);
                        defaultOption.setProjectName("全部");
                        beans.add(defaultOption);
                        beans.addAll(permissionProjectDTOList);
                        adapter.filter("");
                    } else {
                        // An exception thrown in the success consumer is sent on to the error
                        // consumer. The user then sees "获取项目列表失败(项目列表为空)".
                        throw new Exception("项目列表为空");
                    }
                }, throwable -> {
                    // String.format prints "null" in the brackets when the throwable has no
                    // message.
                    Toast.makeText(getActivity(), String.format("获取项目列表失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                    Log.e(TAG, "获取项目列表失败", throwable);
                });
        compositeDisposable.add(disposable);
    }

    @Override
    protected ActivitySelectProjectBinding initBinding(LayoutInflater inflater) {
        // Supplies the inflated binding whose srlRefresh, etSearch and rvList fields the rest of
        // the class uses.
        return ActivitySelectProjectBinding.inflate(inflater);
    }
}
