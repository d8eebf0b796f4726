// Stand-in for ZoomPreviewPicture com.previewlibrary.GPreviewBuilder: starts the app's preview activity with the
// images and options as extras (keys below).
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public class GPreviewBuilder {
    public static final String KEY_IMAGE_PATHS = "imagePaths";
    public static final String KEY_POSITION = "position";
    public static final String KEY_TYPE = "type";
    public static final String KEY_IS_SINGLE_FLING = "isSingleFling";
    public static final String KEY_IS_DRAG = "isDrag";
    public static final String KEY_SENSITIVITY = "sensitivity";
    public static final String KEY_CLASS_NAME = "className";

    /**
     * The library also offers a Dot indicator.
     */
    public enum IndicatorType {
        Number
    }

    private final Activity activity;
    private final Intent intent = new Intent();

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public GPreviewBuilder to(Class<?> className) {
        intent.setClass(activity, className);
        return this;
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> imgUrls) {
        intent.putParcelableArrayListExtra(KEY_IMAGE_PATHS, new ArrayList<Parcelable>(imgUrls));
        return this;
    }

    /** The fragment class the preview activity shows each image in. */
    public GPreviewBuilder setUserFragment(Class<?> className) {
        intent.putExtra(KEY_CLASS_NAME, className);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        intent.putExtra(KEY_POSITION, currentIndex);
        return this;
    }

    /** True: a tap outside the image closes the preview. */
    public GPreviewBuilder setSingleFling(boolean isSingleFling) {
        intent.putExtra(KEY_IS_SINGLE_FLING, isSingleFling);
        return this;
    }

    /** True: dragging the image away closes the preview; sensitivity is the drag share that does it. */
    public GPreviewBuilder setDrag(boolean isDrag, float sensitivity) {
        intent.putExtra(KEY_IS_DRAG, isDrag);
        intent.putExtra(KEY_SENSITIVITY, sensitivity);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(KEY_TYPE, type);
        return this;
    }

    /**
     * Without a prior to(...) the intent has no target here, while the library falls back to its
     * own preview activity.
     */
    public void start() {
        activity.startActivity(intent);
    }
}
