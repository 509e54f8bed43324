package com.ixvetec.digitalpartner.bean.home

/**
 * Carries an image, a title, a link type and value, and a provider id.
 */
data class HomeBannerAndMenuBean(
        val thumbnail: String,
        val title: String,
        val linkType: Int,
        val linkValue: String,
        val providerId: String
)
