package com.ixvetec.digitalpartner.bean

import java.io.Serializable

/**
 * A good of an activity rule. Serializable because Rule, which holds a list of these, is.
 */
data class CustomerActivityGoods(
    val goodsName: String,
    val goodsCode: String,
    val thumbnail: String,
    //是否有批次
    val existBatch: Boolean,
    val batchList: List<CustomerActivityBatch>
) : Serializable
