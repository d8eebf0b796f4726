/*
 * Shows the image at the "photoPath" file full screen, scaled to fit, with the action bar hidden.
 * The view is built in code, and a tap anywhere on it finishes the activity.
 */
package com.torsaro.weibao.module_task.modules.rescue.outsite_arrive;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;

import java.io.File;

/**
 * The photo taken for an off-site arrival ("photoPath"), full screen; a tap closes it.
 */
public class PhotoPreViewActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> finish());
        setContentView(imageView);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        String photoPath = getIntent().getStringExtra("photoPath");
        // A missing path leaves the screen blank, though a tap still closes it.
        if (photoPath != null) {
            Glide.with(this).load(new File(photoPath)).into(imageView);
        }
    }
}
