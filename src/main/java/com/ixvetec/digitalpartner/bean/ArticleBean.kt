/*
 * Immutable holder for one article's fields; as a data class, its equality and copy cover all
 * eleven properties.
 */
package com.ixvetec.digitalpartner.bean

data class ArticleBean(
    val id: Int,
    val title: String,
    val author: String,
    val publishTime: Long,
    val superChapterName: String,
    val envelopePic: String,
    val link: String,
    val desc: String,
    val fresh: Boolean,
    val collect: Boolean,
    val type: Int
)
