// Stand-in for MPAndroidChart com.github.mikephil.charting.data.PieEntry: a slice value (kept as y) and its label.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
