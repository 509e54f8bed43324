/*
 * Immutable data class pairing one activity's strings and contentType number with its
 * ClassifiedOrBrandActivitiesGoodsBean list.
 */
package com.ixvetec.digitalpartner.bean.home

data class ClassifiedOrBrandActivitiesBean(
    val url: String,
    val type: String,
    val eventName: String,
    val contentType: Int,
    val value: String,
    val goods: List<ClassifiedOrBrandActivitiesGoodsBean>,
)
