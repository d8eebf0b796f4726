// Stand-in for MPAndroidChart com.github.mikephil.charting.utils.Transformer. The stand-in charts draw nothing, so
// chart values map one to one onto pixels; only the animation phase is applied.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    public Transformer(ViewPortHandler viewPortHandler) {
    }

    public void rectToPixelPhase(RectF r, float phaseY) {
        r.top *= phaseY;
        r.bottom *= phaseY;
    }
}
