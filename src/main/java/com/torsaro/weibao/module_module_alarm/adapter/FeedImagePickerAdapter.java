/*
 * Exposes the module_mine feedback photo picker grid under this package, passing every constructor
 * argument through unchanged and adding no behavior.
 */
package com.torsaro.weibao.module_module_alarm.adapter;

import android.app.Activity;

import java.util.List;

/**
 * The alarm feedback's photo grid: the same picker grid as the app feedback's.
 */
public class FeedImagePickerAdapter extends com.torsaro.weibao.module_mine.feedback.FeedImagePickerAdapter {
    public FeedImagePickerAdapter(Activity activity, List<String> images, int requestCode, int type, int maxImgCount) {
        super(activity, images, requestCode, type, maxImgCount);
    }
}
