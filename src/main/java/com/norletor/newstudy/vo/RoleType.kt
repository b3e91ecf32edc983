package com.norletor.newstudy.vo

//角色类
data class RoleType(
    val identities: List<Identity>,
    val levelNamesMap: LevelNamesMap
)
