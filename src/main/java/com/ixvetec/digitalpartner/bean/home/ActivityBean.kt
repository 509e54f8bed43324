/*
 * Groups ActivityAdvBean and ActivityProductBean lists with titles, flags and counts.
 */
package com.ixvetec.digitalpartner.bean.home

/**
 * The ArrayList contents stay mutable even though the references are val.
 */
data class ActivityBean(
    val activityAdvList: ArrayList<ActivityAdvBean>,
    val activityProductList: ArrayList<ActivityProductBean>,
    val advId: String,
    val groupId: String,
    val show: Boolean,
    val subTitle: String,
    val title: String,
    val total: Int,
    val type: Int
)
