/*
 * Immutable single-field value carrying one non-null URL string, with data-class equality.
 */
package com.ixvetec.digitalpartner.bean

data class MemberUploadStorePictureBean(
    val url: String
)
