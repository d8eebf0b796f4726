/*
 * Lists one alarm's feedback in Android's two-line list row: row 0 is a head built from the four
 * strings given at construction, and each later row stands for one record. The records list sets
 * how many numbered rows follow the head.
 */
package com.torsaro.weibao.module_module_alarm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_network.bull.response.FeedbackListResponse;

import java.util.List;

/**
 * The feedback records of one alarm: a head row with the alarm (lift, plot, type, time), then one
 * row a record.
 */
public class FeedBackRecordAdapter extends RecyclerView.Adapter<FeedBackRecordAdapter.ViewHolder> {
    private final Context context;
    private final List<FeedbackListResponse> records;
    private final String name;
    private final String plot;
    private final String type;
    private final String time;

    public FeedBackRecordAdapter(Context context, List<FeedbackListResponse> records, String name, String plot, String type, String time) {
        this.context = context;
        this.records = records;
        this.name = name;
        this.plot = plot;
        this.type = type;
        this.time = time;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position == 0) {
            holder.title.setText(name + "  " + plot);
            // The head's title joins name and plot with two spaces, and its second line puts type
            // above time.
            holder.content.setText(type + "\n" + time);
        } else {
            // Row p stands for record p - 1, so numbering starts at 1 for the first record.
            holder.title.setText("反馈" + position);
            holder.content.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // One head row plus one per record; a null records list counts as empty and gives a
        // head-only list. Example: three records give 4 rows, titled 反馈1 to 反馈3 after the head.
        return 1 + (records == null ? 0 : records.size());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView content;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            content = itemView.findViewById(android.R.id.text2);
        }
    }
}
