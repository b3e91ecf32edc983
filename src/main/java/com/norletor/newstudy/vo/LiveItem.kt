/*
 * Carries one live item's fields and lets Android pass it between components as a Parcel.
 * createFromParcel reads the fields back in exactly the order writeToParcel writes them, so both
 * sides must change together.
 */
package com.norletor.newstudy.vo

import android.os.Parcel
import android.os.Parcelable

data class LiveItem(
    val id: Int,
    val links: String,
    val mediaId: String,
    val mediaUrl: String,
    val read: Int,
    val inLive: Int,
    val title: String
):Parcelable{
    override fun describeContents(): Int {
        // Zero means no file descriptors are written, so no content flags are set.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(links)
        dest.writeString(mediaId)
        dest.writeString(mediaUrl)
        dest.writeInt(read)
        dest.writeInt(inLive)
        dest.writeString(title)
    }

    class Creator : Parcelable.Creator<LiveItem> {
        override fun createFromParcel(parcel: Parcel): LiveItem {
            return LiveItem(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LiveItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveItem> = Creator()
    }
}
