package com.ixvetec.digitalpartner.bean

/**
 *  [Description] : tab数据
 */
data class TabBean
(
    val iconResID: Int,
    val textResID: Int
)
