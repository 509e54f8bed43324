/*
 * Groups a user's session, level and shop data; twelve of its twenty properties are var and can be
 * reassigned.
 */
package com.ixvetec.digitalpartner.bean

/**
 * Equality, hashCode and copy use all twenty properties.
 */
data class UserBean(
    var goTo: Int,
    var userName: String,
    var userId: String,
    var token: String,
    val loginType: String,
    var headUrl: String,
    var mobile: String,
    var message: String,
    var isNew: Boolean,
    var levelNumber: Int,
    var levelName: String,
    var shopId: String,
    val shopName: String,
    var serviceProviderId: String,
    val licenseUrl: String,
    val managerName: String,
    val managerPhone: String,
    val shopType: String,
    val reasonRejection: String,
    val managerId: String
)
