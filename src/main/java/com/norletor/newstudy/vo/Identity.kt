/*
 * Recursive tree node: each entry may hold a nullable list of child entries of the same type.
 */
package com.norletor.newstudy.vo

data class Identity(
    val code: Int,
    val level: Int,
    val name: String,
    val subIdentity: List<Identity>?,
    val selectName: String
)
