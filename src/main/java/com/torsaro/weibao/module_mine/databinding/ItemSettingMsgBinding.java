/*
 * Gives typed access to the item_setting_msg layout, a LinearLayout root holding one Switch.
 * inflate builds the tree and passes its root to bind. bind finds the Switch by ID and stores it,
 * with the root, through the private constructor, or throws naming the ID if the Switch is absent.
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

import com.torsaro.weibao.module_mine.R;

public final class ItemSettingMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch switchBtn;

  private ItemSettingMsgBinding(@NonNull LinearLayout rootView, @NonNull Switch switchBtn) {
    this.rootView = rootView;
    this.switchBtn = switchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so that the layout root, not parent, is returned and bound. It is
   * added to parent afterwards only if attachToParent is true.
   */
  @NonNull
  public static ItemSettingMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, the labeled block can exit early only for switch_btn. The root must also
   * be a LinearLayout for the cast to succeed.
   */
  @NonNull
  public static ItemSettingMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switch_btn;
      Switch switchBtn = (Switch) rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      return new ItemSettingMsgBinding((LinearLayout) rootView, switchBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
