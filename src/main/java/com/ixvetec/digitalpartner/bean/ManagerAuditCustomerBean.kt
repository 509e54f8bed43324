/*
 * Carries one message string as an immutable data class value.
 */
package com.ixvetec.digitalpartner.bean

data class ManagerAuditCustomerBean(
    val message: String
)
