/*
 * Shows the attendance-group settings list, loading it from the server when the view is created.
 * onCreateView builds the RecyclerView and adapter, then requestClockSetList fetches the groups,
 * refills the shared list in place and switches between the list and an empty view. The last
 * successful response is kept so that tapping a group or the add-group menu can read the top
 * department and open the edit or add screen for a result. A successful return from either screen
 * reloads the list, and onDestroyView cancels any request still running against the old view.
 */
package com.torsaro.weibao.module_task.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.IntUtil;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.widget.DividerItemDecorationWithoutLast;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.ClockSetListItemDTO;
import com.torsaro.weibao.lib_network.user.response.ClockSetListResponse;
import com.torsaro.weibao.lib_network.user.response.ClockSetResponse;
import com.torsaro.weibao.lib_network.user.response.DepartmentDTO;
import com.torsaro.weibao.module_task.activity.AGNoGroupStaffsActivity;
import com.torsaro.weibao.module_task.activity.AttendanceGroupAddActivity;
import com.torsaro.weibao.module_task.activity.AttendanceGroupEditActivity;
import com.torsaro.weibao.module_task.adapter.AttendanceGroupAdapter;
import com.torsaro.weibao.module_task.bean.AttendanceGroupAB;
import com.torsaro.weibao.module_task.databinding.FragmentAttendanceTabSettingV2Binding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 考勤设置tab(V2版)
 */
public class AttendanceTabSettingV2Fragment extends AttendanceTabBaseFragment {

    /**
     * Tag used only by the error log when loading the group list fails.
     */
    private static final String TAG = "AttendanceTabSettingV2F";

    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * 考勤组的请求码
     * 添加考勤组：1000
     * 编辑考勤组：2000
     */
    private static final int REQUEST_CODE_GROUP_ADD = 1000;
    /**
     * Both codes are checked together in onActivityResult, where only RESULT_OK triggers a reload;
     * no other request code refreshes the list.
     */
    private static final int REQUEST_CODE_GROUP_EDIT = 2000;

    private String mParam1;
    private String mParam2;

    private FragmentAttendanceTabSettingV2Binding binding;

    /**
     * Created once in onCreate, so it outlives individual views; onDestroyView clears it rather
     * than disposing it, which keeps it usable for the next view's request.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * The same instance is handed to the adapter in initGroupsView; the response handler clears
     * and refills this instance before notifyDataSetChanged, so replacing the field elsewhere
     * would leave the adapter on the old list.
     */
    private List<AttendanceGroupAB> attendanceGroupABS;
    /**
     * Null until the first successful load; onClickGroup and onClickAddGroupMenu read the top
     * department from it and show a toast instead of navigating while it is null.
     */
    private ClockSetListResponse mClockSetListResponse;
    private AttendanceGroupAdapter attendanceGroupAdapter;

    public AttendanceTabSettingV2Fragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AttendanceTabSettingV2Fragment.
     */
    public static AttendanceTabSettingV2Fragment newInstance(String param1, String param2) {
        AttendanceTabSettingV2Fragment fragment = new AttendanceTabSettingV2Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // Done in onCreate, not onCreateView, so the container already exists when the first
        // request is added and survives view re-creation.
        initData();
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentAttendanceTabSettingV2Binding.inflate(inflater, container, false);

        // Must run before requestClockSetList, because the response handler fills the list and
        // adapter that initGroupsView creates here.
        initView();

        requestClockSetList();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Requests started for this view must not call back into its binding once it is gone;
        // a recreated view issues a new request from onCreateView.
        compositeDisposable.clear();
        super.onDestroyView();
    }

