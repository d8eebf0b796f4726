/*
 * Maps this module's layout resources to the binding classes that wrap their inflated views, and
 * translates between layout tags, layout ids and property names for the data binding library. A
 * layout resource id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP.
 * The switch in getDataBinder then checks the root view's tag before it builds the matching
 * binding. getLayoutId goes the other way, from a tag string to a resource id, through
 * InnerLayoutIdLookup, while convertBrIdToString reads names from InnerBrLookup.
 * collectDependencies returns the mappers of the three libraries this module builds on.
 */
package com.torsaro.weibao.module_module_alarm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsaro.weibao.module_module_alarm.databinding.ActivityAlarmShakeDetailBindingImpl;
import com.torsaro.weibao.module_module_alarm.databinding.ActivityHighFrequencyBindingImpl;
import com.torsaro.weibao.module_module_alarm.databinding.AlarmActivityVideoPlaybackEventBindingImpl;
import com.torsaro.weibao.module_module_alarm.databinding.AlarmLayoutVideoeventHighFrequencyRunningBindingImpl;
import com.torsaro.weibao.module_module_alarm.databinding.ChartMarkerViewBindingImpl;
import com.torsaro.weibao.module_module_alarm.databinding.StatusLayoutAlarmCommonInfoBindingImpl;
import com.torsaro.weibao.module_module_alarm.databinding.StatusLayoutBlockDoorInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key.
   * Keeping 0 unused lets it mean that a layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYALARMSHAKEDETAIL = 1;

  private static final int LAYOUT_ACTIVITYHIGHFREQUENCY = 2;

  private static final int LAYOUT_ALARMACTIVITYVIDEOPLAYBACKEVENT = 3;

  private static final int LAYOUT_ALARMLAYOUTVIDEOEVENTHIGHFREQUENCYRUNNING = 4;

  private static final int LAYOUT_CHARTMARKERVIEW = 5;

  private static final int LAYOUT_STATUSLAYOUTALARMCOMMONINFO = 6;

  private static final int LAYOUT_STATUSLAYOUTBLOCKDOORINFO = 7;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above. It has seven entries, one
   * for each case in the switch of getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm_shake_detail, LAYOUT_ACTIVITYALARMSHAKEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_high_frequency, LAYOUT_ACTIVITYHIGHFREQUENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_activity_video_playback_event, LAYOUT_ALARMACTIVITYVIDEOPLAYBACKEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_layout_videoevent_high_frequency_running, LAYOUT_ALARMLAYOUTVIDEOEVENTHIGHFREQUENCYRUNNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chart_marker_view, LAYOUT_CHARTMARKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.status_layout_alarm_common_info, LAYOUT_STATUSLAYOUTALARMCOMMONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.status_layout_block_door_info, LAYOUT_STATUSLAYOUTBLOCKDOORINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0, which fails the check below, skips the switch and returns null,
    // so this mapper claims no binding for that layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The binding class cannot be chosen without the root view's tag, so a view from one of
      // these layouts that has no tag is rejected with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALARMSHAKEDETAIL: {
          // The tag must equal the string exactly. For example, a view tagged
          // "layout/activity_alarm_shake_detail_0" gets an ActivityAlarmShakeDetailBindingImpl,
          // while "layout/activity_alarm_shake_detail_1" reaches the throw below with the received
          // tag in the message.
          if ("layout/activity_alarm_shake_detail_0".equals(tag)) {
            return new ActivityAlarmShakeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alarm_shake_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHIGHFREQUENCY: {
          if ("layout/activity_high_frequency_0".equals(tag)) {
            return new ActivityHighFrequencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_high_frequency is invalid. Received: " + tag);
        }
        case  LAYOUT_ALARMACTIVITYVIDEOPLAYBACKEVENT: {
          if ("layout/alarm_activity_video_playback_event_0".equals(tag)) {
            return new AlarmActivityVideoPlaybackEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alarm_activity_video_playback_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ALARMLAYOUTVIDEOEVENTHIGHFREQUENCYRUNNING: {
          if ("layout/alarm_layout_videoevent_high_frequency_running_0".equals(tag)) {
            return new AlarmLayoutVideoeventHighFrequencyRunningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alarm_layout_videoevent_high_frequency_running is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARTMARKERVIEW: {
          if ("layout/chart_marker_view_0".equals(tag)) {
            return new ChartMarkerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chart_marker_view is invalid. Received: " + tag);
        }
        case  LAYOUT_STATUSLAYOUTALARMCOMMONINFO: {
          if ("layout/status_layout_alarm_common_info_0".equals(tag)) {
            return new StatusLayoutAlarmCommonInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for status_layout_alarm_common_info is invalid. Received: " + tag);
        }
        case  LAYOUT_STATUSLAYOUTBLOCKDOORINFO: {
          if ("layout/status_layout_block_door_info_0".equals(tag)) {
            return new StatusLayoutBlockDoorInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for status_layout_block_door_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts outside INTERNAL_LAYOUT_ID_LOOKUP, because each case in the switch
    // either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a layout of this module with no tag this throws;
      // otherwise the method falls through and returns null, since none of the seven layouts has a
      // case for several root views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 rather than throwing, the same result as a tag that is not in the
    // table.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/chart_marker_view_0" returns R.layout.chart_marker_view, while
    // "layout/chart_marker_view_1" is absent, so the lookup gives null and the method returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in InnerBrLookup, such as 47 or any negative id.
    // Id 1 returns "data".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below, and the list keeps them in the
    // order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsaro.weibao.lib_base.DataBinderMapperImpl());
    result.add(new com.torsaro.weibao.lib_network.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds 47 entries covering ids 0 to 46, with the names in alphabetical order. Each id's name
     * comes only from this table.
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

  private static class InnerLayoutIdLookup {
    /**
     * The inverse of the tag check in getDataBinder: each key is the exact tag string that method
     * accepts, and each value is the R.layout id that the tag stands for.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_alarm_shake_detail_0", com.torsaro.weibao.module_module_alarm.R.layout.activity_alarm_shake_detail);
      sKeys.put("layout/activity_high_frequency_0", com.torsaro.weibao.module_module_alarm.R.layout.activity_high_frequency);
      sKeys.put("layout/alarm_activity_video_playback_event_0", com.torsaro.weibao.module_module_alarm.R.layout.alarm_activity_video_playback_event);
      sKeys.put("layout/alarm_layout_videoevent_high_frequency_running_0", com.torsaro.weibao.module_module_alarm.R.layout.alarm_layout_videoevent_high_frequency_running);
      sKeys.put("layout/chart_marker_view_0", com.torsaro.weibao.module_module_alarm.R.layout.chart_marker_view);
      sKeys.put("layout/status_layout_alarm_common_info_0", com.torsaro.weibao.module_module_alarm.R.layout.status_layout_alarm_common_info);
      sKeys.put("layout/status_layout_block_door_info_0", com.torsaro.weibao.module_module_alarm.R.layout.status_layout_block_door_info);
    }
  }
}
