/*
 * Gives typed access to the content_setting_v2 layout: a NestedScrollView root holding a Button, a
 * RecyclerView and a TextView. inflate builds the tree and passes its root to bind. bind finds
 * those three children by ID, in order, and stores them through the private constructor. Any
 * absent child makes bind throw with that child's resource name.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsaro.weibao.module_mine.R;

public final class ContentSettingV2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvSettingTitle;

  private ContentSettingV2Binding(@NonNull NestedScrollView rootView, @NonNull Button btnLogout,
      @NonNull RecyclerView rvList, @NonNull TextView tvSettingTitle) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.rvList = rvList;
    this.tvSettingTitle = tvSettingTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSettingV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the returned view as the layout root while still
   * taking layout params from parent. Attachment, when asked for, is done by addView and then
   * needs a non-null parent.
   */
  @NonNull
  public static ContentSettingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_setting_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null from any lookup breaks out of the labeled block with id left at the failed ID. Once all
   * three lookups succeed, the cast requires rootView to be a NestedScrollView.
   */
  @NonNull
  public static ContentSettingV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_logout;
      Button btnLogout = (Button) rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_setting_title;
      TextView tvSettingTitle = (TextView) rootView.findViewById(id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      return new ContentSettingV2Binding((NestedScrollView) rootView, btnLogout, rvList,
          tvSettingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
