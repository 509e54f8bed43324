/*
 * Wraps just a userId, which can be reassigned after construction.
 */
package com.ixvetec.digitalpartner.bean.pay

data class AddressIdBean(
    var userId: String,
)
