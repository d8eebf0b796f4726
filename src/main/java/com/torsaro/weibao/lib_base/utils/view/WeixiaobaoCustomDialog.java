/*
 * Shows a dialog with up to two message lines, OK and cancel buttons, and an optional tappable
 * icon that acts as a checkbox. Callers pass texts, flags and listeners to setDialogInfo before
 * the dialog is created, because onCreate copies those fields into the views only once, after its
 * window width is set. Both buttons dismiss the dialog and then call the caller's listener. The
 * icon flips a stored flag, swaps its image and reports the new state to the choice listener.
 */
package com.torsaro.weibao.lib_base.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsaro.weibao.lib_base.R;

public class WeixiaobaoCustomDialog extends Dialog {

    private String strMessage, strMessage2;
    private TextView tvOK, tvCancel;
    private View.OnClickListener okOnclickListener, cancelOnclickListener;
    private TextView tvMessage, tvMessage2;
    private String strOK, strCancel;
    private boolean isShowSelectChoice;
    private boolean isCheckedChoice;
    private View checkBoxBar;
    private ImageView checkBoxState;
    private OnSelectChoiceListener onSelectChoiceListener;

    public WeixiaobaoCustomDialog(Context context, int themeResId) {
      super(context, themeResId);
  }

    /**
     * Only stores values and never touches views, so calling it after onCreate has run leaves the
     * shown dialog unchanged.
     */
    public void setDialogInfo(String titleString, String messString, String messString2,
                              boolean isShowSelectChoice, boolean isCheckedChoice,
                              String cancelString, String okString,
                              View.OnClickListener okOnclickListener,
                              View.OnClickListener cancelOnclickListener,
                              OnSelectChoiceListener onSelectChoiceListener) {
        this.strMessage = messString;
        this.strMessage2 = messString2;
        this.isShowSelectChoice = isShowSelectChoice;
        this.isCheckedChoice = isCheckedChoice;
        this.strCancel = cancelString;
        this.strOK = okString;
        this.okOnclickListener = okOnclickListener;
        this.cancelOnclickListener = cancelOnclickListener;
        this.onSelectChoiceListener = onSelectChoiceListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_weixiaobao);

        setCanceledOnTouchOutside(true); // 点击外部可关闭

        Window mWindow = getWindow();
        if (mWindow != null) {
            try {
                // Clears the window's default background so only the inflated layout is drawn.
                mWindow.setBackgroundDrawableResource(android.R.color.transparent);
                final WindowManager.LayoutParams lp = mWindow.getAttributes();
                // Width is taken from the system display metrics and truncated, e.g. 1080 px wide
                // gives (int)(842.4) = 842 px.
                int screenWidth = (int)(Resources.getSystem().getDisplayMetrics().widthPixels * 0.78);//弹窗固定宽度
                lp.width = screenWidth;
            } catch (Exception e) {
                Log.d("weiciaobaodialog", "onCreate: " + e.getMessage());
            }
        }

        // initView must run first, because initData and initEvent both use the views it looks up.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        tvOK = findViewById(R.id.yes);
        tvCancel = findViewById(R.id.no);
        tvMessage = findViewById(R.id.message);
        tvMessage2 = findViewById(R.id.message2);
        checkBoxBar = findViewById(R.id.checkBoxBar);
        checkBoxState = findViewById(R.id.checkBoxState);
    }

    private void initData() {
        // A null or empty button text keeps the label defined in the layout rather than blanking
        // it.
        if (!TextUtils.isEmpty(strOK)) {
            tvOK.setText(strOK);
        }
        if (!TextUtils.isEmpty(strCancel)) {
            tvCancel.setText(strCancel);
        }
        // A message line is hidden when its text is null or empty, so the dialog shrinks to the
        // lines that have content.
        if (!TextUtils.isEmpty(strMessage)) {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(strMessage);
        } else {
            tvMessage.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(strMessage2)) {
            tvMessage2.setVisibility(View.VISIBLE);
            tvMessage2.setText(strMessage2);
        } else {
            tvMessage2.setVisibility(View.GONE);
        }
        // When the choice bar is shown, its starting icon follows isCheckedChoice as given to
        // setDialogInfo.
        if (isShowSelectChoice) {
            checkBoxBar.setVisibility(View.VISIBLE);
            if (isCheckedChoice) {
                checkBoxState.setImageResource(R.drawable.ic_circle_checked);
            } else {
                checkBoxState.setImageResource(R.drawable.ic_circle_check);
            }
        } else {
            checkBoxBar.setVisibility(View.GONE);
        }
    }

    private void initEvent() {
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the caller's listener runs, and a null listener
                // simply closes the dialog.
                dismiss();
                if (null != okOnclickListener) okOnclickListener.onClick(view);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (null != cancelOnclickListener) cancelOnclickListener.onClick(view);
            }
        });

        // Only the icon reacts to taps, not the whole bar around it.
        checkBoxState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag lives in the field, so taps toggle it in turn: starting false, the
                // first tap sets true with the checked icon and reports true, and the second tap
                // reports false.
                isCheckedChoice = !isCheckedChoice;
                if (isCheckedChoice) {
                    checkBoxState.setImageResource(R.drawable.ic_circle_checked);
                } else {
                    checkBoxState.setImageResource(R.drawable.ic_circle_check);
                }
                if (onSelectChoiceListener != null) {
                    onSelectChoiceListener.onChoicSelect(isCheckedChoice);
                }
            }
        });
    }

    /**
     * Receives the new checked state after each tap on the icon.
     */
    public interface OnSelectChoiceListener {
        void onChoicSelect(boolean select);
    }
}
