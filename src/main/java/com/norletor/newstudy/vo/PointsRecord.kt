/*
 * Holds one points entry's time, score and score type, all as text.
 */
package com.norletor.newstudy.vo

data class PointsRecord(val actionTime: String, val score: String, val scoreTypeName: String)
