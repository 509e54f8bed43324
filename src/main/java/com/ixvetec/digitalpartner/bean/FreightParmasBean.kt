/*
 * Groups an address id with a replaceable list of ProviderFreightBean entries.
 */
package com.ixvetec.digitalpartner.bean

data class FreightParmasBean(
    val addressId: String,
    var providersFreight: List<ProviderFreightBean>
)
