/*
 * Weex calls setImage once per image view; this adapter ignores the quality and strategy hints and
 * hands the url straight to Glide.
 */
package com.torsaro.weibao.lib_base.weex.extend;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

/**
 * Loads the images of Weex pages with Glide; an empty url clears the view, and a protocol-relative
 * url ("//host/a.png") is loaded over http.
 */
public class ImageAdapter implements IWXImgLoaderAdapter {

    @Override
    public void setImage(String url, ImageView view, WXImageQuality quality, WXImageStrategy strategy) {
        if (view == null) {
            return;
        }
        // Clearing stops the view from keeping a previous image when its url turns empty.
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(null);
            return;
        }
        String imageUrl = url.startsWith("//") ? "http:" + url : url;
        // Glide binds the request to the lifecycle of the view's context.
        Glide.with(view.getContext()).load(imageUrl).into(view);
    }
}
