/*
 * Describes a member's order detail: personal data, baby data, goods lines, image list and a
 * status code with its description.
 */
package com.ixvetec.digitalpartner.bean

/**
 * The three baby fields and reason are the only nullable properties; every other property must be
 * non-null when constructed.
 */
data class MemberOrderDetailBean(
    val babyBirthday:String?,
    val babyGender:Int?,
    val babyName:String?,
    val birthday: String,
    val gender: Int,
    val goodsList: List<MemberOrderDetailGoodsInfoBean>,
    val headImg: String,
    val imgList: List<String>,
    val memberName: String,
    val phone: String,
    val reason: String?,
    val status: Int,
    val statusDesc: String
)
