package com.torsaro.weibao.module_task.modules.rescue.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.module_task.modules.rescue.bean.CommonInfoAdapterBean;

/**
 * The rescue info card's two pages: page 0 the alarm time, distance, expected time and the note
 * button; page 1 the phone numbers (property, help center, the person asking for help).
 */
public class CommonInfoAdapter extends RecyclerView.Adapter<CommonInfoAdapter.PageHolder> {
    public interface OnButtonClickListener {
        void onClick(View buttonView, int position);
    }

    private final CommonInfoAdapterBean bean;
    private final OnButtonClickListener listener;

    public CommonInfoAdapter(CommonInfoAdapterBean bean, OnButtonClickListener listener) {
        this.bean = bean;
        this.listener = listener;
    }

    /**
     * The distance or expected time changed: redraw the info page.
     */
    public void notifyInfoChange() {
        notifyItemChanged(0);
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout page = new LinearLayout(parent.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setLayoutParams(new RecyclerView.LayoutParams(parent.getWidth() > 0 ? parent.getWidth()
                : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PageHolder(page);
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        LinearLayout page = holder.page;
        page.removeAllViews();
        if (position == 0) {
            if (bean.isInfoTimeModeEnable()) {
                addLine(page, "报警时间：" + DateUtils.getRelativeTimeSpanString(bean.getInfoBaseTime()), null);
            }
            if (bean.isInfoDistanceEnable()) {
                addLine(page, "距离：" + textOf(bean.getInfoDistance()), null);
            }
            if (bean.isInfoEvaluateTimeEnable()) {
                addLine(page, "预计用时：" + textOf(bean.getInfoEvaluateTime()), null);
            }
            Button note = new Button(page.getContext());
            note.setText("查看留言");
            note.setOnClickListener(v -> listener.onClick(v, holder.getAdapterPosition()));
            page.addView(note);
        } else {
            if (bean.isPhonePropertyEnable()) {
                addLine(page, "物业电话：" + bean.getPhoneProperty(), bean.getPhoneProperty());
            }
            if (bean.isPhoneHelpCenterEnable()) {
                addLine(page, "救援中心：" + bean.getPhoneHelpCenter(), bean.getPhoneHelpCenter());
            }
            if (bean.isPhoneAskForHelpEnable()) {
                addLine(page, "求救人：" + textOf(bean.getPersonAskForHelp()) + " " + textOf(bean.getSexAskForHelp())
                        + " " + bean.getPhoneAskForHelp(), bean.getPhoneAskForHelp());
            }
        }
    }

    private static String textOf(String text) {
        return TextUtils.isEmpty(text) ? "--" : text;
    }

    /**
     * One line of text; with a phone number, tapping it opens the dialer.
     */
    private static void addLine(LinearLayout page, String text, String phone) {
        TextView line = new TextView(page.getContext());
        line.setText(text);
        if (!TextUtils.isEmpty(phone)) {
            line.setOnClickListener(v -> v.getContext().startActivity(
                    new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))));
        }
        page.addView(line);
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    static class PageHolder extends RecyclerView.ViewHolder {
        final LinearLayout page;

        PageHolder(LinearLayout page) {
            super(page);
            this.page = page;
        }
    }
}
