// Stand-in for jzxiang TimePickerDialog com.jzxiang.pickerview.TimePickerDialog: a DialogFragment with one framework
// NumberPicker per field of its Type; "sure" hands the picked time (seconds zeroed, capped at the maximum) to the callback.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private static final int MIN_YEAR = 1970;

    private Builder config;
    private final Calendar picked = Calendar.getInstance();
    private NumberPicker dayWheel;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (config == null) {
            config = new Builder();
        }
        Context context = requireContext();
        picked.setTimeInMillis(Math.min(config.currentMillseconds, config.maxMillseconds));
        picked.set(Calendar.SECOND, 0);
        picked.set(Calendar.MILLISECOND, 0);
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(config.maxMillseconds);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        for (int field : fieldsOf(config.type)) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setWrapSelectorWheel(config.cyclic);
            // Below Android 10 the wheels keep the platform's own text colour and size, so the
            // Builder's colour and size settings do nothing there, while the library's own wheels
            // apply them on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextColor(config.wheelItemTextSelectorColor);
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.wheelItemTextSize,
                        context.getResources().getDisplayMetrics()));
            }
            // Only the year wheel stops at the maximum, and months, days, hours and minutes offer
            // every value. A later time is cut back to the maximum only when sure is pressed,
            // whereas the library narrows each wheel's range to the maximum.
            switch (field) {
                case Calendar.YEAR:
                    bind(wheel, field, Math.min(MIN_YEAR, picked.get(field)), max.get(Calendar.YEAR), 0, config.yearText);
                    break;
                case Calendar.MONTH:
                    bind(wheel, field, 1, 12, 1, config.monthText);
                    break;
                case Calendar.DAY_OF_MONTH:
                    dayWheel = wheel;
                    bind(wheel, field, 1, picked.getActualMaximum(field), 0, config.dayText);
                    break;
                case Calendar.HOUR_OF_DAY:
                    bind(wheel, field, 0, 23, 0, config.hourText);
                    break;
                default:
                    bind(wheel, field, 0, 59, 0, config.minuteText);
                    break;
            }
            wheels.addView(wheel);
        }

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(config.titleString)
                .setView(wheels)
                .setNegativeButton(config.cancelString, null)
                .setPositiveButton(config.sureString, (d, which) -> {
                    if (config.callBack != null) {
                        config.callBack.onDateSet(this, Math.min(picked.getTimeInMillis(), config.maxMillseconds));
                    }
                })
                .create();
        dialog.setOnShowListener(d -> {
            // Here the theme colour tints the text of the two buttons, while in the library it
            // fills the dialog's title bar.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(config.themeColor);
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(config.themeColor);
        });
        return dialog;
    }

    /** Shows picked's field (offset: Calendar.MONTH counts from 0) on the wheel and keeps picked in step with it. */
    private void bind(NumberPicker wheel, int field, int min, int max, int offset, String unit) {
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(picked.get(field) + offset);
        wheel.setFormatter(value -> value + unit);
        wheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
            int day = picked.get(Calendar.DAY_OF_MONTH);
            picked.set(Calendar.DAY_OF_MONTH, 1);
            picked.set(field, newValue - offset);
            int lastDay = picked.getActualMaximum(Calendar.DAY_OF_MONTH);
            picked.set(Calendar.DAY_OF_MONTH, Math.min(day, lastDay));
            if (dayWheel != null && field != Calendar.DAY_OF_MONTH) {
                dayWheel.setMaxValue(lastDay);
                dayWheel.setValue(picked.get(Calendar.DAY_OF_MONTH));
            }
        });
    }

    private static int[] fieldsOf(Type type) {
        switch (type) {
            case YEAR_MONTH_DAY:
                return new int[]{Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};
            case HOURS_MINS:
                return new int[]{Calendar.HOUR_OF_DAY, Calendar.MINUTE};
            case MONTH_DAY_HOUR_MIN:
                return new int[]{Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
            case YEAR_MONTH:
                return new int[]{Calendar.YEAR, Calendar.MONTH};
            case YEAR:
                return new int[]{Calendar.YEAR};
            default:
                return new int[]{Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        }
    }

    public static class Builder {
        private OnDateSetListener callBack;
        private Type type = Type.ALL;
        private String cancelString = "Cancel";
        private String sureString = "OK";
        private String titleString = "";
        private String yearText = "";
        private String monthText = "";
        private String dayText = "";
        private String hourText = "";
        private String minuteText = "";
        private boolean cyclic;
        private long maxMillseconds = Long.MAX_VALUE;
        private long currentMillseconds = System.currentTimeMillis();
        private int themeColor = 0xFF000000;
        private int wheelItemTextSelectorColor = 0xFF000000;
        private int wheelItemTextSize = 16;

        public Builder setCallBack(OnDateSetListener listener) {
            callBack = listener;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setCancelStringId(String text) {
            cancelString = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            sureString = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            titleString = text;
            return this;
        }

        public Builder setYearText(String text) {
            yearText = text;
            return this;
        }

        public Builder setMonthText(String text) {
            monthText = text;
            return this;
        }

        public Builder setDayText(String text) {
            dayText = text;
            return this;
        }

        public Builder setHourText(String text) {
            hourText = text;
            return this;
        }

        public Builder setMinuteText(String text) {
            minuteText = text;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            maxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            currentMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            themeColor = color;
            return this;
        }

        /** The framework NumberPicker draws all its items in one colour, the selected one. */
        public Builder setWheelItemTextNormalColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            wheelItemTextSelectorColor = color;
            return this;
        }

        /** In sp. */
        public Builder setWheelItemTextSize(int size) {
            wheelItemTextSize = size;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = this;
            return dialog;
        }
    }
}
