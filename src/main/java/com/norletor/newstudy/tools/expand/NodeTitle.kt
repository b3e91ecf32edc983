/*
 * Immutable title text paired with an integer size value.
 */
package com.norletor.newstudy.tools.expand

data class NodeTitle(val title: String, val size: Int)
