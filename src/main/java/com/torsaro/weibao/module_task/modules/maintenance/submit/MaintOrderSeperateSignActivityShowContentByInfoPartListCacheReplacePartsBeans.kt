/*
 * Gson type token whose anonymous subclass keeps the generic List<ReplacePartsBean> type available
 * at runtime for deserialization.
 */
package com.torsaro.weibao.module_task.modules.maintenance.submit

import com.google.gson.reflect.TypeToken
import com.torsaro.weibao.module_task.bean.ReplacePartsBean

internal object MaintOrderSeperateSignActivityShowContentByInfoPartListCacheReplacePartsBeans : TypeToken<List<ReplacePartsBean>>()
