/*
 * Pages a ViewPager over a list of position beans, one page per bean. Each page holds a vertical
 * RecyclerView whose PatrolInspectionOrderPositionItemAdapter shows that bean's item beans.
 * instantiateItem builds the page and wraps the child adapter's callback, so every child event
 * reaches the outer Callback with the page index added as parentPosition. It also records the
 * child adapter in adapters under that index. notifyItemChanged later uses that record to refresh
 * one row on one page without rebuilding the pager, and the page View itself is the key object the
 * pager tracks.
 */
package com.torsaro.weibao.module_task.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.PatrolInspectionOrderPositionBean;

import java.util.List;

public class PatrolInspectionOrderPositionAdapter extends PagerAdapter {

  /**
   * Backing list read directly by getCount, getPageTitle and instantiateItem, so the pager's page
   * count follows its size.
   */
  private List<PatrolInspectionOrderPositionBean> beans;
  private Callback callback;
  /**
   * Passed unchanged to every child adapter, so this one flag sets edit mode for all pages.
   */
  private boolean editable;
  /**
   * Child adapters keyed by page index; instantiateItem fills it and notifyItemChanged reads it.
   * Its initial capacity is sized to the bean count.
   */
  private SparseArray<PatrolInspectionOrderPositionItemAdapter> adapters;

  public PatrolInspectionOrderPositionAdapter(
      List<PatrolInspectionOrderPositionBean> beans, Callback callback, boolean editable) {
    this.beans = beans;
    this.callback = callback;
    this.editable = editable;
    this.adapters = new SparseArray<>(beans.size());
  }

  @Override
  public int getCount() {
    return beans.size();
  }

  @Nullable
  @Override
  public CharSequence getPageTitle(int position) {
    return beans.get(position).getTitle();
  }

  /**
   * Delegates to PagerAdapter's default, which reports POSITION_UNCHANGED, so notifyDataSetChanged
   * on the pager keeps existing pages rather than recreating them.
   */
  @Override
  public int getItemPosition(Object object) {
    return super.getItemPosition(object);
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    PatrolInspectionOrderPositionBean bean = beans.get(position);
    Context context = container.getContext();
    View view =
        LayoutInflater.from(context)
            .inflate(R.layout.item_patrol_inspection_order_position, container, false);
    // The inflate call passes false for attach, so the page view has to be added to the container
    // explicitly here.
    container.addView(view);
    RecyclerView rv_list = view.findViewById(R.id.rv_list);
    rv_list.setLayoutManager(new LinearLayoutManager(context));
    DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
    // If this resource resolves to null, the decoration keeps its default drawable.
    Drawable drawableDivider = ContextCompat.getDrawable(context, R.drawable.shape_divider_normal_transparent);
    if (drawableDivider != null) {
      divider.setDrawable(drawableDivider);
    }
    rv_list.addItemDecoration(divider);
    PatrolInspectionOrderPositionItemAdapter adapter =
        new PatrolInspectionOrderPositionItemAdapter(
            bean.getItemBeans(),
            new PatrolInspectionOrderPositionItemAdapter.Callback() {
              @Override
              public void onClickItemDetail(View v, int childPosition) {
                // position is the page index captured from instantiateItem, so each child row
                // index becomes a (page, row) pair; for example, row 2 on page 1 arrives as (1,
                // 2).
                callback.onClickItemDetail(
                    v, position, childPosition);
              }

              @Override
              public void onClickItemPhoto(View v, int childPosition) {
                callback.onClickItemPhoto(
                    v, position, childPosition);
              }

              @Override
              public void onClickItemOption(
                  View v, int childPosition, boolean isCompatible) {
                callback.onClickItemOption(
                    v, position, childPosition, isCompatible);
              }

              @Override
              public void afterItemRemarkTextChange(
                  View v, int childPosition, String text) {
                callback.afterItemRemarkTextChange(
                    v, position, childPosition, text);
              }
            },
            editable);
    rv_list.setAdapter(adapter);
    // Stored under the page index; instantiating the same page again replaces the older entry.
    adapters.put(position, adapter);
    return view;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    // object is the View returned by instantiateItem, which is why this cast holds.
    container.removeView((View) object);
  }

  /**
   * @param parentPosition 父级position
   * @param childPosition 子级position
   */
  public void notifyItemChanged(int parentPosition, int childPosition) {
    // Returns null when that page has not been instantiated, and then the call does nothing; for
    // example, parent 3 is a no-op when only pages 0 to 2 have been built.
    PatrolInspectionOrderPositionItemAdapter adapter = adapters.get(parentPosition);
    if (adapter != null) {
      adapter.notifyItemChanged(childPosition);
    }
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    // An identity check is enough because instantiateItem returns the page view itself as the key
    // object.
    return view == object;
  }

  public interface Callback {
    void onClickItemDetail(View v, int parentPosition, int childPosition);

    void onClickItemPhoto(View v, int parentPosition, int childPosition);

    void onClickItemOption(View v, int parentPosition, int childPosition, boolean isCompatible);

    void afterItemRemarkTextChange(
        View v, int parentPosition, int childPosition, String content);
  }
}
