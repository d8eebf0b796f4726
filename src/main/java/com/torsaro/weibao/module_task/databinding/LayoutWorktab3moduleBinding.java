/*
 * Binds a LinearLayout root holding three parallel groups of views, gz, jy and wb, each with a
 * RelativeLayout, an ImageView and a TextView. bind resolves all nine children by ID and throws on
 * the first ID it cannot find. None of the fields is the root, so getRoot() is the only way to
 * reach the outer LinearLayout.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class LayoutWorktab3moduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gzBg;

  @NonNull
  public final RelativeLayout gzLay;

  @NonNull
  public final ImageView jyBg;

  @NonNull
  public final RelativeLayout jyLay;

  @NonNull
  public final TextView tvGzNum;

  @NonNull
  public final TextView tvJyNum;

  @NonNull
  public final TextView tvWbNum;

  @NonNull
  public final ImageView wbBg;

  @NonNull
  public final RelativeLayout wbLay;

  /**
   * Parameters and fields follow alphabetical order rather than grouping by prefix, so the gz, jy
   * and wb views are interleaved. The constructor call in bind must keep the same order.
   */
  private LayoutWorktab3moduleBinding(@NonNull LinearLayout rootView, @NonNull ImageView gzBg,
      @NonNull RelativeLayout gzLay, @NonNull ImageView jyBg, @NonNull RelativeLayout jyLay,
      @NonNull TextView tvGzNum, @NonNull TextView tvJyNum, @NonNull TextView tvWbNum,
      @NonNull ImageView wbBg, @NonNull RelativeLayout wbLay) {
    this.rootView = rootView;
    this.gzBg = gzBg;
    this.gzLay = gzLay;
    this.jyBg = jyBg;
    this.jyLay = jyLay;
    this.tvGzNum = tvGzNum;
    this.tvJyNum = tvJyNum;
    this.tvWbNum = tvWbNum;
    this.wbBg = wbBg;
    this.wbLay = wbLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorktab3moduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorktab3moduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated from layout_worktab_3module without being attached, and parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_worktab_3module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorktab3moduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the same alphabetical order. With both wb_lay and tv_gz_num absent, the
      // message names tv_gz_num, which is reached fifth, while wb_lay is reached ninth.
      id = R.id.gz_bg;
      ImageView gzBg = ViewBindings.findChildViewById(rootView, id);
      if (gzBg == null) {
        break missingId;
      }

      id = R.id.gz_lay;
      RelativeLayout gzLay = ViewBindings.findChildViewById(rootView, id);
      if (gzLay == null) {
        break missingId;
      }

      id = R.id.jy_bg;
      ImageView jyBg = ViewBindings.findChildViewById(rootView, id);
      if (jyBg == null) {
        break missingId;
      }

      id = R.id.jy_lay;
      RelativeLayout jyLay = ViewBindings.findChildViewById(rootView, id);
      if (jyLay == null) {
        break missingId;
      }

      id = R.id.tv_gz_num;
      TextView tvGzNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGzNum == null) {
        break missingId;
      }

      id = R.id.tv_jy_num;
      TextView tvJyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJyNum == null) {
        break missingId;
      }

      id = R.id.tv_wb_num;
      TextView tvWbNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWbNum == null) {
        break missingId;
      }

      id = R.id.wb_bg;
      ImageView wbBg = ViewBindings.findChildViewById(rootView, id);
      if (wbBg == null) {
        break missingId;
      }

      id = R.id.wb_lay;
      RelativeLayout wbLay = ViewBindings.findChildViewById(rootView, id);
      if (wbLay == null) {
        break missingId;
      }

      // The root cast comes last, after nine successful lookups, so a root that is not a
      // LinearLayout fails with ClassCastException instead of the missing-ID message.
      return new LayoutWorktab3moduleBinding((LinearLayout) rootView, gzBg, gzLay, jyBg, jyLay,
          tvGzNum, tvJyNum, tvWbNum, wbBg, wbLay);
    }
    // id holds whichever lookup broke out, so the message names a single view even when several
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
