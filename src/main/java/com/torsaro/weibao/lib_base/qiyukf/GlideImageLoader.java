/*
 * Serves the chat SDK's two image-loading paths with Glide bitmaps. loadImageSync blocks for a
 * decoded Bitmap and returns it, while loadImage decodes in the background and reports through the
 * SDK's ImageLoaderListener. Both request the bitmap at the width and height the SDK passes in.
 */
package com.torsaro.weibao.lib_base.qiyukf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * Loads the customer-service chat's images with Glide (QiyuKfModule.init).
 */
public class GlideImageLoader implements UnicornImageLoader {
    private final Context context;

    public GlideImageLoader(Context context) {
        // Application context, so a request never ties Glide to a single screen.
        this.context = context.getApplicationContext();
    }

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        try {
            // submit(width, height).get() waits on the calling thread until Glide has decoded the
            // bitmap at that size. Any exception on the way, including interruption or a failed
            // load, turns into a null result.
            return Glide.with(context).asBitmap().load(uri).submit(width, height).get();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void loadImage(String uri, int width, int height, ImageLoaderListener listener) {
        // The CustomTarget is sized to the requested width and height, so the bitmap is decoded
        // for that size rather than for any view.
        Glide.with(context).asBitmap().load(uri).into(new CustomTarget<Bitmap>(width, height) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (listener != null) {
                    listener.onLoadComplete(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (listener != null) {
                    // Glide passes only an error drawable here, so the failure reaches the
                    // listener as an IllegalStateException naming the uri.
                    listener.onLoadFailed(new IllegalStateException("load failed: " + uri));
                }
            }

            // Nothing to release: the target keeps no view or bitmap of its own once the bitmap
            // has gone to the listener.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
