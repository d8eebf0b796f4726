/*
 * Plugs Glide into the chat SDK's GIF loading: each call decodes the source as an animated GIF and
 * puts it straight into the given ImageView.
 */
package com.torsaro.weibao.lib_base.qiyukf;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qiyukf.unicorn.api.UnicornGifImageLoader;

/**
 * Shows the customer-service chat's GIF images with Glide (QiyuKfModule's YSFOptions), from the local copy when there is one.
 */
public class GlideGifImagerLoader implements UnicornGifImageLoader {
    private final Context context;

    public GlideGifImagerLoader(Context context) {
        // Keeps the application context, so the Glide requests follow the application's lifetime
        // rather than any one screen's.
        this.context = context.getApplicationContext();
    }

    @Override
    public void loadGifImage(String url, ImageView imageView, String imgPath) {
        // imgPath wins whenever it is non-null; url is used only when imgPath is null.
        Glide.with(context).asGif().load(imgPath != null ? imgPath : url).into(imageView);
    }
}
