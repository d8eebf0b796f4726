// Stand-in for MPAndroidChart com.github.mikephil.charting.animation.ChartAnimator: the stand-in charts do not animate,
// so the phase stays at its end value.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    public float getPhaseY() {
        return 1f;
    }
}
