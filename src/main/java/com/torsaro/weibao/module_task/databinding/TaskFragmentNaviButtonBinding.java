/*
 * Resolves the navigation fragment's button bar from an inflated task_fragment_navi_button tree:
 * three Buttons and one FrameLayout, all required. bind looks each id up in a fixed order and
 * stops at the first one missing, naming that id in the exception. The inflate overloads only
 * inflate and delegate to bind, so the constructor never receives a null view.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.module_task.R;

/** Binding for task_fragment_navi_button with a LinearLayout root. */
public final class TaskFragmentNaviButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnArrived;

  @NonNull
  public final Button btnNavi;

  @NonNull
  public final Button btnOutSiteArrived;

  @NonNull
  public final FrameLayout departContainer;

  private TaskFragmentNaviButtonBinding(@NonNull LinearLayout rootView, @NonNull Button btnArrived, @NonNull Button btnNavi, @NonNull Button btnOutSiteArrived, @NonNull FrameLayout departContainer) {
    this.rootView = rootView;
    this.btnArrived = btnArrived;
    this.btnNavi = btnNavi;
    this.btnOutSiteArrived = btnOutSiteArrived;
    this.departContainer = departContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskFragmentNaviButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskFragmentNaviButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching is done with addView, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.task_fragment_navi_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskFragmentNaviButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor. id keeps the last id
    // looked up, which is the one that was missing.
    missingId: {
      id = R.id.btn_arrived;
      // findChildViewById searches below rootView, so each id must belong to a descendant of the
      // root.
      Button btnArrived = ViewBindings.findChildViewById(rootView, id);
      if (btnArrived == null) {
        break missingId;
      }

      id = R.id.btn_navi;
      Button btnNavi = ViewBindings.findChildViewById(rootView, id);
      if (btnNavi == null) {
        break missingId;
      }

      id = R.id.btn_out_site_arrived;
      Button btnOutSiteArrived = ViewBindings.findChildViewById(rootView, id);
      if (btnOutSiteArrived == null) {
        break missingId;
      }

      id = R.id.depart_container;
      FrameLayout departContainer = ViewBindings.findChildViewById(rootView, id);
      if (departContainer == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root is cast without a check, so a root of
      // another type fails with ClassCastException.
      return new TaskFragmentNaviButtonBinding((LinearLayout) rootView, btnArrived, btnNavi, btnOutSiteArrived, departContainer);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
