/*
 * Forms a region tree: each node holds child regions, or null for none.
 */
package com.norletor.newstudy.vo

data class Region(
    val id: Int,
    val level: Int,
    val parentId: Int,
    val name: String,
    val code:String,
    val order:Int,
    val children: List<Region>?
)
