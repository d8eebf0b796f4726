/*
 * Binds the task_activity_select_depart_lift layout, a LinearLayout root with a FrameLayout
 * content area and a LinearLayout search area. Both inflate overloads inflate the layout and hand
 * its root to bind. bind resolves the two children in order, content first, then search, and
 * constructs the binding only when both exist. If either is absent, bind throws with that ID's
 * resource name, and no binding object is created.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class TaskActivitySelectDepartLiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so the view with ID layout_content in the inflated layout must be a
   * FrameLayout for callers to use this field as one.
   */
  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout layoutSearch;

  private TaskActivitySelectDepartLiftBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull LinearLayout layoutSearch) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutSearch = layoutSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskActivitySelectDepartLiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskActivitySelectDepartLiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout params. The separate addView below runs only
    // for attachToParent true and needs a non-null parent.
    View root = inflater.inflate(R.layout.task_activity_select_depart_lift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskActivitySelectDepartLiftBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // The search stops at the first lookup that returns null. If layout_content is absent, id
    // stays R.id.layout_content and layout_search is never looked up. Only when content is found
    // does id advance to R.id.layout_search.
    missingId: {
      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. The root cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new TaskActivitySelectDepartLiftBinding((LinearLayout) rootView, layoutContent,
          layoutSearch);
    }
    // Builds the exception text from the resource name of whichever ID was last assigned, which is
    // the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
