/*
 * Answers the androidx data-binding runtime's questions for this module: which binding class fits
 * a layout, which layout a tag names, and what name a property id stands for. The layout tables
 * hold no entries, so both getDataBinder overloads return null and getLayoutId returns 0.
 * convertBrIdToString answers from a fixed table of 43 property names. collectDependencies hands
 * back the library's base-adapters mapper so the runtime can consult it as well.
 */
package com.torsaro.weibao.lib_network;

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
   * SparseIntArray.get returns 0 for an absent key, and the > 0 checks below treat 0 as "not a
   * layout of this module". With zero entries, every layout id maps to 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A known layout would have its root view's tag checked before anything else, and a missing
    // tag would throw. With the empty table this branch is never taken; for example, any layoutId
    // gives 0 and falls straight through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs first because views[0] is read below. A null or empty array returns null
    // before any lookup.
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
    // A null tag is answered with 0 directly. Any other tag also yields 0, because
    // InnerLayoutIdLookup's map is empty and a miss comes back as a null Integer.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id with no entry, so an id such as 43 or -1 returns null
    // to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The list is sized for the single dependency it holds.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Initial capacity 43 matches the 43 puts below, keys 0 through 42 in order. These numbers are
     * this table's own and differ from BR's constants.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(43);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "description");
      sKeys.put(2, "endTime");
      sKeys.put(3, "errorCount");
      sKeys.put(4, "fillUserId");
      sKeys.put(5, "fillUserName");
      sKeys.put(6, "isNeedPhoto");
      sKeys.put(7, "itemCode");
      sKeys.put(8, "itemName");
      sKeys.put(9, "itemValue");
      sKeys.put(10, "lat");
      sKeys.put(11, "liftName");
      sKeys.put(12, "liftType");
      sKeys.put(13, "liftTypeName");
      sKeys.put(14, "lon");
      sKeys.put(15, "maintCount");
      sKeys.put(16, "maintItemPic");
      sKeys.put(17, "maintItemVideo");
      sKeys.put(18, "maintType");
      sKeys.put(19, "maintTypeName");
      sKeys.put(20, "normalCount");
      sKeys.put(21, "nothingCount");
      sKeys.put(22, "orderNo");
      sKeys.put(23, "overdue");
      sKeys.put(24, "path");
      sKeys.put(25, "planTime");
      sKeys.put(26, "plotId");
      sKeys.put(27, "plotName");
      sKeys.put(28, "positionCode");
      sKeys.put(29, "positionName");
      sKeys.put(30, "registCode");
      sKeys.put(31, "remark");
      sKeys.put(32, "signPointDTOList");
      sKeys.put(33, "startTime");
      sKeys.put(34, "state");
      sKeys.put(35, "stateName");
      sKeys.put(36, "status");
      sKeys.put(37, "taskId");
      sKeys.put(38, "taskId2");
      sKeys.put(39, "updateTime");
      sKeys.put(40, "verifyUserId");
      sKeys.put(41, "verifyUserName");
      sKeys.put(42, "video");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
