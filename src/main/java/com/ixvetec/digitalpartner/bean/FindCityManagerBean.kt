/*
 * Immutable record holding a name, phone number and user id.
 */
package com.ixvetec.digitalpartner.bean

data class FindCityManagerBean(
    val name: String,
    val phoneNumber: String,
    val userId: String
)
