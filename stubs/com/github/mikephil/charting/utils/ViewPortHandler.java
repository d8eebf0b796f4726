// Stand-in for MPAndroidChart com.github.mikephil.charting.utils.ViewPortHandler: the stand-in charts keep no view port.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
