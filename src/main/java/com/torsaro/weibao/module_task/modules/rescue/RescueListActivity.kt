/*
 * Shows a screen that makes sure a rescue phone number is saved in the device address book. When
 * the local cache has no flag for it, it asks the server for a phone number and a message, or uses
 * a built-in pair if the request fails. It then asks for contacts permission, looks for a contact
 * with a fixed display name, and offers to create one. The flag is set once the contact is found
 * or created, so later visits skip the request.
 */
package com.torsaro.weibao.module_task.modules.rescue

import android.Manifest
import android.content.ContentProviderOperation
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.View
import android.widget.Toast
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil
import com.torsaro.weibao.lib_base.utils.permission.IPermissionCb
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.databinding.ActivityRescueListBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList

class RescueListActivity : BaseEmptyActivity() {

    private val TAG = "RescueListActivity"

    private lateinit var binding: ActivityRescueListBinding

    /**
     * Holds the server subscription so that onDestroy can cancel it and the callback cannot run on
     * a destroyed activity.
     */
    private lateinit var compositeDisposable: CompositeDisposable

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RescueListActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRescueListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }

    private fun initView() {
        supportActionBar?.hide()
        title = resources.getString(R.string.title_activity_rescue_list)
        setTitleBarDividLineVisislbe(View.GONE)

        // Created before the cache check, so it exists even when no request is made and onDestroy
        // can always dispose it.
        compositeDisposable = CompositeDisposable()

        // Once the flag is set, the activity makes no request and shows no prompt.
        if (!LocalCache.hasRescueContact()) {
            // The response is fetched on the io scheduler and handled on the main thread, because
            // readContacts shows dialogs and toasts.
            val disposable = ServerManagerV2.INS.userService
                .rescueContact()
                .flatMap(FlatMapFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val phone = it.phone
                    val desc = it.desc
                    readContacts(phone, desc)
                }, {
                    Log.e(TAG, "获取救援联系方式异常", it)
                    val phone = ("055500000000")
                    val desc = ("当电梯发生困人，系统会以语音电话方式通知您，电话号码为" + phone
                            + "，为避免来电被手机拦截，建议您将此号码保存于通讯录")
                    readContacts(phone, desc)
                })
            compositeDisposable.add(disposable)
        }
    }

    private fun readContacts(phone: String, desc: String) {
        // Both READ and WRITE contacts are requested together, since onPermitted both queries and
        // may insert. If permission is refused, the flag is not saved, so the check runs again
        // next time.
        PermissionHelper.checkAndRequestPermission(this@RescueListActivity,
            object : IPermissionCb {
                override fun onNeverAsked() {
                    PermissionHelper.doNeverAskRetry(this@RescueListActivity, "通讯录")
                }

                override fun onDenied() {
                    Toast.makeText(activity, "您没有获取通讯录的权限，请先授予权限", Toast.LENGTH_SHORT).show()
                }

                override fun onDialogDenied() {
                    Toast.makeText(activity, "您没有获取通讯录的权限，请先授予权限", Toast.LENGTH_SHORT).show()
                }

                override fun onPermitted() {
                    val cr = this@RescueListActivity.contentResolver
                    // LIKE without wildcards matches only that exact display name. It must stay
                    // the same as the name written in writeContact, or a saved contact would never
                    // be found.
                    val cursor: Cursor? = cr.query(
                        ContactsContract.Contacts.CONTENT_URI,
                        null, ContactsContract.Contacts.DISPLAY_NAME + " LIKE '维小保困人救援'", null, null
                    )
                    // A null cursor leaves the flag unset and shows nothing.
                    if (cursor != null) {
                        if (cursor.count == 0) {
                            // 没有，提示添加
                            showConfirmDialog(desc, "保存在通讯录", "以后再说") {
                                writeContact(phone)
                            }
                        } else {
                            // Any existing match counts, even one with a different number than the
                            // server returned.
                            LocalCache.saveHasRescueContact(true)
                        }
                        cursor.close()
                    }
                }
            },
            "正为您提供维小保困人救援联系电话，请释放通讯录权限，帮您确认是否需要更新",
            true,
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS
        )
    }

    private fun showConfirmDialog(message: String, ok: String, cancel: String, action: () -> Unit) {
        // Only the confirm button gets a callback. Choosing the cancel button saves nothing, so
        // the prompt returns on the next visit.
        DialogUtil.show(activity, message, ok, cancel, {
            action()
        }, null)
    }

    /**
     * Builds three inserts that are applied as one batch: a raw contact with no account, then a
     * name row and a phone row attached to it.
     */
    private fun writeContact(phone: String) {
        val name = "维小保困人救援"

        // 创建一个空的contentProviderOperation集合
        val operations = ArrayList<ContentProviderOperation>()

        // 创建一个rawContact新用户取得它的Id
        var op = ContentProviderOperation
            .newInsert(ContactsContract.RawContacts.CONTENT_URI)
            .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
            .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
        // This insert is index 0 in the list. The later withValueBackReference(..., 0) calls fill
        // RAW_CONTACT_ID with the id this insert produces, so it must stay first.
        operations.add(op.build())

        // 给上面创建的rawContact添加名字
        op = ContentProviderOperation
            .newInsert(ContactsContract.Data.CONTENT_URI)
            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
            .withValue(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
            )
            .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
        operations.add(op.build())

        // 添加工作电话
        op = ContentProviderOperation
            .newInsert(ContactsContract.Data.CONTENT_URI)
            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
            .withValue(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
            )
            .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone)
            .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, 3)
        operations.add(op.build())

        Log.d(TAG, "Creating contact: $name")
        try {
            // Runs on the main thread. If any operation throws, the flag is not saved and the user
            // only sees a failure toast.
            contentResolver.applyBatch(ContactsContract.AUTHORITY, operations)
            LocalCache.saveHasRescueContact(true)
            Toast.makeText(activity, "创建联系人成功", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Log.e(TAG, "创建联系人失败", e)
            Toast.makeText(activity, "创建联系人失败", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the request if it is still pending.
        compositeDisposable.dispose()
    }
}
