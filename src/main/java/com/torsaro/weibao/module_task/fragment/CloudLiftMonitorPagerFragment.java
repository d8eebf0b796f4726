/*
 * Shows a paged, pull-to-refresh list of projects and their lifts, filtered by an authorization
 * status and a keyword, and sends a tapped lift either to a monitor screen or to a Weex detail
 * page. onCreate reads the arguments and creates the disposable container and the raw project
 * list. onCreateView builds the list view, which creates the display list and adapter, and then
 * fires the first request. requestListData fetches one page, appends the raw CLAAProjectDTO
 * entries and the matching CloudLiftMonitorPlotAB rows in the same order so they share indexes,
 * and reports lift totals to the host through OnFragmentInteractionListener. Refresh, load-more,
 * search, refresh() and the empty view all set currentIndex before calling requestListData.
 */
package com.torsaro.weibao.module_task.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.entity.LiftVideoAudioBean;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.weex.WXPageActivity;
import com.torsaro.weibao.lib_network.bull.response.CLAALiftDTO;
import com.torsaro.weibao.lib_network.bull.response.CLAAProjectDTO;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.activity.CloudLiftMonitorDetailActivity;
import com.torsaro.weibao.module_task.adapter.CloudLiftMonitorPlotAdapter;
import com.torsaro.weibao.module_task.bean.CloudLiftMonitorLiftAB;
import com.torsaro.weibao.module_task.bean.CloudLiftMonitorPlotAB;
import com.torsaro.weibao.module_task.databinding.FragmentCloudLiftMonitorPagerBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 云梯服务-列表的Fragment
 */
public class CloudLiftMonitorPagerFragment extends Fragment {

    private static final String TAG = "CloudLiftMonitorPagerFr";
    private static final String ARG_PARAM_AUTH_STATUS = "param_auth_status";
    private static final String ARG_PARAM_KEYWORD = "param_keyword";

    /**
     * Page size sent with every request; the no-more check uses the size echoed back in the
     * response.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Stays 0 when no arguments are set and becomes 300 when the bundle lacks the key; 100, 200
     * and 300 choose the empty-state text and what a tap on the empty view does.
     */
    private int mParamAuthStatus;
    private String mParamKeyword;
    private OnFragmentInteractionListener mListener;

    private FragmentCloudLiftMonitorPagerBinding binding;
    private CloudLiftMonitorPlotAdapter cloudLiftMonitorPlotAdapter;
    /**
     * Display rows given to the adapter; row i always describes claaProjectDTOS entry i, and the
     * click handler relies on that pairing.
     */
    private ArrayList<CloudLiftMonitorPlotAB> cloudLiftMonitorPlotABS;
    private ArrayList<CLAAProjectDTO> claaProjectDTOS;
    private CompositeDisposable compositeDisposable;

    /**
     * 1-based page to request next; every caller sets it before calling requestListData.
     */
    private int currentIndex = 1;
    /**
     * Time of the last request that passed the throttle; it starts at 0, so the first call always
     * passes.
     */
    private long lastRequestTime;
    /**
     * Page of the last accepted request, copied back into currentIndex when a call is throttled so
     * that a dropped load-more does not skip a page.
     */
    private int lastRequestIndex = 1;

    public CloudLiftMonitorPagerFragment() {
        // Required empty public constructor
    }

