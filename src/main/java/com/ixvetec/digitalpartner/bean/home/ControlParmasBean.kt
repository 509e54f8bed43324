package com.ixvetec.digitalpartner.bean.home

//首页-分类/品牌模块二级页面参数
data class ControlParmasBean(
    val classifyId: String,
    var pageNum: Int,
    var pageSize: Int,
)
