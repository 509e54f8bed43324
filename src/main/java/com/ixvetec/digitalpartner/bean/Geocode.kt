package com.ixvetec.digitalpartner.bean

/**
 * 地址查询地理编码
 */
data class Geocode (
    val adcode: String,//行政编码
    val city: String,
    val citycode: String,//城市编码
    val country: String,//所属国家
    val formatted_address: String,//格式化地址
    val level: String,//地址类型
    val location: String//经纬度
)
