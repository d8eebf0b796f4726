/*
 * Plays one video URL through a media player helper and asks before playing over a mobile
 * connection. A subclass hands its player view to initVlcMediaPlayerHelp, then calls startPlay.
 * startPlay picks the orientation flag, shows or hides the player, prepares the helper and checks
 * the Wi-Fi state. If Wi-Fi is down and mobile playback is not enabled, the first call shows
 * NetDataTipDialog, and the user's answer decides whether startVideoPlay runs. onDestroyView
 * releases the helper and lets a new wrapper be attached.
 */
package com.torsaro.weibao.lib_base.alarm.video;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.widget.MediaPlayerWrapper;

import io.reactivex.rxjava3.functions.Consumer;

public class Status_Fragment_VlcPlayer extends Fragment {

    protected MediaPlayerHelp mediaPlayerHelp;
    private boolean hasSetted = false;
    /**
     * Set the first time the mobile-data dialog is shown and never reset in this class, so each
     * fragment instance asks at most once.
     */
    private boolean isAlreadyToast = false;
    /**
     * Holds the user's answer from the dialog, so later startPlay calls without Wi-Fi play only if
     * the user chose to play.
     */
    private boolean isPlayWithPhoneData = false;
    protected String playUrl;
    protected final String TAG = "Status_Fragment_VlcPlay";

    /**非0时由mVideoState决定播放方向*/
    protected int mVideoReverseState = 0;
    /**播放方向，仅在mVideoReverseState非0时生效*/
    protected String mVideoState = "1";

    /**
     * Only the first wrapper passed in per view is kept; later calls are ignored until
     * onDestroyView, after which a new player view can replace the helper.
     */
    protected void initVlcMediaPlayerHelp(MediaPlayerWrapper mediaPlayer){
        if(!hasSetted){
            hasSetted = true;
            MediaPlayerHelp mPlayerHelp = new MediaPlayerHelp(mediaPlayer);
            mediaPlayerHelp = mPlayerHelp;
        }
    }

    public void startPlay(String url, boolean isPlayingStream){
        Log.d(TAG, "startPlay() called with: url = [" + url +" "+ " mediaPlayerHelp:" + mediaPlayerHelp);

        // The cached setting "2" selects the flag passed to init; a non-zero mVideoReverseState
        // replaces it with mVideoState. For example, cache "1", mVideoReverseState 1 and
        // mVideoState "2" give true.
        String videoZoomCacheStatus = LocalCache.getVideoState();
        boolean isheng = TextUtils.equals(videoZoomCacheStatus, "2");
        boolean isheng2 = TextUtils.equals("2", mVideoState);
        if (mVideoReverseState != 0){
           isheng = isheng2;
        }

        if(mediaPlayerHelp != null){
            // An empty URL hides the player and stops here, before init, so playUrl keeps its
            // previous value.
            if(TextUtils.isEmpty(url)){
                mediaPlayerHelp.getMediaPlayerWrapper().showPlayer(false);
                return;
            }else {
                mediaPlayerHelp.getMediaPlayerWrapper().showPlayer(true);
            }
        }

        // A null helper or a false result from init gives the failure toast; playUrl is recorded
        // only after a successful init.
        if(mediaPlayerHelp != null && mediaPlayerHelp.init(url, isPlayingStream,isheng)){
            this.playUrl = url;
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ConnectivityManager connectManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectManager != null) {
                    // Only the Wi-Fi network is queried, so the decision rests on Wi-Fi alone plus
                    // the cached mobile-playback switch.
                    NetworkInfo networkInfo = connectManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    if (networkInfo != null) {
                        boolean connected = networkInfo.isConnected();
                        // True when Wi-Fi is connected or mobile playback was enabled in the
                        // cache. Despite its name, it does not mean Wi-Fi alone.
                        boolean wifiConnected = connected || LocalCache.isEnable4Gplay();
                        if(!wifiConnected && !isAlreadyToast){
                            isAlreadyToast = true;
                            FragmentManager fragmentManager = getFragmentManager();
                            if (fragmentManager != null) {
                                // Inside this branch connected is always false, so the dialog is
                                // given false for its network flag.
                                NetDataTipDialog dialog = new NetDataTipDialog().setInfo(connected, url).setClickAction(isPlay ->{
                                    isPlayWithPhoneData = isPlay;
                                    if(isPlay) {
                                        startVideoPlay();
                                    }
                                });
                                dialog.show(fragmentManager, "tip");
                            }else{
                                CustomToast.showToast("fragmentManager is null");
                            }
                        }else if(wifiConnected || isPlayWithPhoneData){
                            startVideoPlay();
                        }
                    }else{
                        CustomToast.showToast("networkInfo is null");
                    }
                }else{
                    CustomToast.showToast("connectManager is null");
                }
            }else{
                CustomToast.showToast("activity is null");
            }
        }else{
            CustomToast.showToast("视频打开失败，请重试");
        }
    }

    protected void startVideoPlay() {
        if(mediaPlayerHelp != null) {
            // The lambda only shows a toast when the helper reports a failed start. It returns
            // null because the callback type expects a return value.
            mediaPlayerHelp.start( true,()->{
                CustomToast.showToast("播放失败");
                return null;
            }
            );
        }
    }

    public void stopVideoPlay(){
        if(mediaPlayerHelp != null){
            mediaPlayerHelp.stop();
        }
    }

    @Override
    public void onDestroyView() {
        // The player is released with the view, so startPlay after onDestroyView works only if
        // initVlcMediaPlayerHelp is given a fresh wrapper, so the hasSetted flag is cleared here.
        if(mediaPlayerHelp != null){
            mediaPlayerHelp.release();
        }
        hasSetted = false;
        super.onDestroyView();
    }

    /**
     * Empty here; subclasses may override it.
     */
    protected void onReplay() {
    }

    /**
     * Confirmation dialog for starting playback. Both setters must be called before show, because
     * onCreateView reads isWiFi and onPlayAction.
     */
    public static class NetDataTipDialog extends DialogFragment {

        private boolean isWiFi;
        private String url;
        private Consumer<Boolean> onPlayAction;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = inflater.inflate(R.layout.status_dialog_mobiledata_tip, container, false);
            TextView tvTip = view.findViewById(R.id.tv_content);
            // The string resource gets the network name as its format argument, chosen by isWiFi.
            tvTip.setText(getContext().getString(R.string.task_dialog_playvideo_tip, isWiFi ? "WiFi":"移动网络"));
            // The dialog is dismissed before the callback runs. The try/catch is needed because
            // the RxJava Consumer.accept declares Throwable.
            view.findViewById(R.id.btn_cancel).setOnClickListener(v ->{
                dismiss();
                if(onPlayAction != null){
                    try {
                        onPlayAction.accept(false);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
            view.findViewById(R.id.btn_play).setOnClickListener(v ->{
                dismiss();
                if(onPlayAction != null){
                    try {
                        onPlayAction.accept(true);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
            return view;
        }

        /**
         * Returns this so the setters can be chained before show, as startPlay does.
         */
        public NetDataTipDialog setInfo(boolean isWiFi, String url) {
            this.isWiFi = isWiFi;
            this.url = url;
            return this;
        }

        public NetDataTipDialog setClickAction(Consumer<Boolean> playListener) {
            this.onPlayAction = playListener;
            return this;
        }
    }
}
