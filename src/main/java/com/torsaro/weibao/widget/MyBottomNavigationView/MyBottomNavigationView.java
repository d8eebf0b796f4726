/*
 * setMenus copies the menus and builds one equal-width item per menu in list order, so a child's
 * index is its menu's index. select by index marks that child alone and reports its code. select
 * by code finds the index and goes the same way. Taps and calls from code share this path, so the
 * listener runs for both.
 */
package com.torsaro.weibao.widget.MyBottomNavigationView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torsaro.weibao.ui.main.MainPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's bottom tabs: one item a menu, with its icon above its name; tapping an item
 * selects it and tells the listener the menu's code.
 */
public class MyBottomNavigationView extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(String code);
    }

    /**
     * This view's own copy of the last list given to setMenus; getMenus hands out this live list.
     */
    private final List<MainPresenter.Navigation_Menu> menus = new ArrayList<>();
    private OnItemSelectedListener listener;

    public MyBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setMenus(List<MainPresenter.Navigation_Menu> newMenus) {
        menus.clear();
        menus.addAll(newMenus);
        // The old items are removed, and no new item is selected until select is called.
        removeAllViews();
        for (int i = 0; i < menus.size(); i++) {
            MainPresenter.Navigation_Menu menu = menus.get(i);
            TextView item = new TextView(getContext());
            item.setText(menu.getName());
            item.setGravity(Gravity.CENTER);
            item.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getContext(), menu.getDrawableResouce()), null, null);
            // A copy fixed per item, because the lambda needs an effectively final index.
            int index = i;
            item.setOnClickListener(v -> select(index));
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public List<MainPresenter.Navigation_Menu> getMenus() {
        return menus;
    }

    /**
     * Selects the item at this index; an index out of range selects nothing.
     */
    public void select(int index) {
        // The listener also runs when the item is already selected, so choosing the same tab again
        // reaches it once more.
        if (index < 0 || index >= menus.size()) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        if (listener != null) {
            listener.onItemSelected(menus.get(index).getCode());
        }
    }

    /**
     * Selects the item with this code, if the user has it.
     */
    public void select(String code) {
        for (int i = 0; i < menus.size(); i++) {
            if (menus.get(i).getCode().equals(code)) {
                // The first menu with a matching code is selected. With no match nothing changes
                // and the listener is not called.
                select(i);
                return;
            }
        }
    }
}
