/*
 * Shows one alarm's details. It reads the event passed in the intent and requests that event's
 * detail from the server by its error number. On success it fills the event type, lift name, time
 * and a three-column grid of alarm pictures, then places a MultiVideoFragment in the video
 * container. The nested fragment plays the video URLs that the activity stored in its arguments.
 * After its first video query, each later query makes the activity request the detail again, which
 * builds and swaps in a new fragment. The sliding header resizes the video as it moves, and every
 * request subscription is held in a CompositeDisposable that is disposed on destroy.
 */
package com.torsaro.weibao.module_module_alarm.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.adapter.ImageAddAdapter;
import com.torsaro.weibao.lib_base.alarm.video.Status_Fragment_VideoPlay_Event;
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean;
import com.torsaro.weibao.lib_base.binding.CommonBindingAdapter;
import com.torsaro.weibao.lib_base.entity.LiftEventBeanInfo;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.PictureHelper;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.widget.NestedScrollParent_SlideHeader;
import com.torsaro.weibao.lib_network.bull.response.AlarmDetailResponse;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_module_alarm.R;
import com.torsaro.weibao.module_module_alarm.databinding.ActivityAlarmDetailWithCaptureBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/alarm/alarm_detail_with_capture")
public class AlarmDetailWithCaptureActivity extends BaseActivity {
    private static final String TAG = "AlarmDetailWithCaptureA";

    private ActivityAlarmDetailWithCaptureBinding binding;

    /**
     * Event passed under "bundle_data_key1"; its error number keys the detail request, and its
     * event type and type name label the screen.
     */
    private LiftEventBeanInfo mLiftEventBeanInfo;

    private ImageAddAdapter imageAddAdapter;

    /**
     * Picture beans for the grid adapter; currentImageList holds the same URLs in the same order,
     * so a preview position from the grid indexes the right URL.
     */
    private List<CollectTempImageBean> imageBeans;

    private ArrayList<String> currentImageList;

    /**
     * Null until the first detail response arrives, which is why the header listener checks it
     * before resizing.
     */
    private MultiVideoFragment videoFragment;

