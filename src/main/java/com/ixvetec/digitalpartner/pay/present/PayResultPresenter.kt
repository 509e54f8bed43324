/*
 * Sends three payment requests for an order code and routes each reply to the bound view. Each
 * call builds a JSON body from the order code and payment type, applies
 * RxUtils.observableTransformer and subscribes a BaseObserver whose onError first runs the base
 * handling and then notifies the view. Every view call goes through view?, so nothing is called
 * while no view is set. getPayResult and gotoPay show a loading dialog and dismiss it on both
 * outcomes, while offLine shows none.
 */
package com.ixvetec.digitalpartner.pay.present

import com.google.gson.Gson
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.pay.HsyAliPayBean
import com.ixvetec.digitalpartner.bean.pay.PayAliOrderBean
import com.ixvetec.digitalpartner.bean.pay.PayBean
import com.ixvetec.digitalpartner.bean.pay.PayResultBean
import com.ixvetec.digitalpartner.bean.pay.PayResultDataBean
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.pay.intenface.PayResultContract
import com.ixvetec.digitalpartner.utils.setGsonBody
import okhttp3.MediaType
import okhttp3.RequestBody

class PayResultPresenter : BasePresenter<PayResultContract.View>(), PayResultContract.Presenter {
    //获取支付结果
    fun getPayResult(orderCode: String, payment: Int) {
        // The dialog is dismissed on both paths below, and a null result dismisses it without
        // reporting anything to the view.
        view?.showLoadingDialog()
        ApiRequest.getPayService().getPayResult(setGsonBody(PayResultDataBean(orderCode, payment)))
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<PayResultBean>() {
                override fun onSuccess(data: PayResultBean?) {
                    view?.dismissLoadingDialog()
                    data?.let {
                        // The payment argument is passed back so the view knows which payment type
                        // this result belongs to.
                        view?.getPayResult(data,payment)
                    }
                }
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoadingDialog()
                    // The view gets only the payment type; the throwable itself is handled by
                    // BaseObserver's onError before this line.
                    view?.onError(payment)
                }
            })
    }

    /**
     * Unlike the other two calls, this builds its body directly with Gson rather than setGsonBody
     * and shows no loading dialog.
     */
    fun offLine(orderCode: String, payment: Int){
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(PayResultDataBean(orderCode, payment)))
        ApiRequest.getPayService().getOffLine(body)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<PayAliOrderBean>() {
                override fun onSuccess(data: PayAliOrderBean?) {
                    // A null body is dropped silently, so only failures reach the view from this
                    // request.
                    data ?: return
                    view?.getOffLine(data)
                }
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.onError(payment)
                }
            })
    }

    /**
     * Routes the reply by type: type 4 goes to getAliPaySuccess and every other value goes to
     * getPaySuccess, so type 1 ends in getPaySuccess.
     */
    fun gotoPay(orderCode: String, type: Int) {
        val bean = PayBean()
        bean.voucherCode = orderCode
        bean.payment = type

        view?.showLoadingDialog()
        ApiRequest.getPayService().gotoPay(setGsonBody(bean))
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<HsyAliPayBean>() {
                override fun onSuccess(data: HsyAliPayBean?) {
                    view?.dismissLoadingDialog()
                    data ?: return
                    if (type != 4)
                        view?.getPaySuccess(data)
                    else
                    view?.getAliPaySuccess(data)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoadingDialog()
                    // Failures go to getAliPayFail for every type, not only type 4, with the type
                    // passed along.
                    view?.getAliPayFail(type)
                }
            })
    }
}
