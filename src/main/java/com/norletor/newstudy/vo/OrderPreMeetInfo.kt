package com.norletor.newstudy.vo

/**
 * 订单预览的会议部分vo
 *
 * @property meetingId Int 会议id
 * @property meetingTitle String 标题
 * @property selectInfoList List<String> 选座信息
 * @property applyPersonCount Int 参会人数
 * @property realPrice Double 应付金额
 * @property couponDiscountPrice Double 优惠金额
 * @property reSelectCouponParams String
 * @property price Double 原价
 * @property couponId Int 优惠券id
 */
data class OrderPreMeetInfo(
    val applyPersonCount: Int,
    val couponDiscountPrice: Double,
    val couponId: Int,
    val meetingId: Int,
    val meetingTitle: String,
    val price: Double,
    val reSelectCouponParams: String,
    val realPrice: Double,
    val selectInfoList: List<String>
)
