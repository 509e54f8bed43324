/*
 * Immutable record of one user address: province, city, district and detail line, two phone
 * numbers, a default flag held as an Int, and Long timestamps.
 */
package com.ixvetec.digitalpartner.bean

data class AddressBook(
    val city: String,
    val createTime: Long,
    val detail: String,
    val district: String,
    val dr: Int,
    val id: String,
    val isDefault: Int,
    val linkName: String,
    val linkPhone: String,
    val province: String,
    val secondPhone: String,
    val updateTime: Long,
    val userId: String
)
