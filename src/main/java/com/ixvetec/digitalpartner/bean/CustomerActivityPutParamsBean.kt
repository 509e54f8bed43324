package com.ixvetec.digitalpartner.bean

import java.io.Serializable

/**
 * The customer handed between the customer activity screens under "bean", so it must stay
 * Serializable. joinType 1 means the activities can be removed, 2 that they can be joined.
 */
data class CustomerActivityPutParamsBean(
    var joinType: Int = 0,
    var shopId: String = "",
    var shopName: String = "",
    var shopCode: String = "",
    var name: String = "",
    var linkPhone: String = "",
    var serviceProviderId: String = "",
    var type: String = ""
) : Serializable
