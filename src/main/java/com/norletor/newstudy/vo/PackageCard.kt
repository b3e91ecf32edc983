package com.norletor.newstudy.vo

/**
 * 包月卡片
 *
 * @property courseCount Int 课数
 * @property coursePackageId Int 包id
 * @property coverImg String
 * @property discount Double 折后价
 * @property name String 包月名
 * @property price Double 原价
 * @property hasDiscountPrice Int
 */
data class PackageCard(
    val courseCount: Int,
    val coursePackageId: Int,
    val coverImg: String,
    val discount: Double,
    val name: String,
    val price: Double,
    val hasDiscountPrice: Int
)
