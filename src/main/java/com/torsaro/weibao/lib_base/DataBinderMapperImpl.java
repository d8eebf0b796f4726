/*
 * Maps layout resource ids and root-view tags to the data binding classes of this module, for the
 * Android data binding library. A caller passes a layout id and its inflated root view.
 * INTERNAL_LAYOUT_ID_LOOKUP turns the layout id into a local case number, the view's tag is
 * checked against the one string expected for that layout, and the matching binding class is
 * built. Two lazy tables answer the reverse questions: tag string to layout id, and property id to
 * property name. collectDependencies names the other mappers whose layouts this one does not
 * cover.
 */
package com.torsaro.weibao.lib_base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsaro.weibao.lib_base.databinding.BaseLayoutRecyclerAdapterBindingImpl;
import com.torsaro.weibao.lib_base.databinding.CommonLayoutListPageLoad2BindingImpl;
import com.torsaro.weibao.lib_base.databinding.CommonLayoutListPageLoadBindingImpl;
import com.torsaro.weibao.lib_base.databinding.CommonSelectDialogPlainBindingImpl;
import com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidAlarmBindingImpl;
import com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidBindingImpl;
import com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidCloudBindingImpl;
import com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidMyliftBindingImpl;
import com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidServicePressBindingImpl;
import com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidWorktabBindingImpl;
import com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidWorktabGzdtBindingImpl;
import com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidWorktabJyBindingImpl;
import com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidWorktabPressBindingImpl;
import com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidWorktabWbBindingImpl;
import com.torsaro.weibao.lib_base.databinding.StatusWidgetVideoplayBindingImpl;
import com.torsaro.weibao.lib_base.databinding.StatusWidgetVideoplaySlideBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method answers one lookup for the data binding library; none of them keeps state
 * beyond the static tables, so the class can be created and queried from anywhere without setup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local case numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key; 0 must stay free to mean "layout not handled here".
   */
  private static final int LAYOUT_BASELAYOUTRECYCLERADAPTER = 1;

  private static final int LAYOUT_COMMONLAYOUTLISTPAGELOAD = 2;

  private static final int LAYOUT_COMMONLAYOUTLISTPAGELOAD2 = 3;

  private static final int LAYOUT_COMMONSELECTDIALOGPLAIN = 4;

  private static final int LAYOUT_LAYOUTVISITORGUID = 5;

  private static final int LAYOUT_LAYOUTVISITORGUIDALARM = 6;

  private static final int LAYOUT_LAYOUTVISITORGUIDCLOUD = 7;

  private static final int LAYOUT_LAYOUTVISITORGUIDMYLIFT = 8;

  private static final int LAYOUT_LAYOUTVISITORGUIDSERVICEPRESS = 9;

  private static final int LAYOUT_LAYOUTVISITORGUIDWORKTAB = 10;

  private static final int LAYOUT_LAYOUTVISITORGUIDWORKTABGZDT = 11;

  private static final int LAYOUT_LAYOUTVISITORGUIDWORKTABJY = 12;

  private static final int LAYOUT_LAYOUTVISITORGUIDWORKTABPRESS = 13;

  private static final int LAYOUT_LAYOUTVISITORGUIDWORKTABWB = 14;

  private static final int LAYOUT_STATUSWIDGETVIDEOPLAY = 15;

  private static final int LAYOUT_STATUSWIDGETVIDEOPLAYSLIDE = 16;

  /**
   * Sized for the 16 layouts this module binds; each key is an R.layout id and each value one of
   * the LAYOUT_ constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Every layout added here also needs a LAYOUT_ constant, a switch case in getDataBinder and an
    // entry in InnerLayoutIdLookup, or the lookups fall out of step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_layout_recycler_adapter, LAYOUT_BASELAYOUTRECYCLERADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_list_page_load, LAYOUT_COMMONLAYOUTLISTPAGELOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_list_page_load2, LAYOUT_COMMONLAYOUTLISTPAGELOAD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_select_dialog_plain, LAYOUT_COMMONSELECTDIALOGPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_visitor_guid, LAYOUT_LAYOUTVISITORGUID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_visitor_guid_alarm, LAYOUT_LAYOUTVISITORGUIDALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_visitor_guid_cloud, LAYOUT_LAYOUTVISITORGUIDCLOUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_visitor_guid_mylift, LAYOUT_LAYOUTVISITORGUIDMYLIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_visitor_guid_service_press, LAYOUT_LAYOUTVISITORGUIDSERVICEPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_visitor_guid_worktab, LAYOUT_LAYOUTVISITORGUIDWORKTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_visitor_guid_worktab_gzdt, LAYOUT_LAYOUTVISITORGUIDWORKTABGZDT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_visitor_guid_worktab_jy, LAYOUT_LAYOUTVISITORGUIDWORKTABJY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_visitor_guid_worktab_press, LAYOUT_LAYOUTVISITORGUIDWORKTABPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_visitor_guid_worktab_wb, LAYOUT_LAYOUTVISITORGUIDWORKTABWB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.status_widget_videoplay, LAYOUT_STATUSWIDGETVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.status_widget_videoplay_slide, LAYOUT_STATUSWIDGETVIDEOPLAYSLIDE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is not a key, so get yields 0, the if below is skipped and
    // null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry the tag string written into its layout; a null tag for a known
      // layout is treated as an error, not as a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASELAYOUTRECYCLERADAPTER: {
          // The tag must match exactly; for example, R.layout.status_widget_videoplay maps to case
          // 15, and only the tag "layout/status_widget_videoplay_0" yields a
          // StatusWidgetVideoplayBindingImpl.
          if("layout/base_layout_recycler_adapter_0".equals(tag)) {
            return new BaseLayoutRecyclerAdapterBindingImpl(component, view);
          }
          // A known layout whose root view has any other tag fails here instead of falling
          // through, so a wrong tag surfaces at inflation time rather than as a null binding.
          throw new IllegalArgumentException("The tag for base_layout_recycler_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLAYOUTLISTPAGELOAD: {
          if("layout/common_layout_list_page_load_0".equals(tag)) {
            return new CommonLayoutListPageLoadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_list_page_load is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLAYOUTLISTPAGELOAD2: {
          if("layout/common_layout_list_page_load2_0".equals(tag)) {
            return new CommonLayoutListPageLoad2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_list_page_load2 is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONSELECTDIALOGPLAIN: {
          if("layout/common_select_dialog_plain_0".equals(tag)) {
            return new CommonSelectDialogPlainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_select_dialog_plain is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVISITORGUID: {
          if("layout/layout_visitor_guid_0".equals(tag)) {
            return new LayoutVisitorGuidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_visitor_guid is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVISITORGUIDALARM: {
          if("layout/layout_visitor_guid_alarm_0".equals(tag)) {
            return new LayoutVisitorGuidAlarmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_visitor_guid_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVISITORGUIDCLOUD: {
          if("layout/layout_visitor_guid_cloud_0".equals(tag)) {
            return new LayoutVisitorGuidCloudBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_visitor_guid_cloud is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVISITORGUIDMYLIFT: {
          if("layout/layout_visitor_guid_mylift_0".equals(tag)) {
            return new LayoutVisitorGuidMyliftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_visitor_guid_mylift is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVISITORGUIDSERVICEPRESS: {
          if("layout/layout_visitor_guid_service_press_0".equals(tag)) {
            return new LayoutVisitorGuidServicePressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_visitor_guid_service_press is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVISITORGUIDWORKTAB: {
          if("layout/layout_visitor_guid_worktab_0".equals(tag)) {
            return new LayoutVisitorGuidWorktabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_visitor_guid_worktab is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVISITORGUIDWORKTABGZDT: {
          if("layout/layout_visitor_guid_worktab_gzdt_0".equals(tag)) {
            return new LayoutVisitorGuidWorktabGzdtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_visitor_guid_worktab_gzdt is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVISITORGUIDWORKTABJY: {
          if("layout/layout_visitor_guid_worktab_jy_0".equals(tag)) {
            return new LayoutVisitorGuidWorktabJyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_visitor_guid_worktab_jy is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVISITORGUIDWORKTABPRESS: {
          if("layout/layout_visitor_guid_worktab_press_0".equals(tag)) {
            return new LayoutVisitorGuidWorktabPressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_visitor_guid_worktab_press is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVISITORGUIDWORKTABWB: {
          if("layout/layout_visitor_guid_worktab_wb_0".equals(tag)) {
            return new LayoutVisitorGuidWorktabWbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_visitor_guid_worktab_wb is invalid. Received: " + tag);
        }
        case  LAYOUT_STATUSWIDGETVIDEOPLAY: {
          if("layout/status_widget_videoplay_0".equals(tag)) {
            return new StatusWidgetVideoplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for status_widget_videoplay is invalid. Received: " + tag);
        }
        case  LAYOUT_STATUSWIDGETVIDEOPLAYSLIDE: {
          if("layout/status_widget_videoplay_slide_0".equals(tag)) {
            return new StatusWidgetVideoplaySlideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for status_widget_videoplay_slide is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the data binding library that this mapper has no binding for the layout, so it
    // can look in the mappers from collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first loads that nested class and fills its
    // map, so the map costs nothing until a tag lookup is made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is guarded: a missing key gives a null Integer, which is turned into 0 rather than
    // unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsaro.weibao.lib_network.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the property id to name table. As a static nested class it is only loaded and filled the
   * first time convertBrIdToString reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 47 fits the keys 0 to 46 put below, one name each, in alphabetical order of name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(47);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "description");
      sKeys.put(3, "endTime");
      sKeys.put(4, "errorCount");
      sKeys.put(5, "fillUserId");
      sKeys.put(6, "fillUserName");
      sKeys.put(7, "guid");
      sKeys.put(8, "isNeedPhoto");
      sKeys.put(9, "itemCode");
      sKeys.put(10, "itemName");
      sKeys.put(11, "itemValue");
      sKeys.put(12, "lat");
      sKeys.put(13, "liftName");
      sKeys.put(14, "liftType");
      sKeys.put(15, "liftTypeName");
      sKeys.put(16, "lon");
      sKeys.put(17, "maintCount");
      sKeys.put(18, "maintItemPic");
      sKeys.put(19, "maintItemVideo");
      sKeys.put(20, "maintType");
      sKeys.put(21, "maintTypeName");
      sKeys.put(22, "normalCount");
      sKeys.put(23, "nothingCount");
      sKeys.put(24, "orderNo");
      sKeys.put(25, "overdue");
      sKeys.put(26, "path");
      sKeys.put(27, "planTime");
      sKeys.put(28, "plotId");
      sKeys.put(29, "plotName");
      sKeys.put(30, "positionCode");
      sKeys.put(31, "positionName");
      sKeys.put(32, "registCode");
      sKeys.put(33, "remark");
      sKeys.put(34, "selected");
      sKeys.put(35, "signPointDTOList");
      sKeys.put(36, "startTime");
      sKeys.put(37, "state");
      sKeys.put(38, "stateName");
      sKeys.put(39, "status");
      sKeys.put(40, "taskId");
      sKeys.put(41, "taskId2");
      sKeys.put(42, "updateTime");
      sKeys.put(43, "verifyUserId");
      sKeys.put(44, "verifyUserName");
      sKeys.put(45, "video");
      sKeys.put(46, "worktabView");
    }
  }

  /**
   * Holds the tag to layout id table. It is loaded on first use, in getLayoutId, so getDataBinder
   * alone never fills it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds the same 16 tag strings that getDataBinder compares against, each paired with its
     * R.layout id; a tag changed in one place must be changed in the other.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/base_layout_recycler_adapter_0", R.layout.base_layout_recycler_adapter);
      sKeys.put("layout/common_layout_list_page_load_0", R.layout.common_layout_list_page_load);
      sKeys.put("layout/common_layout_list_page_load2_0", R.layout.common_layout_list_page_load2);
      sKeys.put("layout/common_select_dialog_plain_0", R.layout.common_select_dialog_plain);
      sKeys.put("layout/layout_visitor_guid_0", R.layout.layout_visitor_guid);
      sKeys.put("layout/layout_visitor_guid_alarm_0", R.layout.layout_visitor_guid_alarm);
      sKeys.put("layout/layout_visitor_guid_cloud_0", R.layout.layout_visitor_guid_cloud);
      sKeys.put("layout/layout_visitor_guid_mylift_0", R.layout.layout_visitor_guid_mylift);
      sKeys.put("layout/layout_visitor_guid_service_press_0", R.layout.layout_visitor_guid_service_press);
      sKeys.put("layout/layout_visitor_guid_worktab_0", R.layout.layout_visitor_guid_worktab);
      sKeys.put("layout/layout_visitor_guid_worktab_gzdt_0", R.layout.layout_visitor_guid_worktab_gzdt);
      sKeys.put("layout/layout_visitor_guid_worktab_jy_0", R.layout.layout_visitor_guid_worktab_jy);
      sKeys.put("layout/layout_visitor_guid_worktab_press_0", R.layout.layout_visitor_guid_worktab_press);
      sKeys.put("layout/layout_visitor_guid_worktab_wb_0", R.layout.layout_visitor_guid_worktab_wb);
      sKeys.put("layout/status_widget_videoplay_0", R.layout.status_widget_videoplay);
      sKeys.put("layout/status_widget_videoplay_slide_0", R.layout.status_widget_videoplay_slide);
    }
  }
}
