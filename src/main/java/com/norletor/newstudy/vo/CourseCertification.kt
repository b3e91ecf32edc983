/*
 * Pairs a certificate URL string with an Int status; neither value is validated.
 */
package com.norletor.newstudy.vo

data class CourseCertification(
   val certUrl:String,
   val status:Int
)
