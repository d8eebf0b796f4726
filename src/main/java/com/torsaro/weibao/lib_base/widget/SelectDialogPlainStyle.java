/*
 * Shows a selectable text list in a dialog window with a slide animation and a cancel button.
 * Either constructor stores the listeners and list data; onCreate then inflates the layout, sizes
 * and offsets the window, and calls initViews to attach the adapter and click handlers. A click on
 * an enabled row goes to the item listener and then closes the dialog, while a click on a disabled
 * row is ignored. The cancel button calls the cancel listener, if one is set, and always closes
 * the dialog.
 */
package com.torsaro.weibao.lib_base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.utils.SelectDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 简的滑出列表对话框
 */
public class SelectDialogPlainStyle extends Dialog {
    private View mRootView;
    private ItemClickListener mItemListener;
    private SelectDialog.SelectDialogCancelListener mCancelListener;
    private ListView mDialogList;
    private View mBtnCancel;
    private List<SelectDialogPlainStyle.ListItem> mListData;
    private Activity mActivity;

    /**
     * list data:String
     */
    public SelectDialogPlainStyle(Activity context, ItemClickListener itemListener, SelectDialog.SelectDialogCancelListener cancelListener, List<String> listData) {
        super(context, R.style.transparentFrameWindowStyle);
        mActivity = context;
        this.mItemListener = itemListener;
        this.mCancelListener = cancelListener;
        // Builds a fresh list, so a null listData gives an empty dialog. Every string becomes an
        // enabled row drawn in the main text color.
        this.mListData = new ArrayList<>();

        if (listData != null) {
            final int color = context.getResources().getColor(R.color.main_text_color);
            for (String data : listData) {
                mListData.add(new SelectDialogPlainStyle.ListItem(data, color, true));
            }
        }

        //点击外部可以关闭对话框
        setCanceledOnTouchOutside(true);
    }

    /**
     * list data:SelectDialogPlainStyle.ListItem
     */
    public SelectDialogPlainStyle(Activity context, int themeResId, ItemClickListener itemListener, SelectDialog.SelectDialogCancelListener cancelListener, List<SelectDialogPlainStyle.ListItem> listData) {
        super(context, themeResId);
        mActivity = context;
        this.mItemListener = itemListener;
        this.mCancelListener = cancelListener;
        // Keeps the caller's list as is, so it must not be null: the adapter calls size() on it to
        // count rows.
        this.mListData = listData;

        //点击外部可以关闭对话框
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding root = DataBindingUtil.inflate(getLayoutInflater(), R.layout.common_select_dialog_plain,
                null, false);
        mRootView = root.getRoot();
        // The content fills the window's width and takes only the height its rows need.
        this.setContentView(mRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        final Window mWindow = getWindow();
        mWindow.setWindowAnimations(R.style.main_menu_animstyle);

        WindowManager.LayoutParams wl = mWindow.getAttributes();
        wl.x = 0;
        // Sets y to the full display height to push the window toward the bottom edge. Where it
        // finally lands also depends on the gravity that comes from the theme.
        wl.y = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Applies the edited width, height and offset to the window.
        onWindowAttributesChanged(wl);

        // Has to run after setContentView, because findViewById searches the content view set just
        // above.
        initViews();
    }

    /**
     * 初始化界面控件
     */
    private void initViews() {
        mDialogList = findViewById(R.id.dialog_list);
        mBtnCancel = findViewById(R.id.tv_cancel);

        final DialogItemAdapter adapter = new DialogItemAdapter(mListData);

        mDialogList.setAdapter(adapter);

        mDialogList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mItemListener != null) {
                    // getItemAtPosition returns the adapter's getItem result, which is always a
                    // ListItem here. When no item listener is set, a row click does nothing and
                    // the dialog stays open.
                    SelectDialogPlainStyle.ListItem item = (SelectDialogPlainStyle.ListItem) parent.getItemAtPosition(position);
                    if (item != null) {
                        if (item.enable) {
                            mItemListener.onItemClick(parent, view, position, id);
                            // Dismisses only after the listener returns, so the dialog is still
                            // showing while the callback runs.
                            dismiss();

                        }
                    }
                }

            }
        });

        mBtnCancel.setOnClickListener((view) -> {
            if (mCancelListener != null) {
                mCancelListener.onCancelClick(view);
            }
            // Closes the dialog whether or not a cancel listener was given.
            dismiss();
        });
    }

    /**
     * One row: its text, its color as a color value passed straight to setTextColor (not a
     * resource id), and whether tapping it is accepted.
     */
    public static class ListItem {
        String content;
        int textColor;
        boolean enable;

        public ListItem(String content, int textColor, boolean enable) {
            this.content = content;
            this.textColor = textColor;
            this.enable = enable;
        }

        public String getContent() {
            return this.content;
        }
    }

    public interface DialogCancelListener {
        void onCancelClick(View view);
    }


    public interface ItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    //for list view
    private class Viewholder {
        TextView tvContent;
    }

    private class DialogItemAdapter extends BaseAdapter {
        private List<SelectDialogPlainStyle.ListItem> mListData;
        private LayoutInflater layoutInflater;
        private Viewholder viewholder;

        public DialogItemAdapter(List<SelectDialogPlainStyle.ListItem> listData) {
            this.mListData = listData;
            layoutInflater = mActivity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return mListData.size();
        }

        @Override
        public SelectDialogPlainStyle.ListItem getItem(int position) {
            return mListData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id equals the position, so the item listener receives the same number twice: for
            // row 3, position 3 and id 3.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                viewholder = new Viewholder();
                // The row layout's root view must itself be a TextView, because it is cast
                // directly to one on the next line.
                convertView = layoutInflater.inflate(R.layout.common_item_select_dialog_plain, null);
                viewholder.tvContent = (TextView) convertView;
                convertView.setTag(viewholder);
            } else {
                // A recycled row carries its holder in its tag, so the view lookup is not
                // repeated.
                viewholder = (Viewholder) convertView.getTag();
            }

            SelectDialogPlainStyle.ListItem item = mListData.get(position);
            viewholder.tvContent.setText(item.content);
            // Color is set on every bind, so a recycled row never keeps the color of the item it
            // showed before.
            viewholder.tvContent.setTextColor(item.textColor);

            return convertView;
        }
    }
}
