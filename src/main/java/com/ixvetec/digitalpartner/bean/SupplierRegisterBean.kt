/*
 * Groups a supplier's company, contact, address, document image URLs and trading details into one
 * record, with only tradingType changeable.
 */
package com.ixvetec.digitalpartner.bean

/**
 * tradingType is the only var, so it can change after construction. Longitude and latitude are
 * held as strings, not numbers. qualificationUrl holds several URLs in a list.
 */
data class SupplierRegisterBean(
    val userType : Int ,
    val enterpriseName : String,
    val companyType: Int,
    val linkName : String,
    val linkPhone : String,
    val code : String,
    val creditCode : String,
    val province: String,
    val city : String,
    val area : String,
    val address : String,
    val principal : String,
    val idcardNumber : String,
    val licenseUrl : String,
    val idcardFront : String,
    val idcardReverse : String,
    val foodUrl : String,
    val qualification : Int,
    var tradingType : Int,
    val annualSales : Double,
    val mainCategory : String,
    val mainBranch : String,
    val qualificationUrl : List<String>,
    val longitude : String,
    val latitude: String

)
