/*
 * Finds the two switches of the play-settings layout once and keeps them as fields beside a
 * LinearLayout root. inflate creates the layout and hands the root to bind. bind checks each
 * required id in turn and throws if one is absent, so a returned binding always holds both
 * switches.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.module_mine.R;

public final class ActivitySettingPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch switchPlay4g;

  @NonNull
  public final Switch switchSavePic;

  private ActivitySettingPlayBinding(@NonNull LinearLayout rootView,
      @NonNull Switch switchPlay4g,
      @NonNull Switch switchSavePic) {
    this.rootView = rootView;
    this.switchPlay4g = switchPlay4g;
    this.switchSavePic = switchSavePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, while false delays
    // attaching. The root is added only when attachToParent asks, and a true flag then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPlayBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id searched last, so the message after the block names the first switch
    // not found. If switch_play4g is missing, switch_save_pic is never looked up.
    missingId: {
      id = R.id.switch_play4g;
      Switch switchPlay4g = ViewBindings.findChildViewById(rootView, id);
      if (switchPlay4g == null) {
        break missingId;
      }

      id = R.id.switch_save_pic;
      Switch switchSavePic = ViewBindings.findChildViewById(rootView, id);
      if (switchSavePic == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivitySettingPlayBinding((LinearLayout) rootView, switchPlay4g, switchSavePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
