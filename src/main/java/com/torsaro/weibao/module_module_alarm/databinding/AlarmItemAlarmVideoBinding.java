/*
 * Binds the alarm_item_alarm_video layout, a LinearLayout root with a single TextView, through the
 * same path as the other bindings here: inflate creates the tree, bind looks up the child and
 * wraps both.
 */
package com.torsaro.weibao.module_module_alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_module_alarm.R;

public final class AlarmItemAlarmVideoBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView tvContent;

private AlarmItemAlarmVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent) {
  this.rootView = rootView;
  this.tvContent = tvContent;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static AlarmItemAlarmVideoBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static AlarmItemAlarmVideoBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The root is added to parent only when attachToParent is true, and that happens before the
  // lookup in bind.
  View root = inflater.inflate(R.layout.alarm_item_alarm_video, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static AlarmItemAlarmVideoBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    // With one lookup, the error path can only ever name tv_content.
    id = R.id.tv_content;
    TextView tvContent = ViewBindings.findChildViewById(rootView, id);
    if (tvContent == null) {
      break missingId;
    }

    // The root must be a LinearLayout; any other root class fails at this cast.
    return new AlarmItemAlarmVideoBinding((LinearLayout) rootView, tvContent);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
