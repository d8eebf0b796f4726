/*
 * Opens the visitor guide activity, optionally only on first use, which it tracks with a
 * shared-preferences flag that starts out true.
 */
package com.torsaro.weibao.lib_base.guid

import android.content.Context
import android.util.Log
import com.torsaro.weibao.lib_base.storage.SharedPreferencesUtils

object GuidUtil {
    const val GUID_FROM_LOGIN = 100
    const val GUID_FROM_OTHER = 200
    const val SP_FIRST_GUID = "sp_first_guid"

    @JvmStatic
    @JvmOverloads
    fun show(context: Context, checkFirst: Boolean = false, from: Int = GUID_FROM_OTHER) {
        // Defaults to true, so when no value is stored a checked call shows the guide.
        val spFirst = SharedPreferencesUtils.getInstance().getBoolean(SP_FIRST_GUID, true)
        Log.i("GuidUtil", "show: check:{$checkFirst}-spFirst:$spFirst")
        if (checkFirst && !spFirst) {
            //非第一次使用不显示
            return
        }
        // The guide activity keeps the flag, so a checked call clears it here, as GuidDialog does.
        if (checkFirst) {
            SharedPreferencesUtils.getInstance().saveBoolean(SP_FIRST_GUID, false)
        }

        // An unchecked call always opens the guide, whatever the flag says.
        VisitorGuidActivity.start(context, from)
    }
}
