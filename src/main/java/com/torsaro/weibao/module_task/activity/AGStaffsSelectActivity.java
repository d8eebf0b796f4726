/*
 * Lets the user pick departments and employees under a top department by browsing one level at a
 * time, and returns the picks to the calling activity. Each level's direct child departments and
 * employees come from employeeAndDepartment and are cached per department ID as AGSSDepartmentAB
 * and AGSSStaffAB objects, whose selected flags hold the live selection state. A horizontal path
 * list records the levels walked and lets the user jump back to a cached level. Picks passed in by
 * the caller are kept in lists mirrored by ID-keyed SparseArrays, and are pruned whenever a
 * department covering them is toggled. In edit mode the caller's clock-set ID lists are also
 * pruned, using getAllChildrenDepartments once per department. updateSelectItemCount recomputes
 * the summary after each change, and onClickSubmit merges cached and passed-in picks into the
 * result intent.
 */
package com.torsaro.weibao.module_task.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.IntUtil;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.widget.DividerItemDecorationWithoutLast;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.inner.BaseInfo;
import com.torsaro.weibao.lib_network.user.inner.UserInfo;
import com.torsaro.weibao.lib_network.user.request.GetAllChildrenDepartmentsRequest;
import com.torsaro.weibao.lib_network.user.response.ChildrenDepartmentDTO;
import com.torsaro.weibao.lib_network.user.response.DepartmentDTO;
import com.torsaro.weibao.lib_network.user.response.EmployeeDTO;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.AGStaffsSelectAdapter;
import com.torsaro.weibao.module_task.adapter.DepartmentPathAdapter;
import com.torsaro.weibao.module_task.bean.AGSSDepartmentAB;
import com.torsaro.weibao.module_task.bean.AGSSDepartmentInfoBean;
import com.torsaro.weibao.module_task.bean.AGSSDepartmentPathInfoBean;
import com.torsaro.weibao.module_task.bean.AGSSStaffAB;
import com.torsaro.weibao.module_task.bean.AGStaffDepartmentBean;
import com.torsaro.weibao.module_task.bean.DepartmentPathItemBean;
import com.torsaro.weibao.module_task.databinding.ActivityAGStaffsSelectBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 *
 * 部门和人员选择页面
 */
public class AGStaffsSelectActivity extends BaseViewBindingActivity<ActivityAGStaffsSelectBinding> {

    /**
     * Log tag used by the two network error handlers.
     */
    private static final String TAG = "AGStaffsSelectActivity";

    /***************************在该页面进行处理的变量****************************/

    //路径adapter
    private DepartmentPathAdapter departmentPathAdapter;

    //通知人员选择页面Adapter
    private AGStaffsSelectAdapter agStaffsSelectAdapter;

    /**
     * 用来保存当前路径的层级
     * 规则：顶级部门层级为0，其子部门层级为1，以此类推
     */
    private int currentPathLevel;

    //缓存每层部门路径的部门ID和部门名称
    private SparseArray<AGSSDepartmentPathInfoBean> departmentPathInfoSparseIntArray;

    //顶层单位ID，取自当前用户信息
    private int currentUnitMasterId;

    //当前部门ID
    private int currentDepartmentId;

    //当前部门名称
    private String currentDepartmentName;

    //当前部门路径
    private String currentPath = "0";

    //路径recycler的数据源
    private ArrayList<DepartmentPathItemBean> mDepartmentPathItemBeans;

    //数据源，当前添加：该部门的直属部门和直属人员
    private ArrayList<AGSSDepartmentAB> agssDepartmentABS;

    //数据源，当前添加：该部门的直属部门和直属人员
    private ArrayList<AGSSStaffAB> agssStaffABS;

    //缓存每层点击部门路径，部门下的部门直属部门和人员，具体做法请查看代码。其目的：用来解决已选数据缓存
    private SparseArray<AGSSDepartmentInfoBean> agssDepartmentInfoBeanSparseArray;

    //当前用户点击选择的部门recycler下标，用来更新路径数据
    private int currentDepartmentChildrenPosition;

    //所有网络请求的检测管理，用来解决可能导致的内存泄露
    private CompositeDisposable compositeDisposable;


    /***************************由其他页面传递过来的变量****************************/
    //启动模式：新增，编辑等
    private int mParamStartMode;

    /**
     * Start mode written by the first startForResult overload. Every branch that tests the mode
     * compares against this value only, so any other value takes the edit-mode path.
     */
    private static final int START_MODE_ADD = 100;

    /**
     * Start mode written by the startForResult overload that also passes the clock-set ID lists.
     */
    private static final int START_MODE_EDIT = 200;

    //顶级部门ID
    private int mParamTopDepartmentId;

    //顶级部门名称
    private String mParamTopDepartmentName;

    //已经选择的部门集合
    private ArrayList<AGStaffDepartmentBean> mParamSelectedDepartments;

    //已经选择的员工集合
    private ArrayList<AGStaffDepartmentBean> mParamSelectedEmployees;

    //通知设置部门ID集合
    private ArrayList<Integer> mParamClockSetDepartmentIds;

    //通知设置人员ID集合
    private ArrayList<Integer> mParamClockSetEmployeeIds;


    /***************************************页面逻辑处理区域*******************************************/

    //当前已经选择的部门
    private ArrayList<AGStaffDepartmentBean> mSelectedDepartments;

    //当前已经选择的人员
    private ArrayList<AGStaffDepartmentBean> mSelectedEmployees;

    //通知设置部门ID集合
    private ArrayList<Integer> mClockSetDepartmentIds;

    //通知设置员工ID集合
    private ArrayList<Integer> mClockSetEmployeeIds;

    //通知设置成功的部门ID集合，这里是用来判断getAllChildrenDepartments是否已经请求过
    private ArrayList<Integer> mClockSetRequestSuccessIds;

    //已经选择的部门和人员，分别按部门ID和人员ID索引
    private SparseArray<AGStaffDepartmentBean> mSelectedDepartmentMap;
    /**
     * Kept in step with mSelectedEmployees. initData fills both from the intent, and the staff
     * tap, select-all and clearCacheDepartmentItemSelect remove from both, so a hit here means the
     * employee is still a passed-in pick.
     */
    private SparseArray<AGStaffDepartmentBean> mSelectedEmployeeMap;


