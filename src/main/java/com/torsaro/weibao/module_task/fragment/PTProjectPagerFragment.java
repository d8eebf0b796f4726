/*
 * Fills one project page of the carousel: the project's name and two counts, then a paged list of
 * that project's lifts loaded from the user service 20 per page. Pull-to-refresh asks for page 1
 * again, and load-more asks for the next page. Both go through requestProjectLifts. It replaces or
 * appends rows depending on the page index the server returns. Each response is kept in two
 * parallel lists: raw DTOs, used when a row is tapped, and display beans, which feed
 * PTProjectLiftAdapter. A tap opens a Weex lift-detail page for that row's register code.
 */
package com.torsaro.weibao.module_task.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.IntUtil;
import com.torsaro.weibao.lib_base.weex.WXPageActivity;
import com.torsaro.weibao.lib_base.widget.DividerItemDecorationWithoutLast;
import com.torsaro.weibao.lib_network.ant.response.DepartmentTreeItemWeexBean;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.PTProjectLiftDTO;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.PTProjectLiftAdapter;
import com.torsaro.weibao.module_task.bean.PTProjectLiftAB;
import com.torsaro.weibao.module_task.bean.PTProjectPagerAB;
import com.torsaro.weibao.module_task.databinding.FragmentPTProjectPagerBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PTProjectPagerFragment extends Fragment {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM_PROJECT_BEAN = "param_project_bean";
    private static final String ARG_PARAM_DATE = "param_date";
    private static final String ARG_PARAM_DEPARTMENTS = "param_departments";
    private static final String TAG = "PTProjectPagerFragment";

    private FragmentPTProjectPagerBinding binding;
    private PTProjectPagerAB mParamProjectPagerAB;
    private String mParamDate;
    private ArrayList<DepartmentTreeItemWeexBean> mParamDepartments;
    /**
     * ptProjectLiftABS backs the adapter and ptProjectLiftDTOS holds the matching raw rows. They
     * are cleared and filled together, so index i in one list is the same lift as index i in the
     * other.
     */
    private ArrayList<PTProjectLiftAB> ptProjectLiftABS;
    private ArrayList<PTProjectLiftDTO> ptProjectLiftDTOS;
    private PTProjectLiftAdapter ptProjectLiftAdapter;
    /**
     * The 1-based page number that the next request asks for.
     */
    private int currentIndex = 1;
    private CompositeDisposable compositeDisposable;

    public PTProjectPagerFragment() {
        // Required empty public constructor
    }

    /**
     * All three values go into the arguments Bundle, so a page fragment recreated by ViewPager2's
     * adapter gets them back in onCreate.
     */
    public static PTProjectPagerFragment newInstance(PTProjectPagerAB p, String date, ArrayList<DepartmentTreeItemWeexBean> departments) {
        PTProjectPagerFragment fragment = new PTProjectPagerFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM_PROJECT_BEAN, p);
        args.putString(ARG_PARAM_DATE, date);
        args.putParcelableArrayList(ARG_PARAM_DEPARTMENTS, departments);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParamProjectPagerAB = getArguments().getParcelable(ARG_PARAM_PROJECT_BEAN);
            mParamDate = getArguments().getString(ARG_PARAM_DATE);
            mParamDepartments = getArguments().getParcelableArrayList(ARG_PARAM_DEPARTMENTS);
        }
        // Made in onCreate and cleared in onDestroyView, so it stays usable when the view is
        // rebuilt.
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentPTProjectPagerBinding.inflate(inflater, container, false);
        initView();
        // The first page is loaded each time the view is built, since the lists start empty.
        currentIndex = 1;
        requestProjectLifts();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing stops callbacks that would touch binding after the view has gone.
        compositeDisposable.clear();
    }

    private void initView() {
        Context context = binding.getRoot().getContext();
        // A refresh asks for page 1; the rows are replaced only when the response reports index 1.
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            currentIndex = 1;
            requestProjectLifts();
        });
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The page number is advanced before the request; the error handler steps it back on
            // failure, so a retry asks for the same page.
            currentIndex++;
            requestProjectLifts();
        });

        String projectName = mParamProjectPagerAB.getProjectName();
        // An empty or null name leaves the title text the layout already has.
        if (!TextUtils.isEmpty(projectName)) {
            binding.llBaseInfo.tvBaseInfoTitle.setText(projectName);
        }
        // Both counts are boxed Integers that may be null; they go to the IntUtil helper rather
        // than being unboxed here.
        Integer maintCount = mParamProjectPagerAB.getMaintCount();
        Integer ytCount = mParamProjectPagerAB.getYtCount();
        binding.llBaseInfo.tvLiftMaintenanceCount.setText(IntUtil.getValueOrZeroText(maintCount));
        binding.llBaseInfo.tvLiftCloudCount.setText(IntUtil.getValueOrZeroText(ytCount));

        ptProjectLiftABS = new ArrayList<>();
        ptProjectLiftDTOS = new ArrayList<>();
        ptProjectLiftAdapter = new PTProjectLiftAdapter(ptProjectLiftABS, (view, pos) -> {
            // The tapped adapter position is looked up in the DTO list, which depends on the two
            // lists staying index-aligned.
            PTProjectLiftDTO ptProjectLiftDTO = ptProjectLiftDTOS.get(pos);
            if (ptProjectLiftDTO != null) {
                gotoLiftDetail(context, ptProjectLiftDTO);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rvLiftInfoList.setLayoutManager(layoutManager);
        DividerItemDecorationWithoutLast dividerItemDecoration = new DividerItemDecorationWithoutLast(context, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_line_divider_with_margin16);
        // If the drawable can't be loaded, the decoration keeps its default divider.
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable);
        }
        binding.rvLiftInfoList.addItemDecoration(dividerItemDecoration);
        binding.rvLiftInfoList.setAdapter(ptProjectLiftAdapter);
    }

    private void gotoLiftDetail(Context context, PTProjectLiftDTO ptProjectLiftDTO) {
        Intent intent = new Intent(context, WXPageActivity.class);
        String weexUrl = MyApp.getInstance().getRetrofitConfig().getWeexUrl();
        // The URL is the configured Weex base followed by the lift-detail script path, with the
        // lift's register code as the registerCode query value; for base B and code C it reads
        // B/wb/page/elevatorDetail/elevatorDetailForWeex.js?registerCode=C.
        intent.setData(Uri.parse(String.format(Locale.CHINA, "%s/wb/page/elevatorDetail/elevatorDetailForWeex.js?registerCode=%s", weexUrl, ptProjectLiftDTO.getRegisterCode())));
        // NEW_TASK lets startActivity work even when the view's context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void requestProjectLifts() {
        // Requests page currentIndex with 20 rows for this project. The network work runs on the
        // io scheduler and the result is observed on the main thread, so the handlers below can
        // touch views and adapters.
        Disposable subscribe = ServerManagerV2.INS
                .getUserService()
                .getProjectLiftList(mParamProjectPagerAB.getProjectId(), 1, 0, currentIndex, 20)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                        }
                )
                .doFinally(() -> {
                    // Both spinners are stopped after success or error, whichever gesture started
                    // the request.
                    binding.srlRefresh.finishRefresh();
                    binding.srlRefresh.finishLoadMore();
                })
                .subscribe(projectLiftListBeanPager -> {
                    // The page index the server returns, not currentIndex, decides whether the
                    // rows are replaced or appended.
                    Integer pageIndex = projectLiftListBeanPager.getIndex();
                    Integer pageSize = projectLiftListBeanPager.getSize();
                    Integer pageTotal = projectLiftListBeanPager.getTotal();
                    List<PTProjectLiftDTO> list = projectLiftListBeanPager.getList();
                    // A missing paging field or list is thrown as an error and handled by the
                    // error handler below.
                    if (pageIndex == null || pageSize == null || pageTotal == null || list == null) {
                        throw new NullPointerException("单位资质证书列表为空");
                    }
                    if (pageIndex == 1) {
                        ptProjectLiftDTOS.clear();
                        ptProjectLiftABS.clear();
                    }
                    ptProjectLiftDTOS.addAll(list);
                    for (PTProjectLiftDTO dto : list) {
                        PTProjectLiftAB ab = new PTProjectLiftAB();
                        Integer ytFlag = dto.getYtFlag();
                        ab.setRegisterCode(dto.getRegisterCode());
                        ab.setName(dto.getLiftName());
                        // Only a ytFlag of exactly 1 marks a cloud lift; null and every other
                        // value count as not cloud.
                        ab.setCloudLift(ytFlag != null && ytFlag == 1);
                        ab.setPlotId(dto.getPlotId());
                        ab.setPlotName(dto.getPlotName());
                        Integer ytVideoStatus = dto.getYtVideoStatus();
                        if (ytVideoStatus == null) {
                            // A missing video status is stored as 100.
                            ab.setAuthStatus(100);
                        } else {
                            ab.setAuthStatus(ytVideoStatus);
                        }
                        // Only 200 and 300 get their own labels; null and every other status keep
                        // the default label.
                        String authStatusName = "未授权";
                        if (ytVideoStatus == null) {
                            authStatusName = "未授权";
                        } else if (ytVideoStatus == 200) {
                            authStatusName = "申请中";
                        } else if (ytVideoStatus == 300) {
                            authStatusName = "已授权";
                        }
                        ab.setAuthStatusName(authStatusName);
                        ab.setDeviceCode(dto.getOwnNumber());
                        ptProjectLiftABS.add(ab);
                    }
                    if (pageIndex == 1) {
                        ptProjectLiftAdapter.notifyDataSetChanged();
                    } else {
                        // Appends notify just the new range, which starts at the old size; for
                        // example, 20 rows plus a page of 20 gives size 40, so the insertion is 20
                        // items starting at 20.
                        ptProjectLiftAdapter.notifyItemRangeInserted(ptProjectLiftABS.size() - list.size(), list.size());
                    }
                }, throwable -> {
                    Log.e(TAG, "获取电梯列表失败", throwable);
                    // The toast includes the throwable's message, so the error thrown above for
                    // missing fields also shows up here.
                    Toast.makeText(getActivity(), String.format("获取电梯列表失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                    // A failed load-more keeps the rows shown and puts currentIndex back; a failed
                    // first page drops every row.
                    if (currentIndex > 1) {
                        currentIndex--;
                    } else {
                        ptProjectLiftDTOS.clear();
                        ptProjectLiftABS.clear();
                        ptProjectLiftAdapter.notifyDataSetChanged();
                    }
                });
        // Tracked so that onDestroyView can cancel the request.
        compositeDisposable.add(subscribe);
    }
}
