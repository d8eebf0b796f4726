/*
 * Captures the full generic type List<MaintSheetSignPoint?>?, so Gson can deserialize sign-point
 * lists despite type erasure.
 */
package com.torsaro.weibao.module_task.modules.maintenance

import com.google.gson.reflect.TypeToken
import com.torsaro.weibao.lib_network.bull.inner.MaintSheetSignPoint

class MaintSheetSignPointListToken : TypeToken<List<MaintSheetSignPoint?>?>() {}
