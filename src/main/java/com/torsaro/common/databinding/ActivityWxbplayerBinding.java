/*
 * Collects the four required child views of the activity_wxbplayer layout into final fields: two
 * buttons, a SurfaceView and a toolbar, under a CoordinatorLayout root. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each id in order and returns a
 * binding only when all four are present; otherwise it throws an exception naming the first id it
 * could not find.
 */
package com.torsaro.common.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.common.R;

public final class ActivityWxbplayerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final SurfaceView svPlayer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityWxbplayerBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnStart,
      @NonNull Button btnStop, @NonNull SurfaceView svPlayer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.svPlayer = svPlayer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxbplayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, any layout attributes on the root that need a parent to resolve are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxbplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root, not parent, is what gets bound. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_wxbplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxbplayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it still holds the first id that was not
    // found. For example, if sv_player is missing, the toolbar is never searched.
    missingId: {
      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      Button btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.sv_player;
      SurfaceView svPlayer = ViewBindings.findChildViewById(rootView, id);
      if (svPlayer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityWxbplayerBinding((CoordinatorLayout) rootView, btnStart, btnStop,
          svPlayer, toolbar);
    }
    // getResourceName turns the failing id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
