/*
 * Bundles non-null String, Int and list fields into a read-only data class compared by value.
 */
package com.ixvetec.digitalpartner.bean

data class ServiceInfoBean(
    val address: String,
    val area: String,
    val certificateType: Int,
    val city: String,
    val email: String,
    val idcardNumber: String,
    val linkName: String,
    val linkPhone: String,
    val name: String,
    val parentId: String,
    val principal: String,
    val province: String,
    val registTime: String,
    val registeredCapital: Int,
    val scopes: List<Scope>,
    val serviceFree: Int,
    val shopId: String,
    val status: Int
)
