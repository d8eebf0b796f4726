// Stand-in for Android-PickerView com.bigkoo.pickerview.view.OptionsPickerView: a bottom Dialog with the builder's
// custom layout, whose WheelViews (in layout order) list one, two or three linked levels of options;
// returnData hands the selected indexes to the builder's listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final PickerOptions options;
    private final Dialog dialog;
    private final List<WheelView> wheels = new ArrayList<>();
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private int levels;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
        View content = LayoutInflater.from(options.context).inflate(options.layoutRes, null);
        collectWheels(content);
        for (int i = 0; i < wheels.size(); i++) {
            WheelView wheel = wheels.get(i);
            wheel.setWrapSelectorWheel(false);
            // Below Android 10 the wheels keep the framework's text colour and size, since
            // NumberPicker has no setters for them there; the real picker applies both on every
            // version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextColor(options.textColorCenter);
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent,
                        options.context.getResources().getDisplayMetrics()));
            }
            int level = i;
            wheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
                for (int next = level + 1; next < Math.min(levels, wheels.size()); next++) {
                    fill(next, options.restoreItem ? 0 : wheels.get(next).getValue());
                }
            });
        }
        if (options.customListener != null) {
            options.customListener.customLayout(content);
        }
        // Always shows in a bottom Dialog here; the real picker, unless set to be a dialog, is
        // added over the activity's content view.
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void collectWheels(View view) {
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectWheels(group.getChildAt(i));
            }
        }
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        levels = options3Items != null ? 3 : options2Items != null ? 2 : 1;
        for (int i = 0; i < wheels.size(); i++) {
            wheels.get(i).setVisibility(i < levels ? View.VISIBLE : View.GONE);
        }
        int[] selected = {options.option1, options.option2, options.option3};
        for (int level = 0; level < Math.min(levels, wheels.size()); level++) {
            fill(level, selected[level]);
        }
    }

    /** Lists the items of level under the current choices of the wheels before it, and selects index. */
    private void fill(int level, int index) {
        List<?> items = level == 0 ? options1Items
                : level == 1 ? childAt(options2Items, selectedIndex(0))
                : childAt(childAt(options3Items, selectedIndex(0)), selectedIndex(1));
        String[] labels = new String[items == null || items.isEmpty() ? 1 : items.size()];
        for (int i = 0; i < labels.length; i++) {
            Object item = items == null || items.isEmpty() ? "" : items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        WheelView wheel = wheels.get(level);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(0, Math.min(index, labels.length - 1)));
    }

    private static <E> E childAt(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private int selectedIndex(int level) {
        return level < levels && level < wheels.size() ? wheels.get(level).getValue() : 0;
    }

    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(selectedIndex(0), selectedIndex(1), selectedIndex(2), null);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }
}
