// Stand-in for MPAndroidChart com.github.mikephil.charting.interfaces.datasets.IDataSet.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    /** The largest y of the entries, 0 when there are none. */
    float getYMax();
}
