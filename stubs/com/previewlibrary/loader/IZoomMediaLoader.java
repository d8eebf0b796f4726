// Stand-in for ZoomPreviewPicture com.previewlibrary.loader.IZoomMediaLoader: the app's image loader for previews.
// The app's loader class is not in the tree, so no member of it is known.
package com.previewlibrary.loader;

/**
 * Empty here; the library's interface declares image display and cleanup calls.
 */
public interface IZoomMediaLoader {
}
