/*
 * Opens a one-video player: start puts the address in the intent's data, and onCreate builds a
 * centred, full-width VideoView in code and plays that data.
 */
package com.torsaro.weibao.lib_base.activity_fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays one video (a local file or a network address), given as the intent's data.
 */
public class VideoPlayerActivity extends BaseActivity {

    public static void start(Context context, Uri uri) {
        context.startActivity(new Intent(context, VideoPlayerActivity.class).setData(uri));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        FrameLayout root = new FrameLayout(this);
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        setContentView(root);
        // Gives play, pause and seek controls that show when the video is tapped.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(getIntent().getData());
        // VideoView waits until the video is prepared before playing, so calling start right after
        // setting the URI is enough.
        videoView.start();
    }
}
