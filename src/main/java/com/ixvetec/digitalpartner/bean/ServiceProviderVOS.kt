/*
 * Holds seven non-null String fields in a read-only data class with value equality.
 */
package com.ixvetec.digitalpartner.bean

data class ServiceProviderVOS(
    val address: String,
    val area: String,
    val city: String,
    val name: String,
    val province: String,
    val shopCode: String,
    val shopId: String
)
