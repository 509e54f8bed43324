/*
 * Holds status, info and infocode strings, a string count and Geocode entries.
 */
package com.ixvetec.digitalpartner.bean

data class AddressBean(
    val count: String,
    val geocodes: List<Geocode>,
    val info: String,
    val infocode: String,
    val status: String
)
