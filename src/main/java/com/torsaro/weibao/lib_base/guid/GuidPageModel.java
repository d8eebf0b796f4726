/*
 * Drives a multi-panel guide through data binding: each panel's visibility is an ObservableField,
 * and each click handler hides the current panel and shows its neighbour. Forward steps run in a
 * fixed chain: gkzy, zczy, syzy, servicePress, myLift, cloud, alarm, worktab, worktabWb,
 * worktabGzdt, worktabJy. Back steps exist only from syzy, servicePress and myLift. The handlers
 * flip just two or three flags each, so the panels stay consistent only if each handler is fired
 * from its own panel.
 */
package com.torsaro.weibao.lib_base.guid;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsaro.weibao.lib_base.utils.browser.CommonClick;

public class GuidPageModel {

    /**
     * Starts VISIBLE. nextSyzy hides it and preService shows it again, so it is VISIBLE while one
     * of the first three panels is current.
     */
    public ObservableField<Integer> guidWhatVisible = new ObservableField<>(View.VISIBLE);
    public ObservableField<Integer> gkzyVisible = new ObservableField<>(View.VISIBLE);
    public ObservableField<Integer> zczyVisible = new ObservableField<>(View.GONE);
    public ObservableField<Integer> syzyVisible = new ObservableField<>(View.GONE);

    /**
     * Each later panel starts GONE and appears only through its predecessor's next handler or a
     * back step.
     */
    public ObservableField<Integer> servicePressVisible = new ObservableField<>(View.GONE);
    public ObservableField<Integer> myLiftVisible = new ObservableField<>(View.GONE);
    public ObservableField<Integer> cloudVisible = new ObservableField<>(View.GONE);
    public ObservableField<Integer> alarmVisible = new ObservableField<>(View.GONE);
    public ObservableField<Integer> worktabVisible = new ObservableField<>(View.GONE);
    public ObservableField<Integer> worktabWbVisible = new ObservableField<>(View.GONE);
    public ObservableField<Integer> worktabGzdtVisible = new ObservableField<>(View.GONE);
    public ObservableField<Integer> worktabJyVisible = new ObservableField<>(View.GONE);

    /**
     * Set once by the constructor; close, useImmediately and connectYt depend on it.
     */
    public Activity activity;
    /**
     * Tells where the guide was opened from; only finish() reads it.
     */
    public int from;

    public GuidPageModel(Activity activity, int from) {
        this.activity = activity;
        this.from = from;
    }

    /**
     * 关闭
     */
    public void close(View v) {
        activity.finish();
    }

    /**
     * 欢迎界面
     */
    public void nextWelcome(View v) {
        gkzyVisible.set(View.GONE);
        zczyVisible.set(View.VISIBLE);
    }

    /**
     * 注册使用界面的逻辑
     */
    public void nextZczy(View v) {
        zczyVisible.set(View.GONE);
        syzyVisible.set(View.VISIBLE);
    }

    public void cpZczy(View view) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts a fixed plain-text string, labelled wb_register_url, on the system clipboard, then
        // confirms with a short toast.
        ClipData mClipData = ClipData.newPlainText("wb_register_url", "https://register.example");
        cm.setPrimaryClip(mClipData);
        Toast.makeText(activity, "已复制到剪切板", Toast.LENGTH_SHORT).show();
    }

    public void preSyzy(View v) {
        syzyVisible.set(View.GONE);
        zczyVisible.set(View.VISIBLE);
    }

    /**
     * 使用注意事项界面
     */
    public void nextSyzy(View v) {
        syzyVisible.set(View.GONE);
        guidWhatVisible.set(View.GONE);
        servicePressVisible.set(View.VISIBLE);
    }


    /**
     * 使用维保的地方
     */
    public void preService(View v) {
        // Restores guidWhatVisible as well as syzyVisible, undoing both flags nextSyzy cleared.
        servicePressVisible.set(View.GONE);

        guidWhatVisible.set(View.VISIBLE);
        syzyVisible.set(View.VISIBLE);
    }

    public void nextService(View v) {
        servicePressVisible.set(View.GONE);
        myLiftVisible.set(View.VISIBLE);
    }

    /**
     * 我的电梯
     */
    public void preMylift(View v) {
        myLiftVisible.set(View.GONE);
        servicePressVisible.set(View.VISIBLE);
    }

    public void nextMylift(View v) {
        myLiftVisible.set(View.GONE);
        cloudVisible.set(View.VISIBLE);
    }

    /**
     * 上云界面
     */
    public void connectYt(View v) {
        // Only the view is passed on; the activity field just gates the call.
        if (activity != null) {
            CommonClick.onClickHotLine(v);
        }
    }

    public void nextCloud(View v) {
        cloudVisible.set(View.GONE);
        alarmVisible.set(View.VISIBLE);
    }

    public void nextAlarm(View v) {
        alarmVisible.set(View.GONE);
        worktabVisible.set(View.VISIBLE);
    }

    /**
     * 工作台一览
     */
    public void nextWorktab(View v) {
        worktabVisible.set(View.GONE);
        worktabWbVisible.set(View.VISIBLE);
    }

    /**
     * 维保任务介绍
     */
    public void nextWorkWb(View v) {
        worktabWbVisible.set(View.GONE);
        worktabGzdtVisible.set(View.VISIBLE);
    }

    /**
     * 工作动态
     */
    public void nextWorkGzdt(View v) {
        // Last forward step: worktabJy has no next handler, and the guide is left through
        // useImmediately or close, both of which finish the activity.
        worktabGzdtVisible.set(View.GONE);
        worktabJyVisible.set(View.VISIBLE);
    }

    public void useImmediately(View v) {
        activity.finish();
    }

    public void finish() {
        // 100: guide opened from the home page
        if (from == 100) {
            // Does not finish the activity itself; for any other from value the method does
            // nothing.
            ARouter.getInstance().build("/main/home").navigation();
        }
    }
}
