/*
 * Gives typed access to the views of the content_setting_msg_v2 layout, whose root is a
 * NestedScrollView. The root holds two RecyclerViews, an ImageView, two LinearLayouts and a
 * RelativeLayout. inflate builds the tree and passes its root to bind, and bind finds the six
 * children by ID before the private constructor stores them. A missing child stops binding with an
 * exception that names its resource.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsaro.weibao.module_mine.R;

public final class ContentSettingMsgV2Binding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which is typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final LinearLayout llAppClose;

  @NonNull
  public final LinearLayout llAppOpen;

  @NonNull
  public final RelativeLayout rlSettingMsgV2;

  @NonNull
  public final RecyclerView rvCloseMsg;

  @NonNull
  public final RecyclerView rvOpenMsg;

  /**
   * Called only from bind, once all six lookups have returned non-null views. The two RecyclerView
   * parameters share a type, and so do the two LinearLayouts, so their order here and in bind must
   * stay matched.
   */
  private ContentSettingMsgV2Binding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivEnter, @NonNull LinearLayout llAppClose,
      @NonNull LinearLayout llAppOpen, @NonNull RelativeLayout rlSettingMsgV2,
      @NonNull RecyclerView rvCloseMsg, @NonNull RecyclerView rvOpenMsg) {
    this.rootView = rootView;
    this.ivEnter = ivEnter;
    this.llAppClose = llAppClose;
    this.llAppOpen = llAppOpen;
    this.rlSettingMsgV2 = rlSettingMsgV2;
    this.rvCloseMsg = rvCloseMsg;
    this.rvOpenMsg = rvOpenMsg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSettingMsgV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so the returned view is the layout's own root,
   * and it is added to parent only when asked. Passing true requires a non-null parent.
   */
  @NonNull
  public static ContentSettingMsgV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_setting_msg_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the ID before its lookup, so after a break, id names the first absent view.
   * For example, if rv_close_msg is missing, rv_open_msg is never looked up and the exception
   * names rv_close_msg.
   */
  @NonNull
  public static ContentSettingMsgV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_enter;
      ImageView ivEnter = (ImageView) rootView.findViewById(id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.ll_app_close;
      LinearLayout llAppClose = (LinearLayout) rootView.findViewById(id);
      if (llAppClose == null) {
        break missingId;
      }

      id = R.id.ll_app_open;
      LinearLayout llAppOpen = (LinearLayout) rootView.findViewById(id);
      if (llAppOpen == null) {
        break missingId;
      }

      id = R.id.rl_setting_msg_v2;
      RelativeLayout rlSettingMsgV2 = (RelativeLayout) rootView.findViewById(id);
      if (rlSettingMsgV2 == null) {
        break missingId;
      }

      id = R.id.rv_close_msg;
      RecyclerView rvCloseMsg = (RecyclerView) rootView.findViewById(id);
      if (rvCloseMsg == null) {
        break missingId;
      }

      id = R.id.rv_open_msg;
      RecyclerView rvOpenMsg = (RecyclerView) rootView.findViewById(id);
      if (rvOpenMsg == null) {
        break missingId;
      }

      return new ContentSettingMsgV2Binding((NestedScrollView) rootView, ivEnter, llAppClose,
          llAppOpen, rlSettingMsgV2, rvCloseMsg, rvOpenMsg);
    }
    // Turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
