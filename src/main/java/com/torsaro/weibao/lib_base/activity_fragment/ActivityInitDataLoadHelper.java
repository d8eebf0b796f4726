/*
 * Runs one data request for a BaseEmptyActivity and switches its loading dialog, content area and
 * refresh panel around it. requestData disposes any earlier subscription, subscribes to the
 * Observable from getRequestDisposable on the io scheduler, delivers results on the main thread,
 * and ends it when the activity is destroyed. The subscribe callbacks record Success or Failed in
 * mRequestingState, and the error callback also records the throwable. doFinally reads both to
 * choose which view and hint to show. Subclasses customise the flow through handleResponseData,
 * onError, the hint strings and showToastWhenError.
 */
package com.torsaro.weibao.lib_base.activity_fragment;

import com.trello.rxlifecycle4.android.ActivityEvent;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper;
import com.torsaro.weibao.lib_network.core.ConstantsNew;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.UnknownHostException;

public abstract class ActivityInitDataLoadHelper<T> {
    private BaseEmptyActivity baseEmptyActivity;
    //发起请求
    protected Disposable requestDisposable;

    //请求状态
    private ConstantsNew.RequestLoadState mRequestingState = ConstantsNew.RequestLoadState.Requesting;

    /**
     * Set only by the error callback and cleared at the end of doFinally, so it carries the
     * failure from one run's error to that same run's hint selection.
     */
    protected Throwable mLastThrowable = null;

    public ActivityInitDataLoadHelper(BaseEmptyActivity baseEmptyActivity) {
        this(baseEmptyActivity,true);
    }

    private boolean mShowContentIfSucess = true;
    public ActivityInitDataLoadHelper(BaseEmptyActivity baseEmptyActivity,boolean showContentIfSucess) {
        mShowContentIfSucess = showContentIfSucess;
        this.baseEmptyActivity = baseEmptyActivity;
    }

    public void requestData(){
        // Disposing a request still in flight runs its doFinally while the state is still
        // Requesting, so the cancel text shows briefly before the new request's doOnSubscribe
        // hides the panel again.
        if(null != requestDisposable && !requestDisposable.isDisposed()){
            requestDisposable.dispose();
        }
        // A null Observable skips the request entirely and leaves the views as they were.
        if(null == getRequestDisposable()) return;
        requestDisposable = getRequestDisposable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseEmptyActivity.<T>bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(disposable -> {
                    // Resets the state on each subscribe so that a Success or Failed left from an
                    // earlier run cannot steer this run's doFinally.
                    mRequestingState = ConstantsNew.RequestLoadState.Requesting;
                    baseEmptyActivity.hideRefreshView();
                    baseEmptyActivity.hideContentView();
                    DialogDisplayHelper.Ins.show(baseEmptyActivity);
                })
                .doFinally(() -> {
                    DialogDisplayHelper.Ins.hide(baseEmptyActivity);
                    // There are three outcomes. Success shows the content if allowed. Failed shows
                    // the refresh panel with an error hint. Anything else shows the cancel text:
                    // for example, an Observable that completes without emitting never calls
                    // onNext, so the state stays Requesting.
                    if(mRequestingState == ConstantsNew.RequestLoadState.Success){
                        if(mShowContentIfSucess){
                            //显示内容
                            baseEmptyActivity.showContentView();
                        }
                    } else if(mRequestingState == ConstantsNew.RequestLoadState.Failed){
                        //加载失败
                        // 显示刷新提示
                        baseEmptyActivity.showRefreshView();
                        //处理异常提示
                        String hint = null;
                        Throwable throwable = mLastThrowable;
                        // The hint is chosen by error type: a DNS failure gives the no-network
                        // text, a MyException supplies its own message, and any other error or a
                        // null throwable gives the generic text.
                        if(throwable != null && throwable instanceof UnknownHostException){
                            hint = getNoNetworkErrorString();
                        } else if(throwable != null && throwable instanceof MyException){
                            hint = ((MyException)throwable).getMyMessage();
                        } else {
                            hint = getErrorString();
                        }
                        baseEmptyActivity.refreshLayoutTextView.setText(hint);
                        if(showToastWhenError()){
                            CustomToast.showToast(hint);
                        }
                    } else {
                        //显示刷新提示
                        baseEmptyActivity.showRefreshView();
                        baseEmptyActivity.refreshLayoutTextView.setText(getRequestCancelString());
                    }
                    // Cleared so the next run cannot pick up this run's error.
                    mLastThrowable = null;
                })
                .subscribe(
                        data -> {
                            mRequestingState = ConstantsNew.RequestLoadState.Success;
                            handleResponseData(data);
                        },
                        throwable -> {
                            mLastThrowable = throwable;
                            mRequestingState = ConstantsNew.RequestLoadState.Failed;
                            throwable.printStackTrace();
                            // The hook runs before doFinally, so a subclass reacts before the
                            // refresh panel and hint are shown.
                            onError(throwable);
                        }
                );
    }

    protected void onError(Throwable throwable) { }
    /**
     * Disposing runs doFinally with the state still Requesting for an unfinished request, so the
     * refresh panel appears with the cancel text.
     */
    public void cancel(){
        if(null != requestDisposable){
            requestDisposable.dispose();
        }
    }

    protected String getErrorString() {
        return "信息获取失败, 请重试！";
    }

    protected String getNoNetworkErrorString(){
        return "似乎已断开与互联网的连接";
    }

    protected String getRequestCancelString(){
        return "信息获取失败, 请重试！";
    }

    /**
     * Supplies the request to run on each requestData call; returning null means no request is
     * made.
     */
    protected abstract Observable<T> getRequestDisposable();
    protected void handleResponseData(T data){ }
    protected boolean showToastWhenError(){return false;}
}
