/*
 * Holds one question placed at a video position; only notFirst can change after construction.
 */
package com.norletor.newstudy.vo

data class VideoQuestion(
        val choiceItemList:List<ChoiceItem>,
        val choiceType:Int,
        val locationSeconds:Long,
        val questionId:String,
        val title:String,
        var notFirst: Boolean
)
