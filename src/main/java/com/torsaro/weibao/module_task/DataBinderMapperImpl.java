/*
 * Tells the data binding runtime which binding class to build for each of this module's twelve
 * layouts, and names three other mappers to consult as well. getDataBinder turns the global
 * R.layout id into a local number from 1 to 12 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks
 * the root view's tag against the exact string expected for that layout before it constructs the
 * matching BindingImpl. getLayoutId runs the other way, from tag string back to R.layout id, and
 * convertBrIdToString turns a numeric id into a property name. Ids these tables don't hold give
 * null or 0.
 */
package com.torsaro.weibao.module_task;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsaro.weibao.module_task.databinding.ActivityMaintBillDetailBindingImpl;
import com.torsaro.weibao.module_task.databinding.ActivityOrderDetailNewBindingImpl;
import com.torsaro.weibao.module_task.databinding.ActivitySubmitOrderV2BindingImpl;
import com.torsaro.weibao.module_task.databinding.ItemMaintBillInfoBindingImpl;
import com.torsaro.weibao.module_task.databinding.ItemMaintBillPlotBindingImpl;
import com.torsaro.weibao.module_task.databinding.ItemNameSelectSingleBindingImpl;
import com.torsaro.weibao.module_task.databinding.ItemWborderDoingComponentBindingImpl;
import com.torsaro.weibao.module_task.databinding.LayoutWborderDoingComponentStateBindingImpl;
import com.torsaro.weibao.module_task.databinding.StatusActivityVideoCallActivityBindingImpl;
import com.torsaro.weibao.module_task.databinding.StatusActivityVideoPlaybackEventBindingImpl;
import com.torsaro.weibao.module_task.databinding.StatusIncludeLiftEventInfoBindingImpl;
import com.torsaro.weibao.module_task.databinding.TaskActivityWborderDetermineDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers used as switch cases in getDataBinder; they equal the values that the static
   * block puts into INTERNAL_LAYOUT_ID_LOOKUP as plain literals.
   */
  private static final int LAYOUT_ACTIVITYMAINTBILLDETAIL = 1;
  
  private static final int LAYOUT_ACTIVITYORDERDETAILNEW = 2;
  
  private static final int LAYOUT_ACTIVITYSUBMITORDERV2 = 3;
  
  private static final int LAYOUT_ITEMMAINTBILLINFO = 4;
  
  private static final int LAYOUT_ITEMMAINTBILLPLOT = 5;
  
  private static final int LAYOUT_ITEMNAMESELECTSINGLE = 6;
  
  private static final int LAYOUT_ITEMWBORDERDOINGCOMPONENT = 7;
  
  private static final int LAYOUT_LAYOUTWBORDERDOINGCOMPONENTSTATE = 8;
  
  private static final int LAYOUT_STATUSACTIVITYVIDEOCALLACTIVITY = 9;
  
  private static final int LAYOUT_STATUSACTIVITYVIDEOPLAYBACKEVENT = 10;
  
  private static final int LAYOUT_STATUSINCLUDELIFTEVENTINFO = 11;
  
  private static final int LAYOUT_TASKACTIVITYWBORDERDETERMINEDETAIL = 12;
  
  /**
   * Maps R.layout ids, which are neither small nor dense, onto 1 to 12. SparseIntArray.get returns
   * 0 for a missing key, so 0 means the layout is not in this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);
  
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maint_bill_detail, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail_new, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_order_v2, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_maint_bill_info, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_maint_bill_plot, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_name_select_single, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wborder_doing_component, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wborder_doing_component_state, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.status_activity_video_call_activity, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.status_activity_video_playback_event, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.status_include_lift_event_info, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_wborder_determine_detail, 12);
  }
  
  /**
   * Returns a new binding for the root view of one of these layouts, or null for any other layout
   * id. It throws when the view has no tag or the tag doesn't match.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: a layoutId from another module is absent, get gives 0, and the method goes straight
    // to return null without reading the tag.
    if (localizedLayoutId > 0) {
      // The tag decides which binding to build, so a null tag is an error rather than a miss.
      Object object = view.getTag();
      if (object == null)
        throw new RuntimeException("view must have a tag"); 
      switch (localizedLayoutId) {
        // Values outside 1 to 12 never come from the lookup table, which holds only those.
        default:
          return null;
        // Each case accepts one exact tag string. Any other value, even one naming a different
        // layout of this module, throws IllegalArgumentException quoting the received tag.
        case 12:
          if ("layout/task_activity_wborder_determine_detail_0".equals(object))
            return new TaskActivityWborderDetermineDetailBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for task_activity_wborder_determine_detail is invalid. Received: " + object);
        case 11:
          if ("layout/status_include_lift_event_info_0".equals(object))
            return new StatusIncludeLiftEventInfoBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for status_include_lift_event_info is invalid. Received: " + object);
        case 10:
          if ("layout/status_activity_video_playback_event_0".equals(object))
            return new StatusActivityVideoPlaybackEventBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for status_activity_video_playback_event is invalid. Received: " + object);
        case 9:
          if ("layout/status_activity_video_call_activity_0".equals(object))
            return new StatusActivityVideoCallActivityBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for status_activity_video_call_activity is invalid. Received: " + object);
        case 8:
          if ("layout/layout_wborder_doing_component_state_0".equals(object))
            return new LayoutWborderDoingComponentStateBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for layout_wborder_doing_component_state is invalid. Received: " + object);
        case 7:
          if ("layout/item_wborder_doing_component_0".equals(object))
            return new ItemWborderDoingComponentBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_wborder_doing_component is invalid. Received: " + object);
        case 6:
          if ("layout/item_name_select_single_0".equals(object))
            return new ItemNameSelectSingleBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_name_select_single is invalid. Received: " + object);
        case 5:
          if ("layout/item_maint_bill_plot_0".equals(object))
            return new ItemMaintBillPlotBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_maint_bill_plot is invalid. Received: " + object);
        case 4:
          if ("layout/item_maint_bill_info_0".equals(object))
            return new ItemMaintBillInfoBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_maint_bill_info is invalid. Received: " + object);
        case 3:
          if ("layout/activity_submit_order_v2_0".equals(object))
            return new ActivitySubmitOrderV2BindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_submit_order_v2 is invalid. Received: " + object);
        case 2:
          if ("layout/activity_order_detail_new_0".equals(object))
            return new ActivityOrderDetailNewBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_order_detail_new is invalid. Received: " + object);
        // Case 1 breaks out of the switch and is checked below, with the same accept-or-throw rule
        // as the other cases.
        case 1:
          break;
      } 
      if ("layout/activity_maint_bill_detail_0".equals(object))
        return new ActivityMaintBillDetailBindingImpl(component, view); 
      throw new IllegalArgumentException("The tag for activity_maint_bill_detail is invalid. Received: " + object);
    } 
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }
  
  /**
   * Builds no binding from several root views: it returns null for every input that doesn't throw.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Throws only when the layout is in this table, at least one view is given and the first view
    // has no tag. A null or empty array goes straight to null.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null)
      throw new RuntimeException("view must have a tag"); 
    return null;
  }
  
  public int getLayoutId(String tag) {
    // A null tag gives 0 at once, the same result as an unknown tag.
    if (tag == null)
      return 0; 
    Integer integer = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 marks a tag this module doesn't hold. Example: "layout/item_maint_bill_info_0" gives
    // R.layout.item_maint_bill_info.
    return (integer != null) ? integer.intValue() : 0;
  }
  
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, such as any id above 71. Keys follow
    // this table's own numbering: 1 gives "data" and 3 gives "endTime".
    return InnerBrLookup.sKeys.get(localId);
  }
  
  /**
   * Returns the mappers of the base adapters library and two other app modules, for the runtime to
   * consult for layouts and ids that are not held here.
   */
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below; each call builds a new list and new mapper
    // instances.
    ArrayList<DataBinderMapper> arrayList = new ArrayList<>(3);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    arrayList.add(new com.torsaro.weibao.lib_base.DataBinderMapperImpl());
    arrayList.add(new com.torsaro.weibao.lib_network.DataBinderMapperImpl());
    return arrayList;
  }
  
  /**
   * Keeping the table in a nested class means it is filled only when convertBrIdToString first
   * reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * 72 entries, keys 0 to 71 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<>(72);
    
    static {
      // Key 0 is _all, and the names that follow are sorted, but their numbers are assigned
      // separately from BR.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "description");
      sKeys.put(3, "endTime");
      sKeys.put(4, "errorCount");
      sKeys.put(5, "etComponentValueHint");
      sKeys.put(6, "fillUserId");
      sKeys.put(7, "fillUserName");
      sKeys.put(8, "guid");
      sKeys.put(9, "inBound");
      sKeys.put(10, "isEditMode");
      sKeys.put(11, "isInBoundString");
      sKeys.put(12, "isItemCanEdit");
      sKeys.put(13, "isNeedPhoto");
      sKeys.put(14, "isPictureCanEdit");
      sKeys.put(15, "item");
      sKeys.put(16, "itemCode");
      sKeys.put(17, "itemName");
      sKeys.put(18, "itemValue");
      sKeys.put(19, "lat");
      sKeys.put(20, "liftName");
      sKeys.put(21, "liftType");
      sKeys.put(22, "liftTypeName");
      sKeys.put(23, "lon");
      sKeys.put(24, "maintCount");
      sKeys.put(25, "maintItemPic");
      sKeys.put(26, "maintItemVideo");
      sKeys.put(27, "maintType");
      sKeys.put(28, "maintTypeName");
      sKeys.put(29, "normalCount");
      sKeys.put(30, "nothingCount");
      sKeys.put(31, "order");
      sKeys.put(32, "orderNo");
      sKeys.put(33, "overdue");
      sKeys.put(34, "path");
      sKeys.put(35, "photosTitle");
      sKeys.put(36, "planTime");
      sKeys.put(37, "plotId");
      sKeys.put(38, "plotInfo");
      sKeys.put(39, "plotName");
      sKeys.put(40, "positionCode");
      sKeys.put(41, "positionName");
      sKeys.put(42, "real");
      sKeys.put(43, "reference");
      sKeys.put(44, "registCode");
      sKeys.put(45, "remark");
      sKeys.put(46, "selected");
      sKeys.put(47, "signPointDTOList");
      sKeys.put(48, "startTime");
      sKeys.put(49, "state");
      sKeys.put(50, "stateName");
      sKeys.put(51, "status");
      sKeys.put(52, "submitOrder");
      sKeys.put(53, "taskId");
      sKeys.put(54, "taskId2");
      sKeys.put(55, "timeInLocalMatch");
      sKeys.put(56, "timeInLocalString");
      sKeys.put(57, "timeInTerminalMatch");
      sKeys.put(58, "timeInTerminalString");
      sKeys.put(59, "timeMaintMatch");
      sKeys.put(60, "timeMaintString");
      sKeys.put(61, "timeRatioMatch");
      sKeys.put(62, "timeRatioString");
      sKeys.put(63, "updateTime");
      sKeys.put(64, "verifyUserId");
      sKeys.put(65, "verifyUserName");
      sKeys.put(66, "video");
      sKeys.put(67, "videoDeleteVisible");
      sKeys.put(68, "videoThumbnailPath");
      sKeys.put(69, "videosTitle");
      sKeys.put(70, "videosVisible");
      sKeys.put(71, "worktabView");
    }
  }
  
  /**
   * Also loaded lazily, on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(12);
    
    static {
      // Each key is the same tag string that getDataBinder expects for that layout, so the lookups
      // in both directions agree.
      sKeys.put("layout/activity_maint_bill_detail_0", Integer.valueOf(R.layout.activity_maint_bill_detail));
      sKeys.put("layout/activity_order_detail_new_0", Integer.valueOf(R.layout.activity_order_detail_new));
      sKeys.put("layout/activity_submit_order_v2_0", Integer.valueOf(R.layout.activity_submit_order_v2));
      sKeys.put("layout/item_maint_bill_info_0", Integer.valueOf(R.layout.item_maint_bill_info));
      sKeys.put("layout/item_maint_bill_plot_0", Integer.valueOf(R.layout.item_maint_bill_plot));
      sKeys.put("layout/item_name_select_single_0", Integer.valueOf(R.layout.item_name_select_single));
      sKeys.put("layout/item_wborder_doing_component_0", Integer.valueOf(R.layout.item_wborder_doing_component));
      sKeys.put("layout/layout_wborder_doing_component_state_0", Integer.valueOf(R.layout.layout_wborder_doing_component_state));
      sKeys.put("layout/status_activity_video_call_activity_0", Integer.valueOf(R.layout.status_activity_video_call_activity));
      sKeys.put("layout/status_activity_video_playback_event_0", Integer.valueOf(R.layout.status_activity_video_playback_event));
      sKeys.put("layout/status_include_lift_event_info_0", Integer.valueOf(R.layout.status_include_lift_event_info));
      sKeys.put("layout/task_activity_wborder_determine_detail_0", Integer.valueOf(R.layout.task_activity_wborder_determine_detail));
    }
  }
}
