/*
 * Carries one sale page image URL across Parcels as a single string, and CREATOR rebuilds it
 * through the Parcel constructor.
 */
package com.torlanix.data.model.shoppingcart.v4

import android.os.Parcel
import android.os.Parcelable

/**
 * A sale page linked to a coupon or listed under a promotion.
 */
data class SalePageList(val salePageImageUrl: String) : Parcelable {

    /**
     * A null string read from the Parcel becomes an empty URL, so the non-null property never
     * receives null.
     */
    constructor(source: Parcel) : this(source.readString() ?: "")

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(salePageImageUrl)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SalePageList> = object : Parcelable.Creator<SalePageList> {
            override fun createFromParcel(source: Parcel): SalePageList = SalePageList(source)
            override fun newArray(size: Int): Array<SalePageList?> = arrayOfNulls(size)
        }
    }
}