    /**
     * Latest detail response; it must be set before a MultiVideoFragment is built, because that
     * constructor reads the video URLs from here.
     */
    private AlarmDetailResponse mAlarmDetailResponse;
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlarmDetailWithCaptureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initView();
        // The request runs after initData and initView, so the disposable container, lists and
        // adapter exist before its callback uses them.
        requestAlarmDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing cancels a detail request still in flight, so its callback never touches the
        // views of a destroyed activity.
        compositeDisposable.dispose();
    }

    private void initData() {
        mLiftEventBeanInfo = (LiftEventBeanInfo) getIntent().getSerializableExtra("bundle_data_key1");
        compositeDisposable = new CompositeDisposable();

        currentImageList = new ArrayList<>(3);
        imageBeans = new ArrayList<>(3);

    }

    private void initView() {
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false);
        binding.rvImages.setLayoutManager(gridLayoutManager);

        // The adapter is given imageBeans, and the success callback refills that list and then
        // calls notifyDataSetChanged; the add and clear callbacks do nothing, so only previews
        // respond to taps.
        imageAddAdapter = new ImageAddAdapter(imageBeans, false, 3,
                new ImageAddAdapter.Callback() {
                    @Override
                    public void onClickItemImageAdd(ImageAddAdapter.AddViewHolder holder, int position) {

                    }

                    @Override
                    public void onClickItemImageClear(ImageAddAdapter.ImageViewHolder holder, int position) {
                    }

                    @Override
                    public void onClickItemImagePreview(ImageAddAdapter.ImageViewHolder holder, int position) {
                        // Opens the preview at the tapped position within currentImageList, which
                        // mirrors the order of imageBeans.
                        PictureHelper.previewPicture(getActivity(), currentImageList, position, false);
                    }
                });

        binding.rvImages.setAdapter(imageAddAdapter);

        // Pictures stay hidden until a response with at least one URL arrives.
        binding.llImages.setVisibility(View.GONE);
        setScaleHeaderEffect(true);
    }
    /**
     * With isSelect true, registers a listener that sets the video height to the header's current
     * height minus the slide offset and shifts the back button by that offset. For example, a
     * height of 600 and an offset of 150 give a video height of 450 and a 150 shift. The slide
     * effect is then switched on or off by isSelect.
     */
    private void setScaleHeaderEffect(boolean isSelect) {
        if (isSelect) {
            NestedScrollParent_SlideHeader.HeaderScrollChangeListener headerScrollChangeListener =
                    (currentHeaderHeight, headerHeight, slideOffset) -> {
                        // Before the first response, or while the fragment is detached, sliding
                        // changes nothing.
                        if (videoFragment != null && videoFragment.isFragemntAttached()) {
                            videoFragment.changeVideoSize(currentHeaderHeight - slideOffset);
                            binding.ivBack.setTranslationY(slideOffset);
                        }
                    };
            binding.slideHeader.setHeaderScrollChangeListener(headerScrollChangeListener);
        }
        binding.slideHeader.setHeaderSlideEffect(isSelect, 0.6f);
    }

    /**
     * Fetches the detail on the io scheduler and handles it on the main thread, showing the
     * blocking helper from subscribe until the request completes or fails. The response passes
     * through FlatMapFunction before delivery. The fragment's queryVideo also calls this method
     * again, and each subscription is added to compositeDisposable.
     */
    private void requestAlarmDetail(){
        Disposable subscribe = ServerManagerV2.INS.getBullService().getAlarmDetail(mLiftEventBeanInfo.getErrorNo())
                .flatMap(new FlatMapFunction<AlarmDetailResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    UnableHelper.Ins.show(getActivity());
                })
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(alarmDetailResponse -> {
                    // This is stored first because the fragment constructor below reads the video
                    // URLs from it.
                    mAlarmDetailResponse = alarmDetailResponse;
                    CommonBindingAdapter.setEventTypeText(mLiftEventBeanInfo.getEventType(), mLiftEventBeanInfo.getEventTypeName(),
                            binding.tvEventTypeName);

                    String plotName = alarmDetailResponse.getPlotName();
                    String liftName = alarmDetailResponse.getLiftName();
                    String recordeTime = alarmDetailResponse.getRecordeTime();
                    binding.tvLiftName.setText(Utils.getLiftDescription(plotName, liftName));
                    binding.tvHappenTime.setText(String.format("告警时间: %s",StringUtil.emptyOrValue(recordeTime)));

                    // Both lists are cleared before refilling, so a repeated request replaces the
                    // pictures instead of appending to them; a null or empty URL list hides the
                    // section.
                    imageBeans.clear();
                    currentImageList.clear();
                    List<String> alarmPicUrlList = alarmDetailResponse.getAlarmPicUrlList();
                    if (alarmPicUrlList!=null&&alarmPicUrlList.size()>0){
                        binding.llImages.setVisibility(View.VISIBLE);
                        for (String url:alarmPicUrlList) {
                            CollectTempImageBean bean = new CollectTempImageBean(null, url, 1);
                            imageBeans.add(bean);
                            currentImageList.add(url);
                        }
                    }else{
                        binding.llImages.setVisibility(View.GONE);
                    }
                    imageAddAdapter.notifyDataSetChanged();

                    // Each response creates a new fragment that replaces whatever is in the
                    // container, so a repeated request swaps in a fragment built from the fresh
                    // URL list.
                    videoFragment = new MultiVideoFragment(this);
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.replace(R.id.fl_video_container,videoFragment);
                    // A state-loss commit lets the swap happen even if the response arrives after
                    // the activity has saved its state, where commit() would throw.
                    transaction.commitAllowingStateLoss();
                },throwable -> {
                    // On failure nothing on screen changes; the error is logged and its message is
                    // shown in a short toast.
                    Log.e(TAG,"获取告警详情失败",throwable);
                    Toast.makeText(getActivity(), String.format("获取告警详情失败(%s)",throwable.getMessage()),Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(subscribe);
    }

    /**
     * Video fragment for this alarm. It receives the URL list under "bundle_data_key2" and a false
     * flag under "bundle_data_key1" through its arguments.
     */
    public static class MultiVideoFragment extends Status_Fragment_VideoPlay_Event {

        private AlarmDetailWithCaptureActivity activity;
        /**
         * True until the first queryVideo call, which plays the current video instead of
         * requesting the detail again.
         */
        private boolean isFirst = true;

        /**
         * This no-argument constructor lets the framework recreate the fragment; the arguments are
         * kept, and onAttach restores the activity reference.
         */
        public MultiVideoFragment(){
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            // Any host other than AlarmDetailWithCaptureActivity makes this cast throw
            // ClassCastException.
            activity = (AlarmDetailWithCaptureActivity) context;
        }
        /**
         * Copies the response's video URLs into a new list for the arguments, using an empty list
         * when the response has none, so readers never find the key absent. It needs
         * activity.mAlarmDetailResponse to be set already.
         */
        public MultiVideoFragment(AlarmDetailWithCaptureActivity activity){
            this.activity = activity;
            Bundle bundle = new Bundle();
            bundle.putBoolean("bundle_data_key1", false);
            List<String> alarmVideoUrlList = activity.mAlarmDetailResponse.getAlarmVideoUrlList();
            if (alarmVideoUrlList!=null){
                bundle.putStringArrayList("bundle_data_key2", new ArrayList<>(alarmVideoUrlList));
            }else{
                bundle.putStringArrayList("bundle_data_key2", new ArrayList<>());
            }
            setArguments(bundle);
        }

        /**
         * Returns true whatever the base check gives. When there are no video URLs, it schedules
         * startPlay with an empty URL 200 ms later through the host.
         */
        @Override
        protected boolean parameterCheck() {
            super.parameterCheck();
            List<String> alarmVideoUrlList = getArguments() == null ? null : getArguments().getStringArrayList("bundle_data_key2");
            int size = alarmVideoUrlList != null ? alarmVideoUrlList.size() : 0;
            if (size == 0) {
                activity.postDelay(()->{
                    startPlay("",false);
                },200);
            }
            return true;
        }

        /**
         * Plays the URL at currentPlayIndex, or an empty URL when the list is missing or empty;
         * for example, with two URLs and index 1 it plays the second one.
         */
        private void playCurrentIndexVideo(){
            List<String> alarmVideoUrlList = getArguments() == null ? null : getArguments().getStringArrayList("bundle_data_key2");
            startPlay(alarmVideoUrlList==null||alarmVideoUrlList.isEmpty()? "":alarmVideoUrlList.get(currentPlayIndex),false);
        }

        /**
         * The time range and type parameters are not used. The first call plays the current index
         * after 200 ms; each later call asks the activity to reload the detail, which replaces
         * this fragment with a new one.
         */
        @Override
        protected void queryVideo(boolean needRetryGet, String startTime, String endTime, String videoType) {
            if (isFirst){
                isFirst = false;
                activity.postDelay(()->{
                    playCurrentIndexVideo();
                },200);
            }else{
                activity.requestAlarmDetail();
            }
        }
    }
}
