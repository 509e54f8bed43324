package com.ixvetec.digitalpartner.pay

/**
 * The result map of an Alipay payment: its status code, result text and memo.
 */
class AliPayResult(rawResult: Map<String, String>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")
}
