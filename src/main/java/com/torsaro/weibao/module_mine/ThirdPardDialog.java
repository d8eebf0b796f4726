/*
 * Shows a payment-choice popup over an Activity's window, with Alipay and WeChat rows that report
 * taps to an OnSelectThirdPartListener. One of the init methods must run first to inflate the
 * layout. The PopupWindow itself is created lazily by expandPopView, which toggles it between
 * shown and dismissed. Taps on the backdrop and on the close view toggle it shut, while taps
 * inside the content area are swallowed.
 */
package com.torsaro.weibao.module_mine;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class ThirdPardDialog implements PopupWindow.OnDismissListener{
    /**
     * Null until the first expandPopView after init. Each init resets it, so the next
     * expandPopView builds a fresh window around the newly inflated contentView.
     */
    private PopupWindow mPopupWindow;
    private View contentView;
    private View alipaySelect;
    private View wechatSelect;
    private View dialogContent;
    private OnSelectThirdPartListener onSelectThirdPartListener;

    /**
     * Inflates the layout only for a non-null activity. With a null one, contentView keeps its
     * previous value (null on a fresh object), and expandPopView then does nothing.
     */
    public void init(Activity activity) {
        if(null != activity) {
            initView(activity);
        }
        mPopupWindow = null;
    }

    /**
     * Mode 1 shows only the WeChat option and mode 2 only Alipay. Any other value keeps the
     * layout's own visibility. Like init(Activity), this method resets mPopupWindow.
     */
    public void init(Activity activity, int mode) {
        initView(activity);
        mPopupWindow = null;
        // findViewById yields null when the layout lacks either row; in that case mode is ignored.
        if(null == alipaySelect || null == wechatSelect) {
            return;
        }
        switch (mode) {
            case 1:
                alipaySelect.setVisibility(View.GONE);
                wechatSelect.setVisibility(View.VISIBLE);
                break;
            case 2:
                alipaySelect.setVisibility(View.VISIBLE);
                wechatSelect.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Inflates third_part_widget without a parent and wires every click. The handlers capture
     * activity, so the dialog keeps that Activity referenced for as long as contentView lives.
     */
    private void initView(Activity activity) {
        contentView = LayoutInflater.from(activity).inflate(R.layout.third_part_widget, null);
        alipaySelect = contentView.findViewById(R.id.alipaySelect);
        wechatSelect = contentView.findViewById(R.id.wechatSelect);
        // The root view fills the popup, so a tap outside dialogContent lands here. Because the
        // popup is then showing, expandPopView dismisses it.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandPopView(activity);
            }
        });
        dialogContent = contentView.findViewById(R.id.dialogContent);
        // 拦截内容区域的点击，避免触发关闭
        dialogContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandPopView(activity);
            }
        });
        // Choosing a payment row only notifies the listener; the popup stays open until the caller
        // invokes close().
        contentView.findViewById(R.id.alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != onSelectThirdPartListener) {
                    onSelectThirdPartListener.onSelectAlipay();
                }
            }
        });
        contentView.findViewById(R.id.wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != onSelectThirdPartListener) {
                    onSelectThirdPartListener.onSelectWechat();
                }
            }
        });
    }

    /**
     * Toggles visibility. The first call builds the PopupWindow (full width, wrapped height,
     * focusable, outside touches not delivered), and each call then dismisses it if shown or shows
     * it otherwise. Does nothing while contentView is null.
     */
    public void expandPopView(Activity activity) {
        if(null == mPopupWindow) {
            if(null != contentView) {
                mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
                mPopupWindow.setAnimationStyle(R.style.thirdPartAnimation);
                mPopupWindow.setFocusable(true);
                mPopupWindow.setOutsideTouchable(false);
            }
        }

        if(null != mPopupWindow) {
            if (mPopupWindow.isShowing()) {
                // The dismiss listener is set again before every dismiss and show; onDismiss has
                // an empty body.
                mPopupWindow.setOnDismissListener(this);
                mPopupWindow.dismiss();
            } else {
                showPopView(activity);
            }
        }
    }

    /**
     * Dismisses without the toggle check. Before the first expandPopView there is no window, so
     * nothing happens.
     */
    public void close() {
        if(null != mPopupWindow) {
            mPopupWindow.setOnDismissListener(this);
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
    }

    private void showPopView(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        if(null != mPopupWindow) {
            mPopupWindow.setOnDismissListener(this);
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            int mScreenHeigth = displayMetrics.heightPixels;
            // Pins the popup to the decor view's top-left corner with zero offset; MATCH_PARENT
            // makes it span the window's width.
            mPopupWindow.showAtLocation(decorView, Gravity.TOP | Gravity.LEFT, 0, 0);
        }
    }

    public void setOnSelectThirdPartListener(OnSelectThirdPartListener onSelectThirdPartListener) {
        this.onSelectThirdPartListener = onSelectThirdPartListener;
    }

    /**
     * Both callbacks are invoked from click handlers, so they run on the UI thread, one per
     * payment row.
     */
    public interface  OnSelectThirdPartListener {
        void onSelectAlipay();
        void onSelectWechat();
    }
}