    /**
     * 获取考勤组列表
     */
    private void requestClockSetList() {
        // The request runs on the io scheduler while results are observed on the main thread so
        // the handlers can touch views; the blocking overlay is shown on subscribe and hidden in
        // doFinally, which covers success, error and disposal.
        Disposable disposable = ServerManagerV2.INS.getUserService()
                .clockSetList()
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(binding.getRoot().getContext()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(response -> {

                    // Stored before the list is rebuilt, so group and add clicks see the same
                    // response the list was built from.
                    mClockSetListResponse = response;

                    // 清空原数据
                    attendanceGroupABS.clear();
                    // 隐藏空显界面
                    binding.llEmpty.setVisibility(View.GONE);

                    // A null group list is treated like an empty one: nothing is added and the
                    // empty view is shown below.
                    List<ClockSetListItemDTO> groups = response.getClockSet();
                    Integer staffsWithoutGroupCount = response.getUnSetUserNum();
                    if (groups != null) {
                        for (ClockSetListItemDTO group : groups) {
                            AttendanceGroupAB bean = new AttendanceGroupAB();
                            // Count and id are boxed and may be null; both go through
                            // IntUtil.getValueOrZero before being stored in the bean.
                            Integer count = group.getNum();
                            Integer groupId = group.getId();
                            String groupName = group.getClockSetName();

                            bean.setTitle(groupName);
                            bean.setCount(IntUtil.getValueOrZero(count));
                            bean.setId(IntUtil.getValueOrZero(groupId));

                            attendanceGroupABS.add(bean);
                        }
                    }
                    attendanceGroupAdapter.notifyDataSetChanged();

                    // For example, a response with an empty or null group list gives size 0, so
                    // the scroll content is hidden and the empty view, which retries on tap, is
                    // shown; one or more groups reverse this.
                    if (attendanceGroupABS.size() == 0) {
                        binding.nsvContent.setVisibility(View.GONE);
                        binding.llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        binding.nsvContent.setVisibility(View.VISIBLE);
                        binding.llEmpty.setVisibility(View.GONE);
                    }

                    // 设置无考勤组人员
                    binding.includeStaffsWithoutGroup.tvTitle.setText("无考勤组人员");
                    // With an unassigned count of 3 the row reads "3人" and opens the staff list on
                    // tap; with a null count the text is "0人" and the whole row is hidden.
                    if (staffsWithoutGroupCount != null) {
                        binding.includeStaffsWithoutGroup.tvCount.setText(String.format(Locale.CHINA, "%d人", staffsWithoutGroupCount));

                        binding.includeStaffsWithoutGroup.clGroup.setOnClickListener(v -> onClickStaffsWithoutGroup());
                    } else {
                        binding.includeStaffsWithoutGroup.tvCount.setText("0人");

                        binding.llStaffsWithoutGroup.setVisibility(View.GONE);
                    }
                }, error -> {
                    // On failure the previous items stay in the list but the content is hidden and
                    // the empty view is shown, so tapping it retries.
                    Log.e(TAG, "获取考勤组列表失败", error);

                    Toast.makeText(getActivity(), String.format("获取考勤组列表失败(%s)", error.getMessage()), Toast.LENGTH_SHORT).show();

                    binding.nsvContent.setVisibility(View.GONE);
                    binding.llEmpty.setVisibility(View.VISIBLE);
                });

        // Registering the request here lets onDestroyView cancel it; each retry or reload adds
        // another entry.
        compositeDisposable.add(disposable);
    }

    private void initView() {
        // 考勤组
        initGroupsView();

        // 无考勤组人员
        binding.includeStaffsWithoutGroup.clGroup.setOnClickListener(v -> onClickStaffsWithoutGroup());

        // 空级界面。点击刷新
        binding.llEmpty.setOnClickListener(v -> requestClockSetList());
    }

    /**
     * Started without a request code, so returning from this screen does not reload the list.
     */
    private void onClickStaffsWithoutGroup() {
        Intent i = new Intent(getActivity(), AGNoGroupStaffsActivity.class);
        startActivity(i);
    }

    private void initGroupsView() {
        Context context = binding.getRoot().getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // 管理器
        binding.rvGroups.setLayoutManager(layoutManager);
        // 分割线
        DividerItemDecorationWithoutLast dividerItemDecoration = new DividerItemDecorationWithoutLast(context, DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(context, R.drawable.shape_line_divider_with_margin16);
        if (dividerDrawable != null) {
            dividerItemDecoration.setDrawable(dividerDrawable);
        }
        // Adds the divider only when the RecyclerView has no decoration yet, so it is never
        // doubled.
        if (binding.rvGroups.getItemDecorationCount() < 1) {
            binding.rvGroups.addItemDecoration(dividerItemDecoration);
        }
        // 适配器
        attendanceGroupABS = new ArrayList<>();
        attendanceGroupAdapter = new AttendanceGroupAdapter(attendanceGroupABS, (v, position) -> onClickGroup(position));
        binding.rvGroups.setAdapter(attendanceGroupAdapter);
    }

    /**
     * 编辑考勤组
     *
     * @param position 编辑的组索引
     */
    private void onClickGroup(int position) {
        if (mClockSetListResponse != null) {
            DepartmentDTO department = mClockSetListResponse.getTopDepartment();
            if (department != null) {
                Integer id = department.getId();
                String name = department.getDepartmentName();
                if (id != null) {
                    // The position indexes the same list the adapter displays, so it stays valid
                    // only while that list is unchanged between bind and click.
                    AttendanceGroupAB bean = attendanceGroupABS.get(position);
                    if (bean != null) {

                        // Navigation needs all three: a loaded response, its top department and a
                        // non-null department id; each missing piece shows its own toast instead.
                        gotoAttendanceGroupEdit(id, name, bean);
                    }
                } else {
                    Toast.makeText(binding.getRoot().getContext(), "部门id为空", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(binding.getRoot().getContext(), "还未获取到部门信息", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(binding.getRoot().getContext(), "还未获取到考勤组列表信息", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 跳转至编辑考勤组
     * @param topDepartmentId 部门id
     * @param topDepartmentName 部门名称
     * @param clockSetListItemDTO 考勤组信息
     */
    private void gotoAttendanceGroupEdit(Integer topDepartmentId, String topDepartmentName, AttendanceGroupAB clockSetListItemDTO) {
        Intent i = new Intent(binding.getRoot().getContext(), AttendanceGroupEditActivity.class);

        // The bean is passed directly as an extra, which compiles only because AttendanceGroupAB
        // is Serializable or Parcelable.
        i.putExtra("clock_set", clockSetListItemDTO);
        i.putExtra("top_department_id", topDepartmentId);
        i.putExtra("top_department_name", topDepartmentName);
        // The result returns to onActivityResult under REQUEST_CODE_GROUP_EDIT.
        startActivityForResult(i, REQUEST_CODE_GROUP_EDIT);
    }

    /**
     * 添加考勤组
     */
    public void onClickAddGroupMenu() {
        // Public so the host can call it from its menu; it applies the same checks as onClickGroup
        // but needs no selected group.
        if (mClockSetListResponse != null) {
            DepartmentDTO department = mClockSetListResponse.getTopDepartment();
            if (department != null) {
                Integer id = department.getId();
                String name = department.getDepartmentName();
                if (id != null) {
                    gotoAttendanceGroupAdd(id, name);
                } else {
                    Toast.makeText(binding.getRoot().getContext(), "部门id为空", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(binding.getRoot().getContext(), "还未获取到部门信息", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(binding.getRoot().getContext(), "还未获取到考勤组列表信息", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 跳转至添加考勤组
     * @param topDepartmentId 部门id
     * @param topDepartmentName 部门名称
     */
    private void gotoAttendanceGroupAdd(Integer topDepartmentId, String topDepartmentName) {
        Intent i = new Intent(binding.getRoot().getContext(), AttendanceGroupAddActivity.class);

        i.putExtra("top_department_id", topDepartmentId);
        i.putExtra("top_department_name", topDepartmentName);
        // The result returns to onActivityResult under REQUEST_CODE_GROUP_ADD.
        startActivityForResult(i, REQUEST_CODE_GROUP_ADD);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 添加/编辑成功了，刷新数据
        if (requestCode == REQUEST_CODE_GROUP_ADD || requestCode == REQUEST_CODE_GROUP_EDIT) {
            if (resultCode == Activity.RESULT_OK) {
                requestClockSetList();
            }
        }
    }

    /**
     * Left empty because this tab loads its own data through requestClockSetList instead of using
     * the shared response.
     */
    @Override
    public void updateClockSetResponse(ClockSetResponse clockSetResponse) {

    }
}
