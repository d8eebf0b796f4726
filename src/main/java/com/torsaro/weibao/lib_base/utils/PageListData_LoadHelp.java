/*
 * Inflates a shared pull-to-refresh list layout, runs paged requests that a subclass supplies,
 * merges each page into mListData and switches between the list and a placeholder view. A refresh,
 * a reload or the first load calls requestData with the first page, and load-more asks for the
 * page after currentPage. Both paths build an RxJava stream and pass it to handleRequestObserver.
 * That method shows a loading dialog on subscribe, hands results to handleListData and then
 * processPageData, and in doFinally picks the visible view and notifies the registered listeners.
 * mRequestingState and mLastThrowable are written by the subscriber callbacks and read in
 * doFinally, so requestData cancels any earlier request before it starts a new one.
 */
package com.torsaro.weibao.lib_base.utils;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle4.components.support.RxFragment;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper;
import com.torsaro.weibao.lib_network.bat.inner.Pager;
import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.core.ConstantsNew;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

//分页 加载数据 帮助类
public abstract class PageListData_LoadHelp<T> {
    /**
     * Root of the inflated layout; getRootView hands it to the host to attach.
     */
    protected View mRootView;
    public SmartRefreshLayout mRefreshLayout;
    public RecyclerView mRecyclerView;
    protected View layoutReload;
    protected ImageView imgReload;
    protected TextView tvRefreshView;


    /**
     * Protected and non-final so subclasses can renumber pages, but currentPage takes its starting
     * value from this field's initial value of 1.
     */
    protected int FIRST_PAGE_INDEX = 1;
    /**
     * Index of the last page that returned items, or the first page after a first-page load. An
     * empty later page leaves it unchanged, so the next load-more asks for the same index again.
     */
    protected int currentPage = FIRST_PAGE_INDEX;

    /**
     * Set by the first call to initLoadIfUnInit and never reset.
     */
    private boolean isInit = false;
    /**
     * Moves to Requesting on subscribe, then to Success or Failed in the subscriber. doFinally
     * turns it into Cancel if neither callback ran.
     */
    private ConstantsNew.RequestLoadState mRequestingState = ConstantsNew.RequestLoadState.Requesting;
    /**
     * Both flags are kept because each gesture handler disables refresh and load-more while
     * loading, and loadFinish must re-enable only the gestures the host allowed.
     */
    private boolean mRefreshEnable = true;
    private boolean mLoadMoreEnable = true;
    /**
     * Saved by the error callback so doFinally can choose the no-network text, then cleared there.
     */
    private Throwable mLastThrowable = null;
    private final String TAG = "PageListData_LoadHelp";

    protected RxAppCompatActivity hostActivity;
    protected RxFragment hostFragment;
    protected LayoutInflater mInflater;
    protected List<T> mListData;
    /**
     * Handle of the latest requestData stream. It is disposed before the next one starts, so only
     * one server page request runs at a time.
     */
    protected Disposable requestDisposable;

    /**
     * Created lazily by the first addLoadStateChangeListener.
     */
    private List<LoadStateChangeListener> stateChangeListenerList;

    public interface LoadStateChangeListener {
        void onLoadStateChanged(int pageIndex, ConstantsNew.RequestLoadState state);
    }

    /**
     * hostFragment stays null, so lifecycle binding and the loading dialog use this activity.
     */
    public PageListData_LoadHelp(RxAppCompatActivity hostActivity) {
        this.hostActivity = hostActivity;
        mInflater = LayoutInflater.from(hostActivity);
        init();
    }

    /**
     * hostActivity stays null, so the stream is bound to FragmentEvent.DESTROY_VIEW and the dialog
     * uses the fragment's activity.
     */
    public PageListData_LoadHelp(RxFragment f) {
        hostFragment = f;
        mInflater = LayoutInflater.from(f.getContext());
        init();
    }

    public View getRootView() {
        return mRootView;
    }

