/*
 * Holds one user message: its text, timestamps, read count and Int status codes.
 */
package com.ixvetec.digitalpartner.bean

/**
 * Only serviceProviderVOS is nullable; every other property is non-null.
 */
data class UserMessageDetailBean(
    val content: String,
    val createTime: String,
    val id: String,
    val name: String,
    val readNumber: Int,
    val releaseStatus: Int,
    val releaseTime: String,
    val scope: Int,
    val serviceProviderVOS: List<ServiceProviderVOS>?,
    val status: Int,
    val type: Int,
    val updateTime: String
)
