/*
 * Groups a course's prices, its coupon and score discounts and a coupon id into one immutable
 * value compared by its fields; here the coupon id cannot be null.
 */
package com.norletor.newstudy.vo

data class OrderPreInfo(
    val allDiscountPrice: Double,
    val couponDiscountPrice: Double,
    val couponId: Int,
    val courseId: Int,
    val courseShowPrice: Double,
    val courseTitle: String,
    val coverImg: String,
    val discountPrice: Double,
    val price: Double,
    val reSelectCouponParams: String,
    val realPrice: Double,
    val useScoreDiscountPrice: Double,
    val useScoreTotal: Int
)
