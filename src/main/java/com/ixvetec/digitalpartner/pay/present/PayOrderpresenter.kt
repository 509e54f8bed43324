/*
 * Both public calls share payData. It posts the order code and type as a JSON body to the pay
 * service. The observer then maps the reply either to a success callback with the data text and a
 * numeric code, or to a failure callback with a message. pre_wx also parses that text into a
 * PayResponse before calling its listener.
 */
package com.ixvetec.digitalpartner.pay.present

import android.app.Activity
import com.google.gson.Gson
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.bean.pay.HsyAliPayBean
import com.ixvetec.digitalpartner.bean.pay.PayBean
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.pay.PayResponse
import com.ixvetec.digitalpartner.pay.intenface.OnGetAutographOrderListener
import com.ixvetec.digitalpartner.pay.intenface.OnPreWXPayListener
import com.ixvetec.digitalpartner.utils.setGsonBody

/**
 * Asks the server for the data of an order's payment (order code and payment type), for PayManager.
 * The reply's errCode is handed on as the code (4000: the payment failed).
 */
class PayOrderpresenter {
    fun pre_wx(activity: Activity, type: Int, orderInfo: String, listener: OnPreWXPayListener) {
        payData(orderInfo, type, { data, code ->
            val request = runCatching { Gson().fromJson(data, PayResponse::class.java) }.getOrNull()
            // If parsing throws or gives null, an all-null PayResponse is still delivered as a
            // success, so the listener must check its fields.
            listener.preWXPaySuccess(request ?: PayResponse(null, null, null, null, null, null), code)
        }, { listener.preWXPayFail(it) })
    }

    fun pre_ali(activity: Activity, type: Int, orderInfo: String, listener: OnGetAutographOrderListener) {
        payData(orderInfo, type, { data, code -> listener.getAutographOrderSuccess(data, code) },
            { listener.getAutographOrderFail(it) })
    }

    private fun payData(orderCode: String, type: Int, success: (String, Int) -> Unit, fail: (String) -> Unit) {
        ApiRequest.getPayService().gotoPay(setGsonBody(PayBean(orderCode, type)))
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<HsyAliPayBean>() {
                override fun onSuccess(data: HsyAliPayBean?) {
                    if (data == null) fail("支付失败") else
                        success(data.data, data.errCode.toString().toDoubleOrNull()?.toInt() ?: 0)
                }

                override fun onError(e: Throwable) {
                    // BaseObserver's own error handling runs before the failure message is chosen.
                    super.onError(e)
                    fail(e.message ?: "支付失败")
                }
            })
    }
}
