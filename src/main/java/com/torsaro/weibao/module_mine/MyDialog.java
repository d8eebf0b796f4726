/*
 * A two-button dialog. The constructor stores the title, content and button labels, and onCreate
 * applies them when the dialog is first shown. Each button dismisses the dialog and then calls the
 * matching method on the listener set through setUpdateDialogClickListener.
 */
package com.torsaro.weibao.module_mine;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class MyDialog extends Dialog {


    private Button rightBtn;
    private Button leftBtn;
    private TextView contentTv;
    private TextView titleTv;
    private String rightStr;
    private String leftStr;
    private String content;
    private String title;
    private MyDialogClickListener myDialogClickListener;

    /**
     * Stores the texts only; the views do not exist until onCreate.
     */
    public MyDialog(Context context, int themeResId, String title, String content,String leftStr,String rightStr) {
        super(context, themeResId);
        this.title = title;
        this.content = content;
        this.leftStr = leftStr;
        this.rightStr = rightStr;

    }

    /**
     * Leaves all four texts null, so onCreate hides the left button and sets the other views to
     * empty text.
     */
    public MyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_dialog);
        rightBtn = findViewById(R.id.my_dialog_right_btn);
        leftBtn = findViewById(R.id.my_dialog_left_btn);
        contentTv = findViewById(R.id.my_dialog_content);
        titleTv = findViewById(R.id.my_dialog_title);
        contentTv.setText(content);
        titleTv.setText(title);
        // A null or empty left label hides the left button, giving a single-button dialog; the
        // text is still set but is not shown.
        if(TextUtils.isEmpty(leftStr)){
            leftBtn.setVisibility(View.GONE);
        }
        leftBtn.setText(leftStr);
        rightBtn.setText(rightStr);
        rightBtn.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so the listener runs with the
            // dialog already closing.
            this.dismiss();
            myDialogClickListener.onRightClick();
        });

        leftBtn.setOnClickListener(v -> {
            this.dismiss();
            myDialogClickListener.onLeftClick();
        });

    }


    /**
     * Must be set before the user taps a button; MyDialogUtil sets it right after show.
     */
    public void setUpdateDialogClickListener(MyDialogClickListener myDialogClickListener) {
        this.myDialogClickListener = myDialogClickListener;
    }

    public interface MyDialogClickListener {
        void onRightClick();
        void onLeftClick();

    }
}
