/*
 * Holds one person's meeting-related details and makes them Parcelable for passing between Android
 * components. writeToParcel flattens the fields in declaration order, and the nested Creator,
 * exposed as CREATOR, reads them back in that order to rebuild a Person.
 */
package com.norletor.newstudy.vo

import android.os.Parcel
import android.os.Parcelable

data class Person(
    val meetingNumberInfo: String,
    val meetingApplyDescId: Int,
    val name: String,
    val sex: String,
    val phone: String,
    val job: String,
    val area: String, //学院
    val school: String?,
    val address: String, // 地址
    val provinceId: Int,
    val provinceName: String,// 省份
    val cityId: Int,
    val cityName: String, // 城市
    val canEdit: Int,
    val seatOrTimeInfo: String

) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is the contract with createFromParcel; changing a field here without matching it
     * there shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

               dest?.writeString(meetingNumberInfo)
                dest?.writeInt(meetingApplyDescId)
                dest?.writeString(name)
                dest?.writeString(sex)
                dest?.writeString(phone)
                dest?.writeString(job)
                dest?.writeString(area)
                dest?.writeString(school)
                dest?.writeString(address)
                dest?.writeInt(provinceId)
                dest?.writeString(provinceName)
                dest?.writeInt(cityId)
                dest?.writeString(cityName)
                dest?.writeInt(canEdit)
                dest?.writeString(seatOrTimeInfo)
    }

    class Creator : Parcelable.Creator<Person>{
        override fun createFromParcel(parcel: Parcel): Person {

            // Each string but school is forced non-null with !!, so a null read for any other
            // throws; school alone may be null.
            return Person(
                parcel.readString()!!,parcel.readInt(),parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,
                parcel.readString(),parcel.readString()!!,parcel.readInt(),parcel.readString()!!,
                parcel.readInt(),parcel.readString()!!,parcel.readInt(),parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Person?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Person> = Creator()
    }
}
