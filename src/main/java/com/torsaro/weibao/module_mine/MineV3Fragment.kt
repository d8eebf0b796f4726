/*
 * Shows the user's personal page: a header with name, unit, real-name status and avatar, and two
 * menu lists built from permission entries. onCreateView runs initData first, which builds the
 * per-user cache key and fills both item lists. It then runs initView, which binds adapters to
 * those same lists and shows any cached user info at once. onResume and onHiddenChanged(false)
 * call requestUserInfo, which fetches fresh info, sometimes zipped with a signature-picture fetch;
 * the result updates the cache, the header and the sign item. The requestingUserInfo flag is
 * shared across these calls so that only one fetch runs at a time.
 */
package com.torsaro.weibao.module_mine

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.torsaro.weibao.lib_base.MyApp
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.storage.SharedPreferencesUtils
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.browser.CommonClick
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.user.inner.PermissionEntity
import com.torsaro.weibao.lib_network.user.inner.UserMyInfo
import com.torsaro.weibao.lib_network.util.JsonUtil
import com.torsaro.weibao.module_mine.activity.MineAuthInfoV2Activity
import com.torsaro.weibao.module_mine.activity.MineAuthV2Activity
import com.torsaro.weibao.module_mine.activity.MySignActivity
import com.torsaro.weibao.module_mine.activity.UnitCertificateListActivity
import com.torsaro.weibao.module_mine.activity.UserCertificateListActivity
import com.torsaro.weibao.module_mine.activity.UserCertificateTabActivity
import com.torsaro.weibao.module_mine.adapter.MineListAdapter
import com.torsaro.weibao.module_mine.bean.MineItemBean
import com.torsaro.weibao.module_mine.databinding.FragmentMineV3Binding
import com.torsaro.weibao.module_mine.setting.SettingV3Activity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList
import java.util.Locale

/**
 * Exposed under the route path "/mine/main", so it can be looked up by path rather than by class.
 */
@Route(path = "/mine/main")
class MineV3Fragment : Fragment() {

    private val TAG = "MineV3Fragment"

    private lateinit var binding: FragmentMineV3Binding

    /**
     * These ids are stored in each MineItemBean and matched in onclickItem; they only need to be
     * distinct, because display order comes from the dorder sort in initMineItems.
     */
    private val ITEM_INDEX_FEEDBACK = 1 //意见反馈
    private val ITEM_INDEX_CUSTOMER_SERVICE_HOT_LINE = 2 //客服热线
    private val ITEM_INDEX_SETTING = 3 //设置
    private val ITEM_INDEX_SHARE = 4 // 分享
    private val ITEM_INDEX_HELP = 5 // 使用帮助
    private val ITEM_INDEX_USER_CERT = 6 //人员证书
    private val ITEM_INDEX_UNIT_CERT = 7 //单位证书
    /**
     * Per-user preferences key built in initData from KEY_MY_INFO, e.g. user guid 42 gives
     * "key_my_info_42"; it stays null until initData runs, so initView must come after it.
     */
    private var key_my_info: String? = null
    private val KEY_MY_INFO = "key_my_info_%d"
    private val ITEM_INDEX_SIGN = 8 //电子签章


    /**
     * 实名认证成功
     */
    private val VERIFY_STATE_OK = 1
    /**
     * 请求电子签名
     */
    private val REQUEST_SET_SIGN = 2000

    /**
     * Set true when a fetch starts and cleared only in updateServiceInfo or updateServiceErr, so
     * overlapping onResume and onHiddenChanged calls do not start a second request.
     */
    private var requestingUserInfo = false
    /**
     * Last known user info, from cache or server; while null, the header and setting clicks only
     * show a "please wait" toast.
     */
    private var userMyInfo: UserMyInfo? = null

    /**
     * Collects every fetch subscription so onDestroy can dispose them all together.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * Filled once in initMineItems; each adapter holds the same list object, so updateSignInfo
     * edits items in place and then notifies the adapter.
     */
    private val aboutUserList: MutableList<MineItemBean> = ArrayList()
    private val aboutAPPList: MutableList<MineItemBean> = ArrayList()

    private var localBroadcastManager: LocalBroadcastManager? = null
    private var receiver: BroadcastReceiver? = null

    private var shareAppDialogFragment: ShareAppDialogFragment? = null

