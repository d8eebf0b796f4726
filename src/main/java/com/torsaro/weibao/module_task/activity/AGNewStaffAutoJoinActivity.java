/*
 * Lets the user choose, for each department among the clock set's members, whether its new staff
 * join the clock set automatically. startForResult merges the saved choices with the currently
 * chosen member departments, appending any department not yet present with its switch off. It then
 * sends the merged list in the intent. onCreate copies that list into beans, which backs both the
 * adapter and the result the save button returns.
 */
package com.torsaro.weibao.module_task.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_network.user.response.ChildrenDepartmentDTO;
import com.torsaro.weibao.module_task.adapter.AGNewStaffAutoJoinAdapter;
import com.torsaro.weibao.module_task.bean.AGNewStaffAutoJoinAB;
import com.torsaro.weibao.module_task.bean.AGStaffDepartmentBean;
import com.torsaro.weibao.module_task.databinding.ActivityAGNewStaffAutoJoinBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 新员工自动加入考勤组：考勤组成员中的每个部门一个开关，保存后以 "result_list" 返回
 */
public class AGNewStaffAutoJoinActivity extends BaseViewBindingActivity<ActivityAGNewStaffAutoJoinBinding> {
    private static final String KEY_CLOCK_SET_ID = "clock_set_id";
    private static final String KEY_DEPARTMENTS = "departments";
    private static final String KEY_AUTO_JOINS = "auto_joins";

    /**
     * Final and shared by the adapter and the save action, so it is filled with addAll rather than
     * replaced.
     */
    private final ArrayList<AGNewStaffAutoJoinAB> beans = new ArrayList<>();

    public static void startForResult(Activity activity, int requestCode, Integer clockSetId,
                                      List<AGStaffDepartmentBean> departmentBeans, List<AGStaffDepartmentBean> staffBeans,
                                      List<AGNewStaffAutoJoinAB> autoJoinABS, List<ChildrenDepartmentDTO> childrenDepartmentDTOS) {
        // 已有的设置保留；考勤组成员中新选的部门默认不自动加入
        ArrayList<AGNewStaffAutoJoinAB> list = new ArrayList<>(autoJoinABS);
        // Linear search for each department, so the cost grows with departments times entries.
        // Saved entries keep their switch value, and entries for departments no longer among
        // members stay in the list. For example, saved entries for departments 3 and 5 plus
        // members 3 and 7 give 3 and 5 unchanged and a new entry for 7 switched off.
        for (AGStaffDepartmentBean department : departmentBeans) {
            boolean exists = false;
            for (AGNewStaffAutoJoinAB ab : list) {
                if (ab.getDepartmentId() == department.getDepartmentId()) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                AGNewStaffAutoJoinAB ab = new AGNewStaffAutoJoinAB();
                ab.setDepartmentId(department.getDepartmentId());
                ab.setDepartmentName(department.getDepartmentName());
                ab.setAutoJoin(false);
                ab.setHintText("开启后，该部门新加入的员工将自动加入本考勤组");
                list.add(ab);
            }
        }
        Intent intent = new Intent(activity, AGNewStaffAutoJoinActivity.class);
        intent.putExtra(KEY_CLOCK_SET_ID, clockSetId);
        // The merged list travels as a Parcelable list; departmentBeans itself is not sent.
        intent.putParcelableArrayListExtra(KEY_AUTO_JOINS, list);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected ActivityAGNewStaffAutoJoinBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityAGNewStaffAutoJoinBinding.inflate(layoutInflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();
        setTitle("新员工自动加入");

        // A missing extra leaves beans empty, so the screen shows no rows rather than failing.
        ArrayList<AGNewStaffAutoJoinAB> list = getIntent().getParcelableArrayListExtra(KEY_AUTO_JOINS);
        if (list != null) {
            beans.addAll(list);
        }
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(new AGNewStaffAutoJoinAdapter(beans, (view, position, isChecked) -> {
        }));
        binding.btnSave.setOnClickListener(v -> {
            Intent data = new Intent();
            // Returned under result_list, a different key from the auto_joins extra used on the
            // way in, so the caller must read that name.
            data.putParcelableArrayListExtra("result_list", beans);
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
