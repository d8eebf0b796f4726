/*
 * Shows a dialog with a given amount text and one open button. The listener is optional and is
 * read at click time, so it may be set any time after construction.
 */
package com.torsaro.weibao.module_mine;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import android.widget.TextView;

/**
 * Red packet dialog: shows the amount; the open button dismisses it and notifies the listener.
 */
public class MyRedPacketDialog extends Dialog {

    private final String money;
    private MyDialogClickListener myDialogClickListener;

    public MyRedPacketDialog(Context context, int themeResId, String money) {
        super(context, themeResId);
        this.money = money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_red_packet_dialog);
        TextView moneyTv = findViewById(R.id.my_red_packet_money);
        // The amount is displayed exactly as passed in; no formatting happens here.
        moneyTv.setText(money);
        findViewById(R.id.my_red_packet_open_btn).setOnClickListener(v -> {
            // The dialog is dismissed before onOpenClick runs, so the listener acts with this
            // dialog already closing.
            this.dismiss();
            if (myDialogClickListener != null) {
                myDialogClickListener.onOpenClick();
            }
        });
    }

    public void setDialogClickListener(MyDialogClickListener myDialogClickListener) {
        this.myDialogClickListener = myDialogClickListener;
    }

    public interface MyDialogClickListener {
        void onOpenClick();
    }
}
