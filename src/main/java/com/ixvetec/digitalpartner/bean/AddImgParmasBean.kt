/*
 * Carries an opinion, its integer type, shop and user ids, and URLs.
 */
package com.ixvetec.digitalpartner.bean

data class AddImgParmasBean(
    var opinion: String,
    var opinionType: Int,
    val shopId: String,
    val userId: String,
    var urls: List<String>
)
