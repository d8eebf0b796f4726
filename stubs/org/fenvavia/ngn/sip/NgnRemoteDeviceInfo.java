// Stand-in for the Doubango NGN stack's remote device info.
package org.fenvavia.ngn.sip;

public class NgnRemoteDeviceInfo {

    public enum Orientation {
        PORTRAIT, LANDSCAPE
    }

    private Orientation orientation = Orientation.PORTRAIT;

    public Orientation getOrientation() {
        return orientation;
    }
}
