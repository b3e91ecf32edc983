/*
 * A typed node with an optional head, data and middle title; expandable.
 */
package com.norletor.newstudy.tools.expand

data class NodeThree<T>(
    val type: Int,
    val head: NodeTitle? = null,
    val data: T? = null,
    val midTitle: String? = null,
    var expand: Boolean = true
)
