/*
 * A node with an optional NodeTitle head and data, expanded by default.
 */
package com.norletor.newstudy.tools.expand

data class NodeItem<T>(
    val head: NodeTitle? = null,
    val data: T? = null,
    var expand: Boolean = true
)
