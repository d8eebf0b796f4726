/*
 * Binds the five text views of mine_item_logger_list_view (log, priority, tag, time, timestamp)
 * under a LinearLayout root. inflate creates the row, adds it to parent if asked, and passes it to
 * bind. bind looks up the ids in a fixed order and returns a binding only when all five are found,
 * so every public field is non-null.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.module_mine.R;

public final class MineItemLoggerListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvPriority;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimestamp;

  private MineItemLoggerListViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLog,
      @NonNull TextView tvPriority,
      @NonNull TextView tvTag,
      @NonNull TextView tvTime,
      @NonNull TextView tvTimestamp) {
    this.rootView = rootView;
    this.tvLog = tvLog;
    this.tvPriority = tvPriority;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTimestamp = tvTimestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemLoggerListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemLoggerListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params, but attaching waits for the flag check; attachToParent true
    // with a null parent fails on addView.
    View root = inflater.inflate(R.layout.mine_item_logger_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemLoggerListViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still naming that view. For example, a row missing
    // tv_priority throws with the resource name of tv_priority, and tv_tag, tv_time and
    // tv_timestamp are not searched.
    missingId: {
      id = R.id.tv_log;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.tv_priority;
      TextView tvPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvPriority == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_timestamp;
      TextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      // The arguments follow the field order, and the root must be a LinearLayout for the cast.
      return new MineItemLoggerListViewBinding((LinearLayout) rootView, tvLog, tvPriority, tvTag, tvTime, tvTimestamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
