package com.ixvetec.digitalpartner.config

/**
 * Addresses of the backend and of the pages it serves.
 */
object ConstantApi {
    /** The backend, from the system property "digitalpartner.api.url"; by default this machine. */
    val url: String
        get() = System.getProperty("digitalpartner.api.url", "http://127.0.0.1:9001/")

    val h5Url: String get() = url + "h5/"

    /** The address geocoder, from the system property "digitalpartner.geocode.url"; by default the backend. */
    val geocodeUrl: String
        get() = System.getProperty("digitalpartner.geocode.url", url)

    /** Pages that take a query: callers append "key=value" pairs. */
    val cityUrl: String get() = h5Url + "city?"
    val orderUrl: String get() = h5Url + "order?"

    val aboutUs: String get() = h5Url + "about"

    fun protocolUrl(): String = h5Url + "protocol"

    fun policyUrl(): String = h5Url + "policy"

    fun getRebateUrl(): String = h5Url + "rebate"

    fun getOrderData(shopId: String, userId: String, status: String): String =
        "${orderUrl}shopId=$shopId&userId=$userId&status=$status"

    fun getOrderDetail(orderCode: String, voucherCode: String, type: Int): String =
        "${orderUrl}orderCode=$orderCode&voucherCode=$voucherCode&type=$type"
}