    //-----------------------------------------------------------------------------------------

    /************************************** 结果区 ***********************************/
    //结果部门实体bean
    public static final String KEY_RESULT_DEPARTMENT_BEANS = "result_department_beans";

    //结果员工实体bean
    public static final String KEY_RESULT_STAFF_BEANS = "result_staff_beans";

    //结果key：通知设置部门ID集合
    public static final String KEY_RESULT_CLOCK_SET_DEPARTMENTS = "clock_set_departments";

    //结果key：通知设置员工ID集合
    public static final String KEY_RESULT_CLOCK_SET_EMPLOYEES = "clock_set_employees";



    /************************************** 启动区 ***********************************/

    //启动模式的缓存key
    private static final String KEY_START_MODE = "start_mode";

    //顶级部门名称 缓存key
    private static final String KEY_TOP_DEPARTMENT_NAME = "top_department_name";

    //顶级部门id 缓存key
    private static final String KEY_TOP_DEPARTMENT_ID = "top_department_id";

    //已经选择的部门集合 缓存key
    private static final String KEY_SELECTED_DEPARTMENTS = "selected_departments";

    //已经选择的人员集合 缓存key
    private static final String KEY_SELECTED_EMPLOYEES = "selected_employees";

    //通知的部门集合 缓存key
    private static final String KEY_CLOCK_SET_DEPARTMENTS = "clock_set_departments";

    //通知的人员集合 缓存key
    private static final String KEY_CLOCK_SET_EMPLOYEES = "clock_set_employees";



