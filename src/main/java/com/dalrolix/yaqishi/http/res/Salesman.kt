/*
 * Carries a salesman's profile and selection flag between Android components by implementing
 * Parcelable by hand. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.dalrolix.yaqishi.http.res

import android.os.Parcel
import android.os.Parcelable

class Salesman() : Parcelable {
    var id: String? = null
    var icon: String? = null
    var mobile: String? = null
    var real_name: String? = null
    var partner_level_type: Int? = null
    var custNum: Int = 0
    var isSelect: Boolean = false

    /**
     * Reads must follow writeToParcel's order exactly, because a Parcel stores values by position,
     * not by name.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        icon = parcel.readString()
        mobile = parcel.readString()
        real_name = parcel.readString()
        // writeValue and readValue keep a null level as null, which writeInt could not express.
        partner_level_type = parcel.readValue(Int::class.java.classLoader) as? Int
        custNum = parcel.readInt()
        // The Boolean is stored as a byte: 1 for true, 0 for false.
        isSelect = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(icon)
        parcel.writeString(mobile)
        parcel.writeString(real_name)
        parcel.writeValue(partner_level_type)
        parcel.writeInt(custNum)
        parcel.writeByte(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the static field named CREATOR when it rebuilds a Salesman
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Salesman> {
        override fun createFromParcel(parcel: Parcel): Salesman {
            return Salesman(parcel)
        }

        override fun newArray(size: Int): Array<Salesman?> {
            return arrayOfNulls(size)
        }
    }
}
