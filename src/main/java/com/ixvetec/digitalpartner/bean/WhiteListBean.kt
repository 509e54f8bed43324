/*
 * Holds a nullable list of ListBean and a total record count.
 */
package com.ixvetec.digitalpartner.bean

data class WhiteListBean(
    val list: List<ListBean>?,
    val totalRecord: Int
)
