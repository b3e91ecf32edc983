/*
 * Pairs title and action text with an ActionType value.
 */
package com.norletor.newstudy.vo

data class HomeTitle(
    val title: String,
    val action: String,
    val type: ActionType
)
