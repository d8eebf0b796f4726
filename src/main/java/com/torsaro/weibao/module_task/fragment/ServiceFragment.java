/*
 * Builds the service home screen, registered with ARouter. On each resume it fetches dashboard
 * counts and the list of units the user belongs to. It fills a company group of count tiles, shown
 * only to department admins, and a personal group of count tiles, and lays out grids of business
 * actions filtered by permission. Shared state is the view binding, a CompositeDisposable that
 * holds the network subscriptions, the fetched unit list, and the current unit id with its
 * position in that list. Call order matters: onCreate creates the container and list,
 * onViewCreated binds views and reads the cached login, and onResume then starts requests that use
 * the binding. Clicks open native activities, ARouter paths or Weex pages; picking another unit
 * sends a local broadcast, and the scan-to-add flow comes back through onActivityResult.
 */
package com.torsaro.weibao.module_task.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.umeng.UMengModule;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.MaintenanceUtil;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.aroute.service.ICommonOrderClickHelp;
import com.torsaro.weibao.lib_base.utils.browser.CommonClick;
import com.torsaro.weibao.lib_base.utils.dialog.CommonDialog;
import com.torsaro.weibao.lib_base.utils.permission.IPermissionCb;
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper;
import com.torsaro.weibao.lib_base.utils.view.KotlinClickKt;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.weex.WXPageActivity;
import com.torsaro.weibao.lib_network.bull.response.ServiceInfoDTO;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;
import com.torsaro.weibao.lib_network.user.response.UnitDTO;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.activity.LiftListActivity;
import com.torsaro.weibao.module_task.activity.MaintenanceApproveActivity;
import com.torsaro.weibao.module_task.activity.MaintenanceApproveViewActivity;
import com.torsaro.weibao.module_task.activity.PartChangeListActivity;
import com.torsaro.weibao.module_task.activity.UrgentRepairListActivity;
import com.torsaro.weibao.module_task.activity.myworkbench.MyWorkBenchActivity;
import com.torsaro.weibao.module_task.adapter.ServiceActionAdapter;
import com.torsaro.weibao.module_task.bean.ServiceActionAB;
import com.torsaro.weibao.module_task.databinding.FragmentServiceBinding;
import com.torsaro.weibao.module_task.modules.rescue.RescueListActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * The path is how other modules look this fragment up through ARouter, so renaming it breaks any
 * caller that builds "/service/main".
 */
@Route(path = "/service/main")
public class ServiceFragment extends Fragment {
  private static final String TAG = "ServiceFragment";

  /**
   * Assigned in onViewCreated; request callbacks, click handlers and onResume all dereference it,
   * so none of them may run before the view has been created.
   */
  private FragmentServiceBinding binding;
  /**
   * Created in onCreate and disposed in onDestroy and on a unit change; each request registers its
   * subscription here so that disposing cancels in-flight calls before their callbacks touch the
   * views.
   */
  private CompositeDisposable compositeDisposable;
  /**
   * Holds the last successfully fetched units and is cleared and refilled in place, so the same
   * list object is always read by the picker; it stays empty until the first successful fetch,
   * which keeps the unit picker from opening.
   */
  private List<UnitDTO> mUnitDTOList;

