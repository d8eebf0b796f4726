/*
 * Declares the binding for the layout_visitor_guid_worktab layout: it keeps final references to
 * thirteen of the layout's views and a GuidPageModel variable that a subclass applies to them.
 * Callers get an instance through inflate or bind, then hand it a model with setWorktabView. The
 * subclass pushes the model's state into the views on its next binding pass.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.guid.GuidPageModel;

@SuppressWarnings("unchecked")
public abstract class LayoutVisitorGuidWorktabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView guid11;

  @NonNull
  public final TextView guid1Close;

  @NonNull
  public final TextView guid1Next;

  @NonNull
  public final ImageView icGkzy;

  @NonNull
  public final ImageView icSyzy;

  @NonNull
  public final ImageView icZczy;

  @NonNull
  public final LinearLayout layGkzy;

  @NonNull
  public final LinearLayout laySyzy;

  @NonNull
  public final LinearLayout layZczy;

  @NonNull
  public final TextView syzyNext;

  @NonNull
  public final TextView syzyPre;

  @NonNull
  public final TextView zczyNext;

  @NonNull
  public final TextView zczyPre;

  /**
   * Read by the subclass when it rebinds and again each time a click arrives. It stays null until
   * setWorktabView is called, and while it is null those clicks do nothing.
   */
  @Bindable
  protected GuidPageModel mWorktabView;

  /**
   * Receives views already located in the inflated hierarchy. _localFieldCount is the number of
   * observable fields the subclass may register change listeners on.
   */
  protected LayoutVisitorGuidWorktabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView guid11, TextView guid1Close, TextView guid1Next, ImageView icGkzy, ImageView icSyzy,
      ImageView icZczy, LinearLayout layGkzy, LinearLayout laySyzy, LinearLayout layZczy,
      TextView syzyNext, TextView syzyPre, TextView zczyNext, TextView zczyPre) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guid11 = guid11;
    this.guid1Close = guid1Close;
    this.guid1Next = guid1Next;
    this.icGkzy = icGkzy;
    this.icSyzy = icSyzy;
    this.icZczy = icZczy;
    this.layGkzy = layGkzy;
    this.laySyzy = laySyzy;
    this.layZczy = layZczy;
    this.syzyNext = syzyNext;
    this.syzyPre = syzyPre;
    this.zczyNext = zczyNext;
    this.zczyPre = zczyPre;
  }

  /**
   * Implementations store the model and schedule a rebind, so the views change on the next binding
   * pass rather than inside this call.
   */
  public abstract void setWorktabView(@Nullable GuidPageModel worktabView);

  @Nullable
  public GuidPageModel getWorktabView() {
    // Returns the last model passed to setWorktabView, or null before the first call.
    return mWorktabView;
  }

  @NonNull
  public static LayoutVisitorGuidWorktabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. With attachToRoot false, root only supplies
    // layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVisitorGuidWorktabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates the binding for its root view in one step.
    return ViewDataBinding.<LayoutVisitorGuidWorktabBinding>inflateInternal(inflater, R.layout.layout_visitor_guid_worktab, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVisitorGuidWorktabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVisitorGuidWorktabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root is detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<LayoutVisitorGuidWorktabBinding>inflateInternal(inflater, R.layout.layout_visitor_guid_worktab, null, false, component);
  }

  @NonNull
  public static LayoutVisitorGuidWorktabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVisitorGuidWorktabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_visitor_guid_worktab hierarchy, because the binding is
    // resolved by that layout id.
    return (LayoutVisitorGuidWorktabBinding)bind(component, view, R.layout.layout_visitor_guid_worktab);
  }
}
