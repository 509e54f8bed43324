package com.ixvetec.digitalpartner.bean.pay

import com.ixvetec.digitalpartner.bean.FreightListBean
import com.ixvetec.digitalpartner.bean.GoodsInfoBean

/**
 * Body of the confirm order request, filled field by field by the confirm order screen.
 */
data class ConfirOrderInfoBean(
    var userId: String = "",
    var shopId: String = "",
    var addressId: String = "",
    var province: String = "",
    var city: String = "",
    var district: String = "",
    var address: String = "",
    var contact: String = "",
    var phone: String = "",
    var freights: List<FreightListBean> = ArrayList(),
    //每个平台的备注
    var remarkInfo: List<Map<String, String>> = ArrayList(),
    var goodsIds: List<GoodsInfoBean> = ArrayList(),
    //实际支付金额
    var payAmount: Double = 0.0,
    //返利抵扣
    var rebateDeducte: Double = 0.0,
    var ticketId: String = ""
)
