package com.torsaro.weibao.lib_base.utils;

import com.previewlibrary.loader.IZoomMediaLoader;

/**
 * The image loader that the picture preview library uses (registered in MyApp).
 */
public class PicturePreviewImageLoader implements IZoomMediaLoader {
}