    /**
     * 授权状态：100未授权/服务中,200已申请，300已授权
     *
     * @param authStatus 授权状态
     * @param keyword    筛选关键字
     * @return A new instance of fragment CloudLiftMonitorPagerFragment.
     */
    public static CloudLiftMonitorPagerFragment newInstance(int authStatus, String keyword) {
        CloudLiftMonitorPagerFragment fragment = new CloudLiftMonitorPagerFragment();
        // Keeping the parameters in the arguments Bundle lets them survive when the system
        // recreates the fragment.
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_AUTH_STATUS, authStatus);
        args.putString(ARG_PARAM_KEYWORD, keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParamAuthStatus = getArguments().getInt(ARG_PARAM_AUTH_STATUS, 300);
            mParamKeyword = getArguments().getString(ARG_PARAM_KEYWORD);
        }
        // This must run before onCreateView, because requestListData adds to compositeDisposable
        // and claaProjectDTOS.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels an in-flight page request, so its callbacks no longer reach the
        // binding or the adapter.
        compositeDisposable.dispose();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentCloudLiftMonitorPagerBinding.inflate(inflater, container, false);
        // initView must come first: it creates cloudLiftMonitorPlotABS and the adapter that the
        // response handler fills and notifies.
        initView();
        requestListData();
        return binding.getRoot();
    }

    private void requestListData() {
        long now = System.currentTimeMillis();
        // Calls within 2000 ms of the previous accepted one are dropped; currentIndex is restored
        // to the last accepted page and the refresh/load-more indicators are finished.
        if (now - lastRequestTime <= 2000) {
            currentIndex = lastRequestIndex;
            binding.srlRefresh.finishRefresh();
            binding.srlRefresh.finishLoadMore();
            return;
        }
        // Only accepted requests update the throttle state; rejected calls leave both fields
        // untouched.
        lastRequestTime = now;
        lastRequestIndex = currentIndex;

        // The request runs on the io scheduler, and results come back on the main thread so that
        // views can be updated; the keyword may be null when none was passed.
        Disposable disposable = ServerManagerV2.INS.getBullService().getCloudLiftAuthApplyProjectList(currentIndex, PAGE_SIZE,
                        mParamAuthStatus, mParamKeyword)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(() -> {
                    // doFinally runs after success, after error and on dispose, so the blocking
                    // helper is hidden and both indicators finish, whichever gesture started the
                    // request.
                    UnableHelper.Ins.hide();
                    binding.srlRefresh.finishRefresh();
                    binding.srlRefresh.finishLoadMore();
                })
                .subscribe(response -> {
                    Integer pageIndex = response.getIndex();
                    Integer pageSize = response.getSize();
                    Integer total = response.getTotal();
                    List<CLAAProjectDTO> projects = response.getList();
                    // A missing paging field is raised as an error inside onNext, so it reaches
                    // the error handler below and empties the list.
                    if (pageIndex == null || pageSize == null || total == null) {
                        throw new NullPointerException("项目列表为空");
                    }
                    // A null list is treated as an empty page, so the paging, empty-view and
                    // notify steps still run.
                    if (projects == null) {
                        projects = new ArrayList<>();
                    }

                    if (pageIndex == 1) {
                        // 如果是第一页，则清空缓存
                        cloudLiftMonitorPlotABS.clear();
                        claaProjectDTOS.clear();
                    }
                    // Example: total 45, page 2, size 20 gives 45 − 40 = 5, which is more than 0,
                    // so load-more stays on; page 3 gives −15, so load-more is switched off.
                    boolean noMore = total - pageIndex * pageSize <= 0;
                    binding.srlRefresh.setEnableLoadMore(!noMore);

                    // Raw DTOs are appended in the same order as the rows built below, which keeps
                    // both lists index-aligned for the click handler.
                    claaProjectDTOS.addAll(projects);
                    for (CLAAProjectDTO projectDTO : projects) {
                        CloudLiftMonitorPlotAB cloudLiftMonitorPlotAB = new CloudLiftMonitorPlotAB();
                        // Each project row starts collapsed and unselected.
                        cloudLiftMonitorPlotAB.setSelected(false);
                        cloudLiftMonitorPlotAB.setExpand(false);
                        cloudLiftMonitorPlotAB.setName(projectDTO.getProjectName());
                        List<CloudLiftMonitorLiftAB> cloudLiftMonitorLiftABS = new ArrayList<>();
                        cloudLiftMonitorPlotAB.setLiftList(cloudLiftMonitorLiftABS);

                        List<CLAALiftDTO> liftList = projectDTO.getLiftList();
                        if (liftList != null) {
                            for (CLAALiftDTO lift : liftList) {
                                CloudLiftMonitorLiftAB cloudLiftMonitorLiftAB = new CloudLiftMonitorLiftAB();
                                cloudLiftMonitorLiftAB.setRegisterCode(lift.getRegisterCode());
                                cloudLiftMonitorLiftAB.setName(lift.getLiftName());
                                cloudLiftMonitorLiftAB.setPlotId(lift.getPlotId());
                                cloudLiftMonitorLiftAB.setPlotName(lift.getPlotName());
                                // Every lift from this endpoint is flagged as a cloud lift, and
                                // its status and status name become the row's auth fields.
                                cloudLiftMonitorLiftAB.setCloudLift(true);
                                cloudLiftMonitorLiftAB.setAuthStatus(lift.getStatus());
                                cloudLiftMonitorLiftAB.setAuthStatusName(lift.getStatusName());

                                cloudLiftMonitorLiftABS.add(cloudLiftMonitorLiftAB);
                            }
                        }

                        cloudLiftMonitorPlotABS.add(cloudLiftMonitorPlotAB);
                    }

                    // The empty view reflects the whole accumulated list, not just this page.
                    if (cloudLiftMonitorPlotABS.size() == 0) {
                        binding.llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        binding.llEmpty.setVisibility(View.GONE);
                    }
                    if (pageIndex == 1) {
                        cloudLiftMonitorPlotAdapter.notifyDataSetChanged();
                    } else {
                        // New rows sit at the tail: with 40 rows after appending a page of 20, the
                        // inserted range starts at 20 and spans 20 items.
                        cloudLiftMonitorPlotAdapter.notifyItemRangeInserted(cloudLiftMonitorPlotABS.size() - projects.size(),
                                projects.size());
                    }

                    // The authorized, not-authorized and applying lift totals are pushed to the
                    // host after every successful page.
                    mListener.onCloudLiftMonitorPagerFragmentInteraction(response.getAuthLiftTotal(), response.getNoAuthLiftTotal(), response.getApplyingLiftTotal());
                }, e -> {
                    Log.e(TAG, "获取电梯列表失败", e);
                    Toast.makeText(getActivity(), String.format("获取电梯列表失败(%s)", e.getMessage()),
                            Toast.LENGTH_SHORT).show();
                    // On failure both the display list and claaProjectDTOS are cleared so they
                    // stay index-aligned.
                    cloudLiftMonitorPlotABS.clear();
                    claaProjectDTOS.clear();
                    cloudLiftMonitorPlotAdapter.notifyDataSetChanged();
                });
        // Tracking the subscription lets onDestroy cancel it.
        compositeDisposable.add(disposable);
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
        claaProjectDTOS = new ArrayList<>();
    }

    /**
     * 初始化视图和监听
     */
    private void initView() {
        // The root view's context is later used to build the adapter callbacks and the highlight
        // color.
        Context context = binding.getRoot().getContext();
        initPlotListView(context);

        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh restarts at page 1, which makes the response handler clear both
            // lists.
            currentIndex = 1;
            requestListData();
        });
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Load-more moves to the next page; if the call is throttled, requestListData rolls
            // currentIndex back.
            currentIndex++;
            requestListData();
        });
        binding.llEmpty.setOnClickListener(v -> {
            if (mParamAuthStatus == 200 || mParamAuthStatus == 300) {
                // 跳转到申请页面
                mListener.onCloudLiftMonitorPagerFragmentInteractionApply();
            } else {
                // 重新加载列表
                currentIndex = 1;
                requestListData();
            }
        });

        // 设置empty的图标和文字
        switch (mParamAuthStatus) {
            case 300:
                // 已授权
                binding.ivEmpty.setImageResource(R.drawable.blank_noauthorize_img);
                binding.tvHint1.setText("暂无已授权云梯");
                binding.tvHint2.setVisibility(View.GONE);
                break;
            case 100:
                // fall through
            default:
                // This branch runs for 100 and for every other value: only 100 gets the service
                // image and the extra hint line, so 200 or any unknown status shows the applying
                // text.
                if (mParamAuthStatus != 100) {
                    binding.ivEmpty.setImageResource(R.drawable.blank_noauthorize_img);
                    binding.tvHint1.setText("暂无申请中云梯");
                    binding.tvHint2.setVisibility(View.GONE);
                } else {
                    binding.ivEmpty.setImageResource(R.drawable.blank_service_img);
                    binding.tvHint1.setText("暂无智慧云梯");
                    binding.tvHint2.setVisibility(View.VISIBLE);
                    // 高亮电话号码（第18到28个字符）
                    Spannable spannable = new SpannableString("想要维保的电梯成为智慧云梯，欢迎致电4001234567或访问官网“示例公司”");
                    // The span end is exclusive, so indexes 18 through 27, ten characters, are
                    // colored.
                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.default_blue_color)), 18, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.tvHint2.setText(spannable);
                }

        }
    }

    /**
     * 初始化小区列表视图
     */
    private void initPlotListView(Context context) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        binding.rvList.setLayoutManager(manager);

        DividerItemDecoration decoration = new DividerItemDecoration(context,
                DividerItemDecoration.VERTICAL);
        Drawable drawableDivider = ContextCompat.getDrawable(context,
                com.torsaro.weibao.lib_base.R.drawable.shape_line_divider_with_margin16);
        // When the divider drawable cannot be loaded, the decoration keeps its default divider.
        if (drawableDivider != null) decoration.setDrawable(drawableDivider);
        binding.rvList.addItemDecoration(decoration);

        // The adapter receives this same list instance; the response handler changes it in place
        // and then notifies the adapter.
        cloudLiftMonitorPlotABS = new ArrayList<>();
        cloudLiftMonitorPlotAdapter =
                new CloudLiftMonitorPlotAdapter(cloudLiftMonitorPlotABS,
                        (v, projectIndex, liftIndex) -> {
            // projectIndex and liftIndex index claaProjectDTOS and its lift list, which mirror the
            // display rows and their lift rows built in requestListData.
            CLAAProjectDTO selectedProject = claaProjectDTOS.get(projectIndex);
            if (selectedProject != null) {
                List<CLAALiftDTO> selectedLiftList = selectedProject.getLiftList();
                if (selectedLiftList != null) {
                    CLAALiftDTO selectedLift = selectedLiftList.get(liftIndex);
                    if (selectedLift != null) {
                        Integer liftAuthAuthStatus = selectedLift.getStatus();
                        if (liftAuthAuthStatus != null) {
                            // Status 300 opens the monitor screen; any other status, or a null
                            // one, opens the web detail page.
                            if (liftAuthAuthStatus == 300) {
                                // 已授权
                                gotoLiftMonitor(context, selectedLift);
                            } else {
                                // 非已授权
                                gotoLiftDetail(context, selectedLift);
                            }
                        } else {
                            gotoLiftDetail(context, selectedLift);
                        }
                    }
                }
            }
        });

        binding.rvList.setAdapter(cloudLiftMonitorPlotAdapter);
    }

    private void gotoLiftMonitor(Context context, CLAALiftDTO liftDTO) {
        CloudLiftMonitorDetailActivity.start(context,getLiftVideoAudioBean(liftDTO),null,1);
    }

    private void gotoLiftDetail(Context context, CLAALiftDTO liftDTO) {
        Intent intent = new Intent(context, WXPageActivity.class);
        String baseUrl = MyApp.getInstance().getRetrofitConfig().getWeexUrl();
        // The URL is built from the configured Weex base URL and the lift's register code;
        // Locale.CHINA fixes the locale used for formatting.
        intent.setData(Uri.parse(String.format(Locale.CHINA, "%s/wb/page/elevatorDetail/elevatorDetailForWeex.js?registerCode=%s", baseUrl, liftDTO.getRegisterCode())));
        // NEW_TASK lets the start succeed even when the context passed in is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 转换为电梯监控页面需要的电梯信息对象
     *
     * @param liftDTO 手机端基础服务获取的电梯信息对象
     * @return 电梯监控需要的电梯信息对象
     */
    private LiftVideoAudioBean getLiftVideoAudioBean(CLAALiftDTO liftDTO) {
        LiftVideoAudioBean liftVideoAudioBean = new LiftVideoAudioBean();
        liftVideoAudioBean.setPlotId(liftDTO.getPlotId());
        liftVideoAudioBean.setPlotName(liftDTO.getPlotName());
        liftVideoAudioBean.setLiftName(liftDTO.getLiftName());
        liftVideoAudioBean.setRegisterCode(liftDTO.getRegisterCode());
        liftVideoAudioBean.setLiftType(liftDTO.getLiftType());
        liftVideoAudioBean.setYtStatus(liftDTO.getYtStatus());
        // wbFlag is set to 0 for every lift opened from this list.
        liftVideoAudioBean.setWbFlag(0);
        liftVideoAudioBean.setLiftNo(liftDTO.getLiftNo());
        liftVideoAudioBean.setVideoState(liftDTO.getVideoState());
        liftVideoAudioBean.setVoiceSwitch(liftDTO.getVoiceSwitch());
        liftVideoAudioBean.setSpeedAdjust(liftDTO.getSpeedAdjust());
        liftVideoAudioBean.setHiddenWatermark(liftDTO.getHiddenWatermark());
        return liftVideoAudioBean;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching fails fast unless the host implements the listener, because success responses
        // and taps on the empty view call it.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so that the fragment no longer holds the host.
        mListener = null;
    }

    public void search(String keyword) {
        // The new keyword is kept for all later pages and refreshes; like refresh(), it restarts
        // at page 1 and is subject to the 2000 ms throttle.
        this.mParamKeyword = keyword;
        currentIndex = 1;
        requestListData();
    }

    public void refresh() {
        currentIndex = 1;
        requestListData();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * The arguments arrive in the order authorized, not-authorized and applying lift totals,
         * taken from each successful page response.
         */
        void onCloudLiftMonitorPagerFragmentInteraction(Integer total1, Integer total2, Integer total3);
        void onCloudLiftMonitorPagerFragmentInteractionApply();
    }
}
