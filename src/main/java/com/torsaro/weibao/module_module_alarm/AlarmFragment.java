/*
 * Shows a paged list of alarm work orders with pull-to-refresh and load-more, plus a filter popup
 * that narrows the list by event type, scene, quick time, custom start and end time, feedback
 * state and project. Selections from the popup, the project picker and the time dialogs are held
 * in fields, and requestDataList reads them all each time it fetches a page, so every refresh uses
 * the current filter state. The popup is built on first open, after three chained requests for
 * quick times, then scenes, then event types, and is reused after that. Network calls run on the
 * io scheduler and deliver results on the main thread. Each call is added to one
 * CompositeDisposable, which is cleared when the view is destroyed.
 */
package com.torsaro.weibao.module_module_alarm;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.lib_base.adapter.AlarmAdapter;
import com.torsaro.weibao.lib_base.entity.LiftEventBeanInfo;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.umeng.UMengModule;
import com.torsaro.weibao.lib_base.utils.NetUtil;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.aroute.service.IAppMessageHandler;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2;
import com.torsaro.weibao.lib_network.bull.inner.EventTypeV2DTO;
import com.torsaro.weibao.lib_network.bull.inner.WorkOrderDTO;
import com.torsaro.weibao.lib_network.bull.request.AlarmListRequest;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_module_alarm.activity.AlarmSearchActivity;
import com.torsaro.weibao.module_module_alarm.activity.SelectProjectActivity;
import com.torsaro.weibao.module_module_alarm.adapter.ManagePopupTagAdapter;
import com.torsaro.weibao.module_module_alarm.bean.ManagePopupTagBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registered under this route path so ARouter can create the fragment from the path string.
 */
@Route(path = "/alarm/main")
public class AlarmFragment extends Fragment {
    private static final String TAG = "AlarmFragment";

