/*
 * Binds service and action options to item views, each option being an image resource and a name.
 * Taps are reported through Callback together with the tapped row's icon view, and longer names
 * are drawn in a smaller font.
 */
package com.torsaro.weibao.module_task.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.ServiceActionAB;
import com.torsaro.weibao.module_task.databinding.ItemServiceActionBinding;

import java.util.List;

//服务及行动选项
public class ServiceActionAdapter extends ViewBindingAdapter<ItemServiceActionBinding> {

    /**
     * Option list held by reference; getItemCount and binding read it directly.
     */
    private final List<ServiceActionAB> beans;
    private final Callback callback;

    public ServiceActionAdapter(List<ServiceActionAB> beans, Callback callback){
        this.beans = beans;
        this.callback = callback;
    }

    @Override
    protected ViewBindingViewHolder<ItemServiceActionBinding> onCreateViewHolder(final ItemServiceActionBinding binding) {
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    protected ItemServiceActionBinding initBinding(LayoutInflater inflater, ViewGroup parent) {
        // attachToParent is false because the RecyclerView adds the item view itself.
        return ItemServiceActionBinding.inflate(inflater, parent, false);
    }

    @Override public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemServiceActionBinding> vh, int position) {

        int position2 = vh.getAdapterPosition();
        ServiceActionAB bean = beans.get(position2);
        Resources res = vh.itemView.getContext().getResources();

        String title = bean.getName();
        vh.binding.ivAction.setImageResource(bean.getImageSrc());
        vh.binding.tvName.setText(title);

        // The font size is chosen on every bind because holders are recycled. Names longer than
        // four characters use font_size_small, and all others, including empty or null names, use
        // font_size_normal. For example, a 5-character name gets the small size and a 4-character
        // name the normal size.
        if(TextUtils.isEmpty(title)){
            vh.binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.font_size_normal));
        } else {
            if(title.length()>4){
                vh.binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.font_size_small));
            } else {
                vh.binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.font_size_normal));
            }
        }

        vh.binding.getRoot().setOnClickListener(v -> {
            // Passes ivAction rather than the row root as the view, along with the position
            // captured at bind time.
            callback.onClickItem(vh.binding.ivAction,position2);
        });

    }

    @Override public int getItemCount() {
        return beans.size();
    }

    public interface Callback{
        void onClickItem(View view, int position);
    }
}
