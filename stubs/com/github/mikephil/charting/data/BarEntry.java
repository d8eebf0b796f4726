// Stand-in for MPAndroidChart com.github.mikephil.charting.data.BarEntry: a bar, or a stacked bar whose y is its sum.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private float[] yVals;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        yVals = vals;
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        // Null vals throws here; MPAndroidChart sums null as 0.
        for (float value : vals) {
            sum += value;
        }
        return sum;
    }

    public float[] getYVals() {
        return yVals;
    }
}
