/*
 * Binds the activity_iot_video_player layout. Under a CoordinatorLayout root it finds a content
 * ConstraintLayout, a MediaPlayerWrapper from the base library, and a toolbar. inflate forwards
 * the layout root to bind, which checks the three ids in order and throws naming the first one
 * absent.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.lib_base.widget.MediaPlayerWrapper;
import com.torsaro.weibao.module_task.R;

public final class ActivityIotVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Typed as the base library's MediaPlayerWrapper. A mpw_player view of any other class makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final MediaPlayerWrapper mpwPlayer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityIotVideoPlayerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull MediaPlayerWrapper mpwPlayer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.mpwPlayer = mpwPlayer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIotVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params stay unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIotVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the layout root. The parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_iot_video_player, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIotVideoPlayerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // If cl_content exists but mpw_player does not, id is left as R.id.mpw_player and the
      // toolbar is never looked up.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.mpw_player;
      MediaPlayerWrapper mpwPlayer = ViewBindings.findChildViewById(rootView, id);
      if (mpwPlayer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityIotVideoPlayerBinding((CoordinatorLayout) rootView, clContent, mpwPlayer,
          toolbar);
    }
    // This turns the failing id into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
