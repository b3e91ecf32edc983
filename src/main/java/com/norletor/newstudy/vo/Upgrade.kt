/*
 * Holds an upgrade's level number, image string and level text as read-only values.
 */
package com.norletor.newstudy.vo

data class Upgrade(
    val hasUpTechLevel: Int,
    val img: String,
    val upTechLevelText: String
)
