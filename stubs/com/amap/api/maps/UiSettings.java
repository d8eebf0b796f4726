// Stand-in for the AMap SDK's UiSettings: holds the flags set on it.
package com.amap.api.maps;

public class UiSettings {
    private boolean myLocationButtonEnabled;
    private boolean tiltGesturesEnabled = true;
    private boolean gestureScaleByMapCenter;
    private boolean rotateGesturesEnabled = true;
    private boolean scrollGesturesEnabled = true;

    /**
     * Flags are only stored here; in the AMap SDK they switch map controls and gestures.
     */
    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public void setGestureScaleByMapCenter(boolean byCenter) {
        gestureScaleByMapCenter = byCenter;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }
}
