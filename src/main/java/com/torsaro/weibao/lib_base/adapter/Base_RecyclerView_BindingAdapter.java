/*
 * Adapts Base_RecyclerView_Adapter to optional Android data binding. In TYPE_VIEWBINDING mode,
 * each inflated row gets a ViewDataBinding, and each bind sets BR.data to the list item and
 * flushes it at once. In TYPE_NORMAL mode no binding is created and subclasses bind the views
 * themselves. Both modes mark the row view selected when its position equals selectedPosition.
 */
package com.torsaro.weibao.lib_base.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsaro.weibao.lib_base.BR;

import java.util.List;

public abstract class Base_RecyclerView_BindingAdapter<T, R> extends Base_RecyclerView_Adapter<T, Base_RecyclerView_BindingAdapter.ViewHolderBinding<R>, R> {

    // 工作模式子枚举
    public enum WorkMode {
        TYPE_NORMAL, TYPE_VIEWBINDING
    }

    private final String TAG = "Base_RecyclerView_BindingAdapter";

    // 工作模式
    protected WorkMode workMode;

    public Base_RecyclerView_BindingAdapter(Context context, List<T> dataList, WorkMode workMode) {
        super(context, dataList);
        this.workMode = workMode;
    }

    public Base_RecyclerView_BindingAdapter(Context context, List<T> dataList) {
        this(context, dataList, WorkMode.TYPE_NORMAL);
    }

    @Override
    protected ViewHolderBinding<R> generateItemViewHolder(View itemView) {
        ViewDataBinding binding = null;
        if (workMode == WorkMode.TYPE_VIEWBINDING) {  // 仅数据绑定模式下绑定
            // In TYPE_NORMAL the binding stays null, so code touching the binding must check
            // workMode first, as onBindViewHolder does.
            binding = DataBindingUtil.bind(itemView);
        }
        return new ViewHolderBinding<>(itemView, binding);
    }

    @Override
    protected void convert(View itemView, int viewType, ViewHolderBinding<R> itemViewHolder) {
        super.convert(itemView, viewType, itemViewHolder);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderBinding<R> itemViewHolder, int position) {
        if (workMode == WorkMode.TYPE_VIEWBINDING) {  // 仅数据绑定模式下绑定
            itemViewHolder.binding.setVariable(BR.data, mListData.get(position));
            // Applies the variable now rather than on the next frame, so the row is measured with
            // its real content.
            itemViewHolder.binding.executePendingBindings();
        }
        // Drives the view's selected state, for example for state_selected drawables, from the
        // base single selectedPosition.
        itemViewHolder.itemView.setSelected(position == selectedPosition);
    }


    //************************************************************//
    //                      简单逻辑容器                            //
    //************************************************************//
    public static class ViewHolderBinding<T> extends Base_RecyclerView_ViewHolder<T> {
        /**
         * This is null unless the adapter is in TYPE_VIEWBINDING mode.
         */
        public ViewDataBinding binding;

        public ViewHolderBinding(View rootView, ViewDataBinding binding) {
            super(rootView);
            this.binding = binding;
        }
    }
}
