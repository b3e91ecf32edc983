package com.norletor.newstudy.vo

/**
 * The three lists are nullable, so a result may hold any subset of them. matchCount is stored
 * apart from the list sizes.
 */
data class SearchResult(
        val courseList: List<Course>?,//数据列表
        val meetingResults: List<Meet>?,//数据列表
        val expertList: List<Expert>?,//数据列表
        val matchCount: Int, // 匹配的个数
        val plateName: String, //plateName	板块名称	string
        val plateType: Int//	板块类型	int
)
