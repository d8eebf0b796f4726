/*
 * Exposes native helpers to Weex JavaScript pages: it reads cached user, unit and role data,
 * stores string pairs in shared preferences, rewrites the cached unit in the saved auth response,
 * copies text to the clipboard and lets a page pick a system contact. The contact flow runs in a
 * fixed order. getContactInfoFromSystemWithCallBack checks the READ_CONTACTS permission, stores
 * the page's callback in a field and launches a pick intent. onActivityResult later sends the
 * result to onContactPickResult, which reads the name and first phone number and passes them to
 * the stored callback as JSON. The static helpers find the hosting activity or fragment for a Weex
 * instance.
 */
package com.torsaro.weibao.lib_base.weex.module;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.storage.SharedPreferencesUtils;
import com.torsaro.weibao.lib_base.utils.LogUtilKt;
import com.torsaro.weibao.lib_base.utils.permission.IPermissionCb;
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper;
import com.torsaro.weibao.lib_base.weex.WXPageFragment;
import com.torsaro.weibao.lib_network.user.inner.BaseInfo;
import com.torsaro.weibao.lib_network.user.inner.Role;
import com.torsaro.weibao.lib_network.user.inner.UserInfo;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;
import com.torsaro.weibao.lib_network.util.JsonUtil;

import io.reactivex.rxjava3.functions.Action;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeexToolModule extends WXModule {

    /**
     * Request code for the contact picker; onActivityResult compares against it to send the
     * picker's result to onContactPickResult.
     */
    private final int REQUEST_CODE_CONTACTS = 2000;
    private final String TAG = WeexToolModule.class.getSimpleName();

    /**
     * 获取用户缓存的单位信息
     */
    @JSMethod(uiThread = false)
    public String getUnitName() {
        // Returns null to the page when there is no cached user or no base info, instead of
        // failing.
        UserInfo userInfo = LocalCache.getUserInfo();
        if (userInfo != null && userInfo.getBaseInfo() != null) {
            return userInfo.getBaseInfo().getUnitName();
        }
        return null;
    }

    /**
     * weex缓存
     */
    @JSMethod(uiThread = false)
    public String getWeexCacheInfo(String key) {
        // A null or empty key returns null without reading preferences; a key that was never saved
        // also yields the null default.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return SharedPreferencesUtils.getInstance().getString(key, null);
    }

    /**
     * weex缓存
     */
    @JSMethod(uiThread = false)
    public void setWeexCacheInfo(String key, String value) {
        // A null or empty key is ignored, so nothing is stored under it; the value is passed on as
        // given, null included.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferencesUtils.getInstance().saveString(key, value);
    }

    /**
     * Always returns -1 without looking anything up.
     */
    @JSMethod(uiThread = false)
    public int getCurrentPlotId() {
        return -1;
    }


    /**
     * Always returns an empty string.
     */
    @JSMethod(uiThread = false)
    public String getCurrentPlotName() {
        return "";
    }

    /**
     * Always returns false.
     */
    @JSMethod(uiThread = false)
    public boolean isSinglePlot() {
        return false;
    }

    /**
     * 复制到剪切板
     */
    @JSMethod(uiThread = false)
    public void pasteToClipboard(String copyStr) {
        Log.d(TAG, "pasteToClipboard() called with: copyStr = [" + copyStr + "]");
        try {
            // Any exception from getting the clipboard service or setting the clip is caught and
            // printed, so the JS caller never sees a failure.
            ClipboardManager cmb = (ClipboardManager) MyApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", copyStr));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JSMethod(uiThread = false)
    public void postDataToHTML(Map dataHashMap) {
    }

    @JSMethod(uiThread = false)
    public void changeTheUnitId(int unitId, String unitName) {
        // Edits the unit id and name inside the cached auth response and saves the whole response
        // back; if the response, user info or base info is null, nothing is changed or saved.
        LoginUsingPOSTResponse authResponse = LocalCache.getAuthResponse();
        if (authResponse != null) {
            UserInfo userInfo = authResponse.getUserInfo();
            if (userInfo != null) {
                BaseInfo baseInfo = userInfo.getBaseInfo();
                if (baseInfo != null) {
                    baseInfo.setUnitGuid(unitId);
                    baseInfo.setUnitName(unitName);
                    LocalCache.saveAuthResponse(authResponse);
                }
            }
        }
    }

    // 回调
    private JSCallback getContactsCallBack = null;

    /**
     * Runs on the UI thread; if no activity can be found, it logs and returns without ever
     * invoking the callback.
     */
    @JSMethod(uiThread = true)
    public void getContactInfoFromSystemWithCallBack(JSCallback callback) {
        FragmentActivity activity = getWXSDKInstanceActivity(mWXSDKInstance);
        if (activity == null) {
            Log.e(TAG, "getContactInfoFromSystemWithCallBack activity is null");
            return;
        }
        handleRequestContacts(activity, new Action() {
            @Override
            public void run() throws Exception {
                Log.d(TAG, "handleGetContacts() called with callback = [" + callback + "]");
                // The callback is stored only after permission is granted and replaces any earlier
                // one; on denial the page's callback is never called.
                getContactsCallBack = callback;
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                // The boolean result is ignored; the picked contact comes back only through
                // onActivityResult with REQUEST_CODE_CONTACTS.
                startActivityForResult(mWXSDKInstance, REQUEST_CODE_CONTACTS, intent);
            }
        });
    }

    @JSMethod(uiThread = false)
    public String[] getRoles() {
        // Maps each Role to its role code in list order; a null list gives an empty array rather
        // than null.
        List<Role> roles = LocalCache.getRoles();
        if (roles != null) {
            String[] roleArr = new String[roles.size()];
            for (int i = 0; i < roleArr.length; i++) {
                roleArr[i] = roles.get(i).getRoleCode();
            }
            return roleArr;
        }
        return new String[0];
    }

    /**
     * Runs the action only when the permission is granted; never-asked shows a retry prompt
     * labelled with the contacts permission string, and both denial paths show a toast.
     */
    private void handleRequestContacts(FragmentActivity activity, Action action) {
        PermissionHelper.INSTANCE.checkAndRequestPermission(activity,
                new IPermissionCb() {

                    @Override
                    public void onNeverAsked() {
                        PermissionHelper.INSTANCE.doNeverAskRetry(activity, activity.getString(R.string.common_permission_contacts));
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(activity, "您没有获取通讯录的权限，请先授予权限", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDialogDenied() {
                        Toast.makeText(activity, "您没有获取通讯录的权限，请先授予权限", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPermitted() {
                        // Action.run is declared to throw, so any Throwable is logged and
                        // swallowed here instead of reaching the permission helper.
                        try {
                            action.run();
                        } catch (Throwable t) {
                            LogUtilKt.i("handleRequestContacts err:" + t.getMessage());
                            t.printStackTrace();
                        }
                    }

                },
                activity.getString(R.string.common_permission_contacts),
                new String[]{Manifest.permission.READ_CONTACTS}
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the contacts request code is handled; other codes just reach the superclass call
        // above.
        switch (requestCode) {
            case REQUEST_CODE_CONTACTS:
                onContactPickResult(resultCode, data);
                break;
        }
    }

    private void onContactPickResult(int resultCode, Intent data) {
        // A cancelled or failed pick returns without invoking the callback, so the page gets no
        // reply.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        ContentResolver resolver = ((Activity) mWXSDKInstance.getContext()).getContentResolver();
        // 获取选择联系人的数据
        Uri contractUri = data.getData();
        if (contractUri == null) {
            return;
        }
        // Reads the picked contact's row; the name and _ID come from its first row and the cursor
        // is closed before the phone query.
        Cursor conc = resolver.query(contractUri, null, null, null, null);
        if (conc == null) {
            return;
        }
        // 将游标移动到开头
        conc.moveToFirst();
        // 获取联系人姓名
        String name = conc.getString(conc.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        // 获取联系人id
        String id = conc.getString(conc.getColumnIndex(ContactsContract.Contacts._ID));
        // 关闭Cursor
        conc.close();

        String phoneNumber = null;
        // Selects phone rows whose CONTACT_ID equals the picked id; the loop breaks after the
        // first row, so a contact with two numbers yields only the one the cursor returns first,
        // and a contact with none leaves phoneNumber null.
        Cursor phone = resolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id,
                null, null);
        if (phone != null) {
            while (phone.moveToNext()) {
                phoneNumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                break;
            }
            phone.close();
        }

        // The JSON sent to the page has exactly the keys "name" and "phone".
        Map<String, String> contactsInfoMap = new HashMap<>();
        contactsInfoMap.put("name", name);
        contactsInfoMap.put("phone", phoneNumber);
        String contactsInfo = JsonUtil.toJson(contactsInfoMap);
        // The stored callback is not cleared after use, so it stays set until a later pick
        // replaces it.
        if (getContactsCallBack != null) {
            getContactsCallBack.invoke(contactsInfo);
        }
    }

    /**
     * Prefers the activity of the WXPageFragment tied to the instance's context; otherwise it uses
     * the context itself if that is a FragmentActivity, and returns null in every other case.
     */
    public static FragmentActivity getWXSDKInstanceActivity(WXSDKInstance instance) {
        FragmentActivity activity = null;
        if (instance == null || instance.getContext() == null) {
            return null;
        }
        WXPageFragment wxPageFragment = WXPageFragment.getCorrespondingWxPageFragment(instance.getContext());
        if (wxPageFragment != null) {
            activity = wxPageFragment.getActivity();
        } else {
            Context context = instance.getContext();
            if (context instanceof FragmentActivity) {
                activity = (FragmentActivity) context;
            }
        }
        return activity;
    }

    /**
     * Starts through the WXPageFragment when one exists, so the result goes to that fragment;
     * otherwise it uses the context activity. Returns false only when there is no instance, no
     * context or a non-Activity context.
     */
    public static boolean startActivityForResult(WXSDKInstance instance, int requestCode, Intent intent) {
        if (instance == null || instance.getContext() == null) {
            return false;
        }
        WXPageFragment wxPageFragment = WXPageFragment.getCorrespondingWxPageFragment(instance.getContext());
        if (wxPageFragment != null) {
            wxPageFragment.startActivityForResult(intent, requestCode);
            return true;
        } else {
            Context context = instance.getContext();
            if (context instanceof Activity) {
                FragmentActivity activity = (FragmentActivity) context;
                activity.startActivityForResult(intent, requestCode);
                return true;
            }
        }
        return false;
    }
}
