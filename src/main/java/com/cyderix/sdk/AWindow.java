/*
 * Passes one SurfaceView's holder events on to a SurfaceCallback, tagging each event with this
 * window so the receiver can tell windows apart by getId. Calls go in order: setVideoView, then
 * attachViews, then getVideoSurface while the surface is alive.
 */
package com.cyderix.sdk;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Ties a player id to a SurfaceView: tells the callback when the view's surface is created and
 * destroyed, so the player can draw into it.
 */
public class AWindow implements SurfaceHolder.Callback {

    public interface SurfaceCallback {
        void onSurfacesCreated(AWindow w);

        void onSurfacesDestroyed(AWindow w);
    }

    private final int id;
    private final SurfaceCallback callback;
    /**
     * Null until setVideoView is called; attachViews and getVideoSurface both dereference it, so
     * it must be set first.
     */
    private SurfaceView videoView;

    public AWindow(int id, SurfaceCallback callback) {
        this.id = id;
        this.callback = callback;
    }

    public int getId() {
        return id;
    }

    public void setVideoView(SurfaceView videoView) {
        this.videoView = videoView;
    }

    public void attachViews() {
        videoView.getHolder().addCallback(this);
        // Covers a view whose surface already exists at attach time, so the callback hears of it
        // without waiting for surfaceCreated.
        if (videoView.getHolder().getSurface() != null && videoView.getHolder().getSurface().isValid()) {
            callback.onSurfacesCreated(this);
        }
    }

    public Surface getVideoSurface() {
        return videoView.getHolder().getSurface();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        callback.onSurfacesCreated(this);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        callback.onSurfacesDestroyed(this);
    }
}
