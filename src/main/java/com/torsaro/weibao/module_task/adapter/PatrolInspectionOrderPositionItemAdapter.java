/*
 * Binds one row per inspection item bean, showing a title, an uploaded photo count, a
 * compatible/incompatible choice, a deduction score and a remark box, and reports user actions
 * through Callback with the row position. The choice and the remark are written straight into the
 * bean before the callback fires, so the list the owner passed in holds the latest edits. The
 * editable flag is fixed at construction. It decides whether the photo area shows, whether the
 * remark box accepts input and whether the choice can change. A text watcher added on each bind is
 * paired with clearing text listeners in onViewRecycled.
 */
package com.torsaro.weibao.module_task.adapter;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.widget.RecyclerViewEditText;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.PatrolInspectionOrderPositionItemBean;

import java.util.List;
import java.util.Locale;

public class PatrolInspectionOrderPositionItemAdapter
    extends RecyclerView.Adapter<PatrolInspectionOrderPositionItemAdapter.ViewHolder> {

  /**
   * Shared with the owner, not copied; the click and text handlers below change these beans in
   * place.
   */
  private final List<PatrolInspectionOrderPositionItemBean> beans;
  private final Callback callback;
  private final boolean editable;

  public PatrolInspectionOrderPositionItemAdapter(
      List<PatrolInspectionOrderPositionItemBean> beans, Callback callback, boolean editable) {
    this.beans = beans;
    this.callback = callback;
    this.editable = editable;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(
                R.layout.item_patrol_inspection_order_position_item,
                parent,
                false);
    return new ViewHolder(view);
  }

  @SuppressLint("DefaultLocale")
  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
    // The position is read once and captured by every listener below, so each callback reports the
    // position the row had at bind time.
    int position = holder.getAdapterPosition();
    PatrolInspectionOrderPositionItemBean bean = beans.get(position);
    holder.tv_item_title.setText(bean.getTitle());
    // The count comes from the size of the images list; three images give "(已上传3张)". Locale.CHINA
    // fixes the number formatting whatever the device locale is.
    holder.tv_item_photo_count.setText(
        String.format(Locale.CHINA, "(已上传%d张)", bean.getImages().size()));
    // Exactly one of the two check marks is visible, both chosen from the same flag.
    holder.iv_compatible_selected.setVisibility(bean.isCompatible() ? View.VISIBLE : View.GONE);
    holder.iv_incompatible_selected.setVisibility(bean.isCompatible() ? View.GONE : View.VISIBLE);
    holder.tv_incompatible_score.setText(
        String.format(Locale.CHINA, "(扣分标准：%d)", bean.getIncompatibleScore()));
    String remark = bean.getRemark();
    // The text is set before the new watcher is attached below, so this programmatic setText does
    // not reach the bean or the callback through that watcher.
    holder.et_remark.setText(remark);
    if (!TextUtils.isEmpty(remark)) {
      // Moves the cursor after the last character, for example to index 4 for "test". Skipped for
      // null or empty remarks.
      holder.et_remark.setSelection(remark.length());
    }

    if (!editable) {
      // Clears the placeholder so that an empty read-only remark box shows nothing.
      holder.et_remark.setHint("");
    }
    holder.et_remark.setEnabled(editable);
    // The detail area stays clickable in both modes, unlike the photo area, which is hidden below
    // when not editable.
    holder.cl_item_detail.setOnClickListener(
        v -> {
          callback.onClickItemDetail(holder.cl_item_detail, position);
        });
    holder.cl_photo.setOnClickListener(
        v -> {
          callback.onClickItemPhoto(holder.cl_photo, position);
        });
    holder.cl_photo.setVisibility(editable ? View.VISIBLE : View.GONE);

    holder.cl_compatible.setOnClickListener(
        v -> {
          if (!editable) {
            return;
          }
          // Acts only on a real change: tapping the option already chosen neither rebinds the row
          // nor calls back. The bean is updated and the row rebound first, so the callback sees
          // the new value in the bean.
          if (!bean.isCompatible()) {
            bean.setCompatible(true);
            notifyItemChanged(position);
            callback.onClickItemOption(holder.cl_compatible, position, true);
          }
        });
    holder.cl_incompatible.setOnClickListener(
        v -> {
          if (!editable) {
            return;
          }
          if (bean.isCompatible()) {
            bean.setCompatible(false);
            notifyItemChanged(position);
            callback.onClickItemOption(holder.cl_incompatible, position, false);
          }
        });
    TextWatcher textWatcher =
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {}

          @Override
          public void onTextChanged(CharSequence s, int i, int i1, int i2) {}

          @Override
          public void afterTextChanged(Editable editable) {
            // Stores and reports the trimmed text, so "  ok " is saved and sent as "ok" while the
            // box itself keeps the spaces.
            String str = editable.toString().trim();
            bean.setRemark(str);
            callback.afterItemRemarkTextChange(holder.et_remark, position, str);
          }
        };
    holder.et_remark.addTextChangedListener(textWatcher);
  }

  @Override
  public void onViewRecycled(@NonNull ViewHolder holder) {
    // Pairs with addTextChangedListener in onBindViewHolder. Each bind adds a new watcher tied to
    // its own row's bean, so text listeners are cleared when the holder is recycled, before it is
    // bound to another row.
    holder.et_remark.clearTextChangedListeners();
    super.onViewRecycled(holder);
  }

  @Override
  public int getItemCount() {
    return beans.size();
  }

  public interface Callback {
    void onClickItemDetail(View v, int childPosition);

    void onClickItemPhoto(View v, int childPosition);

    void onClickItemOption(View v, int childPosition, boolean isCompatible);

    void afterItemRemarkTextChange(View v, int childPosition, String content);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    private final ConstraintLayout cl_photo;
    private final ConstraintLayout cl_item_detail;
    private final TextView tv_item_photo_count;
    private final TextView tv_item_title;
    private final ConstraintLayout cl_compatible;
    private final ImageView iv_compatible_selected;
    private final ConstraintLayout cl_incompatible;
    private final ImageView iv_incompatible_selected;
    private final TextView tv_incompatible_score;
    private final RecyclerViewEditText et_remark;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      cl_photo = itemView.findViewById(R.id.cl_photo);
      cl_item_detail = itemView.findViewById(R.id.cl_item_detail);
      tv_item_photo_count = itemView.findViewById(R.id.tv_item_photo_count);
      tv_item_title = itemView.findViewById(R.id.tv_item_title);
      cl_compatible = itemView.findViewById(R.id.cl_compatible);
      iv_compatible_selected = itemView.findViewById(R.id.iv_compatible_selected);
      cl_incompatible = itemView.findViewById(R.id.cl_incompatible);
      iv_incompatible_selected = itemView.findViewById(R.id.iv_incompatible_selected);
      tv_incompatible_score = itemView.findViewById(R.id.tv_incompatible_score);
      et_remark = itemView.findViewById(R.id.et_remark);
    }
  }
}