    /**
     * The order matters. initData creates the lists, caches and both adapters, and initView
     * attaches the adapters and draws the first count. Only then is the top department loaded at
     * level 0 with the initial path "0".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();

        initView();

        requestListData(currentPathLevel, currentPath);
    }

    /**
     * 这里获取当前部门下的员工和下级部门，并且缓存当前部门的部门路径
     */
    private void requestListData(int newPathLevel, String newPath) {
        //先从缓存当中查看，如果存在缓存的话就直接从缓存当中获取，不再进行网络请求，否则进行网络请求

        //同时，还需要进行每个部门是否被选择
        AGSSDepartmentInfoBean matchInfoBean = agssDepartmentInfoBeanSparseArray.get(currentDepartmentId);
        // The page cache is keyed by currentDepartmentId, so callers must set that field to the
        // department to show before calling. A hit replays the stored page without a request.
        // Because the cached lists hold the same AGSSDepartmentAB and AGSSStaffAB objects,
        // selections made earlier on that page reappear as they were left.
        if ( matchInfoBean != null ){
            // Level and path are committed only once page data is at hand, both here and in the
            // network success callback.
            currentPathLevel = newPathLevel;
            currentPath = newPath;

            // The list adapter was constructed with these two list instances, so they are cleared
            // and refilled in place rather than replaced.
            agssDepartmentABS.clear();
            agssStaffABS.clear();
            agssDepartmentABS.addAll(matchInfoBean.getDepartments());
            agssStaffABS.addAll(matchInfoBean.getStaffs());

            // Every load, cached or fresh, then appends exactly one item to the path list through
            // updatePathAdapter.
            updateStaffsSelectAdapter();

            updatePathAdapter();

        } else {
            // Fetches the direct child departments and employees of currentDepartmentId within the
            // user's unit. The response passes through FlatMapFunction, the work runs on the io
            // scheduler and the results arrive on the main thread. The UnableHelper overlay is
            // shown on subscribe and hidden in doFinally, whether the call succeeds or fails.
            Disposable disposable = ServerManagerV2.INS.getUserService().employeeAndDepartment(currentDepartmentId, currentUnitMasterId)
                    .flatMap(new FlatMapFunction<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(binding.getRoot().getContext()))
                    .doFinally(UnableHelper.Ins::hide)
                    .subscribe(employeeAndDepartmentResponse -> {
                        currentPathLevel = newPathLevel;
                        currentPath = newPath;

                        // Either list may be null. A null list is skipped, leaving that part of
                        // the page empty.
                        List<DepartmentDTO> departments = employeeAndDepartmentResponse.getDepartments();
                        List<EmployeeDTO> employees = employeeAndDepartmentResponse.getEmployees();

                        //首先清除上一次数据
                        agssDepartmentABS.clear();
                        agssStaffABS.clear();

                        //同时，还需要进行每个部门是否被选择
                        if (departments != null) {
                            for (DepartmentDTO department : departments) {
                                AGSSDepartmentAB ab = new AGSSDepartmentAB();
                                ab.setBean(department);
                                Integer departmentId = department.getId();
                                // A department shows as selected if it is a passed-in pick or one
                                // of the clock-set department IDs. The clock-set list stays empty
                                // in add mode, because the add overload passes none.
                                boolean selected = mSelectedDepartmentMap.get(departmentId) != null || mClockSetDepartmentIds.contains(departmentId);
                                ab.setSelected(selected);
                                agssDepartmentABS.add(ab);
                            }
                        }

                        if (employees != null) {

                            for (EmployeeDTO employee : employees) {
                                AGSSStaffAB ab = new AGSSStaffAB();
                                ab.setBean(employee);
                                Integer employeeId = employee.getEmployeeId();
                                // Employees follow the same rule, checked against the passed-in
                                // employee map and the clock-set employee IDs.
                                boolean selected = mSelectedEmployeeMap.get(employeeId) != null || mClockSetEmployeeIds.contains(employeeId);
                                ab.setSelected(selected);

                                agssStaffABS.add(ab);
                            }
                        }

                        // The cache entry gets its own list instances but the same item objects. A
                        // later reload that clears agssDepartmentABS therefore leaves the cache
                        // intact, while selection flags toggled on screen are shared with it.
                        ArrayList<AGSSDepartmentAB> cacheDepartments = new ArrayList<>();
                        ArrayList<AGSSStaffAB> cacheStaffs = new ArrayList<>();

                        // The entry also stores newPath, the parent path of the department being
                        // opened. clearChildrenItemSelect later scans this path, and the path
                        // click handler restores it into currentPath.
                        final AGSSDepartmentInfoBean cacheBean = new AGSSDepartmentInfoBean(cacheDepartments, cacheStaffs, newPath);
                        cacheDepartments.addAll(agssDepartmentABS);
                        cacheStaffs.addAll(agssStaffABS);

                        agssDepartmentInfoBeanSparseArray.put(currentDepartmentId, cacheBean);

                        updateStaffsSelectAdapter();

                        updatePathAdapter();

                    }, throwable -> {
                        // On failure nothing is cached and currentPathLevel and currentPath keep
                        // their old values. The user sees a short toast carrying the error
                        // message.
                        Log.e(TAG, "获取部门人员失败", throwable);
                        Toast.makeText(getActivity(), String.format("获取部门人员失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                    });

            // Added to the composite so that onDestroy disposes any request still in flight.
            compositeDisposable.add(disposable);
        }

    }

    /**
     * Shows the empty layout only when the page has neither departments nor employees, then
     * redraws the whole list.
     */
    private void updateStaffsSelectAdapter() {
        //动态设置是否显示空布局
        if (agssDepartmentABS.size() > 0 || agssStaffABS.size() > 0) {
            binding.llEmpty.setVisibility(View.GONE);
        } else {
            binding.llEmpty.setVisibility(View.VISIBLE);
        }

        agStaffsSelectAdapter.notifyDataSetChanged();
    }

    /**
     * Appends one path item per load. At level 0 this is a header item labelled with the top
     * department name and position -1. Otherwise it is the opened department, with the list
     * position it was tapped at. The department ID and name are then recorded under this level so
     * a later path click can find them.
     */
    private void updatePathAdapter() {

        //添加部门路径的选择
        if (currentPathLevel == 0) {
            //初始数据 或者 添加一条 当前选择 ：...
            DepartmentPathItemBean currentSelectedPath = new DepartmentPathItemBean("当前选择：", mParamTopDepartmentName, -1, null);
            mDepartmentPathItemBeans.add(currentSelectedPath);
        } else {
            //路径递增
            DepartmentPathItemBean childrenPathItemBean = new DepartmentPathItemBean(null, currentDepartmentName, currentDepartmentChildrenPosition, null);
            mDepartmentPathItemBeans.add(childrenPathItemBean);
        }

        //存储部门路径ID和部门路径名称，是为了方便点击recycler的路径item时，更新对应层级的datas
        //主要是更新所属其层级（currentPathLevel）的entityList
        departmentPathInfoSparseIntArray.put(currentPathLevel, new AGSSDepartmentPathInfoBean(currentDepartmentId, currentDepartmentName));
        // The path adapter redraws from mDepartmentPathItemBeans, which was just appended to.
        departmentPathAdapter.notifyDataSetChanged();

        // Scrolls the horizontal path to its newest item so the deepest level stays visible.
        binding.rvPath.smoothScrollToPosition(mDepartmentPathItemBeans.size() - 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the composite cancels pending requests, so their callbacks do not touch the
        // views after the activity is gone.
        compositeDisposable.dispose();
    }

    /**
     * Builds all state before any view work. The adapters created here close over the fields
     * initialised in this method.
     */
    private void initData() {
        mSelectedDepartments = new ArrayList<>();
        mSelectedEmployees = new ArrayList<>();
        mClockSetDepartmentIds = new ArrayList<>();
        mClockSetEmployeeIds = new ArrayList<>();
        mClockSetRequestSuccessIds = new ArrayList<>();
        mSelectedDepartmentMap = new SparseArray<>();
        mSelectedEmployeeMap = new SparseArray<>();

        //获取跳转携带的参数
        final Intent intent = getIntent();
        // A missing mode defaults to add mode, and a missing top department ID to -1. The list
        // extras stay null when absent and are null-checked below.
        mParamStartMode = intent.getIntExtra(KEY_START_MODE, START_MODE_ADD);
        mParamTopDepartmentId = intent.getIntExtra(KEY_TOP_DEPARTMENT_ID, -1);
        mParamTopDepartmentName = intent.getStringExtra(KEY_TOP_DEPARTMENT_NAME);
        mParamSelectedDepartments = intent.getParcelableArrayListExtra(KEY_SELECTED_DEPARTMENTS);
        mParamSelectedEmployees = intent.getParcelableArrayListExtra(KEY_SELECTED_EMPLOYEES);
        mParamClockSetDepartmentIds = intent.getIntegerArrayListExtra(KEY_CLOCK_SET_DEPARTMENTS);
        mParamClockSetEmployeeIds = intent.getIntegerArrayListExtra(KEY_CLOCK_SET_EMPLOYEES);


        if (mParamClockSetDepartmentIds != null) {
            mClockSetDepartmentIds.addAll(mParamClockSetDepartmentIds);
        }

        if (mParamClockSetEmployeeIds != null) {
            mClockSetEmployeeIds.addAll(mParamClockSetEmployeeIds);
        }

        // Each passed-in department goes into both the list and the map keyed by department ID. If
        // an ID repeats, the list keeps both beans while the map keeps the later one.
        if (mParamSelectedDepartments != null) {
            for (AGStaffDepartmentBean bean : mParamSelectedDepartments) {
                mSelectedDepartments.add(bean);
                int departmentId = bean.getDepartmentId();
                mSelectedDepartmentMap.put(departmentId, bean);
            }
        }


        // Passed-in employees are mirrored the same way, keyed by staff ID.
        if (mParamSelectedEmployees != null) {
            for (AGStaffDepartmentBean bean : mParamSelectedEmployees) {
                mSelectedEmployees.add(bean);
                int staffId = bean.getStaffId();
                mSelectedEmployeeMap.put(staffId, bean);
            }
        }

        //这里直接为顶层部门信息
        currentDepartmentId = mParamTopDepartmentId;

        //这里直接为顶层部门Name
        currentDepartmentName = mParamTopDepartmentName;


        //获取当前单位id（mParamTopDepartmentId是顶级部门）
        UserInfo userInfo = LocalCache.getUserInfo();
        // currentUnitMasterId stays 0 unless the cached user info carries a unit GUID. It is sent
        // with every employeeAndDepartment request.
        if (userInfo != null) {
            BaseInfo baseInfo = userInfo.getBaseInfo();
            if (baseInfo != null) {
                Integer unitGuid = baseInfo.getUnitGuid();
                if (unitGuid != null) {
                    currentUnitMasterId = unitGuid;
                }
            }
        }

        mDepartmentPathItemBeans = new ArrayList<>();
        departmentPathInfoSparseIntArray = new SparseArray<>();
        //设置顶层部门信息的spareIntArray
        departmentPathInfoSparseIntArray.put(0, new AGSSDepartmentPathInfoBean(currentDepartmentId, currentDepartmentName));

        // The path list gains one item per level, so the clicked position equals the target level.
        // For example, with items for the top department, A and B (levels 0 to 2), clicking A at
        // position 1 keeps two items, removes one and shows level 1 again. Clicking the last item
        // removes nothing, and nothing changes.
        departmentPathAdapter = new DepartmentPathAdapter(mDepartmentPathItemBeans, (itemView, position) -> {
            //position为点击的路径层级，保留该层级及之前的路径
            ArrayList<DepartmentPathItemBean> dectadeList = new ArrayList<>();

            //用来保存需要删除部门路径的个数
            int removeCount = 0;

            //针对路径进行增加，删除以及更新currentDepartmentId
            for (int i = 0; i < mDepartmentPathItemBeans.size(); i++) {
                DepartmentPathItemBean pathItemBean = mDepartmentPathItemBeans.get(i);
                if (i <= position) {
                    dectadeList.add(pathItemBean);
                } else {
                    removeCount += 1;
                }
            }

            // Every level on the path was loaded before it was appended, so its page is read
            // straight from the cache without a request.
            if (removeCount > 0) {
                //必须要有删除的操作

                //更新departmentPathList数据源
                mDepartmentPathItemBeans.clear();
                mDepartmentPathItemBeans.addAll(dectadeList);
                departmentPathAdapter.notifyDataSetChanged();

                //更新当前部门名称以及该部门对应下的员工和部门
                AGSSDepartmentPathInfoBean infoBean = departmentPathInfoSparseIntArray.get(position);
                currentDepartmentId = infoBean.getId();
                currentDepartmentName = infoBean.getName();
                AGSSDepartmentInfoBean matchInfoBean = agssDepartmentInfoBeanSparseArray.get(currentDepartmentId);

                // Entries for deeper levels stay in departmentPathInfoSparseIntArray and are
                // overwritten as the user drills down again.
                currentPathLevel = position;
                currentPath = matchInfoBean.getParentPath();

                agssDepartmentABS.clear();
                agssStaffABS.clear();
                agssDepartmentABS.addAll(matchInfoBean.getDepartments());
                agssStaffABS.addAll(matchInfoBean.getStaffs());

                updateStaffsSelectAdapter();
            }
        });

        agssDepartmentInfoBeanSparseArray = new SparseArray<>();
        compositeDisposable = new CompositeDisposable();
        agssDepartmentABS = new ArrayList<>();
        agssStaffABS = new ArrayList<>();
        // The adapter draws departments first and employees after them, and reports three kinds of
        // tap: toggling a department, opening a department's children and toggling an employee.
        agStaffsSelectAdapter = new AGStaffsSelectAdapter(agssDepartmentABS, agssStaffABS, new AGStaffsSelectAdapter.Callback() {
            @Override
            public void onClickItemDepartment(View view, int position) {
                //切换部门的选择状态，这里更新数据源
                AGSSDepartmentAB departmentAB = agssDepartmentABS.get(position);

                // Flipping the flag on the shared item object also updates the cached page it
                // belongs to.
                departmentAB.setSelected(!departmentAB.isSelected());

                //刷新布局
                //如果是选中状态，则需要更新child数据源
                agStaffsSelectAdapter.notifyItemChanged(position);

                // Only a newly selected department clears selections beneath it. The cached page
                // of that department, and every cached page whose stored parent path contains its
                // ID, is set to unselected.
                if (departmentAB.isSelected()) {
                    //更新子列表数据源，部门和人员都改为非选择状态
                    clearChildrenItemSelect(departmentAB);

                }

                //更新缓存数据之中的部门数据
                clearCacheDepartmentItemSelect(departmentAB);

                // In edit mode the count is refreshed only after clock-set IDs below this
                // department are removed, which may first need a request.
                if (mParamStartMode == START_MODE_ADD) {
                    //更新已选择数量操作
                    updateSelectItemCount();
                } else {
                    //更新数量，并请求数据
                    clearClockSetDepartmentItemSelect(departmentAB);
                }

            }

            @Override
            public void onClickItemDepartmentChildren(View view, int position) {
                // Sets the target department before calling requestListData, because that method
                // looks up its cache by currentDepartmentId. The tapped position is kept for the
                // new path item, and the department's own parentPath becomes the new current path.
                AGSSDepartmentAB departmentAB = agssDepartmentABS.get(position);
                currentDepartmentId = departmentAB.getBean().getId();
                currentDepartmentName = departmentAB.getBean().getDepartmentName();
                currentDepartmentChildrenPosition = position;
                requestListData(currentPathLevel + 1, departmentAB.getBean().getParentPath());
            }

            @Override
            public void onClickItemStaff(View view, int position) {
                //这里因为部门数据点击的position是indexOfList,而员工是indexOfSum，因此需要-offset才是在staff数据源list中的索引
                AGSSStaffAB staffAB = agssStaffABS.get(position - agssDepartmentABS.size());

                staffAB.setSelected(!staffAB.isSelected());

                EmployeeDTO employeeDTO = staffAB.getBean();
                Integer employeeId = employeeDTO.getEmployeeId();

                // The employee's passed-in pick is dropped on every tap, whether selecting or
                // unselecting. From then on, its state comes only from the flag on this page's
                // item.
                AGStaffDepartmentBean item = mSelectedEmployeeMap.get(employeeId);

                //删除已选择内容，避免重复
                if (item != null) {
                    mSelectedEmployeeMap.remove(employeeId);
                    mSelectedEmployees.remove(item);
                }

                //如果存在其中的话，则进行移除 ，避免重复
                mClockSetEmployeeIds.remove(employeeId);

                //点击员工只有一个更新
                agStaffsSelectAdapter.notifyItemChanged(position);
                // The count is recomputed from scratch, so it reflects both the flipped flag and
                // the removals above.
                updateSelectItemCount();
            }
        });

    }

    /**
     * Descendants are fetched only the first time a department is toggled. After a successful
     * fetch its ID is in mClockSetRequestSuccessIds, and later toggles just refresh the count.
     */
    private void clearClockSetDepartmentItemSelect(AGSSDepartmentAB departmentAB) {
        Integer mDepartmentId = departmentAB.getBean().getId();
        if (!mClockSetRequestSuccessIds.contains(mDepartmentId)) {
            requestAllChildrenDepartments(mDepartmentId);

        } else {
            updateSelectItemCount();
        }
    }

    //这里获取对应部门下所有的部门和人员，将其对应的ID从通知设置集合中移除
    private void requestAllChildrenDepartments(Integer mDepartmentId) {
        // The request takes a list of department IDs, so a single-element list is sent for the
        // toggled department.
        List<Integer> departmentIds = Collections.singletonList(mDepartmentId);
        Disposable disposable = ServerManagerV2.INS.getUserService().getAllChildrenDepartments(new GetAllChildrenDepartmentsRequest(departmentIds))
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(AGStaffsSelectActivity.this))
                .doFinally(() -> {
                    UnableHelper.Ins.hide();
                    updateSelectItemCount();
                })
                .subscribe(allChildrenDepartmentsResponse -> {
                    List<ChildrenDepartmentDTO> departments = allChildrenDepartmentsResponse.getDepartments();
                    List<Integer> employeeIds = allChildrenDepartmentsResponse.getEmployeeIds();

                    //这里用来更新通知设置,用来更新已选数量
                    if (departments != null) {
                        for (ChildrenDepartmentDTO department : departments) {
                            mClockSetDepartmentIds.remove(department.getId());
                        }
                    }

                    if (employeeIds != null) {
                        for (Integer employeeId : employeeIds) {
                            mClockSetEmployeeIds.remove(employeeId);
                        }
                    }

                    // The argument is a boxed Integer, so the removal is by value.
                    mClockSetDepartmentIds.remove(mDepartmentId);

                    //记录当前id的部门children已经请求成功，避免重复请求
                    mClockSetRequestSuccessIds.add(mDepartmentId);

                }, throwable -> {
                    // On error the clock-set lists are left as they were, and a toast shows the
                    // message.
                    Log.e(TAG, "获取所有子部门信息失败", throwable);
                    Toast.makeText(getActivity(), String.format("获取所有子部门信息(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                });

        compositeDisposable.add(disposable);
    }

    /**
     * 清除该选项下的所有子项选择
     * 这里我们需要清空当前点击选择的item路径下的所有item路径.
     * 遍历departmentInfoBeanSparseArray进行查找，判断其parentPath的部门id有没有点击的部门id，有的话，则这个部门就需要进行初始化
     */
    private void clearChildrenItemSelect(AGSSDepartmentAB departmentAB) {
        // Walks every cached page by key. For example, with a clicked ID of 12, the page keyed 12
        // is cleared outright. A page whose stored parent path is "0,12,34" is also cleared,
        // because one comma-separated segment parses to 12. Segments that do not parse print a
        // stack trace and are skipped.
        for (int i = 0; i < agssDepartmentInfoBeanSparseArray.size(); i++) {
            int keyAt = agssDepartmentInfoBeanSparseArray.keyAt(i);
            AGSSDepartmentInfoBean departmentInfoBean = agssDepartmentInfoBeanSparseArray.get(keyAt);
            Integer indexDepartmentId = departmentAB.getBean().getId();
            if (indexDepartmentId == null) {
                continue;
            }

            // An Integer compared with an int is unboxed, so this is a numeric comparison, not a
            // reference one.
            if (indexDepartmentId != keyAt) {
                String parentPath = departmentInfoBean.getParentPath();
                if (!TextUtils.isEmpty(parentPath)) {
                    String[] arr = parentPath.split(",");
                    for (String s : arr) {
                        try {
                            int parseInt = Integer.parseInt(s);
                            if (indexDepartmentId == parseInt) {
                                //清空位置为i的departmentInfoBean
                                clearAGSSDepartmentInfoBeanSelect(departmentInfoBean);
                                // One matching segment is enough, so scanning of this path stops.
                                break;
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // The page of the clicked department itself holds its direct children, which are
                // all unselected.
                AGSSDepartmentInfoBean matchInfoBean = agssDepartmentInfoBeanSparseArray.get(indexDepartmentId);
                clearAGSSDepartmentInfoBeanSelect(matchInfoBean);
            }
        }
    }

    /**
     * 清除本地之中已经缓存的数据源
     * 1.清除其本身
     * 2.清除当前部门下的员工
     */
    private void clearCacheDepartmentItemSelect(AGSSDepartmentAB departmentAB) {
        //首先清除该departmentAB
        for (Iterator<AGStaffDepartmentBean> iterator = mSelectedDepartments.iterator(); iterator.hasNext(); ) {
            // Uses the iterator so entries can be removed during the loop. It drops each passed-in
            // department that equals the clicked one, or whose parent department path has the
            // clicked ID as a segment, and removes the same ID from the map.
            AGStaffDepartmentBean next = iterator.next();
            int removeDepartmentId = next.getDepartmentId();
            Integer indexDepartmentId = departmentAB.getBean().getId();
            if (indexDepartmentId == null) {
                continue;
            }

            if (indexDepartmentId != removeDepartmentId) {
                String parentDepartmentPath = next.getParentDepartmentPath();
                if (!TextUtils.isEmpty(parentDepartmentPath)) {
                    String[] arr = parentDepartmentPath.split(",");
                    for (String s : arr) {
                        try {
                            int parseInt = Integer.parseInt(s);
                            if (indexDepartmentId == parseInt) {
                                //清除mSelectedDepartments和mSelectedDepartmentMap
                                iterator.remove();
                                mSelectedDepartmentMap.remove(removeDepartmentId);
                                break;
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                iterator.remove();
                mSelectedDepartmentMap.remove(removeDepartmentId);
            }
        }

        //然后清除该部门下的员工
        for (Iterator<AGStaffDepartmentBean> iterator = mSelectedEmployees.iterator(); iterator.hasNext(); ) {
            // Passed-in employees are removed only when their own department ID equals the clicked
            // ID. Their path is not consulted.
            AGStaffDepartmentBean next = iterator.next();
            int removeDepartmentId = next.getDepartmentId();
            Integer indexDepartmentId = departmentAB.getBean().getId();
            if (indexDepartmentId == null) {
                continue;
            }

            if (indexDepartmentId == removeDepartmentId) {
                iterator.remove();
                mSelectedEmployeeMap.remove(next.getStaffId());
            }
        }
    }


    //这里返回的Pair分别为缓存中已选的 部门 ， 员工
    private Pair<ArrayList<AGStaffDepartmentBean>, ArrayList<AGStaffDepartmentBean>> getSelectedDepartmentAndStaff() {
        // Builds fresh result beans from the selected items of every cached page, not just the one
        // on screen, and skips items with a null ID. Department beans get staff ID 0 and a null
        // staff name, with null employee and child-department counts turned into 0. Employee beans
        // get zero counts and a null path.
        ArrayList<AGStaffDepartmentBean> selectedDepartments = new ArrayList<>();
        ArrayList<AGStaffDepartmentBean> selectedStaffs = new ArrayList<>();

        for (int i = 0; i < agssDepartmentInfoBeanSparseArray.size(); i++) {
            int keyAt = agssDepartmentInfoBeanSparseArray.keyAt(i);
            AGSSDepartmentInfoBean infoBean = agssDepartmentInfoBeanSparseArray.get(keyAt);
            ArrayList<AGSSDepartmentAB> departments = infoBean.getDepartments();
            ArrayList<AGSSStaffAB> staffs = infoBean.getStaffs();

            for (AGSSDepartmentAB department : departments) {
                if (!department.isSelected()) {
                    //如果不为true则直接跳过
                    continue;
                }

                DepartmentDTO bean = department.getBean();
                Integer departmentId = bean.getId();
                if (departmentId == null) {
                    continue;
                }

                AGStaffDepartmentBean staffDepartmentBean = null;

                String name = bean.getDepartmentName();
                Integer employeeNum = bean.getEmployeeNum();
                Integer positionInt = bean.getChildrenDepartmentNum();
                staffDepartmentBean = new AGStaffDepartmentBean(0, null, departmentId,
                        name, IntUtil.getValueOrZero(employeeNum), IntUtil.getValueOrZero(positionInt), bean.getParentPath());
                selectedDepartments.add(staffDepartmentBean);
            }

            for (AGSSStaffAB staff : staffs) {
                if (!staff.isSelected()) {
                    continue;
                }

                EmployeeDTO bean = staff.getBean();
                Integer employeeId = bean.getEmployeeId();
                Integer departmentId = bean.getDepartmentId();
                if (employeeId == null || departmentId == null) {
                    continue;
                }


                String userName = bean.getUserName();
                String departmentName = bean.getDepartmentName();
                AGStaffDepartmentBean staffDepartmentBean = new AGStaffDepartmentBean(employeeId, userName, departmentId, departmentName, 0, 0, null);
                selectedStaffs.add(staffDepartmentBean);

            }
        }

        return new Pair<>(selectedDepartments, selectedStaffs);
    }

    /**
     * For example, in add mode with no passed-in picks or clock-set IDs, take one selected cached
     * department with 5 employees and 2 child departments plus one selected employee. That gives 5
     * + 1 = 6 people and 2 + 1 = 3 departments, shown as "已选择：6人,3个部门". Cached picks whose ID is
     * already a passed-in pick are skipped, because the passed-in loops below count them.
     */
    private void updateSelectItemCount() {
        //首先，我们需要遍历所有的部门缓存，统计员工和部门数，最后需要加上mSelectedDepartments和mSelectedEmployees的人数和部门数
        //遍历的话，只要passed任意一个部门，只需要加上员工数目与部门数量即可
        //--------------------------------------------------------------------
        Pair<ArrayList<AGStaffDepartmentBean>, ArrayList<AGStaffDepartmentBean>> pair = getSelectedDepartmentAndStaff();

        ArrayList<Integer> countDepartmentIds = new ArrayList<>();
        ArrayList<Integer> countStaffIds = new ArrayList<>();

        int totalStaffCount = 0;
        int totalDepartmentCount = 0;

        for (AGStaffDepartmentBean bean : pair.first) {

            int departmentId = bean.getDepartmentId();
            //为了判定list集合之中是否已经存在该元素
            AGStaffDepartmentBean existDepartment = mSelectedDepartmentMap.get(departmentId);

            if (existDepartment != null) {
                continue;
            }

            int staffCount;
            int departmentCount;
            // In edit mode, a department already among the clock-set IDs adds only itself, not its
            // employees or child departments.
            if (mParamStartMode == START_MODE_ADD) {
                //新增页面，因此要统计所有的部门人员数
                staffCount = bean.getEmployeeNum();
                departmentCount = bean.getChildrenDepartmentNum();

            } else {
                //编辑页面，因此就需要判定是否存在于之前的选择之中，不存在会被加上数据
                boolean contains = mClockSetDepartmentIds.contains(departmentId);
                staffCount = contains ? 0 : bean.getEmployeeNum();
                departmentCount = contains ? 0 : bean.getChildrenDepartmentNum();
            }

            totalStaffCount += staffCount;
            totalDepartmentCount += departmentCount;
            // The department itself counts as one, on top of its child departments.
            totalDepartmentCount += 1;

            // Counted IDs are collected so the clock-set loops at the end do not count them a
            // second time.
            countDepartmentIds.add(bean.getDepartmentId());
        }

        for (AGStaffDepartmentBean bean : pair.second) {
            int staffId = bean.getStaffId();

            //为了判定list集合之中是否已经存在该元素
            AGStaffDepartmentBean existDepartment = mSelectedEmployeeMap.get(staffId);

            if (existDepartment != null) {
                continue;
            }

            totalStaffCount += 1;

            countStaffIds.add(staffId);
        }


        //--------------------------------------------------------------------
        for (AGStaffDepartmentBean bean : mSelectedDepartments) {
            int departmentId = bean.getDepartmentId();

            // The map is filled and pruned together with mSelectedDepartments, so this lookup
            // finds an entry for each listed department.
            AGStaffDepartmentBean existDepartment = mSelectedDepartmentMap.get(departmentId);

            int staffCount;
            int departmentCount;
            if (mParamStartMode == START_MODE_ADD) {
                //新增页面，因此要统计所有的部门人员数
                staffCount = existDepartment.getEmployeeNum();
                departmentCount = existDepartment.getChildrenDepartmentNum();

            } else {
                //编辑页面，因此就需要判定是否存在于之前的选择之中，不存在会被加上数据
                boolean contains = mClockSetDepartmentIds.contains(departmentId);
                staffCount = contains ? 0 : existDepartment.getEmployeeNum();
                departmentCount = contains ? 0 : existDepartment.getChildrenDepartmentNum();
            }

            totalStaffCount += staffCount;
            totalDepartmentCount += departmentCount;
            totalDepartmentCount += 1;

            countDepartmentIds.add(bean.getDepartmentId());
        }

        // Passed-in employees are only recorded here. They are added to the total as a block right
        // after this loop.
        for (AGStaffDepartmentBean bean : mSelectedEmployees) {
            int staffId = bean.getStaffId();

            countStaffIds.add(staffId);
        }

        //--------------------------------------------------------------------

        totalStaffCount += mSelectedEmployees.size();

        //这里对DepartmentIds和EmployeeIds进行处理
        for (Integer departmentId : mClockSetDepartmentIds) {
            // A clock-set department not counted above adds one department. Its employees and
            // child departments are not added.
            if (!countDepartmentIds.contains(departmentId)) {
                totalDepartmentCount += 1;
            }
        }

        // The same applies to clock-set employees not yet counted, each adding one person.
        for (Integer employeeId : mClockSetEmployeeIds) {
            if (!countStaffIds.contains(employeeId)) {
                totalStaffCount += 1;
            }
        }


        // Locale.CHINA fixes how the %d numbers are formatted.
        String prefixText = String.format(Locale.CHINA, "已选择：%d人,%d个部门", totalStaffCount, totalDepartmentCount);
        binding.tvSelectItemCount.setText(prefixText);
    }


    /**
     * Sets every department and employee item of one cached page to unselected. The objects are
     * shared with any list that holds them, including the on-screen lists.
     */
    private void clearAGSSDepartmentInfoBeanSelect(AGSSDepartmentInfoBean matchInfoBean) {
        ArrayList<AGSSDepartmentAB> departments = matchInfoBean.getDepartments();
        ArrayList<AGSSStaffAB> staffs = matchInfoBean.getStaffs();


        for (AGSSDepartmentAB departmentAB : departments) {
            departmentAB.setSelected(false);
        }


        for (AGSSStaffAB staff : staffs) {
            staff.setSelected(false);
        }

    }

    /**
     * Attaches both recycler views and the two click listeners. updateSelectItemCount runs here so
     * the passed-in picks and clock-set IDs are counted before the first page arrives.
     */
    private void initView() {

        //初始化toolbar
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();

        //设置refresh不可用
        binding.srlRefresh.setEnableRefresh(false);

        initPathRecyclerView();

        initListRecyclerView();

        //更新统计
        updateSelectItemCount();

        // The select-all view keeps its own selected state, which onClickSelectAll uses as the
        // toggle.
        binding.clSelectAll.setOnClickListener(view -> onClickSelectAll());

        binding.tvSubmitBtn.setOnClickListener(view -> onClickSubmit());
    }

    /**
     * Cached picks whose ID is already in the passed-in maps are dropped before the passed-in
     * lists are appended, so those IDs are reported once, from the passed-in side.
     */
    private void onClickSubmit() {
        //这里按照当前的逻辑，mSelectDepartments 和 mSelectEmployees 与 缓存当中所有选择人员是没有交集的
        //--------------------------------

        ArrayList<AGStaffDepartmentBean> mAllSelectedDepartments = new ArrayList<>();
        ArrayList<AGStaffDepartmentBean> mAllSelectedEmployees = new ArrayList<>();

        //列表之中所有选择的数据源
        Pair<ArrayList<AGStaffDepartmentBean>, ArrayList<AGStaffDepartmentBean>> pair = getSelectedDepartmentAndStaff();

        for (AGStaffDepartmentBean bean : pair.first) {
            //为了判定list集合之中是否已经存在该元素
            int departmentId = bean.getDepartmentId();
            AGStaffDepartmentBean existDepartment = mSelectedDepartmentMap.get(departmentId);
            if (existDepartment == null) {
                mAllSelectedDepartments.add(bean);
            }
        }


        for (AGStaffDepartmentBean bean : pair.second) {
            //为了判定list集合之中是否已经存在该元素
            int staffId = bean.getStaffId();
            AGStaffDepartmentBean existDepartment = mSelectedEmployeeMap.get(staffId);
            if (existDepartment == null) {
                mAllSelectedEmployees.add(bean);
            }
        }


        mAllSelectedDepartments.addAll(mSelectedDepartments);
        mAllSelectedEmployees.addAll(mSelectedEmployees);

        // Submission needs at least one department or employee. Clock-set IDs alone do not count,
        // and a toast is shown instead.
        if (mAllSelectedDepartments.size() > 0 || mAllSelectedEmployees.size() > 0) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra(KEY_RESULT_DEPARTMENT_BEANS, mAllSelectedDepartments);
            intent.putParcelableArrayListExtra(KEY_RESULT_STAFF_BEANS, mAllSelectedEmployees);
            // The clock-set lists are returned as pruned during this session, and are empty in add
            // mode. These result keys hold the same strings as the clock-set extras read in
            // initData.
            intent.putIntegerArrayListExtra(KEY_RESULT_CLOCK_SET_DEPARTMENTS, mClockSetDepartmentIds);
            intent.putIntegerArrayListExtra(KEY_RESULT_CLOCK_SET_EMPLOYEES, mClockSetEmployeeIds);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            Toast.makeText(getActivity(), "请选择至少一个对象", Toast.LENGTH_SHORT).show();
        }

    }

    //点击全选切换所有数据的状态，并且更新所有缓存数据的状态
    private void onClickSelectAll() {
        //选择是全部选择还是全部不选择？
        boolean selected = binding.clSelectAll.isSelected();
        // The select-all view's own selected state is flipped, and the new state is applied to
        // every item on the current page only.
        boolean targetSelect = !selected;
        binding.clSelectAll.setSelected(targetSelect);

        //当前部门下的部门和人员状态更改即可
        // Passed-in selections for the items on this page, and for departments beneath them, are
        // dropped. From here on, those items are read from the cached pages' selection.
        for (AGSSDepartmentAB departmentAB : agssDepartmentABS) {
            departmentAB.setSelected(targetSelect);

            if (departmentAB.isSelected()) {
                //更新子列表数据源，部门和人员都改为非选择状态
                clearChildrenItemSelect(departmentAB);
            }

            clearCacheDepartmentItemSelect(departmentAB);

            // In edit mode each department may start its own descendant request, and each of those
            // refreshes the count when it ends.
            if (mParamStartMode != START_MODE_ADD) {
                clearClockSetDepartmentItemSelect(departmentAB);
            }
        }


        // Employees follow the same rule as a single staff tap: the passed-in pick and the
        // clock-set ID are dropped, whatever the new state.
        for (AGSSStaffAB staffAB : agssStaffABS) {
            staffAB.setSelected(targetSelect);

            Integer employeeId = staffAB.getBean().getEmployeeId();
            AGStaffDepartmentBean item = mSelectedEmployeeMap.get(employeeId);
            if (item != null) {
                mSelectedEmployeeMap.remove(employeeId);
                mSelectedEmployees.remove(item);
            }
            mClockSetEmployeeIds.remove(employeeId);
        }

        // One full redraw after all items have changed.
        agStaffsSelectAdapter.notifyDataSetChanged();

        updateSelectItemCount();
    }

    /**
     * Vertical list of departments and employees with a divider decoration. The custom drawable is
     * applied only if the resource resolves.
     */
    private void initListRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.rvList.setLayoutManager(linearLayoutManager);

        DividerItemDecorationWithoutLast dividerItemDecorationWithoutLast = new DividerItemDecorationWithoutLast(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16);
        if (drawable != null) {
            dividerItemDecorationWithoutLast.setDrawable(drawable);
        }

        binding.rvList.addItemDecoration(dividerItemDecorationWithoutLast);
        binding.rvList.setAdapter(agStaffsSelectAdapter);
    }

    /**
     * Horizontal, non-reversed layout for the department path.
     */
    private void initPathRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.rvPath.setLayoutManager(linearLayoutManager);

        binding.rvPath.setAdapter(departmentPathAdapter);
    }

    /**
     * Inflates the layout binding that the rest of the class reaches as binding.
     */
    @Override
    protected ActivityAGStaffsSelectBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityAGStaffsSelectBinding.inflate(layoutInflater);
    }

    /**
     * Add mode. Passes the top department and the existing picks but no clock-set lists, so those
     * lists start empty and the descendant pruning never runs.
     */
    public static void startForResult(Activity packageContext,
                                      int requestCode,
                                      int topDepartmentId,
                                      String topDepartmentName,
                                      ArrayList<AGStaffDepartmentBean> mSelectDepartments,
                                      ArrayList<AGStaffDepartmentBean> mSelectEmployees) {

        Intent intent = new Intent(packageContext, AGStaffsSelectActivity.class);
        intent.putExtra(KEY_START_MODE, START_MODE_ADD);
        intent.putExtra(KEY_TOP_DEPARTMENT_ID, topDepartmentId);
        intent.putExtra(KEY_TOP_DEPARTMENT_NAME, topDepartmentName);
        intent.putParcelableArrayListExtra(KEY_SELECTED_DEPARTMENTS, mSelectDepartments);
        intent.putParcelableArrayListExtra(KEY_SELECTED_EMPLOYEES, mSelectEmployees);
        packageContext.startActivityForResult(intent, requestCode);
    }


    /**
     * Edit mode. Also passes the clock-set department and employee IDs, which are shown as
     * selected, counted, and pruned as departments are toggled.
     */
    public static void startForResult(Activity packageContext, int requestCode,
                                      int topDepartmentId,
                                      String topDepartmentName,
                                      ArrayList<AGStaffDepartmentBean> mSelectDepartments,
                                      ArrayList<AGStaffDepartmentBean> mSelectEmployees,
                                      ArrayList<Integer> mClockSetDepartmentIds,
                                      ArrayList<Integer> mClockSetEmployeeIds) {
        Intent intent = new Intent(packageContext, AGStaffsSelectActivity.class);
        intent.putExtra(KEY_START_MODE, START_MODE_EDIT);
        intent.putExtra(KEY_TOP_DEPARTMENT_ID, topDepartmentId);
        intent.putExtra(KEY_TOP_DEPARTMENT_NAME, topDepartmentName);
        intent.putParcelableArrayListExtra(KEY_SELECTED_DEPARTMENTS, mSelectDepartments);
        intent.putParcelableArrayListExtra(KEY_SELECTED_EMPLOYEES, mSelectEmployees);
        intent.putIntegerArrayListExtra(KEY_CLOCK_SET_DEPARTMENTS, mClockSetDepartmentIds);
        intent.putIntegerArrayListExtra(KEY_CLOCK_SET_EMPLOYEES, mClockSetEmployeeIds);
        packageContext.startActivityForResult(intent, requestCode);
    }
}
