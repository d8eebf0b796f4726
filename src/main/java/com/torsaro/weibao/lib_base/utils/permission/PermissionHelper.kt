/*
 * Gates features behind runtime permissions using XXPermissions. A check either reports success at
 * once or shows an explanatory CommonDialog. Only after the user acts in that dialog is the system
 * request issued. Results come back through IPermissionCb, with separate callbacks for a full
 * grant, a plain denial, a permanent denial and the dialog being turned down. The vararg overloads
 * only convert to lists and delegate, and the settings helpers send the user to grant permissions
 * by hand.
 */
package com.torsaro.weibao.lib_base.utils.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.torsaro.weibao.lib_base.utils.d
import com.torsaro.weibao.lib_base.utils.dialog.CommonDialog

object PermissionHelper {
    const val TAG = "PermissionHelper "

    fun checkPermission(context: Context, vararg _permissions: String): Boolean {
        return XXPermissions.isGranted(context, arrayOf(_permissions))
    }


    /**
     * Calls onPermitted at once when every permission is already held; otherwise msg is inserted
     * into a fixed prompt sentence and doRequestTips takes over.
     */
    fun checkAndRequestPermission(context: Activity, callback: IPermissionCb?, msg: String? = "相关", _permissions: List<String>) {
        d("now activity:"+context.localClassName)
        if (checkPermission(context, *_permissions.toTypedArray())) {
            Log.d(TAG, "已经有权限了...")
            callback?.onPermitted()
        } else {
            doRequestTips(context, _permissions, callback,"您尚未授予APP${msg}权限，部分功能无法正常使用，请授权?")
        }
    }

    fun checkAndRequestPermission(context: Activity, callback: IPermissionCb?, msg: String? = "相关", _permissions: List<String>,checkMsg:Boolean=false) {
        d("now activity:"+context.localClassName)
        if (checkPermission(context, *_permissions.toTypedArray())) {
            Log.d(TAG, "已经有权限了...")
            callback?.onPermitted()
        } else {
            // When checkMsg is true and msg is non-null, msg becomes the whole dialog text;
            // otherwise it is wrapped in the same template as the other overload.
            doRequestTips(context, _permissions, callback,if(checkMsg && msg!=null) msg else "您尚未授予APP${msg}权限，部分功能无法正常使用，请授权?")
        }
    }

    /**
     * Returns true as soon as one permission is denied and the system would not show a rationale
     * for it, which covers both a permanent denial and a permission never requested; before API 23
     * it always returns false.
     */
    private fun checkPermissionDenied(context: Activity, _permissions: List<String>): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            for (s in _permissions) {
                if (context.checkSelfPermission(s) == PackageManager.PERMISSION_DENIED && !context.shouldShowRequestPermissionRationale(s)) {
                    return true
                }
            }
        }
        return false
    }


    fun checkAndRequestPermission(context: Activity, callback: IPermissionCb, msg: String? = "相关", vararg _permissions: String) {
        checkAndRequestPermission(context, callback, msg, _permissions.toList())
    }

    fun checkAndRequestPermission(context: Activity, callback: IPermissionCb, msg: String? = "相关", checkMsg:Boolean=false,vararg _permissions: String) {
        checkAndRequestPermission(context, callback, msg, _permissions.toList(),checkMsg)
    }


    fun goSettings(activity:Activity){
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The package URI tells the settings screen which app's details page to open.
        val uri = Uri.fromParts("package", activity.application.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
    }

    fun doNeverAskRetry(activity: Activity,msg:String){
        CommonDialog(activity,"您尚未授予APP${msg}权限，部分功能无法正常使用，请先前往设置中心进行授权",{
            XXPermissions.startPermissionActivity(activity)
        }, null).show()
    }

    fun doRequestTips(activity: Activity,_permissions:List<String>,callback: IPermissionCb?,msg:String="相关"){
        // The system request is made only from the dialog's first action; the second action
        // reports onDialogDenied instead.
        CommonDialog(activity,msg,{
            XXPermissions.with(activity)
                .permission(_permissions)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String?>, all: Boolean) {
                        // Partial grants trigger no callback here; only a full grant reaches
                        // onPermitted.
                        if (all){
                            Log.d(TAG, "全部权限获取成功...")
                            callback?.onPermitted()
                        }
                    }
                    override fun onDenied(denials: List<String?>, never: Boolean) {
                        // A true never flag marks a permanent denial that another request cannot
                        // undo; doNeverAskRetry offers the route to settings.
                        if (never){
                            Log.d(TAG, "拒绝获取，并且不再询问...")
                            callback?.onNeverAsked()

                        }else{
                            Log.d(TAG, "拒绝获取权限...")
                            callback?.onDenied()
                        }
                    }
                })
        },{
            callback?.onDialogDenied()
            Log.d(TAG, "doRequestTips: 用户手动拒绝")
        }).show()
    }
    fun getStoragePermissions(): List<String> {
        return listOf<String>(Permission.READ_EXTERNAL_STORAGE,Permission.WRITE_EXTERNAL_STORAGE)
    }


}