    private void init() {
        ViewDataBinding dataBind = DataBindingUtil.inflate(mInflater, R.layout.common_layout_list_page_load, null, false);
        mRootView = dataBind.getRoot();
        mRefreshLayout = mRootView.findViewById(R.id.refreshLayout);
        mRecyclerView = mRootView.findViewById(R.id.rv_list);
        // init reload View
        layoutReload = mRootView.findViewById(R.id.reloadView);
        imgReload = layoutReload.findViewById(R.id.placeholder);
        tvRefreshView = mRootView.findViewById(R.id.refreshTxt);

        // Both gestures are switched off until loadFinish, so a refresh and a load-more can never
        // overlap. A refresh always restarts from the first page, ignoring isInit.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setEnableRefresh(false);
            initLoadIfUnInit(true);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setEnableRefresh(false);
            loadMore();
        });

        // Both views stay hidden until doFinally of a first-page load decides which one to show.
        layoutReload.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        // Runs inside the superclass constructor, so subclass field initializers and constructor
        // bodies have not run yet when it is called.
        onInit();

    }

    protected void onInit() {

    }

    /**
     * With isReLoad false only the first call requests data, so calling initLoadIfUnInit(false)
     * twice sends one request. With true the first page is always requested again.
     */
    public void initLoadIfUnInit(boolean isReLoad) {
        if (!isReLoad && isInit)
            return;

        isInit = true;
        requestData(FIRST_PAGE_INDEX);
    }

    /**
     * Emptying the list first makes doOnSubscribe treat this as a blank first load, so the list is
     * hidden and the full-screen loading dialog is shown.
     */
    public void cleanDataAndReLoad() {
        if (mListData != null) {
            mListData.clear();
        }
        initLoadIfUnInit(true);
    }

    protected void loadMore() {
        // For example, if pages 1 to 3 have returned items, this asks for page 4.
        requestData(currentPage + 1);
    }

    public void cleanListData() {
        if (mListData != null) {
            mListData.clear();
        }
        // The index is the first page and the list is empty, so handleListData takes its
        // first-page branch: it resets currentPage and calls processPageData with an empty list so
        // the subclass can clear its adapter.
        Pager<T> pager = new Pager<>(FIRST_PAGE_INDEX, 1, 0, new ArrayList<>());
        handleListData(pager);
    }

    public void initPageDataByManual(Pager<T> pagerData) {
        if (pagerData == null)
            return;

        // Feeds an already fetched page through the same pipeline, keyed by the pager's own index,
        // so views, state and listeners update as they would for a network page.
        Observable<Pager<T>> observable = Observable.just(pagerData);
        handleRequestObserver(pagerData.getIndex(), observable);
    }

    private void requestData(int requestPageNum) {

        // Disposing the previous stream runs its doFinally, which marks it Cancel, re-enables the
        // gestures and notifies the listeners before the new request starts.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        // A null stream from the subclass means there is nothing to load, so only the refresh
        // header and footer are reset. getRequestDisposable is called once here and again below to
        // build the stream.
        if (getRequestDisposable(requestPageNum) == null) {
            loadFinish();
            return;
        }

        // FlatMapFunction turns the CodeMsg<Pager<T>> response stream into the Pager<T> stream
        // that handleRequestObserver consumes.
        Observable<Pager<T>> o = getRequestDisposable(requestPageNum).flatMap(new FlatMapFunction<>());
        requestDisposable = handleRequestObserver(requestPageNum, o);

    }

    private Disposable handleRequestObserver(int requestPageNum, Observable<Pager<T>> o1) {
        // Work runs on the io scheduler and callbacks run on the main thread, so they can touch
        // views. The stream is disposed, and its doFinally runs, when the activity is destroyed or
        // the fragment's view is destroyed.
        return o1
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(hostActivity != null ? hostActivity.bindUntilEvent(ActivityEvent.DESTROY) : hostFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .doOnSubscribe(disposable -> {
                    mRequestingState = ConstantsNew.RequestLoadState.Requesting;
                    onDataLoadStateChange(requestPageNum, ConstantsNew.RequestLoadState.Requesting);
                    // The full-screen dialog appears only for a first-page load with no data on
                    // screen. When a list is already shown, the refresh header is the only
                    // indicator.
                    if (requestPageNum == FIRST_PAGE_INDEX && (mListData == null || mListData.size() == 0)) {
                        layoutReload.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.GONE);
                        DialogDisplayHelper.Ins.show(hostActivity != null ? hostActivity : hostFragment.getActivity());
                    }
                })
                .doFinally(() -> {
                    // Still Requesting here means neither onNext nor onError ran, which happens
                    // when the stream was disposed.
                    if (mRequestingState == ConstantsNew.RequestLoadState.Requesting) {
                        mRequestingState = ConstantsNew.RequestLoadState.Cancel;
                    }

                    loadFinish();
                    // The list or placeholder choice is made only for first-page loads. A later
                    // page that fails keeps the current list and only shows a toast.
                    if (requestPageNum == FIRST_PAGE_INDEX) {
                        DialogDisplayHelper.Ins.hide(hostActivity != null ? hostActivity : hostFragment.getActivity());

                        if (mRequestingState == ConstantsNew.RequestLoadState.Success) {
                            if (mListData == null || mListData.size() == 0) {
                                mRecyclerView.setVisibility(View.GONE);
                                layoutReload.setVisibility(View.VISIBLE);
                                imgReload.setImageDrawable(getDataEmptyDrawable());
                                tvRefreshView.setText(getDataEmptyString());
                            } else {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                layoutReload.setVisibility(View.GONE);
                            }
                        } else if (mRequestingState == ConstantsNew.RequestLoadState.Failed) {
                            mRecyclerView.setVisibility(View.GONE);
                            layoutReload.setVisibility(View.VISIBLE);
                            imgReload.setImageDrawable(getLoadErrorDrawable());
                            // A host lookup failure is reported as lost connectivity. Any other
                            // error gets the generic text.
                            if (mLastThrowable != null && (mLastThrowable instanceof UnknownHostException)) {
                                tvRefreshView.setText(getNoNetworkErrorString());
                            } else {
                                tvRefreshView.setText(getErrorString());
                            }
                        } else {
                            // Cancel branch: the placeholder shows the cancel text and keeps
                            // whatever image it already had.
                            mRecyclerView.setVisibility(View.GONE);
                            layoutReload.setVisibility(View.VISIBLE);
                            tvRefreshView.setText(getRequestCancelString());
                        }
                    }
                    // Listeners get the final state after the views have been updated.
                    onDataLoadStateChange(requestPageNum, mRequestingState);

                    // Cleared so a later request cannot reuse this error.
                    mLastThrowable = null;
                })
                .subscribe(pageDesc -> {
                    this.handleListData(pageDesc);
                    // State is set after handleListData, so doFinally sees Success only when the
                    // page was merged without throwing.
                    mRequestingState = ConstantsNew.RequestLoadState.Success;
                }, throwable -> {
                    mLastThrowable = throwable;
                    mRequestingState = ConstantsNew.RequestLoadState.Failed;
                    throwable.printStackTrace();
                    showErrorToast(requestPageNum, throwable);
                });
    }

    protected void onEmptyListClick() {
        // Default reaction forces a first-page reload whatever isInit holds.
        initLoadIfUnInit(true);
    }

    /**
     * Returns the request for the given page, or null when there is nothing to load. requestData
     * calls it twice per load.
     */
    protected abstract Observable<CodeMsg<Pager<T>>> getRequestDisposable(int pageIndex);

    private void loadFinish() {
        // Re-enables only the gestures the host left on, then ends both the refresh animation and
        // the load-more animation whichever one started.
        if (mRefreshEnable) {
            mRefreshLayout.setEnableRefresh(true);
        }
        if (mLoadMoreEnable) {
            mRefreshLayout.setEnableLoadMore(true);
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    public void setRefreshEnable(boolean enable) {
        mRefreshEnable = enable;
        // The flag is stored as well, so loadFinish will not turn the gesture back on after a
        // request.
        mRefreshLayout.setEnableRefresh(enable);
    }

    public void setLoadmoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
        mRefreshLayout.setEnableLoadMore(enable);
    }

    /**
     * A first page replaces the list, a later page with items is appended, and an empty later page
     * is ignored. Example: with currentPage 2, page 3 returning 10 items appends them and sets
     * currentPage to 3, and a following empty page 4 changes nothing. A pager with a null index is
     * dropped.
     */
    private final void handleListData(Pager<T> pageDesc) {
        if (pageDesc == null || pageDesc.getIndex() == null)
            return;

        List<T> list = pageDesc.getList();
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() > 0) {
            currentPage = pageDesc.getIndex();
        }

        if (pageDesc.getIndex() == FIRST_PAGE_INDEX) {
            currentPage = FIRST_PAGE_INDEX;
            if (mListData == null)
                mListData = new ArrayList<>();
            mListData.clear();
            mListData.addAll(list);

            // The subclass receives the whole accumulated list, not just the new page, together
            // with the pager of this response.
            processPageData(mListData, pageDesc);
        } else if (list != null && list.size() > 0) {
            mListData.addAll(list);
            processPageData(mListData, pageDesc);
        }

    }

    protected void onDataLoadStateChange(int requestPageNum, ConstantsNew.RequestLoadState requestLoadState) {
        if (this.stateChangeListenerList != null) {
            // Listeners are called in the order they were added.
            for (LoadStateChangeListener loadStateChangeListener : this.stateChangeListenerList) {
                loadStateChangeListener.onLoadStateChanged(requestPageNum, requestLoadState);
            }

        }

    }

    /**
     * Duplicates are not filtered, so a listener added twice is called twice. ArrayList.remove
     * removes one occurrence per call.
     */
    public void addLoadStateChangeListener(LoadStateChangeListener listener) {
        if (listener == null)
            return;
        if (stateChangeListenerList == null) {
            stateChangeListenerList = new ArrayList<>();
        }
        stateChangeListenerList.add(listener);
    }

    public void removeLoadStateChangeListener(LoadStateChangeListener listener) {
        if (listener == null)
            return;
        if (stateChangeListenerList != null)
            stateChangeListenerList.remove(listener);
    }

    public int geRecyclerAdapterDataSize() {
        // Counts the adapter's items, which can differ from mListData if the subclass's adapter
        // holds its own data.
        if (mRecyclerView.getAdapter() != null) {
            return mRecyclerView.getAdapter().getItemCount();
        }

        return 0;
    }

    protected abstract void processPageData(List<T> list, Pager<T> pagerDesc);

    protected void showErrorToast(int pageIndex, Throwable throwable) {
        // Only pages after the first get a toast, because first-page errors are already shown in
        // the placeholder. A MyException supplies its own message, and any other error uses
        // generic text.
        if (pageIndex > FIRST_PAGE_INDEX){
            if (throwable != null && throwable instanceof UnknownHostException) {
                CustomToast.showToast(getNoNetworkErrorString());
            } else {
                CustomToast.showToast(throwable instanceof MyException ? ((MyException) throwable).getMyMessage() : "获取信息异常");
            }
        }

    }

    protected Drawable getDataEmptyDrawable() {
        // The empty-data image and the error image both default to the same drawable. Subclasses
        // override these methods to change them.
        return (hostActivity != null ? hostActivity : hostFragment.getActivity()).getResources().getDrawable(R.drawable.blank_nodata_img);
    }

    protected Drawable getLoadErrorDrawable() {
        return (hostActivity != null ? hostActivity : hostFragment.getActivity()).getResources().getDrawable(R.drawable.blank_nodata_img);
    }

    protected String getDataEmptyString() {
        return "暂无相关数据";
    }

    protected String getErrorString() {
        return "信息获取失败, 请重试！";
    }

    protected String getNoNetworkErrorString() {
        return "似乎已断开与互联网的连接";
    }

    protected String getRequestCancelString() {
        // By default the cancel text is the same as the generic error text.
        return "信息获取失败, 请重试！";
    }

}
