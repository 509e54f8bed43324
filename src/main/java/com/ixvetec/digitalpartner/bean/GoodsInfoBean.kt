/*
 * Serializable item record with batch, supplier and production date; only count is var, so it can
 * change in place.
 */
package com.ixvetec.digitalpartner.bean

import java.io.Serializable

data class GoodsInfoBean(
    //批次号
    val batchNo: String,
    //供应商ID
    val providerId: String,
    //商品ID
    val goodsId: String,

    val multiple: Int,
    //商品数量
    var count: Int,

    val produceDate: String
):Serializable
