// Stand-in for ZoomPreviewPicture com.previewlibrary.enitity.IThumbViewInfo: an image to preview.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    /** Where the thumbnail is on screen. */
    Rect getBounds();

    String getVideoUrl();
}
