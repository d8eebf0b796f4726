/*
 * Holds the options for the signature screen and carries them between components as a Parcelable.
 * writeToParcel and createFromParcel must use the same field order: title, color, stroke width,
 * corner radius and file path.
 */
package com.torsaro.common.ui.sign.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

data class WXBSignConfig(
  var title: String? = null,
  var signColor: Int = Color.BLACK,
  var strokeWidth: Float = 20f,
  var cornerPathEffectRadius: Float = 200f,

  /**
   * 如果有这个值，签名保存到该文件路径。
   */
  var signFilePath: String? = null
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    parcel.writeInt(signColor)
    parcel.writeFloat(strokeWidth)
    parcel.writeFloat(cornerPathEffectRadius)
    parcel.writeString(signFilePath)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The companion is named CREATOR so that Android finds the static creator the Parcelable
   * contract requires.
   */
  companion object CREATOR : Parcelable.Creator<WXBSignConfig> {
    override fun createFromParcel(parcel: Parcel): WXBSignConfig {
      return WXBSignConfig(
        parcel.readString(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<WXBSignConfig?> {
      return arrayOfNulls(size)
    }
  }
}