    /**
     * Request code for the project picker; onActivityResult handles only results that carry this
     * code.
     */
    public static final int REQUEST_CODE_SELECT_PROJECT = 1100;
    private AlarmAdapter adapter;
    /**
     * Backing rows for the adapter. The list is changed in place, cleared on page 1 and appended
     * on later pages, and the adapter is then notified.
     */
    private ArrayList<WorkOrderDTO> beans; //数据
    /**
     * Null until requestEventType builds the popup after all filter lists load; showFilterWindow
     * uses null to decide whether to fetch.
     */
    private @Nullable
    PopupWindow mFilterPopupWindow;
    /**
     * Page number of the latest request. A refresh sets it to 1, load-more increments it, and a
     * failed load-more steps it back; finishRefreshUI reads it to choose which animation to stop.
     */
    private int currentIndex;
    private SmartRefreshLayout srl_refresh;
    private TextView tv_filter;
    private CompositeDisposable compositeDisposable;
    private List<EventTypeV2DTO> eventTypeDtoList;//事件类型集合
    private List<DictionaryItemV2> kssjDictionaries;//快速时间集合
    private List<DictionaryItemV2> cjDictionaries;//场景集合
    /**
     * Event types from every group's sub list in one flat list; a type tag's index is its position
     * here.
     */
    private ArrayList<EventTypeV2DTO> eventTypeList; //展开子级后的事件类型数据
    private ManagePopupTagAdapter typeTagAdapter;
    private ManagePopupTagAdapter sceneTagAdapter;
    private ManagePopupTagAdapter timeTagAdapter;
    private LinearLayout ll_empty;
    private TextView tv_empty;
    /**
     * Selected tags for each filter group. Each list is replaced by the one the tag adapter passes
     * to its callback, and each tag index points into eventTypeList, cjDictionaries or
     * kssjDictionaries.
     */
    private List<ManagePopupTagBean> currentSelectedTypeIndex;
    private List<ManagePopupTagBean> currentSelectedSceneIndex;
    private List<ManagePopupTagBean> currentSelectedTimeIndex; //时间筛选中使用的
    private TextView tv_plot;
    /**
     * -1 means no project is selected, and the request then passes null as the project id.
     */
    private int currentProjectId = -1;
    private String currentProjectName;
    /**
     * Custom range bounds as "yyyy-MM-dd HH:mm:ss" text, or null or empty when unset.
     */
    private String startTime;
    private String endTime;
    /**
     * Parses the stored start and end text back to millis to set the pickers' starting position;
     * the pattern must match the one used when that text is written.
     */
    private SimpleDateFormat datetimeSelectDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Anchor view that the filter popup drops down under.
     */
    private View v_action_bottom_line;
    /**
     * Feedback filter: 1 when the yes tag is selected, 0 when the no tag is selected, and null
     * when neither is, which leaves feedback unfiltered.
     */
    private Integer isFeedBack;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports an analytics event each time the fragment is created.
        UMengModule.INSTANCE.reportEvent(this.getContext(), "e_alarm");
        // Runs before onCreateView, so the selection lists and the disposable container exist
        // before any listener or request can use them.
        initData();
    }
    private void initData(){
        compositeDisposable = new CompositeDisposable();
        currentSelectedTypeIndex = new ArrayList<>();
        currentSelectedSceneIndex = new ArrayList<>();
        currentSelectedTimeIndex = new ArrayList<>();

        eventTypeList = new ArrayList<>();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_alarm, container, false);
        v_action_bottom_line = root.findViewById(R.id.v_action_bottom_line);
        root.findViewById(R.id.cl_plot).setOnClickListener(v -> onClickPlot());
        ConstraintLayout clPlot = root.findViewById(R.id.cl_plot);
        tv_plot = root.findViewById(R.id.tv_plot);
        FrameLayout flSearch = root.findViewById(R.id.fl_search);
        tv_filter = root.findViewById(R.id.tv_filter);
        srl_refresh = root.findViewById(R.id.srl_refresh);
        RecyclerView rvList = root.findViewById(R.id.rv_list);
        ll_empty = root.findViewById(R.id.ll_empty);
        tv_empty = root.findViewById(R.id.tv_empty);
        View clBack = root.findViewById(R.id.cl_back);
        flSearch.setOnClickListener(this::onClickSearch);
        tv_filter.setOnClickListener(v -> onClickFilter());
        ll_empty.setOnClickListener(v -> onClickEmpty());
        clBack.setOnClickListener(this::onClickBack);
        // A refresh always restarts at page 1; the response's page index of 1 then makes the
        // subscriber drop the old rows.
        srl_refresh.setOnRefreshListener(refreshLayout -> {
            currentIndex = 1;
            requestDataList();
        });
        // Load-more asks for the next page; the error handler steps currentIndex back if that page
        // fails.
        srl_refresh.setOnLoadMoreListener(refreshLayout -> {
            currentIndex++;
            requestDataList();
        });
        //下面是列表的初始化
        rvList.setLayoutManager(new LinearLayoutManager(root.getContext()));
        // If the custom divider drawable cannot be loaded, the decoration keeps its default
        // drawable.
        DividerItemDecoration divider = new DividerItemDecoration(root.getContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(root.getContext(), R.drawable.shape_line_divider_with_margin16);
        if (drawable != null) {
            divider.setDrawable(drawable);
        }
        rvList.addItemDecoration(divider);
        beans = new ArrayList<>();
        // On an item click nothing happens unless ARouter can supply an IAppMessageHandler
        // service; otherwise the clicked work order is converted and playback is opened.
        adapter = new AlarmAdapter(beans, false, (v, i) -> {
            IAppMessageHandler iAppMessageHandler = ARouter.getInstance()
                    .navigation(IAppMessageHandler.class);
            if (iAppMessageHandler == null){
                return;
            }
            handleCommonAlarm(LiftEventBeanInfo.toBean(beans.get(i)));

        });
        rvList.setAdapter(adapter);
        //初始化刷新状态、请求网络，
        srl_refresh.autoRefresh();
        // The project selector and filter button are hidden without their permissions; search
        // stays visible and checks its permission on click instead.
        boolean hasAlarmPlotPermission = UserPermissionUtil.hasPermission("WB_ALARM_PLOT");
        boolean hasAlarmFilterPermission = UserPermissionUtil.hasPermission("WB_ALARM_FILTER");
        clPlot.setVisibility(hasAlarmPlotPermission ? View.VISIBLE : View.GONE);
        tv_filter.setVisibility(hasAlarmFilterPermission ? View.VISIBLE : View.GONE);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Disposes every pending request so no callback touches the views once they are gone;
        // clear, unlike dispose, leaves the container able to take new requests if the view is
        // created again.
        compositeDisposable.clear();
        super.onDestroyView();
    }

    /**
     * Opens the common playback screen with the converted alarm as a serializable extra and a
     * source label; a null conversion result only shows a toast.
     */
    private void handleCommonAlarm(LiftEventBeanInfo info){
        if (info == null){
            CustomToast.showToast("信息为空");
            return;
        }
        ARouter.getInstance()
                .build("/alarm/video_playback_common")
                .withSerializable("bundle_data_key1", info)
                .withString("video_play_activity_from","通用告警界面")
                .navigation();
    }

    /**
     * 点击返回
     * @param v
     */
    private void onClickBack(View v){
        // getActivity returns null once the fragment is detached, so the back press is passed on
        // only while attached.
        FragmentActivity activity = getActivity();
        if (activity != null){
            activity.onBackPressed();
        }
    }
    /**
     * Stops the refresh animation for page 1 and the load-more animation for any later page.
     * doFinally calls it after every list request, so it depends on currentIndex still naming the
     * requested page.
     */
    private void finishRefreshUI() {
        if (currentIndex == 1) {
            srl_refresh.finishRefresh();
        } else {
            srl_refresh.finishLoadMore();
        }
    }

    private void requestDataList() {
        // The list endpoint URL comes from the user's permissions; an empty URL means no
        // permission, so the request is dropped and the spinner is stopped.
        String url = UserPermissionUtil.getUrl("WB_ALARM_LIST");
        if (TextUtils.isEmpty(url)) {
            String msg = "您没有权限获取告警列表";
            Log.e(TAG, msg);
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            //刷新失败，收回刷新动画
            finishRefreshUI();
            return;
        }
        // Both bounds use the fixed-width, zero-padded "yyyy-MM-dd HH:mm:ss" pattern, so string
        // comparison orders them as times, e.g. hour "09" sorts before "10". A start later than
        // the end aborts the request.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            if (startTime.compareTo(endTime) > 0) {
                String msg = "开始时间应不能大于结束时间";
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                finishRefreshUI();
                return;
            }
        }
        // Null means this filter is left out of the request.
        String eventTypeValue = null;
        //有筛选事件类型，拼接选中类型格式
        if (currentSelectedTypeIndex.size() != 0) {
            //当前选中的事件类型标识
            List<String> keyList = new ArrayList<>();
            // Each tag index is looked up in eventTypeList, and indexes at or past its size are
            // skipped. Two selected types with codes X and Y give "X,Y".
            for (int i = 0; i < currentSelectedTypeIndex.size(); i++) {
                int indexValue = currentSelectedTypeIndex.get(i).getIndex();
                if (indexValue < eventTypeList.size()) {
                    String key = eventTypeList.get(indexValue).getCode();
                    keyList.add(key);
                }
            }
            eventTypeValue = TextUtils.join(",", keyList);
        }
        //GJCJ 告警场景标识拼接
        String sceneValue = null;
        if (currentSelectedSceneIndex.size() != 0) {
            //当前选中的场景标识
            List<String> keyList = new ArrayList<>();
            // Scene and quick time indexes are used directly as positions in their dictionary
            // lists, which inflatePopupWindowContextView numbered from 0 in the same order.
            for (int i = 0; i < currentSelectedSceneIndex.size(); i++) {
                int indexValue = currentSelectedSceneIndex.get(i).getIndex();

                String key = cjDictionaries.get(indexValue).getDictItemCode();
                keyList.add(key);

            }
            sceneValue = TextUtils.join(",", keyList);
        }
        //WXB_KSSJ 快速时间拼接
        String quickTimeValue = null;
        if (currentSelectedTimeIndex.size() != 0) {
            //当前选中的快速时间标识
            List<String> keyList = new ArrayList<>();
            for (int i = 0; i < currentSelectedTimeIndex.size(); i++) {
                int indexValue = currentSelectedTimeIndex.get(i).getIndex();

                String key = kssjDictionaries.get(indexValue).getDictItemCode();
                keyList.add(key);

            }
            quickTimeValue = TextUtils.join(",", keyList);
        }

        AlarmListRequest request;
        //案件状态编号
        List<String> caseStatusValue = null;

        // Page size is fixed at 20, and the case status list is always null here.
        request = new AlarmListRequest(
                currentIndex,//pageNum
                20,//pageSize
                null,
                currentProjectId != -1 ? currentProjectId : null,  //项目id，未选择时不传
                null,
                null,
                eventTypeValue,//事件类型
                quickTimeValue,//WXB_KSSJ 快速时间
                startTime,//startTime
                endTime,//endTime
                isFeedBack,//反馈筛选
                caseStatusValue,//案件状态编号
                sceneValue//场景编号
        );

        // The call runs on the io scheduler and its result arrives on the main thread; doFinally
        // stops the refresh or load-more animation whether the call succeeds or fails.
        Disposable disposable = ServerManagerV2.INS.getBullService().alarmList(url, request)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::finishRefreshUI)
                .subscribe(b -> {
                    // A result that arrives while the fragment is not visible is dropped, and the
                    // list stays as it was.
                    if (!this.isVisible()) {
                        return;
                    }
                    Integer index = b.getIndex();
                    Integer size = b.getSize();
                    Integer total = b.getTotal();
                    List<WorkOrderDTO> list = b.getList();
                    // A page counts as valid only when index, size, total and list are all
                    // present; otherwise a toast reports the failure and the rows stay unchanged.
                    if (index != null && size != null && total != null && list != null) {
                        //页数为1 清空列表数据
                        if (b.getIndex() == 1) {
                            beans.clear();
                        }
                        // Rows are appended, so page 2's rows follow page 1's.
                        beans.addAll(b.getList());
                        //列表为空时显示无数据的页面
                        if (beans.size() == 0) {
                            ll_empty.setVisibility(View.VISIBLE);
                            tv_empty.setText("暂无数据");
                        } else {
                            ll_empty.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        String msg = "获取管理列表失败";
                        Log.e(TAG, msg + " list is null");
                        Toast.makeText(getActivity(), String.format("%s(%s)", msg, "列表为空"), Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    String msg = "获取管理列表失败";
                    Log.e(TAG, msg, e);
                    Toast.makeText(getContext(), msg + ":" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    // A failed load-more page is requested again on the next load-more.
                    if (currentIndex > 1) {
                        // Stops the load-more animation while currentIndex still names the failed
                        // page. After the decrement, doFinally runs with the lower value; a failed
                        // page 2 leaves 1, so doFinally then calls finishRefresh instead.
                        finishRefreshUI();
                        currentIndex--;
                    }
                    // When there are no rows at all, the empty view says no data if a local
                    // network is available and no network otherwise.
                    if (beans.size() == 0) {
                        ll_empty.setVisibility(View.VISIBLE);
                        if (NetUtil.isLocalNetAvailable()) {
                            tv_empty.setText("暂无数据");
                        } else {
                            tv_empty.setText("暂无网络");
                        }
                    }
                });
        // Tracked so onDestroyView can cancel the request.
        compositeDisposable.add(disposable);
    }

    private void onClickEmpty() {
        // Tapping the empty view retries by starting a refresh from page 1.
        srl_refresh.autoRefresh();
    }

    private void onClickFilter() {
        showFilterWindow();
    }

    /**
     * 显示筛选弹窗
     */
    protected void showFilterWindow() {
        // Once built, the popup is shown again with its earlier selections; before that, a tap
        // starts the request chain that ends by building and showing it.
        if (mFilterPopupWindow != null) {
            mFilterPopupWindow.showAsDropDown(v_action_bottom_line);
            //弹窗打开，更改按钮显示取消
            tv_filter.setText("取消");
        } else {
            requestDictKSSJ();
        }
    }

    protected void requestDictKSSJ() {
        // Quick time options are required: a missing URL or a null list stops the chain, no popup
        // is built, and the next tap tries again from the start.
        String url = UserPermissionUtil.getUrl("WB_ALARM_FILTER_TIME");
        if (TextUtils.isEmpty(url)) {
            String msg = "您没有权限获取筛选时间";
            Log.e(TAG, msg);
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            return;
        }
        // tv_filter is disabled while a request is in flight, so repeated taps cannot start a
        // second chain at the same time.
        Disposable disposable = ServerManagerV2.INS.getAntService().dictV2(url, "WXB_KSSJ")
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> tv_filter.setEnabled(false))
                .doFinally(() -> tv_filter.setEnabled(true))
                .subscribe(b -> {
                    kssjDictionaries = b.getDictionaries();
                    if (kssjDictionaries != null) {
                        requestDictKSSJ4Scene();
                    } else {
                        String msg = "获取管理菜单失败，请稍后重试";
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        Log.e(TAG, "获取管理菜单失败 kssjDictionaries is null");
                    }
                }, e -> {
                    // The error toast is skipped when the activity is gone or finishing.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        String msg = "获取管理菜单失败，请稍后重试";
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        Log.e(TAG, "获取管理菜单失败", e);
                    }
                });
        compositeDisposable.add(disposable);
    }
    /**
     * 请求时间筛选的场景项数据,GJCJ
     */
    protected void requestDictKSSJ4Scene() {
        // Scenes are optional: without permission the chain still goes on to event types,
        // cjDictionaries stays null, and the scene section is hidden.
        String url = UserPermissionUtil.getUrl("WB_ALARM_FILTER_SCENE");
        if (TextUtils.isEmpty(url)) {
            String msg = "您没有权限获取筛选场景";
            Log.e(TAG, msg);
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            requestEventType();
            return;
        }
        Disposable disposable = ServerManagerV2.INS.getAntService().dictV2(url, "GJCJ")
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> tv_filter.setEnabled(false))
                .doFinally(() -> tv_filter.setEnabled(true))
                .subscribe(b -> {
                    // A null scene list is accepted and the chain goes on; the popup then hides
                    // the scene section.
                    cjDictionaries = b.getDictionaries();

                    requestEventType();
                }, e -> {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        String msg = "获取管理菜单失败，请稍后重试";
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        Log.e(TAG, "获取管理菜单失败", e);
                    }
                });
        compositeDisposable.add(disposable);
    }
    /**
     * 获取事件类型菜单
     */
    private void requestEventType() {
        // Without the event type URL the chain ends here and no popup is built.
        String url = UserPermissionUtil.getUrl("WB_ALARM_FILTER_TYPE");
        if (TextUtils.isEmpty(url)) {
            String msg = "您没有权限获取筛选类型";
            Log.e(TAG, msg);
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            return;
        }
        Disposable disposable = ServerManagerV2.INS.getBullService().getEventTypeListV2(url)
                .flatMap(new FlatMapFunction<>())

                .doOnSubscribe(disposable1 -> tv_filter.setEnabled(false))
                .doFinally(() -> tv_filter.setEnabled(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    eventTypeDtoList = b;
                    if (eventTypeDtoList != null) {
                        // The popup content is inflated only here, after all three lists have
                        // loaded, because it reads kssjDictionaries, cjDictionaries and
                        // eventTypeDtoList.
                        View root = inflatePopupWindowContextView();
                        // Full width, content height, and focusable through the final argument.
                        mFilterPopupWindow = new PopupWindow(root, WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.WRAP_CONTENT, true);//响应触摸

                        // Each dismissal, by submit or any other way, restores the filter label,
                        // pairing with the cancel label set whenever the popup is shown.
                        mFilterPopupWindow.setOnDismissListener(() -> {
                            //弹窗关闭，更改按钮显示筛选
                            tv_filter.setText("筛选");
                        });
                        mFilterPopupWindow.setAnimationStyle(R.style.ManagePopupWindowAnimation);
                        mFilterPopupWindow.setOutsideTouchable(false);
                        mFilterPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.color.white));

                        // First display, right after building; later opens go through
                        // showFilterWindow.
                        mFilterPopupWindow.showAsDropDown(v_action_bottom_line);
                        tv_filter.setText("取消");
                    } else {
                        String msg = "获取类别菜单失败，请稍后重试";
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        Log.e(TAG, "获取类别菜单失败 eventTypeDtoList is null");
                    }
                }, e -> {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        String msg = "获取类别菜单失败，请稍后重试";
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        Log.e(TAG, "获取类别菜单失败", e);
                    }
                });
        compositeDisposable.add(disposable);
    }

    private View inflatePopupWindowContextView() {
        View root = View.inflate(getActivity(), R.layout.popup_manage_filter, null);
        RecyclerView rv_type = root.findViewById(R.id.rv_type);
        RecyclerView rv_time = root.findViewById(R.id.rv_time);
        ConstraintLayout clScene = root.findViewById(R.id.cl_scene);
        RecyclerView rv_scene = root.findViewById(R.id.rv_scene);
        ArrayList<ManagePopupTagBean> typeDatas = new ArrayList<>();
        ArrayList<ManagePopupTagBean> timeDatas = new ArrayList<>();
        ArrayList<ManagePopupTagBean> sceneDatas = new ArrayList<>();
        // Time tag i stands for kssjDictionaries item i; requestDataList uses this to map selected
        // tags back to codes.
        for (int i = 0; i < kssjDictionaries.size(); i++) {
            DictionaryItemV2 dictionaryItemV2 = kssjDictionaries.get(i);

            timeDatas.add(new ManagePopupTagBean(i, dictionaryItemV2.getDictItemName(), false));

        }
        // cjDictionaries可能为空，所以判空
        if (cjDictionaries != null && cjDictionaries.size() != 0) {
            // The scene section shows only when at least one scene option exists.
            clScene.setVisibility(View.VISIBLE);
            for (int i = 0; i < cjDictionaries.size(); i++) {
                DictionaryItemV2 dictionaryItemV2 = cjDictionaries.get(i);
                sceneDatas.add(new ManagePopupTagBean(i, dictionaryItemV2.getDictItemName(), false));
            }
        } else {
            clScene.setVisibility(View.GONE);
        }
        //因为多了一层 子级菜单，所以需要转换  下面代码即转换的步骤。
        int id = 0; //告警类型id
        // Groups are flattened: each sub item gets the next id and is appended to eventTypeList in
        // the same step, so a tag id is its position there. With groups of 2 and 3 sub items, ids
        // run 0 to 4, and id 3 is the second item of the second group. A group with a null sub
        // list takes no ids.
        for (int j = 0; j < eventTypeDtoList.size(); j++) {
            EventTypeV2DTO eventTypeGroupDTO = eventTypeDtoList.get(j);
            List<EventTypeV2DTO> subList = eventTypeGroupDTO.getSubList();
            if (subList == null) {
                continue;
            }
            for (int k = 0; k < subList.size(); k++) {
                EventTypeV2DTO eventTypeV2DTO = subList.get(k);
                typeDatas.add(new ManagePopupTagBean(id, eventTypeV2DTO.getName(), false));
                id++;
                eventTypeList.add(eventTypeV2DTO);
            }
        }
        //时间筛选
        TextView tv_time_start = root.findViewById(R.id.tv_time_start);
        TextView tv_time_end = root.findViewById(R.id.tv_time_end);
        TextView btn_reset = root.findViewById(R.id.btn_reset);
        TextView btn_submit = root.findViewById(R.id.btn_submit);
        TextView tv_feedback_yes = root.findViewById(R.id.tv_feedback_yes);
        TextView tv_feedback_no = root.findViewById(R.id.tv_feedback_no);
        tv_time_start.setOnClickListener(v -> onClickTimeStart(tv_time_start));
        tv_time_end.setOnClickListener(v -> onClickTimeEnd(tv_time_end));
        // Reset clears every filter group, the custom times and the feedback state, but does not
        // reload; the cleared state takes effect at the next refresh or submit.
        btn_reset.setOnClickListener(v -> {
            clearTypeTag();
            clearTimeTag();
            clearSceneTag();
            clearTime(tv_time_start, tv_time_end);
            clearFeedbackTag(tv_feedback_yes, tv_feedback_no);
        });
        //确认按钮的点击事件
        btn_submit.setOnClickListener(v -> onClickPopupSubmit());
        // Each adapter passes back its selection list on every change, which replaces the matching
        // field; requestDataList reads these fields when it builds a request, so a pull-to-refresh
        // also applies them.
        initTypePopupRecycleView(rv_type, typeDatas,
                (pos, id1, currentSelectedIndex) -> this.currentSelectedTypeIndex = currentSelectedIndex);
        initScenePopupRecycleView(rv_scene,sceneDatas,
                (pos, id1, currentSelectedIndex) -> this.currentSelectedSceneIndex = currentSelectedIndex);
        // Choosing a quick time clears the custom range, so the two time filters never both apply.
        initTimePopupRecycleView(rv_time, timeDatas, (pos, id12, currentSelectedIndex) -> {
            this.currentSelectedTimeIndex = currentSelectedIndex;
            clearTime(tv_time_start, tv_time_end);//清除时间选择
        });
        tv_feedback_yes.setOnClickListener(v -> onClickFeedbackYes(tv_feedback_yes, tv_feedback_no));
        tv_feedback_no.setOnClickListener(v -> onClickFeedbackNo(tv_feedback_yes, tv_feedback_no));
        return root;
    }

    private void clearFeedbackTag(TextView v_feedback_yes, TextView tv_feedback_no) {
        v_feedback_yes.setSelected(false);
        tv_feedback_no.setSelected(false);
        isFeedBack = null;
    }

    /**
     * Yes and no act as one optional choice: selecting yes deselects no and sets 1. Tapping a
     * selected yes clears it, leaving 0 if no is still selected and null otherwise.
     */
    private void onClickFeedbackYes(TextView v_feedback_yes, TextView tv_feedback_no) {
        if (v_feedback_yes.isSelected()) {
            v_feedback_yes.setSelected(false);
            if (tv_feedback_no.isSelected()) {
                isFeedBack = 0;
            } else {
                isFeedBack = null;
            }
        } else {
            v_feedback_yes.setSelected(true);
            if (tv_feedback_no.isSelected()) {
                tv_feedback_no.setSelected(false);
                isFeedBack = 1;
            } else {
                isFeedBack = 1;
            }
        }
    }

    /**
     * Mirrors the yes handler. With yes selected, a tap on no switches to no (0), or clears both
     * (null) if no was also selected. With yes unselected, a tap toggles no between selected (0)
     * and cleared (null).
     */
    private void onClickFeedbackNo(TextView v_feedback_yes, TextView tv_feedback_no) {
        if (v_feedback_yes.isSelected()) {
            v_feedback_yes.setSelected(false);
            if (tv_feedback_no.isSelected()) {
                tv_feedback_no.setSelected(false);
                isFeedBack = null;
            } else {
                tv_feedback_no.setSelected(true);
                isFeedBack = 0;
            }
        } else {
            if (tv_feedback_no.isSelected()) {
                tv_feedback_no.setSelected(false);
                isFeedBack = null;
            } else {
                tv_feedback_no.setSelected(true);
                isFeedBack = 0;
            }
        }
    }

    /**
     * 点击提交按钮的事件
     */
    private void onClickPopupSubmit() {
        //关闭弹窗
        mFilterPopupWindow.dismiss();
        //刷新数据源
        srl_refresh.autoRefresh();

        // Reported after the reload has started; autoRefresh fires the refresh listener, which
        // resets to page 1 and sends the selections now held in the fields.
        UMengModule.INSTANCE.reportEvent(this.getContext(), "e_alarm_filter_category");
    }

    /**
     * Type tags sit in a row flexbox packed to the left; of the three tag adapters, only this one
     * gets true as its third argument.
     */
    private void initTypePopupRecycleView(RecyclerView recyclerView, ArrayList<ManagePopupTagBean> datalists, ManagePopupTagAdapter.Callback callback) {
        Context context = recyclerView.getContext();

        FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START); //靠左排列
        typeTagAdapter = new ManagePopupTagAdapter(
                datalists, callback, true);
        recyclerView.setLayoutManager(manager);

        recyclerView.setAdapter(typeTagAdapter);
    }
    /**
     * Same layout as the type tags, with false as the third argument. Setting timeTagAdapter here
     * lets clearTimeTag and the picker callbacks reach it.
     */
    private void initTimePopupRecycleView(RecyclerView recyclerView,
                                          ArrayList<ManagePopupTagBean> datalists,
                                          ManagePopupTagAdapter.Callback callback) {
        Context context = recyclerView.getContext();
        FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        timeTagAdapter = new ManagePopupTagAdapter(
                datalists, callback, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(timeTagAdapter);
    }
    /**
     * Same layout and flag as the time tags; this sets the sceneTagAdapter that clearSceneTag
     * uses.
     */
    private void initScenePopupRecycleView(RecyclerView recyclerView,
                                          ArrayList<ManagePopupTagBean> datalists,
                                          ManagePopupTagAdapter.Callback callback) {
        Context context = recyclerView.getContext();
        FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        sceneTagAdapter = new ManagePopupTagAdapter(
                datalists, callback, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(sceneTagAdapter);
    }
    private void onClickTimeEnd(TextView v_time_end) {
        // The picker opens on the stored end time, or on the current time when none is stored or
        // it cannot be parsed.
        long endTimeLong = System.currentTimeMillis();
        if (!TextUtils.isEmpty(endTime)) {
            try {
                endTimeLong = datetimeSelectDateFormat.parse(endTime).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The upper limit is now plus 100L*365*24*60*60*1000 = 3,153,600,000,000 ms; the long
        // literal keeps the product from overflowing int, whose maximum is about 2.1 billion.
        TimePickerDialog dialog = new TimePickerDialog.Builder()
                .setCallBack((timePickerView, millseconds) -> {
                    // Picking a custom end time clears the quick time tags, so only the custom
                    // range applies.
                    if (timeTagAdapter != null) {
                        clearTimeTag();//清除标签状态
                    }
                    // Stored with seconds in the request and parse pattern, but shown to the user
                    // only to the minute.
                    endTime = Utils.convertDate(millseconds, "yyyy-MM-dd HH:mm:ss");
                    v_time_end.setText(Utils.convertDate(millseconds, "yyyy年MM月dd日 HH:mm"));

                })
                .setCancelStringId("取消")
                .setSureStringId("确认")
                .setTitleStringId("请选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMaxMillseconds(System.currentTimeMillis() + 100L * 365 * 24 * 60 * 60 * 1000)//100年
                .setCurrentMillseconds(endTimeLong)
                .setThemeColor(getResources().getColor(R.color.default_blue_color))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.font_strong_black_content_color))
                .setWheelItemTextSize(12)
                .build();
        // Shown through the child fragment manager under its own tag.
        dialog.show(getChildFragmentManager(), "end_time");
    }

    /**
     * Works like the end picker but sets startTime; a start later than the end is caught only when
     * requestDataList runs.
     */
    private void onClickTimeStart(TextView v_time_start) {
        long startTimeLong = System.currentTimeMillis();
        if (!TextUtils.isEmpty(startTime)) {
            try {
                startTimeLong = datetimeSelectDateFormat.parse(startTime).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        TimePickerDialog dialog = new TimePickerDialog.Builder()
                .setCallBack((timePickerView, millseconds) -> {
                    if (timeTagAdapter != null) {
                        clearTimeTag();//清除标签状态
                    }
                    startTime = Utils.convertDate(millseconds, "yyyy-MM-dd HH:mm:ss");
                    v_time_start.setText(Utils.convertDate(millseconds, "yyyy年MM月dd日 HH:mm"));
                })
                .setCancelStringId("取消")
                .setSureStringId("确认")
                .setTitleStringId("请选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMaxMillseconds(System.currentTimeMillis() + 100L * 365 * 24 * 60 * 60 * 1000)//100年
                .setCurrentMillseconds(startTimeLong)
                .setThemeColor(getResources().getColor(R.color.default_blue_color))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.font_strong_black_content_color))
                .setWheelItemTextSize(12)//设置wheel选择器内部字号大小
                .build();
        dialog.show(getChildFragmentManager(), "start_time");
    }

    private void clearKeyword() {
    }

    //  清除时间筛选
    private void clearTimeTag() {
        // Clears both the adapter's highlight and the selection list, so the next request sends no
        // quick time.
        timeTagAdapter.clearSelectState();
        currentSelectedTimeIndex.clear();
    }

    //清除事件类型状态
    private void clearTypeTag() {
        // Clears the highlight and the selected type list, so the next request sends no event type
        // filter.
        typeTagAdapter.clearSelectState();
        currentSelectedTypeIndex.clear();
    }

    //清除场景类型状态
    private void clearSceneTag() {
        // Null checks let reset run even when the scene adapter or selection list is not set.
        if (sceneTagAdapter != null) {
            sceneTagAdapter.clearSelectState();
        }
        if (currentSelectedSceneIndex != null ) {
            currentSelectedSceneIndex.clear();
        }
    }
    private void clearTime(TextView v_time_start, TextView v_time_end) {
        // Empty rather than null; TextUtils.isEmpty treats both as unset, so requestDataList skips
        // the range check.
        startTime = "";
        endTime = "";
        v_time_start.setText("");
        v_time_end.setText("");
    }
    /**
     * 点击管理菜单 的搜索按钮
     *
     * @param v
     */
    private void onClickSearch(View v) {
        // Search opens with the current project id and true; without permission the user gets only
        // a toast.
        if (UserPermissionUtil.hasPermission("WB_ALARM_SEARCH")) {
            AlarmSearchActivity.start(getActivity(), currentProjectId, true);
        } else {
            Toast.makeText(v.getContext(), "暂无搜索权限", Toast.LENGTH_SHORT).show();
        }
    }

    private void onClickPlot() {
        // Passes the current project id to the picker and waits for a result under
        // REQUEST_CODE_SELECT_PROJECT.
        Intent intent = new Intent(getActivity(), SelectProjectActivity.class);
        intent.putExtra("currentProjectId", currentProjectId);
        startActivityForResult(intent, REQUEST_CODE_SELECT_PROJECT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the project picker's result is handled here; other codes go only to super.
        if (requestCode == REQUEST_CODE_SELECT_PROJECT) {
            onActivityForSelectProject(resultCode, data);
        }
    }

    private void onActivityForSelectProject(int resultCode, @Nullable Intent data) {
        // A cancelled pick or missing data leaves the project unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // A result without projectId falls back to -1, which sends no project filter.
            currentProjectId = data.getIntExtra("projectId", -1);
            currentProjectName = data.getStringExtra("projectName");
            tv_plot.setText(currentProjectName);
            // Reloads from page 1 with the new project applied.
            srl_refresh.autoRefresh();
        }
    }
}
