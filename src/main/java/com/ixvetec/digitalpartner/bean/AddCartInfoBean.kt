/*
 * Bundles batches, units, an address list, goods details and a sold-out flag, all non-null.
 */
package com.ixvetec.digitalpartner.bean

data class AddCartInfoBean(
    val batches: List<Batche>,
    val units: List<UnitBean>,
    val address: List<AddressBook>,
    val goodsInfo: GoodsDialogInfo,
    val soldOut : Boolean,


    )
