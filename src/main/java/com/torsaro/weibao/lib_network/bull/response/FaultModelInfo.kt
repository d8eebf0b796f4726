/*
 * Models one node of a nested fault-model tree, whose children sit in modelList, so the node can
 * be shown in a picker.
 */
package com.torsaro.weibao.lib_network.bull.response

import com.contrarywind.interfaces.IPickerViewData
import com.google.gson.annotations.SerializedName

data class FaultModelInfo(
    var id: Int? = null,
    @SerializedName("systemId") var parentId: Int? = null,
    @SerializedName(value = "systemName", alternate = ["modelName"]) var name: String? = null,
    var modelList: MutableList<FaultModelInfo>? = null
) : IPickerViewData {
    override fun getPickerViewText(): String {
        // A null name shows as empty picker text.
        return name ?: ""
    }
}
