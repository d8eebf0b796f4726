/*
 * Binding for activity_lift_knowledge_search: a knowledge-type row, two included search layouts,
 * an empty placeholder, two RecyclerViews, a refresh layout and a title. bind finds each view by
 * id. The two included layouts are found as plain Views and then wrapped by their own binding
 * classes' bind methods. Every direct child must exist or bind throws, so a successful inflate or
 * bind gives a fully filled binding.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.module_task.R;

public final class ActivityLiftKnowledgeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layKnowlegeType;

  /**
   * Nested binding for the included lay_search_pre layout, built from the child view found under
   * that id.
   */
  @NonNull
  public final LayoutSearchPreBinding laySearchPre;

  @NonNull
  public final LayoutSearchPressBinding laySearchPress;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView title;

  private ActivityLiftKnowledgeSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layKnowlegeType, @NonNull LayoutSearchPreBinding laySearchPre, @NonNull LayoutSearchPressBinding laySearchPress, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvList, @NonNull RecyclerView rvType, @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView title) {
    this.rootView = rootView;
    this.layKnowlegeType = layKnowlegeType;
    this.laySearchPre = laySearchPre;
    this.laySearchPress = laySearchPress;
    this.llEmpty = llEmpty;
    this.rvList = rvList;
    this.rvType = rvType;
    this.srlRefresh = srlRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiftKnowledgeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiftKnowledgeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the explicit addView below is the only place the root is
    // attached.
    View root = inflater.inflate(R.layout.activity_lift_knowledge_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiftKnowledgeSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks to the failure path at the first missing child.
    missingId: {
      id = R.id.lay_knowlege_type;
      LinearLayout layKnowlegeType = ViewBindings.findChildViewById(rootView, id);
      if (layKnowlegeType == null) {
        break missingId;
      }

      id = R.id.lay_search_pre;
      // Looked up as a plain View because this id belongs to an included layout; its typed wrapper
      // comes from LayoutSearchPreBinding.bind on the next line.
      View laySearchPreView = ViewBindings.findChildViewById(rootView, id);
      if (laySearchPreView == null) {
        break missingId;
      }
      // This nested bind runs before lay_search_press and the remaining ids are looked up.
      LayoutSearchPreBinding laySearchPre = LayoutSearchPreBinding.bind(laySearchPreView);

      id = R.id.lay_search_press;
      View laySearchPressView = ViewBindings.findChildViewById(rootView, id);
      if (laySearchPressView == null) {
        break missingId;
      }
      // The same wrapping, applied to the pressed-state search layout.
      LayoutSearchPressBinding laySearchPress = LayoutSearchPressBinding.bind(laySearchPressView);

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // rv_type is a separate list from rv_list, and both must be present.
      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Nine references, including the two nested bindings, are passed to the private constructor.
      return new ActivityLiftKnowledgeSearchBinding((LinearLayout) rootView, layKnowlegeType, laySearchPre, laySearchPress, llEmpty, rvList, rvType, srlRefresh, title);
    }
    // Names the id of the first missing direct child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
