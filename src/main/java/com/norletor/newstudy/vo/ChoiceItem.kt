/*
 * Value pair of a choice's content text and its index.
 */
package com.norletor.newstudy.vo

data class ChoiceItem(
    val content: String,
    val index : Int)
