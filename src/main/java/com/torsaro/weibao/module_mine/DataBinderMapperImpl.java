/*
 * Matches a layout resource id and the root view's tag to the binding class for four layouts in
 * this module, and answers reverse lookups from tag strings to layout ids and from numeric binding
 * ids to property names. getDataBinder first turns the resource id into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the view's tag against the expected "layout/<name>_0"
 * string before building the binding. collectDependencies returns the mappers of three other
 * modules that this one depends on.
 */
package com.torsaro.weibao.module_mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsaro.weibao.module_mine.databinding.ActivityChangeMobileBindingImpl;
import com.torsaro.weibao.module_mine.databinding.ActivityManageCompanyBindingImpl;
import com.torsaro.weibao.module_mine.databinding.ActivityTradeDetialBindingBindingImpl;
import com.torsaro.weibao.module_mine.databinding.ActivityWithdrawScoreBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYCHANGEMOBILE = 1;

  private static final int LAYOUT_ACTIVITYMANAGECOMPANY = 2;

  private static final int LAYOUT_ACTIVITYTRADEDETIALBINDING = 3;

  private static final int LAYOUT_ACTIVITYWITHDRAWSCORE = 4;

  /**
   * Filled once in the static block below with all four layouts. It is only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_mobile, LAYOUT_ACTIVITYCHANGEMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_company, LAYOUT_ACTIVITYMANAGECOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trade_detial_binding, LAYOUT_ACTIVITYTRADEDETIALBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_score, LAYOUT_ACTIVITYWITHDRAWSCORE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module gives 0, skips the tag checks and ends in the null return
    // below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be present; a view without one is rejected with a RuntimeException rather
      // than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHANGEMOBILE: {
          // Only the exact tag string is accepted; any other non-null tag for this layout throws
          // IllegalArgumentException naming the tag received.
          if ("layout/activity_change_mobile_0".equals(tag)) {
            return new ActivityChangeMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGECOMPANY: {
          if ("layout/activity_manage_company_0".equals(tag)) {
            return new ActivityManageCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRADEDETIALBINDING: {
          if ("layout/activity_trade_detial_binding_0".equals(tag)) {
            return new ActivityTradeDetialBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trade_detial_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWSCORE: {
          if ("layout/activity_withdraw_score_0".equals(tag)) {
            return new ActivityWithdrawScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_score is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP.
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
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout whose first view is tagged still falls through
      // to return null; only a missing tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same value SparseIntArray uses for "absent".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is guarded here, because HashMap.get returns null for a tag that is not one of the
    // four keys.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 50 map to property names; any other id gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added. Order is base adapters, then lib_base, then
    // lib_network.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsaro.weibao.lib_base.DataBinderMapperImpl());
    result.add(new com.torsaro.weibao.lib_network.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps each numeric binding id to its property name. Id 0 is "_all", and the 51 entries run
   * without gaps from 0 to 50.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(51);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "changeMobile");
      sKeys.put(2, "companyManage");
      sKeys.put(3, "data");
      sKeys.put(4, "description");
      sKeys.put(5, "endTime");
      sKeys.put(6, "errorCount");
      sKeys.put(7, "fillUserId");
      sKeys.put(8, "fillUserName");
      sKeys.put(9, "guid");
      sKeys.put(10, "isNeedPhoto");
      sKeys.put(11, "itemCode");
      sKeys.put(12, "itemName");
      sKeys.put(13, "itemValue");
      sKeys.put(14, "lat");
      sKeys.put(15, "liftName");
      sKeys.put(16, "liftType");
      sKeys.put(17, "liftTypeName");
      sKeys.put(18, "lon");
      sKeys.put(19, "maintCount");
      sKeys.put(20, "maintItemPic");
      sKeys.put(21, "maintItemVideo");
      sKeys.put(22, "maintType");
      sKeys.put(23, "maintTypeName");
      sKeys.put(24, "normalCount");
      sKeys.put(25, "nothingCount");
      sKeys.put(26, "orderNo");
      sKeys.put(27, "overdue");
      sKeys.put(28, "path");
      sKeys.put(29, "planTime");
      sKeys.put(30, "plotId");
      sKeys.put(31, "plotName");
      sKeys.put(32, "positionCode");
      sKeys.put(33, "positionName");
      sKeys.put(34, "registCode");
      sKeys.put(35, "remark");
      sKeys.put(36, "selected");
      sKeys.put(37, "signPointDTOList");
      sKeys.put(38, "startTime");
      sKeys.put(39, "state");
      sKeys.put(40, "stateName");
      sKeys.put(41, "status");
      sKeys.put(42, "taskId");
      sKeys.put(43, "taskId2");
      sKeys.put(44, "tradeDetail");
      sKeys.put(45, "updateTime");
      sKeys.put(46, "verifyUserId");
      sKeys.put(47, "verifyUserName");
      sKeys.put(48, "video");
      sKeys.put(49, "withdrawScore");
      sKeys.put(50, "worktabView");
    }
  }

  /**
   * Inverse of the tag check in getDataBinder: each accepted tag string maps back to its layout
   * resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_change_mobile_0", R.layout.activity_change_mobile);
      sKeys.put("layout/activity_manage_company_0", R.layout.activity_manage_company);
      sKeys.put("layout/activity_trade_detial_binding_0", R.layout.activity_trade_detial_binding);
      sKeys.put("layout/activity_withdraw_score_0", R.layout.activity_withdraw_score);
    }
  }
}
