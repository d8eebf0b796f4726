/*
 * Hosts one Weex page, rendered from a URL, inside a fragment and routes Activity-level events to
 * it. newInstance stores the URL, page name and page type as arguments. onCreate reads them and
 * registers the fragment under its page type, and onCreateView creates a WXSDKInstance, registers
 * a local broadcast receiver, binds the views and starts rendering. The render listener swaps the
 * rendered view into the container and hides the empty view, while the lifecycle, permission and
 * activity-result callbacks are passed on to the instance. Two static maps, keyed by page type and
 * by view context, let outside code reach the fragment, and onDestroy removes its entries from
 * both.
 */
package com.torsaro.weibao.lib_base.weex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class WXPageFragment extends Fragment {
    private static final String TAG = "WXPageFragment";


    // 配置参数:页面URL
    private static final String ARG_PARAM_URL = "param_url";
    private static final String ARG_PARAM_PAGE_NAME = "param_page_name";
    private static final String ARG_PARAM_PAGE_TYPE = "param_page_type";

    private String mParamUrl;
    private String mParamPageName;
    private int mPageType;

    /**
     * These page types are the keys of instanceMap and are compared with KEY_PAGE_TYPE in refresh
     * broadcasts. PAGE_TYPE_CONTACT also shifts the container below the status bar.
     */
    public static final int PAGE_TYPE_STATISTICS = 100;
    public static final int PAGE_TYPE_ASSESSMENT_LIST = 200;
    public static final int PAGE_TYPE_SERVICE = 300;
    public static final int PAGE_TYPE_CONTACT = 400;
    public static final int PAGE_TYPE_LIFT_MONITOR = 500;
    /**
     * Broadcast action that asks the fragment whose page type equals the KEY_PAGE_TYPE extra to
     * render its URL again.
     */
    public static final String WX_FRAGMENT_ACTION_REFRESH = "wx_fragment_action_refresh";
    public static final String KEY_PAGE_TYPE = "key_page_type";

    // 根容器
    private View rootView;

    /**
     * 持有 weex 实例
     */
    WXSDKInstance mWXSDKInstance;

    private LinearLayout fl_container;
    private LinearLayout ll_empty;

    private BroadcastReceiver receiver;
    private WxRefreshReceiver pageDataReceiver;

    /**
     * Holds one fragment per page type, so a later fragment with the same type replaces the
     * earlier one's entry.
     */
    public static SparseArray<WXPageFragment> instanceMap = new SparseArray<>();
    //用于activity回调到具体的fragment中
    private static HashMap<Context, WXPageFragment> wxFragmentMap = new HashMap<>();

    /**
     * Returns the fragment whose inflated root view has this context, as registered in
     * onCreateView. It returns null for a null context or when no fragment has that context.
     */
    public static synchronized WXPageFragment getCorrespondingWxPageFragment(Context context) {
        if (context == null) {
            return null;
        }
        return wxFragmentMap.get(context);
    }
    /**
     * @param pageType     指定接收startActivityForResult指定requestCode的WXPageFragment,指定发送intent
     * @param intent
     * @param requestCode
     */
    public static void startForResult(int pageType, Intent intent, int requestCode) {
        if (instanceMap != null) {
            // If no fragment is registered for the page type, the intent is dropped without
            // starting anything. Otherwise the result comes back to that fragment's
            // onActivityResult and then to its Weex instance.
            WXPageFragment fragment = instanceMap.get(pageType);
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            }
        }
    }

    public static WXPageFragment newInstance(String url, String pageName, int pageType) {
        WXPageFragment fragment = new WXPageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_URL, url);
        args.putString(ARG_PARAM_PAGE_NAME, pageName);
        args.putInt(ARG_PARAM_PAGE_TYPE, pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParamUrl = getArguments().getString(ARG_PARAM_URL);
            mParamPageName = getArguments().getString(ARG_PARAM_PAGE_NAME);
            // A missing page type defaults to PAGE_TYPE_ASSESSMENT_LIST. With no arguments at all,
            // mPageType stays 0 and the fragment is registered under key 0.
            mPageType = getArguments().getInt(ARG_PARAM_PAGE_TYPE, PAGE_TYPE_ASSESSMENT_LIST);
        }
        instanceMap.put(mPageType, this);
    }


    private void initData(View root) {
        // When the view is created again, the old instance is destroyed and its receiver
        // unregistered before being replaced, so each fragment keeps at most one registered
        // receiver.
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityDestroy();
            LocalBroadcastManager.getInstance(mWXSDKInstance.getContext()).unregisterReceiver(receiver);
        }
        mWXSDKInstance = new WXSDKInstance(root.getContext());
        mWXSDKInstance.registerRenderListener(new IWXRenderListener() {
            @Override
            public void onViewCreated(WXSDKInstance instance, View view) {
                Log.d(TAG, "onViewCreated: ");
                // Clearing the container first makes a repeat render replace the previous page
                // instead of stacking under it.
                fl_container.removeAllViews();
                fl_container.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                ll_empty.setVisibility(View.GONE);
            }

            @Override
            public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
                Log.d(TAG, "onRenderSuccess: ");
            }

            @Override
            public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
                Log.d(TAG, "onRefreshSuccess: ");
            }

            @Override
            public void onException(WXSDKInstance instance, String errCode, String msg) {
                // Errors are only logged, and the empty view is not shown from here.
                Log.e(TAG, String.format("加载weex页面(%s)出错, (code, msg) = (%s, %s)", mParamPageName, errCode, msg));
            }
        });


        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                String action = intent.getAction();
                if (action != null) {
                    switch (action) {
                        case WX_FRAGMENT_ACTION_REFRESH:
                                // A broadcast without the extra yields 0, which matches none of
                                // the PAGE_TYPE constants.
                                int pageType = intent.getIntExtra(KEY_PAGE_TYPE, 0);
                                if (pageType == mPageType) {
                                    requestWeexPageByUrl();
                                }
                            break;
                        // Matching is a substring test on the URL. For example, a name of "order"
                        // matches ".../order.js" and also ".../orderList.js", and the page then
                        // receives the global event with the map {name: "order"}.
                        case WxRefreshReceiver.BROADCAST_ACTION_WEEX_PAGE_REFRESH:
                            String name = intent.getStringExtra(WxRefreshReceiver.BUNDLE_DATA_KEY1);
                            if (name != null && mParamUrl.contains("/" + name)) {
                                Map<String, Object> params = new HashMap<>();
                                params.put("name", name);
                                mWXSDKInstance.fireGlobalEventCallback(WxRefreshReceiver.EVENT_NAME, params);
                            }
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(WX_FRAGMENT_ACTION_REFRESH);
        filter.addAction(WxRefreshReceiver.BROADCAST_ACTION_WEEX_PAGE_REFRESH);
        // Registered with the view's context and unregistered in onDestroy, or when the view is
        // recreated, with the Weex instance's context, which is that same context.
        LocalBroadcastManager.getInstance(root.getContext()).registerReceiver(receiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initData must run before requestWeexPageByUrl so the instance exists. initView binds
        // fl_container and ll_empty, which the render listener and the empty view's retry use.
        rootView = inflater.inflate(R.layout.fragment_wxpage, container, false);
        initData(rootView);
        initView(rootView);
        requestWeexPageByUrl();
        wxFragmentMap.put(rootView.getContext(), this);
        return rootView;
    }

    private void requestWeexPageByUrl() {
        // Called from onCreateView, from taps on the empty view and from matching refresh
        // broadcasts. No options or initial data are passed.
        mWXSDKInstance.renderByUrl(mParamPageName, mParamUrl, null, null, WXRenderStrategy.APPEND_ASYNC);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers lifecycle calls that arrive before onCreateView has created the
        // instance.
        if (null != mWXSDKInstance) {
            mWXSDKInstance.onActivityResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mWXSDKInstance) {
            mWXSDKInstance.onActivityPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != mWXSDKInstance) {
            mWXSDKInstance.onActivityStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the instance and unregisters the receiver through the instance's context, which
        // is the same context that was used to register it.
        if (null != mWXSDKInstance) {
            mWXSDKInstance.onActivityDestroy();
            LocalBroadcastManager.getInstance(mWXSDKInstance.getContext()).unregisterReceiver(receiver);
        }
        // rootView is only set once onCreateView has run for this fragment.
        instanceMap.remove(mPageType);
        if (rootView != null) {
            wxFragmentMap.remove(rootView.getContext());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The Weex instance sees the permission result before the base Fragment handling runs.
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != mWXSDKInstance) {
            mWXSDKInstance.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void initView(View root) {
        fl_container = root.findViewById(R.id.fl_container);
        ll_empty = root.findViewById(R.id.ll_empty);
        ll_empty.setOnClickListener(view -> requestWeexPageByUrl());

        // Only the contact page adds the status bar height to the container's top margin, e.g. a
        // margin of 0 and a 72 px bar give 72 px. This cast expects the container's layout params
        // to be ConstraintLayout params.
        if (mPageType == PAGE_TYPE_CONTACT) {
            int statusBarHeight = Utils.getStatusBarHeight(getActivity());
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) fl_container.getLayoutParams();
            if (statusBarHeight > 0 && layoutParams != null) {
                layoutParams.topMargin += statusBarHeight;
                fl_container.setLayoutParams(layoutParams);
            }
        }

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
