package com.ixvetec.digitalpartner.bean

import java.util.ArrayList

/**
 * 删除选中购物车商品参数
 */
data class DeleteSuppluParamsBean(
    val shopId: String,
    val ids: ArrayList<String>
)
