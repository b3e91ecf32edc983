/*
 * Enumerates three action kinds, REFRESH, MORE and EMPTY, with no extra state.
 */
package com.norletor.newstudy.vo

enum class ActionType {
    REFRESH, MORE, EMPTY
}
