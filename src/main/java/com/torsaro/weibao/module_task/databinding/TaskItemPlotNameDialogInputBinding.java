/*
 * Binds the task_item_plot_name_dialog_input layout, whose LinearLayout root holds one required
 * EditText exposed as etNote. Both inflate overloads feed bind, which throws a
 * NullPointerException naming et_note when that view is absent.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class TaskItemPlotNameDialogInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference, so callers read or set the input's text through this field.
   */
  @NonNull
  public final EditText etNote;

  private TaskItemPlotNameDialogInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNote) {
    this.rootView = rootView;
    this.etNote = etNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemPlotNameDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemPlotNameDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so that bind receives the inflated root. With attachToParent
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.task_item_plot_name_dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemPlotNameDialogInputBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup, the labeled block gives one shared error path; id holds
    // R.id.et_note when the break is taken.
    missingId: {
      id = R.id.et_note;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      return new TaskItemPlotNameDialogInputBinding((LinearLayout) rootView, etNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
