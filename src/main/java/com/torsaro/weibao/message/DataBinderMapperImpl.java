/*
 * Serves data binding lookups for this module: layouts to bindings, tags to layout ids and
 * property ids to names. It also lists three other mappers in collectDependencies. Both layout
 * tables here are empty, so both getDataBinder overloads return null and getLayoutId returns 0 for
 * every input. Only convertBrIdToString gives results, from the 47 names in InnerBrLookup.
 */
package com.torsaro.weibao.message;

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
   * Created with capacity 0 and never filled, so get returns its default 0 for every layoutId.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive id marks a layout as handled here; with the empty table this branch is never
    // entered.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns null for a null or empty array before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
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
    // The map is empty, so get yields null, and the ternary turns that into 0 instead of unboxing
    // null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key: 46 gives "worktabView", 47 gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below; the returned list keeps the order in which
    // they are added.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsaro.weibao.lib_base.DataBinderMapperImpl());
    result.add(new com.torsaro.weibao.lib_network.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys 0 to 46, one per put below, so the initial capacity of 47 fits without growing.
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
     * Empty with capacity 0, so every tag lookup misses.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
