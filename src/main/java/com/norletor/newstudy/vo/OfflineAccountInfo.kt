/*
 * Holds three strings and makes them Parcelable: writeToParcel writes account, bank and name in
 * that order, and CREATOR rebuilds an instance by reading them back in the same order.
 */
package com.norletor.newstudy.vo

import android.os.Parcel
import android.os.Parcelable

data class OfflineAccountInfo(
    val account: String,
    val bank: String,
    val name: String
) : Parcelable {
    /**
     * The read order must match writeToParcel, and a null string read here throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * No file descriptors are held, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account)
        parcel.writeString(bank)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<OfflineAccountInfo> {
        override fun createFromParcel(parcel: Parcel): OfflineAccountInfo {
            return OfflineAccountInfo(parcel)
        }

        override fun newArray(size: Int): Array<OfflineAccountInfo?> {
            return arrayOfNulls(size)
        }
    }
}
