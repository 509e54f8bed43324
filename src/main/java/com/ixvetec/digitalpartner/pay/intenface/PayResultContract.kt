/*
 * Pairs an empty Presenter marker with the callbacks a payment screen implements;
 * PayResultPresenter calls them and passes back the payment type it was given wherever a callback
 * takes an Int.
 */
package com.ixvetec.digitalpartner.pay.intenface

import com.ixvetec.digitalpartner.bean.pay.HsyAliPayBean
import com.ixvetec.digitalpartner.bean.pay.PayAliOrderBean
import com.ixvetec.digitalpartner.bean.pay.PayResultBean
import com.ixvetec.modulebase.mvp.IView

interface PayResultContract {
    interface Presenter

    interface View : IView {
        fun onError(payType: Int)
        fun getOffLine(data: PayAliOrderBean)
        fun getPayResult(data: PayResultBean, type: Int)
        fun getAliPayFail(failType: Int)
        fun getAliPaySuccess(data: HsyAliPayBean)
        fun getPaySuccess(data: HsyAliPayBean)
    }
}
