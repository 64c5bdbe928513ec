/*
 * A product row that can be passed through an Intent or Bundle. writeToParcel flattens the six
 * strings and the selection flag, the Parcel constructor reads them back in the same order, and
 * CREATOR is how the framework rebuilds the object. The no-argument constructor leaves every field
 * null and isSelect false.
 */
package com.dalrolix.yaqishi.http.res

import android.os.Parcel
import android.os.Parcelable

/**
 * A product to negotiate a price for; id is the sale id sent as sale_id, bottom_price may be null.
 */
class NegotiateProduct() : Parcelable {
    var id: String? = null
    var product_id: String? = null
    var sale_name: String? = null
    var sale_price: String? = null
    var bottom_price: String? = null
    var listPicImg: String? = null
    var isSelect: Boolean = false

    /**
     * Reads must match writeToParcel field for field in order.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        product_id = parcel.readString()
        sale_name = parcel.readString()
        sale_price = parcel.readString()
        bottom_price = parcel.readString()
        listPicImg = parcel.readString()
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        isSelect = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(product_id)
        parcel.writeString(sale_name)
        parcel.writeString(sale_price)
        parcel.writeString(bottom_price)
        parcel.writeString(listPicImg)
        parcel.writeByte(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR compiles to the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<NegotiateProduct> {
        override fun createFromParcel(parcel: Parcel): NegotiateProduct {
            return NegotiateProduct(parcel)
        }

        override fun newArray(size: Int): Array<NegotiateProduct?> {
            return arrayOfNulls(size)
        }
    }
}
