/*
 * Saves a maintenance position whenever an observed data-binding property changes: each call
 * writes the position given at construction through maintDao, whatever the sender or property id.
 */
package com.torsaro.weibao.module_task.modules.maintenance

import androidx.databinding.Observable

import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition

class MaintPositionChangeCallback(
    private val position:  MaintenancePosition
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int)
    {
        MaintDaoAccess.getInstance().db.maintDao().updatePosition(position)
    }


}
