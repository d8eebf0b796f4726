/*
 * Caches the single tv_fault text view of the item_fault_layout layout, whose root is a
 * LinearLayout; inflate creates the tree and passes its root to bind.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ItemFaultLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFault;

  private ItemFaultLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFault) {
    this.rootView = rootView;
    this.tvFault = tvFault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so parent only contributes layout params. addView attaches the
    // root afterwards when requested and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_fault_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaultLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Even with one view the labeled block is used: a null tv_fault breaks out with id set to it,
    // and the code below reports it by resource name.
    missingId: {
      id = R.id.tv_fault;
      TextView tvFault = ViewBindings.findChildViewById(rootView, id);
      if (tvFault == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ItemFaultLayoutBinding((LinearLayout) rootView, tvFault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
