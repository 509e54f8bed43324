/*
 * Holds one page of user messages and its paging counts; the list may be null.
 */
package com.ixvetec.digitalpartner.bean

data class UserMessageBean(
    val list: List<UserMessageDetailBean>?,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int
)
