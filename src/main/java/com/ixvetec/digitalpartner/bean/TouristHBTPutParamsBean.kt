package com.ixvetec.digitalpartner.bean

import java.io.Serializable

/**
 *  [Description] : 请求参数
 */
data class TouristHBTPutParamsBean
(
    val type: Int,
    val brandId: String,
    val startDate: String,
    val endDate: String,
    var position: Int,
    val strDay: String,
    val brandName: String,
    val className: String
) : Serializable
