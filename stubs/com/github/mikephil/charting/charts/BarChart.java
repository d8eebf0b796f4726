// Stand-in for MPAndroidChart com.github.mikephil.charting.charts.BarChart: holds bar data and its axes; draws nothing
// (drawing and touch options are accepted and not kept).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;

public class BarChart extends Chart<BarData> implements BarDataProvider {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    @Override
    public BarData getBarData() {
        return getData();
    }

    /** The larger set axis maximum, or the data's largest value when no axis maximum is set. */
    @Override
    public float getYChartMax() {
        if (axisLeft.isAxisMaxCustom() || axisRight.isAxisMaxCustom()) {
            return Math.max(axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : -Float.MAX_VALUE,
                    axisRight.isAxisMaxCustom() ? axisRight.getAxisMaximum() : -Float.MAX_VALUE);
        }
        // The library returns the computed axis maximum, which adds the axis' space-top share of
        // the range; this returns the bare data maximum.
        return getData() == null ? 0f : getData().getYMax();
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
    }
}
