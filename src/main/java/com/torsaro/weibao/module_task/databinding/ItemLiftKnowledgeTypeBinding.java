/*
 * Binds item_lift_knowledge_type, whose root is itself a TextView. inflate builds it and passes it
 * to bind, which wraps that single view with no child lookup.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsaro.weibao.module_task.R;

public final class ItemLiftKnowledgeTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvType;

  private ItemLiftKnowledgeTypeBinding(@NonNull TextView rootView, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiftKnowledgeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiftKnowledgeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lift_knowledge_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiftKnowledgeTypeBinding bind(@NonNull View rootView) {
    // Checked explicitly because nothing else here would reject null before the cast. The message
    // is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvType and rootView are the same object, so getRoot() and tvType return one view. A root
    // that is not a TextView throws ClassCastException here.
    TextView tvType = (TextView) rootView;

    return new ItemLiftKnowledgeTypeBinding((TextView) rootView, tvType);
  }
}
