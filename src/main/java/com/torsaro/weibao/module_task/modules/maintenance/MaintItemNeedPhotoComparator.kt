/*
 * Orders maintenance items by their isNeedPhoto values using compareValues, which puts null first
 * and smaller values before larger ones.
 */
package com.torsaro.weibao.module_task.modules.maintenance

import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem

import kotlin.comparisons.compareValues

class MaintItemNeedPhotoComparator :
    Comparator<MaintenanceItem> {
    override fun compare(
        o1: MaintenanceItem,
        o2: MaintenanceItem
    ): Int {
        return compareValues(o1.isNeedPhoto, o2.isNeedPhoto)
    }

}
