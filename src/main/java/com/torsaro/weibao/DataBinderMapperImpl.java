/*
 * Answers data binding's lookups for layouts, tags and property ids. Its own layout tables are
 * empty, so getDataBinder always returns null and getLayoutId always returns 0. The lookups that
 * give results are convertBrIdToString, which reads names matching BR, and collectDependencies.
 * The latter lists eight further mappers: the base adapters library and seven app modules.
 */
package com.torsaro.weibao;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created with capacity 0 and never filled, so get returns its default 0 for every layoutId and
   * the tag checks below never run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A positive entry would mark a layout owned by this mapper, whose root must carry a tag; with
    // the empty table the method goes straight to null.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Guards the views[0] read below: a null or empty array returns null before any index is
    // touched.
    if(views == null || views.length == 0) {
      return null;
    }
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0 without touching the HashMap; any other tag also yields 0 because
    // InnerLayoutIdLookup holds no entries.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missed key comes back as null and is turned into 0 here rather than unboxed, which would
    // throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for keys never put, so ids outside 0 to 75 give null; for
    // example 48 gives "selected".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight mappers added below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsaro.weibao.lib_base.DataBinderMapperImpl());
    result.add(new com.torsaro.weibao.lib_network.DataBinderMapperImpl());
    result.add(new com.torsaro.weibao.message.DataBinderMapperImpl());
    result.add(new com.torsaro.weibao.module_global.DataBinderMapperImpl());
    result.add(new com.torsaro.weibao.module_mine.DataBinderMapperImpl());
    result.add(new com.torsaro.weibao.module_module_alarm.DataBinderMapperImpl());
    result.add(new com.torsaro.weibao.module_task.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds ids 0 to 75, one entry per BR constant with the same number and name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(76);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "changeMobile");
      sKeys.put(2, "companyManage");
      sKeys.put(3, "data");
      sKeys.put(4, "description");
      sKeys.put(5, "endTime");
      sKeys.put(6, "errorCount");
      sKeys.put(7, "etComponentValueHint");
      sKeys.put(8, "fillUserId");
      sKeys.put(9, "fillUserName");
      sKeys.put(10, "guid");
      sKeys.put(11, "inBound");
      sKeys.put(12, "isEditMode");
      sKeys.put(13, "isInBoundString");
      sKeys.put(14, "isItemCanEdit");
      sKeys.put(15, "isNeedPhoto");
      sKeys.put(16, "isPictureCanEdit");
      sKeys.put(17, "item");
      sKeys.put(18, "itemCode");
      sKeys.put(19, "itemName");
      sKeys.put(20, "itemValue");
      sKeys.put(21, "lat");
      sKeys.put(22, "liftName");
      sKeys.put(23, "liftType");
      sKeys.put(24, "liftTypeName");
      sKeys.put(25, "lon");
      sKeys.put(26, "maintCount");
      sKeys.put(27, "maintItemPic");
      sKeys.put(28, "maintItemVideo");
      sKeys.put(29, "maintType");
      sKeys.put(30, "maintTypeName");
      sKeys.put(31, "normalCount");
      sKeys.put(32, "nothingCount");
      sKeys.put(33, "order");
      sKeys.put(34, "orderNo");
      sKeys.put(35, "overdue");
      sKeys.put(36, "path");
      sKeys.put(37, "photosTitle");
      sKeys.put(38, "planTime");
      sKeys.put(39, "plotId");
      sKeys.put(40, "plotInfo");
      sKeys.put(41, "plotName");
      sKeys.put(42, "positionCode");
      sKeys.put(43, "positionName");
      sKeys.put(44, "real");
      sKeys.put(45, "reference");
      sKeys.put(46, "registCode");
      sKeys.put(47, "remark");
      sKeys.put(48, "selected");
      sKeys.put(49, "signPointDTOList");
      sKeys.put(50, "startTime");
      sKeys.put(51, "state");
      sKeys.put(52, "stateName");
      sKeys.put(53, "status");
      sKeys.put(54, "submitOrder");
      sKeys.put(55, "taskId");
      sKeys.put(56, "taskId2");
      sKeys.put(57, "timeInLocalMatch");
      sKeys.put(58, "timeInLocalString");
      sKeys.put(59, "timeInTerminalMatch");
      sKeys.put(60, "timeInTerminalString");
      sKeys.put(61, "timeMaintMatch");
      sKeys.put(62, "timeMaintString");
      sKeys.put(63, "timeRatioMatch");
      sKeys.put(64, "timeRatioString");
      sKeys.put(65, "tradeDetail");
      sKeys.put(66, "updateTime");
      sKeys.put(67, "verifyUserId");
      sKeys.put(68, "verifyUserName");
      sKeys.put(69, "video");
      sKeys.put(70, "videoDeleteVisible");
      sKeys.put(71, "videoThumbnailPath");
      sKeys.put(72, "videosTitle");
      sKeys.put(73, "videosVisible");
      sKeys.put(74, "withdrawScore");
      sKeys.put(75, "worktabView");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Empty, so every tag looked up by getLayoutId misses.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
