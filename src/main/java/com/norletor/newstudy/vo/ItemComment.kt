/*
 * Plain holder of three optional parts, each null when omitted; not a data class, so equality is
 * by identity.
 */
package com.norletor.newstudy.vo

class ItemComment(val headComment:UserComment?=null,
                  val subComment: ChildComment?=null,
                  val expandRecord: Expand?=null)
