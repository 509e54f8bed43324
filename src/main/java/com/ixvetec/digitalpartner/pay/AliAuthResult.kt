package com.ixvetec.digitalpartner.pay

/**
 * The result map of an Alipay authorisation. Its result text is "key=value" pairs joined by "&";
 * result_code and auth_code are read from it, without the quotes around them if removeBrackets.
 */
class AliAuthResult(rawResult: Map<String, String>?, removeBrackets: Boolean) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")
    private val values = result.orEmpty().split("&").filter { it.contains("=") }
        .associate { it.substringBefore("=") to it.substringAfter("=").let { v -> if (removeBrackets) v.trim('"', '{', '}') else v } }
    val resultCode: String? = values["result_code"]
    val authCode: String? = values["auth_code"]
}
