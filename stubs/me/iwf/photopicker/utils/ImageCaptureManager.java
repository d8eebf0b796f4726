// Stand-in for PhotoPicker me.iwf.photopicker.utils.ImageCaptureManager (the app only constructs it).
package me.iwf.photopicker.utils;

import android.content.Context;

public class ImageCaptureManager {
    public ImageCaptureManager(Context context) {
    }
}
