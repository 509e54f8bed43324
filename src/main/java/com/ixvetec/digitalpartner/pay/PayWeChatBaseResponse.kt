/*
 * Holds three strings of a WeChat payment response: code, description, data.
 */
package com.ixvetec.digitalpartner.pay

data class PayWeChatBaseResponse(val errCodeDes: String, val errCode: String, val data: String)
