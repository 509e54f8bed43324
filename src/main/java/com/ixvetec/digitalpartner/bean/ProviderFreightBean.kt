/*
 * Pairs a provider id with an item count and a freight amount.
 */
package com.ixvetec.digitalpartner.bean

data class ProviderFreightBean(
    var amount: Double,
    val providerId: String,
    val count: Int
)
