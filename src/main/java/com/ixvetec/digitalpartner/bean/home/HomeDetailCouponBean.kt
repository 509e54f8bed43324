package com.ixvetec.digitalpartner.bean.home

/**
 * One page of GoodsTicket entries together with the total page count.
 */
data class HomeDetailCouponBean(

        // 总页数
        var pageTotal: Int,

        // 列表
        var data: List<GoodsTicket>

)
