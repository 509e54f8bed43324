/*
 * Holds manager and provider ids plus a proprietary value, which alone may be null.
 */
package com.ixvetec.digitalpartner.bean

data class HBTBrandParamsBean(
    val proprietary: Int?,
    val managerId: String,
    val providerId: String
)
