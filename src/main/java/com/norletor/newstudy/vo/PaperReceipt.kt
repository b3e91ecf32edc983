/*
 * Holds one paper receipt's fields as an immutable value compared by content; callers may omit
 * unitCode.
 */
package com.norletor.newstudy.vo

data class PaperReceipt(val head: Int,
                        val name: String,
                        val phone: String,
                        val userName: String,
                        val address: String,
                        val contentType: String,
                        val unitCode: String = "")
