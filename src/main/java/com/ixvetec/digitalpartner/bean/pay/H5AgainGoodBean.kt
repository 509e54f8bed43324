/*
 * Value holder of Double amounts, Long timestamps, Int codes, contact and provider strings and a
 * list of Good items; generated equals, hashCode and copy cover every constructor property.
 */
package com.ixvetec.digitalpartner.bean.pay

import java.util.ArrayList

/**
 * All properties are val, but goods is a java.util.ArrayList whose contents can still change.
 */
data class H5AgainGoodBean(
    val activeAmount: Double,
    val address: String,
    val amount: Double,
    val cancleRemark: Any,
    val cancleTyle: Any,
    val contact: String,
    val count: Int,
    val createTime: Long,
    val discountAmount: Double,
    val enterpriseName: String,
    val freight: Double,
    val goods: ArrayList<Good>,
    val offTime: Long,
    val orderCode: String,
    val payAmount: Double,
    val payTime: Long,
    val payment: Int,
    val paymentVoucher: Any,
    val phone: String,
    val proprietary: Boolean,
    val providerId: String,
    val providerLinkName: String,
    val providerLinkPhone: String,
    val providerName: String,
    val refuseAdvice: Any,
    val retFlowId: Any,
    val shopCode: String,
    val shopName: String,
    val status: Int,
    val ticketAmount: Double,
    val userName: String,
    val userPhone: String
)
