package com.norletor.newstudy.tools

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 声明单例文件 FileFormat
 * 如果需要在一个静态的全局使用的工具类 需要一直持有的可以声明成单例 就可以在项目中直接访问到了
 */
object FileFormat {
    //日期时间格式
    val dataFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA)
}
