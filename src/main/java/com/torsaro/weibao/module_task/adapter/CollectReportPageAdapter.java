/*
 * Renders report rows through a ViewHolder that finds its views once with findViewById. Each bind
 * fills the title, lift name, registration code, start time and state from the bean. An empty
 * start time is shown as "-" by getFieldString, while an empty registration code clears its line
 * entirely. A tap on the row or on its more icon goes to the Callback with the bind-time position.
 */
package com.torsaro.weibao.module_task.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.CollectReportPageBean;

import java.util.List;

public class CollectReportPageAdapter extends RecyclerView.Adapter<CollectReportPageAdapter.ViewHolder> {

    private List<CollectReportPageBean> beans;
    private Callback callback;

    public CollectReportPageAdapter(List<CollectReportPageBean> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_report_page, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Both click listeners capture this position, so they report it until the row is bound
        // again.
        int position = viewHolder.getAdapterPosition();

        CollectReportPageBean bean = beans.get(position);
        //标题
        viewHolder.tv_title.setText(bean.getTitle());
        //电梯名称：
        viewHolder.tv_lift_name.setText(bean.getLiftName());
        //电梯注册代码
        String liftRegisterCode = bean.getLiftRegisterCode();
        // An empty code blanks the line instead of showing the label with "-", so getFieldString
        // below only ever receives non-empty text here.
        if (TextUtils.isEmpty(liftRegisterCode)) {
            viewHolder.tv_lift_register_code.setText("");
        } else {
            viewHolder.tv_lift_register_code.setText(String.format("注册代码：%s", getFieldString(liftRegisterCode)));
        }
        //开始时间
        viewHolder.tv_start_time.setText(String.format("开始时间：%s", getFieldString(bean.getStartTime())));

        //状态
        viewHolder.tv_state.setText(bean.getStateName());

        //更多点击
        viewHolder.iv_more.setOnClickListener((v) -> {
            // Passes the icon view itself rather than the row, so the receiver gets the icon that
            // was tapped.
            callback.onClickItemMore(viewHolder.iv_more, position);
        });

        //点击
        viewHolder.itemView.setOnClickListener((v) -> {
            callback.onClickItem(viewHolder.itemView, position);
        });
    }

    private String getFieldString(String text) {
        // TextUtils.isEmpty is true for both null and "", so either one becomes "-".
        return TextUtils.isEmpty(text) ? "-" : text;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface Callback {
        void onClickItem(View view, int position);

        void onClickItemMore(View view, int position);
    }

    /**
     * Holds the row's child views, found once when the holder is created so that binding does not
     * repeat the lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView iv_icon;
        final ImageView iv_more;
        final TextView tv_title;
        final TextView tv_state;
        final TextView tv_lift_name;
        final TextView tv_lift_register_code;
        final TextView tv_start_time;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            iv_more = itemView.findViewById(R.id.iv_more);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_lift_name = itemView.findViewById(R.id.tv_lift_name);
            tv_lift_register_code = itemView.findViewById(R.id.tv_lift_register_code);
            tv_start_time = itemView.findViewById(R.id.tv_start_time);
        }
    }
}
