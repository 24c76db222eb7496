/*
 * Wraps an epoch-millisecond instant so it can cross Android Parcels. writeToParcel stores the
 * single long, and CREATOR reads it back through the Parcel constructor, so both sides must keep
 * exactly one long in the same order.
 */
package com.torlanix.core.model.gson

import android.os.Parcel
import android.os.Parcelable

/**
 * A point in time as epoch milliseconds, parcelled as one long.
 */
data class TorlanixDate(val timeMillis: Long) : Parcelable {

    constructor(source: Parcel) : this(source.readLong())

    fun toTimeMillis(): Long {
        return timeMillis
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeLong(timeMillis)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TorlanixDate> = object : Parcelable.Creator<TorlanixDate> {
            override fun createFromParcel(source: Parcel): TorlanixDate = TorlanixDate(source)
            override fun newArray(size: Int): Array<TorlanixDate?> = arrayOfNulls(size)
        }
    }
}
