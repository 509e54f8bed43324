/*
 * Loads the data the order-confirmation screen needs and submits the order, reporting through
 * PayContractNew.View. Each method builds a request body, runs it through
 * RxUtils.observableTransformer and delivers the result to one view callback. Failures go to
 * view.error with a numeric code per request. Freight and order confirmation show the loading
 * dialog, while the address, coupon and rebate calls run without it. The methods share no
 * presenter state, and the freight and rebate requests take cart beans the caller already holds.
 */
package com.ixvetec.digitalpartner.presenter.contract.pay.present

import com.google.gson.Gson
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.FreightListBean
import com.ixvetec.digitalpartner.bean.FreightParmasBean
import com.ixvetec.digitalpartner.bean.GoodsInfoBean
import com.ixvetec.digitalpartner.bean.ProviderFreightBean
import com.ixvetec.digitalpartner.bean.cart.AccountBaseBean
import com.ixvetec.digitalpartner.bean.cart.AccountBean
import com.ixvetec.digitalpartner.bean.coupon.CommonBean
import com.ixvetec.digitalpartner.bean.coupon.CouponBean
import com.ixvetec.digitalpartner.bean.pay.AddressBean
import com.ixvetec.digitalpartner.bean.pay.AddressIdBean
import com.ixvetec.digitalpartner.bean.pay.ConfirOrderInfoBean
import com.ixvetec.digitalpartner.bean.pay.ConfirmOrderTimeBean
import com.ixvetec.digitalpartner.bean.pay.PayRebateMoneyParamsBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.pay.PayContractNew
import com.ixvetec.digitalpartner.utils.setGsonBody
import com.ixvetec.modulebase.ApiException
import okhttp3.MediaType
import okhttp3.RequestBody

class PayPresenterNew : BasePresenter<PayContractNew.View>(), PayContractNew.Presenter {
    /**
     * Shows no loading dialog. A null list produces no view call at all, and failure reports
     * error(1). The ID sent is Constant.USERID.
     */
    fun getAddress(userId: String) {
        val bean = AddressIdBean(Constant.USERID)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(bean))

        ApiRequest.payService
                .getAddress(body)
                .compose(RxUtils.observableTransformer())
                .subscribe(object : BaseObserver<List<AddressBean>?>() {
                    override fun onSuccess(data: List<AddressBean>?) {
                        data?.let {
                            view?.getAddress(data)
                        }
                    }


                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.error(1)
                    }
                })
    }

    /**
     * Reduces the cart to one ProviderFreightBean per provider bill, holding its amount, its
     * providerId and a piece count that sums count times multiple over its goods. For example,
     * goods of 2 × 6 and 1 × 12 give 24.
     */
    fun queryFreight(addressId: String, amount: Double, bean: AccountBaseBean) {
        val providerFreightList = arrayListOf<ProviderFreightBean>()
        bean.providerBillVo.forEach {
            var count = 0
            it.goods.forEach { good ->
                count += good.count * good.multiple
            }
            providerFreightList.add(ProviderFreightBean(it.amount, it.providerId, count))
        }
        val bean = FreightParmasBean(addressId, providerFreightList)

        view?.showLoadingDialog()
        ApiRequest.payService.getFreight(setGsonBody(bean))
                .compose(RxUtils.observableTransformer())
                .subscribe(object : BaseObserver<List<FreightListBean>?>() {
                    override fun onSuccess(data: List<FreightListBean>?) {
                        view?.dismissLoadingDialog()
                        // A null list is passed through as is; this method never calls
                        // getFreightNull.
                        view?.getFreight(data)
                    }

                    override fun onError(e: Throwable) {
                        view?.dismissLoadingDialog()
                        super.onError(e)
                        view?.error(2)
                    }
                })

    }

    /**
     * Requests coupons for the current user and shop over the given strings. A null result
     * produces no view call, and failure reports error(3).
     */
    fun getCoupon(strList: MutableList<String>) {
        ApiRequest.payService.getCoupon(setGsonBody(CommonBean(Constant.USERID, Constant.SHOPID, strList)))
                .compose(RxUtils.observableTransformer())
                .subscribe(object : BaseObserver<CouponBean?>() {
                    override fun onSuccess(data: CouponBean?) {
                        data?.let {
                            view?.getCoupon(data)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.error(3)
                    }
                })
    }

    fun confirmOrder(bean: ConfirOrderInfoBean) {
        view?.showLoadingDialog()
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(bean))

        ApiRequest.payService.confirmOrder(body)
                .compose(RxUtils.observableTransformer())
                .subscribe(object : BaseObserver<ConfirmOrderTimeBean?>() {
                    override fun onSuccess(data: ConfirmOrderTimeBean?) {
                        view?.dismissLoadingDialog()
                        // A null body on success is treated like a failure and reported as
                        // error(4).
                        if (data != null) {
                            view?.confirmOrder(data)
                        } else {
                            view?.error(4)
                        }
                    }

                    // Overrides BaseObserver's noInventory hook, so that case reaches the view as
                    // confirmOrderError with the exception's errMsg instead of the generic
                    // error(4).
                    override fun noInventory(e: ApiException) {
                        super.noInventory(e)
                        view?.dismissLoadingDialog()
                        view?.confirmOrderError(e.errMsg)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.dismissLoadingDialog()
                        view?.error(4)
                    }
                })

    }

    /**
     * Asks userService, not payService, for the rebate amount on this payment, sending payAmount,
     * the current shop and user, the chosen ticket and the goods list. isRebate is not sent; it is
     * only handed back with the result, and a null amount passes through unchanged.
     */
    fun deduction(payAmount: Double, ticketId: String, accountBean: List<AccountBean>, isRebate: Boolean) {
        val goodsInfo = arrayListOf<GoodsInfoBean>()
        accountBean.forEach {
            it.goods.forEach { good ->
                if (!good.free) {
                    goodsInfo.add(GoodsInfoBean(good.batchNo, good.providerId, good.goodsId, good.multiple, good.count, good.produceDate
                    ))

                }
            }

        }
        ApiRequest.userService
                .getRebateMoney(PayRebateMoneyParamsBean(payAmount, Constant.SHOPID, Constant.USERID, ticketId, goodsInfo))
                .compose(RxUtils.observableTransformer())
                .subscribe(object : BaseObserver<Double?>() {
                    override fun onSuccess(data: Double?) {
                        view?.getRebateMoney(data, isRebate)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.error(11)
                    }
                })
    }
}
