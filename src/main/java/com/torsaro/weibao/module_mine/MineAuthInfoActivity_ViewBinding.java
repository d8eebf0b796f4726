/*
 * Fills MineAuthInfoActivity's view fields for the name, certificate type and certificate number
 * rows from a view tree, and clears them again on unbind. The constructor looks every view up once
 * and fails if any is absent. unbind may be called at most once, and after it the activity's
 * fields are null.
 */
package com.torsaro.weibao.module_mine;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsaro.weibao.module_mine.R;

/**
 * ButterKnife's binding of MineAuthInfoActivity's @BindView fields (what butterknife-compiler writes; ButterKnife.bind
 * finds it by name).
 */
public class MineAuthInfoActivity_ViewBinding implements Unbinder {
  private MineAuthInfoActivity target;

  @UiThread
  public MineAuthInfoActivity_ViewBinding(MineAuthInfoActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAuthInfoActivity_ViewBinding(MineAuthInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the tree or the view is not of the
    // given class; the quoted field name goes into that exception's message.
    target.tvNameHint = Utils.findRequiredViewAsType(source, R.id.tv_name_hint, "field 'tvNameHint'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.vNameLine = Utils.findRequiredView(source, R.id.v_name_line, "field 'vNameLine'");
    target.clName = Utils.findRequiredViewAsType(source, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
    target.tvIdCardTypeHint = Utils.findRequiredViewAsType(source, R.id.tv_id_card_type_hint, "field 'tvIdCardTypeHint'", TextView.class);
    target.tvIdCardType = Utils.findRequiredViewAsType(source, R.id.tv_id_card_type, "field 'tvIdCardType'", TextView.class);
    target.vIdCardTypeLine = Utils.findRequiredView(source, R.id.v_id_card_type_line, "field 'vIdCardTypeLine'");
    target.clIdCardType = Utils.findRequiredViewAsType(source, R.id.cl_id_card_type, "field 'clIdCardType'", ConstraintLayout.class);
    target.tvIdCardHint = Utils.findRequiredViewAsType(source, R.id.tv_id_card_hint, "field 'tvIdCardHint'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.vIdCardLine = Utils.findRequiredView(source, R.id.v_id_card_line, "field 'vIdCardLine'");
    target.clIdCard = Utils.findRequiredViewAsType(source, R.id.cl_id_card, "field 'clIdCard'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAuthInfoActivity target = this.target;
    // A second unbind fails here rather than doing nothing, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released even while the activity object is still
    // referenced.
    target.tvNameHint = null;
    target.tvName = null;
    target.vNameLine = null;
    target.clName = null;
    target.tvIdCardTypeHint = null;
    target.tvIdCardType = null;
    target.vIdCardTypeLine = null;
    target.clIdCardType = null;
    target.tvIdCardHint = null;
    target.tvIdCard = null;
    target.vIdCardLine = null;
    target.clIdCard = null;
  }
}
