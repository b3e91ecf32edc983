/*
 * Names one course file and holds its download URL, both as non-null strings.
 */
package com.norletor.newstudy.vo

data class CourseLibrary(
    val name:String,
    val downLoadUrl:String
)
