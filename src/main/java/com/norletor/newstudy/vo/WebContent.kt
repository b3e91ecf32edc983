/*
 * Holds text content by id and type; only title may be null.
 */
package com.norletor.newstudy.vo

data class WebContent(
        val content:String,
        val id:Int,
        val title:String?,
        val type:String
)
