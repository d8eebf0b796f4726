/*
 * Holds one maintenance alarm record and makes it Parcelable so it can be passed between Android
 * components in a Parcel. writeToParcel writes the two nullable Ints, each as a 0/1 presence flag
 * followed by the value when present, then the six strings. CREATOR.createFromParcel reads them
 * back in exactly that order, so adding or reordering a field means changing both methods
 * together.
 */
package com.torsaro.weibao.module_task.bean

import android.os.Parcel
import android.os.Parcelable

data class MaintAlarmAB(
        var id: Int?,
        var unitMasterId: Int?,
        var alarmType: String?,
        var alarmTypeName: String?,
        var positionCode: String?,
        var positionName: String?,
        var itemCode: String?,
        var itemName: String?
): Parcelable {
    companion object CREATOR: Parcelable.Creator<MaintAlarmAB> {
        override fun createFromParcel(parcel: Parcel): MaintAlarmAB {
            return MaintAlarmAB(
                    id = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    unitMasterId = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    alarmType = parcel.readString(),
                    alarmTypeName = parcel.readString(),
                    positionCode = parcel.readString(),
                    positionName = parcel.readString(),
                    itemCode = parcel.readString(),
                    itemName = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<MaintAlarmAB?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A nullable Int has no direct Parcel form, so the flag tells the reader whether an Int
        // value follows.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id!!)
        }
        if (unitMasterId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(unitMasterId!!)
        }
        // Parcel strings carry null themselves, so the string fields need no flag.
        out.writeString(alarmType)
        out.writeString(alarmTypeName)
        out.writeString(positionCode)
        out.writeString(positionName)
        out.writeString(itemCode)
        out.writeString(itemName)
    }
}
