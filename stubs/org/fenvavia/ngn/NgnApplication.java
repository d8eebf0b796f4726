// Stand-in for the Doubango NGN stack's NgnApplication: the app's Application base class with its static context and power manager; it starts no SIP stack.
package org.fenvavia.ngn;

import android.app.Application;
import android.content.Context;
import android.os.PowerManager;

public class NgnApplication extends Application {
    private static NgnApplication sInstance;

    public NgnApplication() {
        sInstance = this;
    }

    public static Context getContext() {
        return sInstance;
    }

    public static PowerManager getPowerManager() {
        return (PowerManager) sInstance.getSystemService(Context.POWER_SERVICE);
    }
}
