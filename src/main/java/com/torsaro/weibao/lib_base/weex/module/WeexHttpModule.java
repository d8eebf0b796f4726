/*
 * Exposes values and actions from the native app to Weex JavaScript pages: the cached user,
 * request-header values, the token, the host and service URLs, permission checks, network state,
 * and paging and deletion of locally stored patrol inspection orders. The plain getters return
 * their result directly to the caller. The two database methods run their Room queries on the
 * RxJava IO scheduler, switch to the main thread, and report back through the page's JSCallback as
 * a CodeMsg. The module keeps no state of its own. Each call reads the shared app singletons or
 * the Weex instance's context.
 */
package com.torsaro.weibao.lib_base.weex.module;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.NetUtil;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_base.utils.room.tables.PatrolInspectOrderTable;
import com.torsaro.weibao.lib_network.bat.inner.Pager;
import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.inner.UserInfo;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;
import com.torsaro.weibao.lib_network.util.JsonUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeexHttpModule extends WXModule {
    private final static String TAG = "WeexHttpModule";

    @JSMethod(uiThread = false)
    public String getUserInfo () {
        // Stays empty when no user is cached, so the page then receives the JSON of an empty map
        // rather than null.
        Map<String, String> data = new HashMap<>();
        UserInfo userInfo = LocalCache.getUserInfo();
        if(userInfo != null){
            String userName = userInfo.getUserName();
            int id = userInfo.getGuid();
            String phone = userInfo.getUserCode();
            data.put("username", userName);
            // The numeric guid is sent as a string, so the JSON values are all strings.
            data.put("userId", String.valueOf(id));
            data.put("phone", phone);
            return JsonUtil.toJson(data);
        }
        return JsonUtil.toJson(data);
    }
    @JSMethod(uiThread = false)
    public HttpHeader getHttpHeader()  {
        ServerManagerV2.BuildRetrofitConfig config = MyApp.getInstance().getRetrofitConfig();
        HttpHeader header = new HttpHeader();
        header.equipmentId = config.deviceId();
        header.userAgent = config.getUserAgent();
        header.versionName = config.versionName();
        header.authorization = config.getAuthorization();
        header.tagEnd = config.getTagEnd();
        header.languageCode = config.getLanguangeCode();
        header.unitId = config.getUnitId();
        return header;
    }

    // 获取Token
    @JSMethod(uiThread = false)
    public String getToken()  {
        return MyApp.getInstance().getRetrofitConfig().userToken();
    }

    // 处理无效的Token
    @JSMethod(uiThread = false)
    public void handleInvalidToken()  {
        // 强制退出登录
        MyApp.getInstance().handleLogout();
    }

    // 获取主机名
    @JSMethod(uiThread = false)
    public String getHostName()  {
        return ServerManagerV2.INS.getBaseUrl();
    }

    // 获取指定的服务地址
    @JSMethod(uiThread = false)
    public String getUrl(String type)  {
        // A null type short-circuits to null without consulting UserPermissionUtil.
        return type != null ? UserPermissionUtil.getUrl(type) : null;
    }

    // 检测用户权限
    @JSMethod(uiThread = false)
    public boolean hasPermission(String code)  {
        // A null code is treated as not permitted, and UserPermissionUtil is not called.
        return code != null ? UserPermissionUtil.hasPermission(code) : false;
    }

    // 判断是否是部门管理员
    @JSMethod(uiThread = false)
    public boolean isDepartmentAdmin()  {
        return LocalCache.isDepartmentAdmin();
    }

    // 获取当前的网络环境： WIFI 或 移动网络
    @JSMethod(uiThread = false)
    public String getActiveNetworkInfo() {
        // Uses the Weex instance's context to read the active network info, then serialises it to
        // JSON for the page.
        return JsonUtil.toJson(NetUtil.getActiveNetworkInfo(mWXSDKInstance.getContext()));
    }


    /*** 通知考核任务列表数量*/
    @JSMethod(uiThread = true)
    public void noticeAssessmentListSize(int size) {
        // Runs on the UI thread because of uiThread = true.
        Context context = mWXSDKInstance.getContext();
        Intent intent = new Intent("NOTICE_ASSESSMENT_LIST_SIZE");
        intent.putExtra("size", size);
        // Only receivers registered with LocalBroadcastManager for the action
        // "NOTICE_ASSESSMENT_LIST_SIZE" in this process get the size, under the extra "size".
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /** 分页获取本地巡查工单数据*/
    @JSMethod(uiThread = false)
    public void getLocalPatrolInspectList(Integer index, Integer size, Integer time, String keyword, JSCallback callback) {
        // Null paging arguments fall back to page 0 with 20 items. For example, (null, null)
        // queries index 0, size 20. time and keyword are passed on unchanged, even when null.
        int pageIndex = null == index ? 0 : index;
        int pageSize = null == size ? 20 : size;
        // Collects every emitted batch through list::addAll. It is read once in doFinally after
        // the stream ends.
        List<PatrolInspectOrderTable> list = new ArrayList<>(20);
        MaintDaoAccess.getInstance().getPatrolInspectOrdersByStartTimeFilterAndKeyword(time, keyword, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    CodeMsg<Pager<PatrolInspectOrderTable>> msg = new CodeMsg<>();
                    msg.setCode(200);
                    msg.setMessage("success");
                    Pager<PatrolInspectOrderTable> pager = new Pager<>();
                    pager.setIndex(pageIndex);
                    pager.setSize(pageSize);
                    pager.setList(list);
                    msg.setData(pager);
                    callback.invoke(msg);
                }).subscribe(list::addAll,
                        throwable -> {
            // The error is only logged. doFinally still reports code 200 with whatever items were
            // collected, possibly none.
            Log.e(TAG, "获取本地巡检单失败", throwable);
        });
    }

    /** 删除本地保存的巡检单*/
    @JSMethod(uiThread = false)
    public void deleteLocalPatrolInspectOrder(String code, JSCallback callback) {
        CodeMsg<Integer> msg = new CodeMsg<>();
        // The stored login response supplies the user and unit ids that identify which saved
        // orders belong to the current user.
        LoginUsingPOSTResponse authResponse = LocalCache.getAuthResponse();
        if(null != authResponse) {
            int userId = authResponse.getUserId();
            // Builds a row holding only the owner id, the unit id and the register code from JS,
            // and passes it to the DAO's deleteOrder.
            PatrolInspectOrderTable tb = new PatrolInspectOrderTable();
            tb.setOrderOwner(userId);
            tb.setUnitMasterId(authResponse.getUnitId());
            tb.setRegisterCode(code);
            MaintDaoAccess.getInstance().getDb().inspectDao().deleteOrder(tb)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(deletedCount -> {
                        // A null or zero count from the DAO is reported as failure with code 0.
                        // Any other count is reported as success with code 200.
                        if(null != deletedCount && deletedCount != 0) {
                            msg.setCode(200);
                            msg.setMessage("删除巡检单成功");
                            callback.invoke(msg);
                        } else {
                            msg.setCode(0);
                            msg.setMessage("删除巡检单失败");
                            callback.invoke(msg);
                        }
                    }, throwable -> {
                        Log.e(TAG, "删除巡检单失败", throwable);
                        msg.setCode(0);
                        // Appends the throwable's message to the failure text so the page can show
                        // the cause.
                        msg.setMessage(String.format("删除巡检单失败(%s)", throwable.getMessage()));
                        callback.invoke(msg);
                    });
        } else {
            // Without a login response the database is never touched, and the page is answered
            // immediately with code 0.
            msg.setCode(0);
            msg.setMessage("获取用户信息失败");
            callback.invoke(msg);
        }
    }

    @JSMethod(uiThread = false)
    public int getAppClientType() {
        // Fixed client type constant reported to the page.
        return 21;
    }

    /**
     * Plain value holder filled by getHttpHeader. Its fields are public so the bridge can read
     * them directly.
     */
    class HttpHeader{
        public String equipmentId;
        public String userAgent;
        public String versionName;
        public String authorization;
        public String languageCode;
        public String tagEnd;
        public String unitId;
    }
}
