/*
 * Looks up SettingMsgV2Activity's toolbar, its two RecyclerViews and its root RelativeLayout in a
 * view tree, stores them in the activity's fields, and nulls those fields again on unbind. The
 * one-argument constructor searches the window's decor view, so the activity's content view must
 * already be set when it runs.
 */
package com.torsaro.weibao.module_mine.setting;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsaro.weibao.module_mine.R;

/**
 * ButterKnife's binding of SettingMsgV2Activity's @BindView fields (what butterknife-compiler writes; ButterKnife.bind
 * finds it by name).
 */
public class SettingMsgV2Activity_ViewBinding implements Unbinder {
  private SettingMsgV2Activity target;

  @UiThread
  public SettingMsgV2Activity_ViewBinding(SettingMsgV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingMsgV2Activity_ViewBinding(SettingMsgV2Activity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is of another type, and the quoted
    // field name appears in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvCloseMsg = Utils.findRequiredViewAsType(source, R.id.rv_close_msg, "field 'rvCloseMsg'", RecyclerView.class);
    target.rvOpenMsg = Utils.findRequiredViewAsType(source, R.id.rv_open_msg, "field 'rvOpenMsg'", RecyclerView.class);
    target.mRlSettingMsgV2 = Utils.findRequiredViewAsType(source, R.id.rl_setting_msg_v2, "field 'mRlSettingMsgV2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingMsgV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the check above instead of
    // running twice.
    this.target = null;

    target.toolbar = null;
    target.rvCloseMsg = null;
    target.rvOpenMsg = null;
    target.mRlSettingMsgV2 = null;
  }
}
