/*
 * Resolves data binding lookups for this module: layout ids to bindings, tags to layout ids, and
 * binding ids to property names. Both layout tables are empty, so the getDataBinder overloads
 * return null and getLayoutId returns 0 for every tag. convertBrIdToString answers from its own
 * 47-entry table. collectDependencies names three other mappers for the binding library to consult
 * as well.
 */
package com.torsaro.weibao.module_global;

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
   * Created with no entries and never filled, so get() yields the default 0 for every layout id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A positive entry would mark a layout this mapper knows, whose root must carry a tag. With
    // the empty table this branch is skipped and null is returned.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
          if (views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a missing entry would throw, so null is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 46, and that null is passed to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsaro.weibao.lib_base.DataBinderMapperImpl());
    result.add(new com.torsaro.weibao.lib_network.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Maps ids 0 to 46 to property names in alphabetical order. These numbers differ from the
     * constants in BR.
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
     * Empty, so getLayoutId finds no tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
