/*
 * Data-binding adapter for the imageUrl and placeholder attributes; requireAll false lets either
 * be set alone, and the unset one arrives as null.
 */
package com.torsaro.weibao.lib_base.binding_convert;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

/**
 * 数据绑定用的转换方法
 */
public class CommonBindingAdapterConversionUtil {

    /**
     * 加载图片（本地路径或网络地址）；没有地址时显示占位图
     */
    @BindingAdapter(value = {"imageUrl", "placeholder"}, requireAll = false)
    public static void loadImage(ImageView imageView, String url, Drawable placeholder) {
        // A null or empty url skips Glide; a null placeholder then clears the image.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(placeholder);
            return;
        }
        // The placeholder doubles as the error image, so a failed load looks the same as no url.
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
