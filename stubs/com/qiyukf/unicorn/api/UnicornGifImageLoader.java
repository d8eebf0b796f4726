// Stand-in for the Qiyu SDK's UnicornGifImageLoader, which the app's GIF loader implements.
package com.qiyukf.unicorn.api;

import android.widget.ImageView;

public interface UnicornGifImageLoader {
    void loadGifImage(String url, ImageView imageView, String imgPath);
}
