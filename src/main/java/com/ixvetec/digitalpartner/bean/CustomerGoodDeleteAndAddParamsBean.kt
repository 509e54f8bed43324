/*
 * Bundles the goods to delete and the goods to add, plus a shop id.
 */
package com.ixvetec.digitalpartner.bean

data class CustomerGoodDeleteAndAddParamsBean(
    val delGoodsList : ArrayList<GoodList>,
    val addGoodsList : ArrayList<GoodList>,
    val shopId : String,
)
