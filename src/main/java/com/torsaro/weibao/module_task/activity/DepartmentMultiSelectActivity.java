/*
 * Loads the department tree once and flattens it depth-first into two parallel lists, departments
 * and names. Index i in both lists is also row i of the multiple-choice ListView. After the rows
 * are drawn, rows whose ids appear in the cache_beans extra are checked. confirm reads the checks
 * back by the same index to build the result, and onDestroy disposes the request.
 */
package com.torsaro.weibao.module_task.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_network.ant.response.DepartmentTreeItemWeexBean;
import com.torsaro.weibao.lib_network.ant.response.DepartmentTreeResponse;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.ActivityDepartmentMultiSelectBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks departments of the user's unit from its department tree: the ones in cache_beans come
 * checked, the checked ones go back under beans.
 */
@Route(path = "/task/annual_inspection_department_multi_select")
public class DepartmentMultiSelectActivity extends BaseViewBindingActivity<ActivityDepartmentMultiSelectBinding> {

    private static final String TAG = "DepartmentMultiSelect";
    /**
     * Must stay index-aligned with names; only addDepartment appends to either list.
     */
    private final List<DepartmentTreeResponse> departments = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ListView lvDepartment;
    private Disposable disposable;

    @Override
    protected ActivityDepartmentMultiSelectBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityDepartmentMultiSelectBinding.inflate(layoutInflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();
        setTitle("选择部门");
        lvDepartment = findViewById(R.id.lv_department);
        // The adapter wraps the names list itself, so rows appear only after notifyDataSetChanged.
        lvDepartment.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        findViewById(R.id.btn_confirm).setOnClickListener(v -> confirm());
        disposable = ServerManagerV2.INS.getAntService().departmentTree()
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tree -> {
                    // The root goes in as row 0 at depth 0, so it is listed and selectable like
                    // any other department.
                    addDepartment(tree, 0);
                    ((ArrayAdapter<?>) lvDepartment.getAdapter()).notifyDataSetChanged();
                    // Checking runs only after the rows exist. A missing extra leaves nothing
                    // checked, and an id that occurs twice in the tree checks every matching row.
                    ArrayList<DepartmentTreeItemWeexBean> cached = getIntent().getParcelableArrayListExtra("cache_beans");
                    for (int i = 0; cached != null && i < departments.size(); i++) {
                        for (DepartmentTreeItemWeexBean bean : cached) {
                            if (bean.getDepartmentId() == departments.get(i).getDepartmentId()) {
                                lvDepartment.setItemChecked(i, true);
                            }
                        }
                    }
                }, throwable -> {
                    Log.e(TAG, "获取部门失败", throwable);
                    Toast.makeText(this, String.format("获取部门失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                });
    }

    /** The tree in rows, each department indented under its parent. */
    private void addDepartment(DepartmentTreeResponse department, int depth) {
        // Preorder: a parent is added before its children, so each subtree sits directly below its
        // parent row.
        departments.add(department);
        StringBuilder name = new StringBuilder();
        // Four spaces per level: a department at depth 2 gets eight leading spaces.
        for (int i = 0; i < depth; i++) {
            name.append("    ");
        }
        names.add(name.append(department.getDepartmentName()).toString());
        if (department.getChildren() != null) {
            for (DepartmentTreeResponse child : department.getChildren()) {
                addDepartment(child, depth + 1);
            }
        }
    }

    private void confirm() {
        ArrayList<DepartmentTreeItemWeexBean> beans = new ArrayList<>();
        // Results come out in tree order, not tap order. If the tree never loaded, the list is
        // empty and RESULT_OK is still returned.
        for (int i = 0; i < departments.size(); i++) {
            if (lvDepartment.isItemChecked(i)) {
                // Only the id and the bare name are returned, without the indent.
                beans.add(new DepartmentTreeItemWeexBean(departments.get(i).getDepartmentId(), departments.get(i).getDepartmentName()));
            }
        }
        setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("beans", beans));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