  /**
   * Stays -1 until onViewCreated copies the unit id from the cached login; it marks the selected
   * unit, decides whether a pick is a real change, and is sent as the unitId query parameter to
   * the Weex detail page.
   */
  private int currentUnitId = -1;
  /**
   * Index of currentUnitId inside mUnitDTOList, recomputed after each unit-list fetch; it is -1
   * until a fetched unit's id matches, and it is not reset when a later fetch no longer contains
   * that id.
   */
  private int currentUnitIndex = -1;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run here, before any view or request code, because onResume adds to and onChangeUnit
    // disposes the container it creates.
    initData();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Both requests run on every resume, so counts and units refresh whenever the user comes back;
    // the binding is already set because onViewCreated precedes onResume in the fragment
    // lifecycle.
    requestServiceInfo();
    requestUnitList(binding.getRoot().getContext());
  }

  /**
   * Loads the dashboard counts off the main thread and writes them into the tile text views on the
   * main thread; it is also the pull-to-refresh handler, so it can run while an earlier call is
   * still pending.
   */
  private void requestServiceInfo() {
    Context context = binding.getRoot().getContext();
    // doOnSubscribe shows the blocking overlay as the call starts, and doFinally hides it and
    // stops the refresh animation however the call ends (success, error or disposal), so the
    // spinner is not left running after a failure.
    Disposable disposable =
        ServerManagerV2.INS
            .getBullService()
            .getServiceInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(d -> UnableHelper.Ins.show(context))
            .doFinally(
                () -> {
                  UnableHelper.Ins.hide();
                  binding.srlRefresh.finishRefresh();
                })
            .subscribe(
                msg -> {
                  // A code of 200 means success, login-state codes go to the shared error handler
                  // without a toast, and every other code is thrown so it reaches the error
                  // consumer.
                  int code = msg.getCode();
                  String msg1 = msg.getMessage();
                  if (code == 200) {
                    ServiceInfoDTO data = msg.getData();
                    if (data != null) {
                      // Company tiles and personal tiles are filled from separate fields of the
                      // same response; the company group is still filled when it is hidden for
                      // non-admins.
                      binding.groupUnit.tvLiftTotalCount.setText(String.valueOf(data.getLiftTotalNum()));
                      binding.groupUnit.tvMaintenanceOverdueCount.setText(String.valueOf(data.getOverdueNum()));
                      binding.groupUnit.tvMaintenanceOverdueAboutCount.setText(String.valueOf(data.getSoonOverdueNum()));
                      binding.groupUnit.tvApprovalUseUnitCount.setText(String.valueOf(data.getUseUnitExamNum()));
                      binding.groupUnit.tvApprovalMaintenanceUnitCount.setText(String.valueOf(data.getMaintUnitExamNum()));

                      binding.groupPersonal.tvLiftTotalCount.setText(String.valueOf(data.getPersonalLiftNum()));
                      binding.groupPersonal.tvMaintenanceOverdueCount.setText(String.valueOf(data.getPersonalOverdueLiftNum()));
                      binding.groupPersonal.tvMaintenanceOverdueAboutCount.setText(String.valueOf(data.getPersonalSoonOverdueNum()));
                      binding.groupPersonal.tvApprovalUseUnitCount.setText(String.valueOf(data.getPersonalUseUnitExamNum()));
                      binding.groupPersonal.tvApprovalMaintenanceUnitCount.setText(String.valueOf(data.getPersonalMaintUnitExamNum()));
                      binding.groupPersonal.tvInspectionOverdueCount.setText(String.valueOf(data.getExceedCount()));
                      binding.groupPersonal.tvRescueBlockCount.setText(String.valueOf(data.getTrappingNum()));
                      binding.groupPersonal.tvRescueHurtCount.setText(String.valueOf(data.getHurtingNum()));
                      binding.groupPersonal.tvRescueBrokenCount.setText(String.valueOf(data.getTroubleNum()));
                      binding.groupPersonal.tvRepairNormalCount.setText(String.valueOf(data.getMaintainingNum()));
                      binding.groupPersonal.tvRepairUrgentCount.setText(String.valueOf(data.getUrgentNum()));
                    } else {
                      // Throwing inside the success consumer makes RxJava dispose the subscription
                      // and pass the exception to the error consumer below, so a 200 with no data
                      // shows the same failure toast as a network error.
                      throw new Exception("数据为空");
                    }
                  } else if (Utils.isLoginStateError(code)) {
                    // Login-state failures are wrapped with the whole response and delegated, and
                    // no toast is shown for them.
                    ErrorHandlerUtil.handle(new MyException(msg));
                  } else {
                    // The server's message becomes the exception text; for example a message "X"
                    // ends up in the toast as the failure text followed by "(X)".
                    throw new Exception(msg1);
                  }
                },
                e -> {
                  // All failure paths end here: transport errors plus the exceptions thrown above,
                  // logged with the stack trace and shown with their message in parentheses.
                  Log.e(TAG, "获取服务数据失败", e);
                  Toast.makeText(context,
                          String.format("获取服务数据失败(%s)", e.getMessage()), Toast.LENGTH_SHORT)
                      .show();
                });
    // Registered so that onDestroy or a unit change cancels the call and its view updates.
    compositeDisposable.add(disposable);
  }

  /**
   * Fetches the units without the blocking overlay, refreshes mUnitDTOList, recomputes
   * currentUnitIndex and decides whether the switch arrow is shown.
   */
  private void requestUnitList(Context context) {
    Disposable disposable =
        ServerManagerV2.INS
            .getUserService()
            .getUnitList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                msg -> {
                  int code = msg.getCode();
                  if (code == 200) {
                    List<UnitDTO> data = msg.getData();
                    if (data != null) {
                      // Clearing and adding, rather than assigning a new list, keeps the object
                      // that onClickChangeUnit reads; a null data field leaves the previous list
                      // untouched.
                      mUnitDTOList.clear();
                      mUnitDTOList.addAll(data);

                      // Example: fetched ids 7, 12 and 3 with currentUnitId 12 give
                      // currentUnitIndex 1. The Integer is unboxed for the comparison, so the null
                      // check prevents a NullPointerException; if an id appears twice, the later
                      // index wins.
                      for (int i = 0; i < data.size(); i++) {
                        UnitDTO unitDTO = data.get(i);
                        Integer unitId = unitDTO.getId();
                        if (unitId != null && unitId == currentUnitId) {
                          currentUnitIndex = i;
                        }
                      }

                      // The arrow shows only when there is something to switch to: three units
                      // show it, one unit hides it.
                      binding.ivUnitMore.setVisibility(data.size() > 1 ? View.VISIBLE : View.GONE);
                    }
                  } else if (Utils.isLoginStateError(code)) {
                    ErrorHandlerUtil.handle(new MyException(msg));
                  } else {
                    // Non-200 codes that are not login errors reach the error consumer through the
                    // same throw-to-onError path as requestServiceInfo.
                    throw new Exception(msg.getMessage());
                  }
                },
                e -> {
                  Log.e(TAG, "获取维保列表失败", e);
                  Toast.makeText(context,
                          String.format("获取维保列表失败(%s)", e.getMessage()), Toast.LENGTH_SHORT)
                      .show();
                });
    compositeDisposable.add(disposable);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancels any outstanding requests so their callbacks no longer write to views of a destroyed
    // fragment.
    compositeDisposable.dispose();
  }

  private void initData() {
    compositeDisposable = new CompositeDisposable();
    mUnitDTOList = new ArrayList<>();
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Only inflates the layout; the binding is created from this view in onViewCreated, not here.
    return inflater.inflate(R.layout.fragment_service, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    binding = FragmentServiceBinding.bind(view);
    // The status bar height is added to the header's top margin so the unit header sits below the
    // status bar; this is skipped when the height is 0 or less or the header has no layout params.
    int statusHeight = Utils.getStatusBarHeight(getActivity());
    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.clUnit.getLayoutParams();
    if (statusHeight > 0 && layoutParams != null) {
      layoutParams.topMargin += statusHeight;
      binding.clUnit.setLayoutParams(layoutParams);
    }

    Context context = view.getContext();
    // Pull-to-refresh reloads only the dashboard counts, not the unit list.
    binding.srlRefresh.setOnRefreshListener(refreshLayout ->
            requestServiceInfo());

    // The cached login supplies the starting unit id and name; without it the header keeps its
    // layout text and currentUnitId stays -1.
    LoginUsingPOSTResponse authResponse = LocalCache.getAuthResponse();
    if (authResponse != null) {
      currentUnitId = authResponse.getUnitId();
      String unitName = authResponse.getUnitName();
      binding.tvUnit.setText(unitName);
    }

    // Throttled to 200 ms so quick repeated taps do not stack several pickers; the lambda returns
    // null because the Kotlin callback expects a return value.
    KotlinClickKt.rxThrottleClick(binding.clUnit, 200L, v -> {
      onClickChangeUnit(context);
      return null;
    });

    // Each arrow toggles only its own group's collapsible content and swaps its own arrow image.
    binding.groupPersonal.imgArrow.setOnClickListener(v -> showOrHidePersonModels());
    binding.groupUnit.imgArrow.setOnClickListener(v -> showOrHideUnitModels());
    binding.groupBusinessOther.imgArrow.setOnClickListener(v -> showOtherModels());

    // The other-business grid starts collapsed with its arrow visible; the first tap on the arrow
    // expands it.
    binding.groupBusinessOther.imgArrow.setVisibility(View.VISIBLE);
    binding.groupBusinessOther.rvList.setVisibility(View.GONE);

    setGroupNumTextFont();

    // Company tiles are shown only to department admins; the personal group is always present.
    boolean departmentAdmin = LocalCache.isDepartmentAdmin();
    binding.groupUnit.getRoot().setVisibility(departmentAdmin ? View.VISIBLE : View.GONE);

    // Each business group exposes the same title and list views, so the titles are set here in
    // code.
    binding.groupBusinessTools.tvTitle.setText("常用工具");
    binding.groupBusinessCloudLift.tvTitle.setText("云梯业务");
    binding.groupBusinessRescue.tvTitle.setText("救援业务");
    binding.groupBusinessMaintenance.tvTitle.setText("维保业务");
    binding.groupBusinessRepair.tvTitle.setText("维修业务");
    binding.groupBusinessOther.tvTitle.setText("其他业务");

    // 公司入口
    binding.groupUnit.llLiftTotal.setOnClickListener(v -> onClickLiftManageUnit(context));
    binding.groupUnit.llMaintenanceOverdue.setOnClickListener(v -> onClickUnitMaintenanceOverdue(context));
    binding.groupUnit.llMaintenanceOverdueAbout.setOnClickListener(v -> onClickUnitMaintenanceOverdueAbout(context));
    binding.groupUnit.llApprovalMaintenanceUnit.setOnClickListener(v -> onClickApprovalMaintenanceUnit(context));
    binding.groupUnit.llApprovalUseUnit.setOnClickListener(v -> onClickApprovalUseUnit(context));
    binding.groupUnit.llWorkbench.setOnClickListener(v -> onClickWorkbench(context));
    // 个人入口
    binding.groupPersonal.llLiftTotal.setOnClickListener(v -> onClickLiftManagePersonal(context));
    binding.groupPersonal.llMaintenanceOverdue.setOnClickListener(v -> onClickPersonalMaintenanceOverdue(context));
    binding.groupPersonal.llMaintenanceOverdueAbout.setOnClickListener(v -> onClickPersonalMaintenanceOverdueAbout(context));
    binding.groupPersonal.llApprovalMaintenanceUnit.setOnClickListener(v -> onClickApprovalMaintenancePersonal(context));
    binding.groupPersonal.llApprovalUseUnit.setOnClickListener(v -> onClickApprovalUsePersonal(context));
    binding.groupPersonal.llInspectionOverdue.setOnClickListener(v -> onClickInspectionNonePersonal(context));
    // Reports an analytics event before opening the native workbench screen.
    binding.groupPersonal.llMyWorkbench.setOnClickListener(v -> {
      UMengModule.INSTANCE.reportEvent(getActivity(), "e_service_personal_work_workbench");
      onClickMyWorkBench(context);
    });
    // All three rescue tiles open the same rescue list and report the same event.
    binding.groupPersonal.llRescueBlock.setOnClickListener(v -> gotoRescueListActivity(context));
    binding.groupPersonal.llRescueHurt.setOnClickListener(v -> gotoRescueListActivity(context));
    binding.groupPersonal.llRescueBroken.setOnClickListener( v -> gotoRescueListActivity(context));
    binding.groupPersonal.llRepairNormal.setOnClickListener(v -> onClickRepairNormalPersonal(context));
    binding.groupPersonal.llRepairUrgent.setOnClickListener(v -> onClickRepairUrgentPersonal(context));

    // Each grid reads permissions once here, so the grids reflect the permissions at view creation
    // and are not rebuilt on resume.
    initPersonalView();
    initGroupBusinessToolsView(context);
    initGroupBusinessCloudLiftView(context);
    initGroupBusinessRescueView(context);
    initGroupBusinessMaintenanceView(context);
    initGroupBusinessRepairView(context);
    initGroupBusinessOtherView(context);
  }

  private void setGroupNumTextFont() {
    // Loads the numeric font from assets and applies that one Typeface to every count text view in
    // both tile groups.
    Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/DINAlternateBold.ttf");
    binding.groupUnit.tvLiftTotalCount.setTypeface(typeface);
    binding.groupUnit.tvMaintenanceOverdueCount.setTypeface(typeface);
    binding.groupUnit.tvMaintenanceOverdueAboutCount.setTypeface(typeface);
    binding.groupUnit.tvApprovalUseUnitCount.setTypeface(typeface);
    binding.groupUnit.tvApprovalMaintenanceUnitCount.setTypeface(typeface);

    binding.groupPersonal.tvLiftTotalCount.setTypeface(typeface);
    binding.groupPersonal.tvMaintenanceOverdueCount.setTypeface(typeface);
    binding.groupPersonal.tvMaintenanceOverdueAboutCount.setTypeface(typeface);
    binding.groupPersonal.tvApprovalUseUnitCount.setTypeface(typeface);
    binding.groupPersonal.tvApprovalMaintenanceUnitCount.setTypeface(typeface);
    binding.groupPersonal.tvInspectionOverdueCount.setTypeface(typeface);
    binding.groupPersonal.tvRescueBlockCount.setTypeface(typeface);
    binding.groupPersonal.tvRescueHurtCount.setTypeface(typeface);
    binding.groupPersonal.tvRescueBrokenCount.setTypeface(typeface);
    binding.groupPersonal.tvRepairNormalCount.setTypeface(typeface);
    binding.groupPersonal.tvRepairUrgentCount.setTypeface(typeface);
  }

  /**
   * Toggles the other-business grid between GONE and VISIBLE and loads the down arrow when
   * collapsed or the up arrow when expanded.
   */
  private void showOtherModels() {
    if (binding.groupBusinessOther.rvList.getVisibility() == View.VISIBLE) {
      binding.groupBusinessOther.rvList.setVisibility(View.GONE);
      Glide.with(this)
              .load(R.drawable.service_item_down)
              .into(binding.groupBusinessOther.imgArrow);
    } else {
      binding.groupBusinessOther.rvList.setVisibility(View.VISIBLE);
      Glide.with(this)
              .load(R.drawable.service_item_up)
              .into(binding.groupBusinessOther.imgArrow);
    }
  }

  /**
   * Same toggle pattern as showOtherModels, applied to the company tile block.
   */
  private void showOrHideUnitModels() {
    if (binding.groupUnit.layUnitModels.getVisibility() == View.VISIBLE) {
      binding.groupUnit.layUnitModels.setVisibility(View.GONE);
      Glide.with(this)
              .load(R.drawable.service_item_down)
              .into(binding.groupUnit.imgArrow);
    } else {
      binding.groupUnit.layUnitModels.setVisibility(View.VISIBLE);
      Glide.with(this)
              .load(R.drawable.service_item_up)
              .into(binding.groupUnit.imgArrow);
    }
  }

  /**
   * 我的工作台入口
   */
  private void onClickMyWorkBench(Context context){
    startActivity(new Intent(getActivity(), MyWorkBenchActivity.class));
  }

  /**
   * Same toggle pattern, applied to the personal tile block.
   */
  private void showOrHidePersonModels() {
    if (binding.groupPersonal.layPersionModels.getVisibility() == View.VISIBLE) {
      binding.groupPersonal.layPersionModels.setVisibility(View.GONE);
      Glide.with(this)
              .load(R.drawable.service_item_down)
              .into(binding.groupPersonal.imgArrow);
    } else {
      binding.groupPersonal.layPersionModels.setVisibility(View.VISIBLE);
      Glide.with(this)
              .load(R.drawable.service_item_up)
              .into(binding.groupPersonal.imgArrow);
    }
  }

  /**
   * Only the personal workbench entry depends on this permission; the other personal tiles stay
   * visible and do their own checks when clicked.
   */
  private void initPersonalView(){
    boolean hasPermission = UserPermissionUtil.hasPermission("WB_SERVICE_PERSONAL");
    binding.groupPersonal.llMyWorkbench.setVisibility(hasPermission?View.VISIBLE:View.GONE);

  }

  private void gotoTodoList(Context context) {
    //跳转待办
    Intent intent = new Intent("ACTION_CHANGE_TAB");
    intent.putExtra("KEY_ACTION_COUNT", 0);
    LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
    ARouter.getInstance().build("/main/home")
            .withString("change_main_tab", "mission")
            .navigation(context);
  }

  private void gotoAttentionList(Context context) {
    //跳转关注
    Intent intent = new Intent("ACTION_CHANGE_TAB");
    intent.putExtra("KEY_ACTION_COUNT", 1);
    LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
    ARouter.getInstance().build("/main/home")
            .withString("change_main_tab", "mission")
            .navigation(context);
  }

  /**
   * Starts the rescue list first and then reports the analytics event for whichever rescue tile
   * was tapped.
   */
  private void gotoRescueListActivity(Context context){
    RescueListActivity.Companion.start(context);
    UMengModule.INSTANCE.reportEvent(getActivity(), "e_service_personal_work_trapped");
  }

  private void onClickRescueBlockPersonal(Context context) {
    gotoTodoList(context);
  }

  private void onClickRescueHurtPersonal(Context context) {
    gotoTodoList(context);
  }

  private void onClickRescueBrokenPersonal(Context context) {
    gotoTodoList(context);
  }

  /**
   * Opens the repairing list through its ARouter path and then reports the analytics event.
   */
  private void onClickRepairNormalPersonal(Context context) {
    ARouter.getInstance().build("/task/repairing_list").navigation(context);
    UMengModule.INSTANCE.reportEvent(getActivity(), "e_service_personal_work_in_wx");
  }

  private void onClickRepairUrgentPersonal(Context context) {
    startActivity(new Intent(context, UrgentRepairListActivity.class));
  }

  private void onClickInspectionNonePersonal(Context context) {
    gotoAnnualInspectionJs(context);
  }

  /**
   * The company workbench opens a Weex page, while the personal workbench entry opens a native
   * activity.
   */
  private void onClickWorkbench(Context context) {
    gotoWorkbenchJs(context);
    UMengModule.INSTANCE.reportEvent(context, "e_service_company_profile_enterprise_workbench");
  }

  /**
   * Department admins get the approving screen and everyone else gets the view-only screen, each
   * with its own argument pair.
   */
  private void onClickApprovalMaintenancePersonal(Context context) {
    if (LocalCache.isDepartmentAdmin()) {
      MaintenanceApproveActivity.startForWb(context, 1, 2);
    } else {
      MaintenanceApproveViewActivity.start(context, 2, 1);
    }
  }

  /**
   * Always opens the view-only screen, with no permission check, then reports the event.
   */
  private void onClickApprovalUsePersonal(Context context) {
    MaintenanceApproveViewActivity.start(context, 2, 2);
    UMengModule.INSTANCE.reportEvent(context, "e_service_personal_work_wait_approved");
  }

  /**
   * Personal overdue tiles go through gotoOverdueRemind with source_type 2; data_type is 2 here
   * and 1 for the soon-overdue tile, the same data_type pairing the company handlers use with
   * source_type 1.
   */
  private void onClickPersonalMaintenanceOverdue(Context context) {
    gotoOverdueRemind(context, 2);
    UMengModule.INSTANCE.reportEvent(getActivity(), "e_service_personal_work_no_wb_due");
  }

  private void onClickPersonalMaintenanceOverdueAbout(Context context) {
    gotoOverdueRemind(context, 1);
    UMengModule.INSTANCE.reportEvent(getActivity(), "e_service_personal_work_expiring_soon");
  }

  /**
   * The same lift-management permission gates the personal and company lift lists, which differ
   * only in the argument to LiftListActivity: 2 here and 1 for the company tile.
   */
  private void onClickLiftManagePersonal(Context context) {
    if (UserPermissionUtil.hasPermission("WB_SERVICE_LM")) {
      LiftListActivity.start(context, 2);
      UMengModule.INSTANCE.reportEvent(getActivity(), "e_service_personal_work_manage_lift");
    } else {
      Toast.makeText(context, "您没有权限查看电梯列表", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Company maintenance approvals need their own permission; without it only a toast appears and
   * nothing opens.
   */
  private void onClickApprovalMaintenanceUnit(Context context) {
    if (UserPermissionUtil.hasPermission("WB_TASK_WEIBAO_EXAMORDER")) {
      MaintenanceApproveActivity.startForWb(context, 1, 1);
    } else {
      Toast.makeText(context, "暂无权限查看", Toast.LENGTH_SHORT).show();
    }
  }

  private void onClickApprovalUseUnit(Context context) {
    MaintenanceApproveViewActivity.start(context, 1, 2);
    UMengModule.INSTANCE.reportEvent(context, "e_service_company_profile_wait_approved");
  }

  /**
   * Builds the same route as gotoOverdueRemind but with source_type 1 for the company view; the
   * data_type values mirror the personal handlers.
   */
  private void onClickUnitMaintenanceOverdue(Context context) {
    ARouter.getInstance().build("/task/overdue_remind")
            .withInt("data_type", 2)
            .withInt("source_type", 1)
            .navigation(context);
    UMengModule.INSTANCE.reportEvent(getActivity(), "e_service_company_profile_no_wb_due");
  }

  private void onClickUnitMaintenanceOverdueAbout(Context context) {
    ARouter.getInstance().build("/task/overdue_remind")
            .withInt("data_type", 1)
            .withInt("source_type", 1)
            .navigation(context);
    UMengModule.INSTANCE.reportEvent(getActivity(), "e_service_company_profile_expiring_soon");
  }

  private void onClickLiftManageUnit(Context context) {
    // 判断有无电梯管理权限
    if (UserPermissionUtil.hasPermission("WB_SERVICE_LM")) {
      LiftListActivity.start(context, 1);
      UMengModule.INSTANCE.reportEvent(context, "e_service_company_profile_lift_number");
    } else {
      Toast.makeText(context, "您没有权限查看电梯列表", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Builds the four-column cloud-lift grid; each action is added only when its permission is held,
   * so the order of the add calls is the display order.
   */
  private void initGroupBusinessCloudLiftView(Context context) {
    GridLayoutManager layoutManager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false);
    binding.groupBusinessCloudLift.rvList.setLayoutManager(layoutManager);

    ServiceActionAB modelMonitor = new ServiceActionAB(ACTION_CL_MONITOR, R.drawable.service_monitor_pre, "监控视频");
    ServiceActionAB modelAlarmManage = new ServiceActionAB(ACTION_CL_ALARM_MANAGE, R.drawable.service_alarmmanage_pre, "物联告警");
    boolean hasLMPermission =
            UserPermissionUtil.hasPermission("WB_SERVICE_LM");
    boolean hasLMAPermission =
            UserPermissionUtil.hasPermission("WB_SERVICE_LMA");

    List<ServiceActionAB> list = new ArrayList<>();
    if (hasLMPermission) {
      list.add(modelMonitor);
    }
    if (hasLMAPermission) {
      list.add(modelAlarmManage);
    }

    // With no permitted actions the whole group is hidden; the adapter is still attached to the
    // empty list.
    if (list.size() == 0) {
      binding.groupBusinessCloudLift.getRoot().setVisibility(View.GONE);
    }

    // The click lambda reads from the same list object the adapter displays, so a position maps
    // directly to the tapped action.
    ServiceActionAdapter serviceActionAdapter =
        new ServiceActionAdapter(
            list,
            (v, position) -> {
              ServiceActionAB serviceActionAB = list.get(position);
              onClickAction(context, serviceActionAB);
            });
    binding.groupBusinessCloudLift.rvList.setAdapter(serviceActionAdapter);
  }

  /**
   * Four rescue actions, each behind its own permission; for example holding only the second and
   * fourth permissions shows the hurt action at position 0 and simulation at position 1.
   */
  private void initGroupBusinessRescueView(Context context) {
    GridLayoutManager layoutManager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false);
    binding.groupBusinessRescue.rvList.setLayoutManager(layoutManager);

    ServiceActionAB modelTired = new ServiceActionAB(ACTION_RESCUE_BLOCK, R.drawable.service_tiring_pre, "困人记录");
    ServiceActionAB modelHurt = new ServiceActionAB(ACTION_RESCUE_HURT, R.drawable.service_hurt_pre, "伤人记录");
    ServiceActionAB modelTrouble = new ServiceActionAB(ACTION_RESCUE_BROKEN, R.drawable.service_trouble_pre, "故障记录");
    ServiceActionAB modelSimulation = new ServiceActionAB(ACTION_RESCUE_SIMULATION, R.drawable.service_simulation_pre, "模拟困人");
    boolean hasResLCPermission = UserPermissionUtil.hasPermission("WB_SERVICE_RRBL");
    boolean hasResPSPermission = UserPermissionUtil.hasPermission("WB_SERVICE_RRHU");
    boolean hasResVPPermission = UserPermissionUtil.hasPermission("WB_SERVICE_RRBR");
    boolean hasResLTPermission = UserPermissionUtil.hasPermission("WB_SERVICE_RESI");

    List<ServiceActionAB> list = new ArrayList<>();
    if (hasResLCPermission) {
      list.add(modelTired);
    }
    if (hasResPSPermission) {
      list.add(modelHurt);
    }
    if (hasResVPPermission) {
      list.add(modelTrouble);
    }
    if (hasResLTPermission) {
      list.add(modelSimulation);
    }

    // Hides the rescue group when none of the four permissions is held.
    if (list.size() == 0) {
      binding.groupBusinessRescue.getRoot().setVisibility(View.GONE);
    }

    ServiceActionAdapter serviceActionAdapter =
        new ServiceActionAdapter(
            list,
            (v, position) -> {
              ServiceActionAB serviceActionAB = list.get(position);
              onClickAction(context, serviceActionAB);
            });
    binding.groupBusinessRescue.rvList.setAdapter(serviceActionAdapter);
  }

  /**
   * Three maintenance actions, each behind its own permission and added in start, record, calendar
   * order.
   */
  private void initGroupBusinessMaintenanceView(Context context) {
    GridLayoutManager layoutManager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false);
    binding.groupBusinessMaintenance.rvList.setLayoutManager(layoutManager);

    ServiceActionAB modelStart = new ServiceActionAB(ACTION_MAINTENANCE_START, R.drawable.service_startkeep_pre, "开始维保");
    ServiceActionAB modelRecord =
        new ServiceActionAB(ACTION_MAINTENANCE_RECORD, R.drawable.service_startkeep_pre, "维保记录");
    ServiceActionAB modelCalendar =
        new ServiceActionAB(ACTION_MAINTENANCE_CALENDAR, R.drawable.service_calendar_pre, "维保日历");

    boolean hasMTSTPermission = UserPermissionUtil.hasPermission("WB_SERVICE_MTST");
    boolean hasMTREPermission = UserPermissionUtil.hasPermission("WB_SERVICE_MTRE");
    boolean hasMTCAPermission = UserPermissionUtil.hasPermission("WB_SERVICE_MTCA");

    List<ServiceActionAB> list = new ArrayList<>();
    if (hasMTSTPermission) {
      list.add(modelStart);
    }
    if (hasMTREPermission) {
      list.add(modelRecord);
    }
    if (hasMTCAPermission) {
      list.add(modelCalendar);
    }

    if (list.size() == 0) {
      binding.groupBusinessMaintenance.getRoot().setVisibility(View.GONE);
    }

    ServiceActionAdapter serviceActionAdapter =
        new ServiceActionAdapter(
            list,
            (v, position) -> {
              ServiceActionAB serviceActionAB = list.get(position);
              onClickAction(context, serviceActionAB);
            });
    binding.groupBusinessMaintenance.rvList.setAdapter(serviceActionAdapter);
  }

  /**
   * Three repair actions, each behind its own permission and added in normal, urgent, parts order.
   */
  private void initGroupBusinessRepairView(Context context) {
    GridLayoutManager layoutManager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false);
    binding.groupBusinessRepair.rvList.setLayoutManager(layoutManager);

    ServiceActionAB modelRepairNormal =
        new ServiceActionAB(ACTION_SELF_REPAIR_NORMAL, R.drawable.service_fix_pre, "维修");
    ServiceActionAB modelRepairUrgent =
        new ServiceActionAB(ACTION_SELF_REPAIR_URGENT, R.drawable.service_hurry_pre, "急修");
    ServiceActionAB modelPartChange =
        new ServiceActionAB(ACTION_PARTS_REPLACEMENT, R.drawable.service_accessories_pre, "配件更换");
    boolean hasREESPermission = UserPermissionUtil.hasPermission("WB_SERVICE_RENO");
    boolean hasREURPermission = UserPermissionUtil.hasPermission("WB_SERVICE_REUR");
    boolean hasRespRPermission = UserPermissionUtil.hasPermission("WB_SERVICE_PJGHSQ");

    List<ServiceActionAB> list = new ArrayList<>();
    if (hasREESPermission) {
      list.add(modelRepairNormal);
    }
    if (hasREURPermission) {
      list.add(modelRepairUrgent);
    }
    if (hasRespRPermission) {
      list.add(modelPartChange);
    }
    if (list.size() == 0) {
      binding.groupBusinessRepair.getRoot().setVisibility(View.GONE);
    }

    ServiceActionAdapter serviceActionAdapter =
        new ServiceActionAdapter(
            list,
            (v, position) -> {
              ServiceActionAB serviceActionAB = list.get(position);
              onClickAction(context, serviceActionAB);
            });
    binding.groupBusinessRepair.rvList.setAdapter(serviceActionAdapter);
  }

  /**
   * The tools grid adds fault code, knowledge, OA and attendance in that order, regardless of the
   * order the permissions are read; attendance carries an ACTION_OTHER code but is dispatched by
   * the same switch.
   */
  private void initGroupBusinessToolsView(Context context) {
    GridLayoutManager layoutManager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false);
    binding.groupBusinessTools.rvList.setLayoutManager(layoutManager);

    ServiceActionAB modelFaultCode =
            new ServiceActionAB(ACTION_TOOLS_FAULT_CODE, R.drawable.service_fault_code, "故障代码");
    ServiceActionAB modelKnowledge =
            new ServiceActionAB(ACTION_TOOLS_KNOWLEDGE, R.drawable.service_knowledge_base, "知识库");
    ServiceActionAB modelOaApply =
            new ServiceActionAB(ACTION_TOOLS_OAAPPLY, R.drawable.service_fix_img, "OA审批");
    ServiceActionAB modelAttendance =
            new ServiceActionAB(ACTION_OTHER_ATTENDANCE, R.drawable.service_checkin_pre, "考勤打卡");

    boolean hasFaultCodePermission =
            UserPermissionUtil.hasPermission("WB_SERVICE_GZDM");
    boolean hasKnowledgePermission =
            UserPermissionUtil.hasPermission("WB_SERVICE_ZSK");
    boolean hasAttendancePermission =
            UserPermissionUtil.hasPermission("WB_SERVICE_OTAT");
    boolean hasOaApplyPermission =
            UserPermissionUtil.hasPermission("WB_SERVICE_OAAPPLY");

    List<ServiceActionAB> list = new ArrayList<>();
    if (hasFaultCodePermission) {
      list.add(modelFaultCode);
    }
    if (hasKnowledgePermission) {
      list.add(modelKnowledge);
    }
    if (hasOaApplyPermission) {
      list.add(modelOaApply);
    }
    if (hasAttendancePermission) {
      list.add(modelAttendance);
    }

    if (list.size() == 0) {
      binding.groupBusinessTools.getRoot().setVisibility(View.GONE);
    }

    ServiceActionAdapter serviceActionAdapter =
            new ServiceActionAdapter(
                    list,
                    (v, position) -> {
                      ServiceActionAB serviceActionAB = list.get(position);
                      onClickAction(context, serviceActionAB);
                    });
    binding.groupBusinessTools.rvList.setAdapter(serviceActionAdapter);
  }

  /**
   * The other-business grid holds up to nine actions, appended in a fixed order as each permission
   * check passes.
   */
  private void initGroupBusinessOtherView(Context context) {
    GridLayoutManager layoutManager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false);
    binding.groupBusinessOther.rvList.setLayoutManager(layoutManager);

    ServiceActionAB modelPolling = new ServiceActionAB(ACTION_OTHER_INSPECTION, R.drawable.service_polling_pre, "巡检");
    ServiceActionAB modelAnnualInspection =
        new ServiceActionAB(ACTION_OTHER_ANNUAL_INSPECTION, R.drawable.service_year_pre, "年检管理");
    ServiceActionAB modelCorrectionOfInformation =
        new ServiceActionAB(ACTION_OTHER_COLLECT, R.drawable.service_collect_pre, "信息纠错");
    ServiceActionAB modelSupervisedCheck =
        new ServiceActionAB(ACTION_OTHER_SUPERVISED_CHECK, R.drawable.service_supervision_pre, "监督检查");
    ServiceActionAB modelLiftInspection =
        new ServiceActionAB(ACTION_OTHER_LIFT_INSPECTION, R.drawable.service_lifttest_pre, "电梯检测");
    ServiceActionAB modelLiftLocation =
        new ServiceActionAB(ACTION_OTHER_POSITION_TRAJECTORY, R.drawable.service_track_pre, "位置轨迹");
    ServiceActionAB modelOaApply =
            new ServiceActionAB(ACTION_OTHER_BUSINESS_OAAPPLY, R.drawable.service_business_oa, "业务审批");

    boolean hasOTINPermission = UserPermissionUtil.hasPermission("WB_SERVICE_OTIN");
    boolean hasOTAIPermission = UserPermissionUtil.hasPermission("WB_SERVICE_OTAI");
    boolean hasOTCRPermission = UserPermissionUtil.hasPermission("WB_SERVICE_OTCR");
    boolean hasOTSCPermission = UserPermissionUtil.hasPermission("WB_SERVICE_OTSC");
    boolean hasOTLIPermission = UserPermissionUtil.hasPermission("WB_SERVICE_OTLI");
    boolean hasOTPTPermission = UserPermissionUtil.hasPermission("WB_SERVICE_OTPT");
    boolean hasOtherOAPermission = UserPermissionUtil.hasPermission("WB_SERVICE_YWSP");

    List<ServiceActionAB> list = new ArrayList<>();
    if (hasOTINPermission) {
      list.add(modelPolling);
    }
    if (hasOTAIPermission) {
      list.add(modelAnnualInspection);
    }
    if (hasOTCRPermission) {
      list.add(modelCorrectionOfInformation);
    }
    if (hasOTSCPermission) {
      list.add(modelSupervisedCheck);
    }
    if (hasOTLIPermission) {
      list.add(modelLiftInspection);
    }
    if (hasOTPTPermission) {
      list.add(modelLiftLocation);
    }

    // Brake and governor entries are only constructed when permitted; both later open the same
    // route and differ only in the argument passed.
    if (UserPermissionUtil.hasPermission("WB_SERVICE_ZDQSY")) {
      ServiceActionAB modelBrakeTest = new ServiceActionAB(ACTION_OTHER_BRAKE, R.drawable.service_icon_brake, "制动器试验");
      list.add(modelBrakeTest);
    }

    if (UserPermissionUtil.hasPermission("WB_SERVICE_XSQJY")) {
      ServiceActionAB modelGovernorJy =
          new ServiceActionAB(ACTION_OTHER_GOVERNOR, R.drawable.service_icon_governor, "限速器校验");
      list.add(modelGovernorJy);
    }

    // When present, the business OA entry is always last in this grid.
    if (hasOtherOAPermission){
      list.add(modelOaApply);
    }

    if (list.size() == 0){
      binding.groupBusinessOther.getRoot().setVisibility(View.GONE);
    }

    ServiceActionAdapter serviceActionAdapter =
        new ServiceActionAdapter(
            list,
            (v, position) -> {
              ServiceActionAB serviceActionAB = list.get(position);
              onClickAction(context, serviceActionAB);
            });
    binding.groupBusinessOther.rvList.setAdapter(serviceActionAdapter);
  }

  /**
   * Single dispatcher for every grid: the action code stored in the tapped ServiceActionAB selects
   * the destination, and codes not listed fall to default and do nothing.
   */
  private void onClickAction(Context context, ServiceActionAB serviceActionAB) {
    int action = serviceActionAB.getAction();
    switch (action) {
      case ACTION_TOOLS_FAULT_CODE:
        ARouter.getInstance().build("/task/lift_fault_code_search").navigation(context);
        break;
      case ACTION_TOOLS_KNOWLEDGE:
        ARouter.getInstance().build("/task/lift_brand_knowledge").navigation(context);
        break;
      case ACTION_TOOLS_OAAPPLY:
        Toast.makeText(context, "功能暂未上线，敬请期待", Toast.LENGTH_SHORT).show();
        break;
      case ACTION_RESCUE_BLOCK:
        // Rescue records, maintenance records and normal repair all open the shared Weex detail
        // page; only the serveType number differs.
        gotoServerDetailJs(context, 1);
        break;
      case ACTION_RESCUE_HURT:
        gotoServerDetailJs(context, 5);
        break;
      case ACTION_RESCUE_BROKEN:
        gotoServerDetailJs(context, 6);
        break;
      case ACTION_RESCUE_SIMULATION:
        gotoSimulateDetailJs(context);
        break;
      case ACTION_SELF_REPAIR_NORMAL:
        gotoServerDetailJs(context, 4);
        break;
      case ACTION_SELF_REPAIR_URGENT:
        // Opens the same native screen as the personal urgent-repair tile.
        startActivity(new Intent(context, UrgentRepairListActivity.class));
        break;
      case ACTION_PARTS_REPLACEMENT:
        startActivity(new Intent(context, PartChangeListActivity.class));
        break;
      case ACTION_MAINTENANCE_START:
        // The permission request runs only when the context is a FragmentActivity; otherwise the
        // tap does nothing.
        if (context instanceof FragmentActivity) {
          PermissionHelper.INSTANCE
              .checkAndRequestPermission(
                  getActivity(),
                  new IPermissionCb() {
                    @Override
                    public void onPermitted() {
                      // The route is resolved by hand with LogisticsCenter.completion so that an
                      // explicit Intent can be started from the fragment with a request code; that
                      // way the scan result comes back to this fragment's onActivityResult.
                      Postcard postcard =
                          ARouter.getInstance()
                              .build("/task/capture")
                              .withString("zxingType", "addTask");
                      LogisticsCenter.completion(postcard);
                      Intent intent = new Intent(getActivity(), postcard.getDestination());
                      intent.putExtras(postcard.getExtras());
                      startActivityForResult(intent, REQUEST_CODE_MAINTENANCE_ADD);
                    }

                    @Override
                    public void onDenied() {
                      Toast.makeText(
                              context, com.torsaro.weibao.lib_base.R.string.permission_refuse, Toast.LENGTH_SHORT)
                          .show();
                    }

                    @Override
                    public void onNeverAsked() {
                      // When the user chose never to be asked again, the helper receives the
                      // readable camera and storage permission names joined by a list separator.
                      PermissionHelper.INSTANCE.doNeverAskRetry(
                          getActivity(),
                          getString(R.string.common_permission_camera)
                              + "、"
                              + getString(R.string.common_permission_storage));
                    }

                    @Override
                    public void onDialogDenied() {
                      Toast.makeText(
                              context, com.torsaro.weibao.lib_base.R.string.permission_refuse, Toast.LENGTH_SHORT)
                          .show();
                    }
                  },
                  getString(R.string.common_permission_camera)
                      + "、"
                      + getString(R.string.common_permission_storage),
                  Manifest.permission.CAMERA,
                  Manifest.permission.WRITE_EXTERNAL_STORAGE,
                  Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        break;
      case ACTION_MAINTENANCE_RECORD:
        gotoServerDetailJs(context, 3);
        break;
      case ACTION_MAINTENANCE_CALENDAR:
        // Passes today's date, formatted yyyy-MM-dd in the device's default time zone, so the
        // calendar opens on the current day.
        LocalDate date = LocalDate.now();
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");
        ARouter.getInstance()
            .build("/task/MaintenanceCalendarActivity")
            .withString("calendar_date", date.toString(dateTimeFormatter))
            .navigation(context);
        break;
      case ACTION_OTHER_INSPECTION:
        CommonClick.Companion.gotoInspectionJs(context);
        break;
      case ACTION_OTHER_ANNUAL_INSPECTION:
        gotoAnnualInspectionJs(context);
        break;
      case ACTION_OTHER_COLLECT:
        ARouter.getInstance().build("/collect/list").navigation(context);
        break;
      case ACTION_OTHER_SUPERVISED_CHECK:
        gotoSupervisedCheckJs(context);
        break;
      case ACTION_OTHER_ATTENDANCE:
        ARouter.getInstance().build("/task/Attendance").navigation(context);
        break;
      case ACTION_OTHER_LIFT_INSPECTION:
        gotoLiftInspectionJs(context);
        break;
      case ACTION_OTHER_POSITION_TRAJECTORY:
        ARouter.getInstance().build("/task/PositionTrack").navigation(context);
        break;
      // Brake test and governor check share one route; the argument "1" or "2" tells the
      // destination which one was picked.
      case ACTION_OTHER_BRAKE:
        ARouter.getInstance()
            .build("/task/brake_verify")
            .withString("bundle_data_key1", "1")
            .navigation(context);
        break;
      case ACTION_OTHER_GOVERNOR:
        ARouter.getInstance()
            .build("/task/brake_verify")
            .withString("bundle_data_key1", "2")
            .navigation(context);
        break;
      case ACTION_OTHER_BUSINESS_OAAPPLY:
        ARouter.getInstance().build("/task/business_oa").navigation(context);
        break;
      case ACTION_CL_MONITOR:
        ARouter.getInstance().build("/task/CloudLiftMonitor").navigation(context);
        break;
      case ACTION_CL_ALARM_MANAGE:
        ARouter.getInstance().build("/alarm/alarm_list").navigation(context);
        break;
      default:
        break;
    }
  }

  /**
   * The picker opens only after a unit-list fetch has stored at least one unit.
   */
  private void onClickChangeUnit(Context context) {
    if (mUnitDTOList.size() > 0) {
      showChangeUnitDialog(context, mUnitDTOList);
    }
  }

  private void showChangeUnitDialog(Context context, List<UnitDTO> unitDTOList) {
    // Names are added in the same order as unitDTOList, so a row position maps back to the unit at
    // that index.
    List<String> showData = new ArrayList<>(3);
    for (UnitDTO unitDTO : unitDTOList) {
      showData.add(unitDTO.getName());
    }

    ArrayAdapter<String> adapter =
        new ArrayAdapter<>(context, R.layout.layout_dialog_listview_item4check);
    adapter.addAll(showData);
    CommonDialog cd = new CommonDialog(context, R.style.WeibaoDialog);

    @SuppressLint("InflateParams") View view = View.inflate(getActivity(), R.layout.layout_dialog_service_unit, null);
    ListView rv = view.findViewById(R.id.rv);
    TextView textView = view.findViewById(R.id.tv);
    textView.setText("请选择");
    rv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    rv.setAdapter(adapter);
    // Pre-checks the row of the current unit, using the index found by the last unit-list fetch.
    rv.setItemChecked(currentUnitIndex, true);
    rv.setOnItemClickListener(
        (parent, view1, position, id) -> {
          cd.dismiss();
          onChangeUnit(unitDTOList, position);
        });

    // The one visible button is labelled as cancel and only closes the dialog; a unit is chosen by
    // tapping a row.
    cd.setOkTxt("取消")
        .setCancleShow(false)
        .setOkColor(getResources().getColor(R.color.main_text_color))
        .setUpView(view);
    // The header arrow turns back down on any dismissal, whether from a row pick or the button.
    cd.setOnDismissListener(
        dialogInterface -> {
          Glide.with(context).load(R.drawable.service_unit_down).into(binding.ivUnitMore);
        });
    cd.show();
    // The header arrow flips up while the dialog is open.
    Glide.with(this).load(R.drawable.service_unit_up).into(binding.ivUnitMore);
  }

  /**
   * Acts only on a pick with a non-null id that differs from currentUnitId, so picking the current
   * unit again does nothing; the Integer is unboxed for the comparison.
   */
  private void onChangeUnit(List<UnitDTO> unitDTOList, int position) {
    UnitDTO unitDTO = unitDTOList.get(position);
    Integer unitId = unitDTO.getId();

    if (unitId != null && unitId != currentUnitId) {
      // Cancels this fragment's pending requests before the change is announced.
      compositeDisposable.dispose();

      // 切换鉴权单位
      Intent intent = new Intent("unit_change");
      // The new id travels under bundle_data_key1 in a local broadcast named unit_change;
      // currentUnitId is not updated here and is read again from the cached login only in
      // onViewCreated.
      intent.putExtra("bundle_data_key1", unitId);
      LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
    }
  }

  /**
   * Opens the shared Weex detail page with the given type and the current unit. Example: type 4
   * with currentUnitId 12 produces the Weex base URL followed by the page path and
   * "?isWXBWB=0&serveType=4&unitId=12".
   */
  private void gotoServerDetailJs(Context context, int type) {
    Intent intent = new Intent(getContext(), WXPageActivity.class);
    intent.setData(
        Uri.parse(
            String.format(
                MyApp.getInstance().getRetrofitConfig().getWeexUrl()
                    + "/wb/page/serveDetail/serveDetail.js?isWXBWB=0&serveType=%d&unitId=%d",
                type,
                currentUnitId)));
    // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the given context is not an
    // Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  private void gotoSimulateDetailJs(Context context) {
    CommonClick.gotoCommonJs(context,"/wb/page/simulateDetail/simulateDetail.js");
  }

  private void gotoUrgentRepairJs(Context context) {
    CommonClick.gotoCommonJs(context,"/wb/page/serveDetail/urgentRepair.js");
  }

  /**
   * Shared by the personal inspection-overdue tile and the annual-inspection action in the
   * other-business grid.
   */
  private void gotoAnnualInspectionJs(Context context) {
    CommonClick.gotoCommonJs(context,"/wb/page/yearlyInspection/yearlyInspection.js");
  }

  private void gotoSupervisedCheckJs(Context context) {
    CommonClick.gotoCommonJs(context,"/wb/page/serveDetail/checkDetail.js?isWXBWB=0");
  }

  private void gotoLiftInspectionJs(Context context) {
    CommonClick.gotoCommonJs(context,"/wb/page/liftDetection/liftDetectionList.js?a=checkDetail.js");
  }

  private void gotoWorkbenchJs(Context context) {
    CommonClick.gotoCommonJs(context,"/wb/page/workBench/workBench.js");
  }

  private void gotoLiftTotalUnitJs(Context context) {
    CommonClick.gotoCommonJs(context,String.format(Locale.CHINA, "/wb/page/elevatorList/elevatorList.js?unitId=%d", currentUnitId));
  }

  private void gotoMaintenanceOverdueAboutUnitJs(Context context) {
    CommonClick.gotoCommonJs(context,"soonToExpireLift/soonToExpireLift.js?liftStatus=1");
  }

  /**
   * Personal entry point to the overdue-reminder route: source_type is fixed at 2 and the caller
   * picks data_type.
   */
  private void gotoOverdueRemind(Context context, int type) {
    ARouter.getInstance()
        .build("/task/overdue_remind")
        .withInt("data_type", type)
        .withInt("source_type", 2)
        .navigation(context);
  }

  /**
   * Action codes are grouped by thousands per area; every value must be distinct because
   * onClickAction switches on them and each ServiceActionAB carries exactly one.
   */
  private static final int ACTION_RESCUE_BLOCK = 1010;
  private static final int ACTION_RESCUE_HURT = 1020;
  private static final int ACTION_RESCUE_BROKEN = 1030;
  private static final int ACTION_RESCUE_SIMULATION = 1040;

  private static final int ACTION_MAINTENANCE_START = 2010;
  private static final int ACTION_MAINTENANCE_RECORD = 2020;
  private static final int ACTION_MAINTENANCE_CALENDAR = 2030;

  private static final int ACTION_SELF_REPAIR_NORMAL = 3010;
  private static final int ACTION_SELF_REPAIR_URGENT = 3020;
  private static final int ACTION_PARTS_REPLACEMENT = 3030;

  private static final int ACTION_OTHER_INSPECTION = 4010;
  private static final int ACTION_OTHER_ANNUAL_INSPECTION = 4020;
  private static final int ACTION_OTHER_COLLECT = 4030;
  private static final int ACTION_OTHER_SUPERVISED_CHECK = 4040;
  private static final int ACTION_OTHER_ATTENDANCE = 4050;
  private static final int ACTION_OTHER_LIFT_INSPECTION = 4060;
  private static final int ACTION_OTHER_POSITION_TRAJECTORY = 4070;
  private static final int ACTION_OTHER_BRAKE = 4080;
  private static final int ACTION_OTHER_GOVERNOR = 4090;
  private static final int ACTION_OTHER_BUSINESS_OAAPPLY = 4100;

  /**
   * Tools codes follow straight after 4100, so any new other-business code must not take a value
   * from 4101 to 4103.
   */
  private static final int ACTION_TOOLS_FAULT_CODE = 4101;
  private static final int ACTION_TOOLS_KNOWLEDGE = 4102;
  private static final int ACTION_TOOLS_OAAPPLY = 4103;

  private static final int ACTION_CL_MONITOR = 5010;
  private static final int ACTION_CL_ALARM_MANAGE = 5020;

  /**
   * Lets onActivityResult recognise the scan that was started to add a maintenance task.
   */
  private static final int REQUEST_CODE_MAINTENANCE_ADD = 6010;

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results for any other request code only reach the superclass call.
    if (requestCode == REQUEST_CODE_MAINTENANCE_ADD) {
      // A cancelled scan or a missing result intent is ignored.
      if (resultCode == Activity.RESULT_OK && data != null) {
        // The extra is read as a string and passed on unchanged, even when the scanner set none
        // and it is null.
        onGetAddTaskRegisterCode(data.getStringExtra("ZXING_RESULT"));
      }
    }
  }

  private void onGetAddTaskRegisterCode(String registerCode) {
    requestAddTask(registerCode);
  }

  /**
   * Checks the task-add permission only after the scan; when it is granted and the view's context
   * is an Activity, the scanned code is sent to MaintenanceUtil, otherwise the user gets a toast.
   */
  private void requestAddTask(String registerCode) {
    if (UserPermissionUtil.hasPermission("WB_TASK_ADD")) {
      Context context = binding.getRoot().getContext();
      if (context instanceof Activity) {
        // On success the callback looks up the ICommonOrderClickHelp service through ARouter and
        // passes the returned data to onClickWeibaoItem.
        MaintenanceUtil.requestAddTask(
            (Activity) context,
            registerCode,
            null,
            0,
            false,
            msg ->
                ARouter.getInstance()
                    .navigation(ICommonOrderClickHelp.class)
                    .onClickWeibaoItem(((Activity) context), msg.getData(), false));
      }
    } else {
      Log.e(TAG, "您没有权限添加任务");
      Toast.makeText(binding.getRoot().getContext(), "您没有权限添加任务", Toast.LENGTH_SHORT).show();
    }
  }
}
