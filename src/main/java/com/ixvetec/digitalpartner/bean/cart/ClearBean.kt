package com.ixvetec.digitalpartner.bean.cart

import com.ixvetec.digitalpartner.bean.GoodsInfoBean

/**
 * Body of the cart delete and settle requests: the user, the shop and the chosen goods.
 */
data class ClearBean(
    var userId: String = "",
    var id: List<GoodsInfoBean> = ArrayList(),
    var shopId: String = ""
)
