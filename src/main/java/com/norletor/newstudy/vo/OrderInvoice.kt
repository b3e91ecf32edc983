/*
 * Holds the details of an invoice request (title type, company, tax number, recipient contacts,
 * unit address and bank details) and lets Android pass them between components by flattening them
 * into a Parcel. writeToParcel writes the twelve strings in declaration order, and
 * Creator.createFromParcel reads them back in that same order. The two lists must stay aligned:
 * reordering or adding a field on one side only would shift every later value into the wrong
 * property.
 */
package com.norletor.newstudy.vo

import android.os.Parcel
import android.os.Parcelable

/**
 * 发票信息
 * @param hearType 发票抬头
 * @param company 企业名称
 * @param taxNum 税号
 * @param receiveUser 收件人
 * @param receiveEmail 收件人邮箱
 * @param receiveTelphone 收件人手机号
 * @param receiveAddress 收件人地址
 * @param content 内容
 * @param address 单位地址
 * @param addressTel 单位地址电话
 * @param bankAccount 开户银行
 * @param bankNum 银行账号
 */
data class OrderInvoice(
    val hearType: String,
    val company: String,
    val taxNum: String,
    val receiveUser: String,
    val receiveEmail: String,
    val receiveTelphone: String,
    val receiveAddress: String,
    val content: String,
    val address: String,
    val addressTel: String,
    val bankAccount: String,
    val bankNum: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderInvoice> = Creator()
    }

    /**
     * Returning 0 reports that the parcel contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the wire format; createFromParcel must read fields in exactly this
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hearType)
        dest.writeString(company)
        dest.writeString(taxNum)
        dest.writeString(receiveUser)
        dest.writeString(receiveEmail)
        dest.writeString(receiveTelphone)
        dest.writeString(receiveAddress)
        dest.writeString(content)
        dest.writeString(address)
        dest.writeString(addressTel)
        dest.writeString(bankAccount)
        dest.writeString(bankNum)
    }

    class Creator : Parcelable.Creator<OrderInvoice> {
        override fun createFromParcel(parcel: Parcel): OrderInvoice {
            // The !! throws a NullPointerException if a null string comes back, because every
            // property is declared non-null.
            var hearType = parcel.readString()!!
            var company = parcel.readString()!!
            var taxNum = parcel.readString()!!
            var receiveUser = parcel.readString()!!
            var receiveEmail = parcel.readString()!!
            var receiveTelphone = parcel.readString()!!
            var receiveAddress = parcel.readString()!!
            var content = parcel.readString()!!
            var address = parcel.readString()!!
            var addressTel = parcel.readString()!!
            var bankAccount = parcel.readString()!!
            var bankNum = parcel.readString()!!
            return OrderInvoice(
                hearType,
                company,
                taxNum,
                receiveUser,
                receiveEmail,
                receiveTelphone,
                receiveAddress,
                content,
                address,
                addressTel,
                bankAccount,
                bankNum
            )
        }

        /**
         * Used when unmarshalling arrays; the slots start out null and are filled in afterwards.
         */
        override fun newArray(size: Int): Array<OrderInvoice?> {
            return arrayOfNulls(size)
        }
    }
}
