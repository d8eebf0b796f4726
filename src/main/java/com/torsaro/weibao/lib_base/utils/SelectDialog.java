/*
 * A bottom sheet dialog that lists items by their toString, optionally with a title and one marked
 * row. The constructors and fluent setters only store state. onCreate, which runs on the first
 * show, builds the list, sizes the window and wires the item and cancel clicks, each of which
 * calls its listener and then dismisses. Touching outside cancels without calling either listener.
 */
package com.torsaro.weibao.lib_base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torsaro.weibao.lib_base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部滑出的选择列表对话框
 *
 * @param <T> 列表项类型，显示其 toString()
 */
public class SelectDialog<T> extends Dialog {
    private final Activity mActivity;
    private final SelectDialogListener mListener;
    private final SelectDialogCancelListener mCancelListener;
    /**
     * Null becomes an empty list; otherwise the caller's list is used as is.
     */
    private final List<T> mName;
    private String mTitle;
    private int mSelectedIndex = -1;

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<T> names) {
        this(activity, theme, listener, null, names, null);
    }

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<T> names, int titleResId) {
        // A titleResId of 0 means no title.
        this(activity, theme, listener, null, names, titleResId == 0 ? null : activity.getString(titleResId));
    }

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, SelectDialogCancelListener cancelListener,
                        List<T> names, String title) {
        super(activity, theme);
        mActivity = activity;
        mListener = listener;
        mCancelListener = cancelListener;
        mName = names == null ? new ArrayList<>() : names;
        mTitle = title;
        setCanceledOnTouchOutside(true);
    }

    public SelectDialog<T> setmTitle(String title) {
        // The title is read only in onCreate, so it must be set before the first show to take
        // effect.
        mTitle = title;
        return this;
    }

    /**
     * 标记已选中的项目（-1：无）
     */
    public SelectDialog<T> setSelectedMaintTypeIndex(int index) {
        // The index is read each time a row is drawn, so a later change shows on redraw; -1 or any
        // index outside the list marks nothing.
        mSelectedIndex = index;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.common_select_dialog, null);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        // x is 0, y is the display height, and the width fills the screen;
        // onWindowAttributesChanged applies these to the window together with the animation style.
        wl.x = 0;
        wl.y = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(wl);

        TextView tvTitle = root.findViewById(R.id.tv_title);
        // An empty or null title leaves the title view as the layout defines it.
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
            tvTitle.setVisibility(View.VISIBLE);
        }

        ListView dialogList = root.findViewById(R.id.dialog_list);
        dialogList.setAdapter(new ArrayAdapter<T>(mActivity, R.layout.common_item_select_dialog_plain, mName) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // super.getView resets the text to the item's toString every time, so the mark
                // added below never sticks to a recycled row.
                TextView view = (TextView) super.getView(position, convertView, parent);
                if (position == mSelectedIndex) {
                    // The selected row shows its item text followed by a space and the mark.
                    view.setText(String.format("%s \u2714\ufe0e", getItem(position)));
                }
                return view;
            }
        });
        dialogList.setOnItemClickListener((parent, view, position, id) -> {
            // The listener gets the clicked position; dismiss follows whether or not a listener is
            // set.
            if (mListener != null) {
                mListener.onItemClick(parent, view, position, id);
            }
            dismiss();
        });

        root.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            if (mCancelListener != null) {
                mCancelListener.onCancelClick(view);
            }
            dismiss();
        });
    }

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public interface SelectDialogCancelListener {
        void onCancelClick(View view);
    }
}
