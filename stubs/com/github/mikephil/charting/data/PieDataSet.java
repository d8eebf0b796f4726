// Stand-in for MPAndroidChart com.github.mikephil.charting.data.PieDataSet.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float sliceSpace;
    private float selectionShift = 18f;
    private MPPointF iconsOffset = new MPPointF(0f, 0f);

    public PieDataSet(List<PieEntry> yVals, String label) {
        super(yVals, label);
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setSliceSpace(float spaceDp) {
        // Kept as given, while MPAndroidChart clamps to 0 to 20 and converts dp to pixels.
        sliceSpace = spaceDp;
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }

    public MPPointF getIconsOffset() {
        return iconsOffset;
    }

    public void setIconsOffset(MPPointF offset) {
        iconsOffset = offset;
    }
}