    /**
     * initData must run before initView, because initView reads key_my_info and sets list
     * visibility from the list sizes.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMineV3Binding.inflate(inflater, container, false)
        initData()
        initView()
        return binding.root
    }

    private fun initView() {
        // Pushes the header down by the status bar height so its content sits below the status
        // bar.
        val stateBarHeight = Utils.getStatusBarHeight(activity)
        if (stateBarHeight > 0) {
            val lp = binding.layV3Head.layMyinfo.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin += stateBarHeight
            binding.layV3Head.layMyinfo.layoutParams = lp
        }

        binding.layV3Head.tvStatus.setOnClickListener {
            onClickVerify()
        }

        binding.layV3Head.layMyinfo.setOnClickListener {
            onClickBaseInfo()
        }

        // Visibility is decided once here; the lists are not rebuilt afterwards, so a section with
        // no permitted items stays hidden.
        binding.layApp.visibility = if (aboutAPPList.size > 0) View.VISIBLE else View.GONE
        binding.layUser.visibility = if (aboutUserList.size > 0) View.VISIBLE else View.GONE

        val linearLayoutManagerApp = LinearLayoutManager(context)
        val linearLayoutManagerUser = LinearLayoutManager(context)

        binding.layApp.layoutManager = linearLayoutManagerApp
        binding.layUser.layoutManager = linearLayoutManagerUser
        binding.layUser.adapter = MineListAdapter(binding.root.context, aboutUserList, Consumer{onclickItem(it)})
        binding.layApp.adapter = MineListAdapter(binding.root.context, aboutAPPList, Consumer{onclickItem(it)})

        // Shows the cached JSON before the network answers, so the header is filled even offline
        // or while the request runs.
        val cacheUserMyInfo = SharedPreferencesUtils.getInstance().getString(key_my_info)

        if (!TextUtils.isEmpty(cacheUserMyInfo)) {
            userMyInfo = JsonUtil.fromJson(cacheUserMyInfo, UserMyInfo::class.java)
            if (userMyInfo != null) {
                initInfo(userMyInfo!!)
            }
        }

        val intentFilter = IntentFilter()
        intentFilter.addAction("mine_share_app")
        localBroadcastManager = LocalBroadcastManager.getInstance(binding.root.context)
        // On a "mine_share_app" local broadcast, the share dialog is opened 200 ms later by
        // posting to the avatar view; the receiver is unregistered in onDestroy.
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                binding.layV3Head.imgHead.postDelayed({ onClickShare() }, 200L)
            }
        }
        localBroadcastManager!!.registerReceiver(receiver!!, intentFilter)

    }

    private fun requestUserInfo(showToast: Boolean) {
        // Drops the call while a previous fetch is still pending.
        if (requestingUserInfo) {
            return
        }

        requestingUserInfo = true

        // The info URL comes from the permission table; an empty URL means the user lacks that
        // permission, so a toast is shown and no request is sent.
        var url = UserPermissionUtil.getUrl("WB_MINE_INFO")
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "您没有权限获取我的信息")
            Toast.makeText(activity, "您没有权限获取我的信息", Toast.LENGTH_SHORT).show()
            return
        }
        // Each response passes through FlatMapFunction before it reaches the subscriber.
        var userInfoRequest = ServerManagerV2.INS.userService.authUserInfo(url).flatMap(FlatMapFunction())

        // When the sign permission exists and no signature picture is cached, both requests are
        // zipped. The UI updates only after both succeed, and an error in either goes to
        // updateServiceErr, which applies neither result.
        val permission = UserPermissionUtil.getPermission("WB_MINE_SIGN")
        if(permission != null && TextUtils.isEmpty(LocalCache.getSignPic())){
            val signPicRequest = ServerManagerV2.INS.userService.signPic.flatMap(FlatMapFunction())
            val requestUserInfo =
                Observable.zip(userInfoRequest, signPicRequest) { userInfo,
                                                                  signPic ->
                    Pair(userInfo, signPic)
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { UnableHelper.Ins.showWithStatus(activity) }
                    .doFinally { UnableHelper.Ins.hide() }
                    .subscribe({
                        // The signature is saved before updateServiceInfo, because that method
                        // ends in updateSignInfo, which reads LocalCache to set the sign item's
                        // text.
                        LocalCache.saveSignPic(it.second)
                        updateServiceInfo(it.first)
                    }, { updateServiceErr(showToast, it) })
            compositeDisposable.add(requestUserInfo)
        }else{
            // Otherwise only user info is fetched, with the same threading and loading overlay as
            // the zipped path.
            val requestUserInfo =
                userInfoRequest
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { UnableHelper.Ins.showWithStatus(activity) }
                    .doFinally { UnableHelper.Ins.hide() }
                    .subscribe({
                        updateServiceInfo(it)
                    }, { updateServiceErr(showToast, it) })

            compositeDisposable.add(requestUserInfo)
        }
    }

    /**
     * Clears the guard so a later onResume can retry; the toast appears only for showToast=true,
     * which is the onHiddenChanged path, never the onResume path.
     */
    private fun updateServiceErr(showToast: Boolean, it: Throwable) {
        requestingUserInfo = false
        Log.e(TAG, "获取我的信息异常", it)
        if (showToast) {
            activity?.runOnUiThread {
                Toast.makeText(activity, "获取我的信息异常", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * A null result still clears the guard and refreshes the sign item, but keeps the previous
     * userMyInfo and cache untouched.
     */
    private fun updateServiceInfo(it: UserMyInfo?) {
        requestingUserInfo = false
        if (it != null) {
            userMyInfo = it

            // Written under the per-user key that initView reads on the next creation, so each
            // user sees only their own cached header.
            SharedPreferencesUtils.getInstance().saveString(key_my_info, JsonUtil.toJson(it))
            LocalCache.saveSetPassword(it.isSetPassword)
            initInfo(it)
        }
        updateSignInfo()
    }

    /**
     * Fills the header; the avatar loads only for a non-empty URL. The current drawable serves as
     * both placeholder and error image, so a failed load keeps the previous picture.
     */
    private fun initInfo(it: UserMyInfo) {
        binding.layV3Head.tvName.text = it.userName
        setVerifyState(it.isVerified == VERIFY_STATE_OK)
        binding.layV3Head.tvWbgs.text = it.unitName
        if (!TextUtils.isEmpty(it.imageUrl)) {
            var apply = RequestOptions.circleCropTransform().placeholder(binding.layV3Head.imgHead.drawable).error(binding.layV3Head.imgHead.drawable).priority(Priority.LOW)
            Glide.with(this).load(it.imageUrl).apply(apply).into(binding.layV3Head.imgHead)
        }
    }

    /**
     * Sets the trailing text of every item with the sign id to "已设置" when a signature picture is
     * cached, or to empty otherwise. It is called after each fetch and after returning from
     * MySignActivity.
     */
    private fun updateSignInfo(){
        var signPic = LocalCache.getSignPic()
        if(aboutUserList.isEmpty()){
            return
        }

        for(i in 0 until aboutUserList.size){
            if(aboutUserList[i].id == ITEM_INDEX_SIGN){
                aboutUserList[i].setText = if(TextUtils.isEmpty(signPic)) "" else "已设置"
                binding.layUser.adapter?.notifyItemChanged(i)
            }
        }
    }

    /**
     * Shows "已实名" only when the caller passed true, which initInfo does when isVerified equals
     * VERIFY_STATE_OK.
     */
    private fun setVerifyState(isVerified: Boolean) {
        var txt: String
        if (isVerified) {
            txt = "已实名"
        } else {
            txt = "未实名"
        }
        binding.layV3Head.tvStatus.text = txt
    }

    private fun onClickBaseInfo() {
        if (userMyInfo != null) {
            PersonInfoV2Activity.start(context, userMyInfo)
        } else {
            Toast.makeText(context, "请稍候，还未获取到个人信息.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * An unverified user goes to the authentication screen; a verified user sees the stored real
     * name and ID code.
     */
    private fun onClickVerify() {
        if (userMyInfo != null) {
            if (userMyInfo!!.isVerified != VERIFY_STATE_OK) {
                var intent: Intent = Intent(context, MineAuthV2Activity::class.java)
                startActivity(intent)
            } else {
                MineAuthInfoV2Activity.start(binding.root.context, userMyInfo?.realName, userMyInfo?.idCode)
            }
        } else {
            Toast.makeText(context, "请稍候，还未获取到个人信息", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The request code REQUEST_SET_SIGN is matched in onActivityResult to refresh the sign label
     * afterwards.
     */
    private fun onClickSetSign(){
        val intentSign = Intent(context, MySignActivity::class.java)
        intentSign.putExtra("goSetting", true)
        startActivityForResult(intentSign, REQUEST_SET_SIGN)
    }

    /**
     * Department admins get the tabbed certificate screen, and other users get the plain list.
     */
    private fun onClickUserCertificate(){
        val isDepartmentAdmin = LocalCache.isDepartmentAdmin()
        if(isDepartmentAdmin){
            val userCertificateActivity = Intent(binding.root.context, UserCertificateTabActivity::class.java)
            startActivity(userCertificateActivity)
        }else{
            val userCertificateActivity = Intent(binding.root.context, UserCertificateListActivity::class.java)
            startActivity(userCertificateActivity)
        }
    }

    private fun onClickUnitCertificate(){
        val i = Intent(binding.root.context, UnitCertificateListActivity::class.java)
        startActivity(i)
    }

    /**
     * The dialog is built once and reused, so its URL keeps the user guid and timestamp from the
     * first call. The URL is weexUrl plus the download page path, with shareUser set to the guid
     * and t to the current milliseconds.
     */
    private fun onClickShare() {
        if (shareAppDialogFragment == null) {
            //用户id
            val userGuid: Int = LocalCache.getUserGuid()
            val weexUrl = MyApp.getInstance().retrofitConfig.weexUrl
            val shareUrl = String.format(Locale.CHINA, "%s/page/download/wbDownload.html?shareUser=%d&t=%d", weexUrl, userGuid, System.currentTimeMillis())
            shareAppDialogFragment = ShareAppDialogFragment.newInstance(shareUrl)
        }

        shareAppDialogFragment!!.show(childFragmentManager, "shareApp")
    }

    /**
     * Settings receives userMyInfo as an extra, so it refuses to open until info has loaded.
     */
    private fun onClickSetting() {
        if (userMyInfo == null) {
            Toast.makeText(context, "请稍候，还未获取到个人信息.", Toast.LENGTH_SHORT).show()
            return
        }
        val settingV3Activity = Intent(activity, SettingV3Activity::class.java)
        settingV3Activity.putExtra("extra_user_my_info", userMyInfo)
        startActivity(settingV3Activity)
    }

    /**
     * Dispatches on the item id set in initMineItems; an id that matches none of the branches does
     * nothing.
     */
    private fun onclickItem(bean: MineItemBean) {
        if (bean.id == ITEM_INDEX_FEEDBACK) {
            CommonClick.jumpFeedback()
        } else if (bean.id == ITEM_INDEX_CUSTOMER_SERVICE_HOT_LINE) {
            CommonClick.onClickHotLine(binding.root)
        } else if (bean.id == ITEM_INDEX_SETTING) {
            onClickSetting()
        } else if (bean.id == ITEM_INDEX_SHARE) {
            onClickShare()
        } else if (bean.id == ITEM_INDEX_HELP) {
            CommonClick.startUseHelp(activity)
        } else if (bean.id == ITEM_INDEX_USER_CERT) {
            onClickUserCertificate()
        } else if (bean.id == ITEM_INDEX_UNIT_CERT) {
            onClickUnitCertificate()
        } else if(bean.id == ITEM_INDEX_SIGN){
            onClickSetSign()
        }
    }

    /**
     * Builds the cache key from the stored user guid before the menu items are created.
     */
    private fun initData() {
        var userGuid = LocalCache.getUserGuid()
        key_my_info = String.format(Locale.CHINA, KEY_MY_INFO, userGuid)


        initMineItems()
    }

    /**
     * Adds one entry for each permission that is present; the unit-certificate entry also requires
     * the user to be a department admin.
     */
    private fun initMineItems() {
        val certificateSetting = UserPermissionUtil.getPermission("WB_MINE_USER_CERT")
        val FeedbackPermission = UserPermissionUtil.getPermission("WB_MINE_FEEDBACK")
        val customerServiceHotlinePermission = UserPermissionUtil.getPermission("WB_MINE_CUSTOMER_SERVICE_HOT_LINE")
        val settingPermission = UserPermissionUtil.getPermission("WB_MINE_SETTING")
        val sharePermission = UserPermissionUtil.getPermission("WB_MINE_SHARE1")
        val helpPermission = UserPermissionUtil.getPermission("WB_MINE_HELP")
        val permission = UserPermissionUtil.getPermission("WB_MINE_UNIT_CERT")
        val signPermission = UserPermissionUtil.getPermission("WB_MINE_SIGN")

        //是否是单位管理员
        val isDepartmentAdmin = LocalCache.isDepartmentAdmin()

        var mineItems: ArrayList<PermissionEntity> = ArrayList()

        //人员证书
        if (certificateSetting != null) {
            mineItems.add(certificateSetting)
        }

        //单位证书(仅单位管理员)
        if (permission != null && isDepartmentAdmin) {
            mineItems.add(permission)
        }

        //电子签章
        if (signPermission != null) {
            mineItems.add(signPermission)
        }

        //设置
        if (settingPermission != null) {
            mineItems.add(settingPermission)
        }

        //意见反馈
        if (FeedbackPermission != null) {
            mineItems.add(FeedbackPermission)
        }

        //客服热线
        if (customerServiceHotlinePermission != null) {
            mineItems.add(customerServiceHotlinePermission)
        }

        //分享
        if (sharePermission != null) {
            mineItems.add(sharePermission)
        }

        //使用帮助
        if (helpPermission != null) {
            mineItems.add(helpPermission)
        }

        // Sorts ascending by dorder parsed as an integer, so "3" comes before "10" (3 - 10 = -7).
        // A value that fails to parse counts as 0; "5" against "x" gives 5 - 0 = 5, so "x" sorts
        // first.
        mineItems.sortWith(Comparator<PermissionEntity> { o1, o2 ->
            if (o1 == null || o2 == null) {
                return@Comparator 0
            }
            val order1 = o1.dorder
            val order2 = o2.dorder
            var orderInt1 = 0
            var orderInt2 = 0
            try {
                orderInt1 = order1.toInt()
                orderInt2 = order2.toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            orderInt1 - orderInt2
        })

        // Certificate, unit-certificate and sign entries go to the user list, and the rest go to
        // the app list. An entry with a null resourceCode, or a code matching no branch, is
        // skipped, and sorted order is kept within each list.
        for (item in mineItems) {
            var resourceCode = item.attributes.resourceCode
            if (resourceCode == null) {
                continue
            }
            when (resourceCode) {
                "WB_MINE_USER_CERT"->{
                    aboutUserList.add(MineItemBean(ITEM_INDEX_USER_CERT, R.drawable.ic_mine_user_cert, item.label, "", false))
                }
                "WB_MINE_UNIT_CERT"-> {
                    aboutUserList.add(MineItemBean(ITEM_INDEX_UNIT_CERT, R.drawable.ic_mine_unit_cert, item.label, "", false))
                }
                "WB_MINE_SIGN"-> {
                    // The sign item's trailing text starts as "已设置" when a signature picture is
                    // already cached, matching what updateSignInfo writes later.
                    var bean = MineItemBean(ITEM_INDEX_SIGN, R.drawable.ic_mine_sign, item.label, if(TextUtils.isEmpty(LocalCache.getSignPic())) "" else "已设置",true)
                    aboutUserList.add(bean)
                }
                "WB_MINE_SHARE1"-> aboutAPPList.add(MineItemBean(ITEM_INDEX_SHARE, R.drawable.ic_mine_share, item.label, "", false))
                "WB_MINE_FEEDBACK"-> aboutAPPList.add(MineItemBean(ITEM_INDEX_FEEDBACK, R.drawable.ic_mine_feedback, item.label, "", false))
                "WB_MINE_HELP"-> aboutAPPList.add(MineItemBean(ITEM_INDEX_HELP, R.drawable.ic_mine_helper, item.label, "", false))
                "WB_MINE_CUSTOMER_SERVICE_HOT_LINE"-> aboutAPPList.add(MineItemBean(ITEM_INDEX_CUSTOMER_SERVICE_HOT_LINE, R.drawable.ic_mine_hotline, item.label, "", false))
                "WB_MINE_SETTING"-> aboutAPPList.add(MineItemBean(ITEM_INDEX_SETTING, R.drawable.ic_mine_settings, item.label, "", false))
            }
        }
    }

    /**
     * Refreshes on every resume without an error toast; the guard stops a duplicate if
     * onHiddenChanged fires at the same time.
     */
    override fun onResume() {
        super.onResume()
        requestUserInfo(false)
    }

    /**
     * Refreshes each time the fragment is shown again, and this path reports a failure with a
     * toast.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden == false) {
            requestUserInfo(true)
        }
    }

    /**
     * Disposes pending fetches so no callback touches the binding after destruction, then
     * unregisters the share receiver.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
        if (receiver != null && localBroadcastManager != null) {
            localBroadcastManager!!.unregisterReceiver(receiver!!)
        }
    }

    /**
     * Refreshes the sign label on any return carrying REQUEST_SET_SIGN, whatever the result code,
     * because updateSignInfo reads the cache directly.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == REQUEST_SET_SIGN){
            updateSignInfo()
        }
    }
}
