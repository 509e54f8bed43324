/*
 * Links a provider id to a nullable, reassignable freight amount.
 */
package com.ixvetec.digitalpartner.bean

data class FreightListBean(
    val providerId: String,
    var freight: Double?
)
