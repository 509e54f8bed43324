package com.ixvetec.digitalpartner.bean

import java.util.ArrayList

/**
 * 品牌详情分类
 */
data class ClassificationCategoryBean(
    val courseId: Int,
    val id: Int,
    val name: String,
    val order: Int,
    val parentChapterId: Int,
    val userControlSetTop: Boolean,
    val visible: Int,
    val children: ArrayList<ClassificationCategoryBean>
)
