/*
 * Immutable record of one provider's address, contact and shop identifiers; isSelect is a val, so
 * changing the selection means building a new instance, for example with copy().
 */
package com.ixvetec.digitalpartner.bean

data class FindServiceProviderBean(
    val address: String,
    val area: String,
    val businessType: Int,
    val city: String,
    val isSelect: Boolean,
    val linkName: String,
    val linkPhone: String,
    val name: String,
    val province: String,
    val shopCode: String,
    val shopId: String
)
