/*
 * Carries one address record; only isDefault, linkName, linkPhone and isClick can change after
 * construction, and the class supports Java serialization.
 */
package com.ixvetec.digitalpartner.bean.pay

import java.io.Serializable

/**
 * The generated equals and hashCode include isClick, so toggling it changes equality.
 */
data class AddressBean(
    val city: String,
    val createTime: String,
    val detail: String,
    val district: String,
    val dr: Int,
    val id: String,
    var isDefault: Int,
    var linkName: String,
    var linkPhone: String,
    val province: String,
    val secondPhone: String,
    val updateTime: String,
    val userId: String,
    var isClick : Boolean,
) : Serializable
