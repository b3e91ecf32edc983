/*
 * Pairs a File with a mutable selected flag, false by default; changing it alters equals and
 * hashCode.
 */
package com.norletor.newstudy.vo

import java.io.File

data class MyLocalFile(
    val file: File,
    var selected: Boolean = false
)
