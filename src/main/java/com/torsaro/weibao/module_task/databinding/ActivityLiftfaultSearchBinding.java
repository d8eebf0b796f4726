/*
 * Binds the activity_liftfault_search layout: a FrameLayout content slot plus two included search
 * layouts, each wrapped in its own binding. inflate builds the tree and passes it to bind. bind
 * checks the three children in order and throws on the first one missing, naming its resource id.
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

public final class ActivityLiftfaultSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layContent;

  /**
   * Nested binding over the included lay_search_pre layout; its inner views are accessed through
   * it.
   */
  @NonNull
  public final LayoutSearchPreBinding laySearchPre;

  /**
   * Nested binding over the included lay_search_press layout.
   */
  @NonNull
  public final LayoutSearchPressBinding laySearchPress;

  private ActivityLiftfaultSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layContent, @NonNull LayoutSearchPreBinding laySearchPre,
      @NonNull LayoutSearchPressBinding laySearchPress) {
    this.rootView = rootView;
    this.layContent = layContent;
    this.laySearchPre = laySearchPre;
    this.laySearchPress = laySearchPress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiftfaultSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiftfaultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the returned view as the LinearLayout root that bind casts, while
    // parent still supplies layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_liftfault_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiftfaultSearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each break jumps past the return with id left at the lookup that failed.
    missingId: {
      id = R.id.lay_content;
      FrameLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_search_pre;
      View laySearchPre = ViewBindings.findChildViewById(rootView, id);
      if (laySearchPre == null) {
        break missingId;
      }
      // The nested bind runs right after its null check, so it only receives a view known to
      // exist.
      LayoutSearchPreBinding binding_laySearchPre = LayoutSearchPreBinding.bind(laySearchPre);

      id = R.id.lay_search_press;
      View laySearchPress = ViewBindings.findChildViewById(rootView, id);
      if (laySearchPress == null) {
        break missingId;
      }
      LayoutSearchPressBinding binding_laySearchPress = LayoutSearchPressBinding.bind(laySearchPress);

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityLiftfaultSearchBinding((LinearLayout) rootView, layContent,
          binding_laySearchPre, binding_laySearchPress);
    }
    // Only reached by break; the failed int id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
