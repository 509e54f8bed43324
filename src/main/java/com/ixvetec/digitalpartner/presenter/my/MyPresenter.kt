/*
 * Fetches data for a personal page, reporting each result to MyContract.View: corner items, rebate
 * details and a coupon count. Every request goes through RxUtils.observableTransformer() and a
 * BaseObserver, and a failure in any of the three methods ends in view.onError(). Only getCorner
 * shows a loading dialog.
 */
package com.ixvetec.digitalpartner.presenter.my

import com.alibaba.fastjson.JSON
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.CornerBean
import com.ixvetec.digitalpartner.bean.RebateDetailBean
import com.ixvetec.digitalpartner.bean.coupon.CouponMoreBean
import com.ixvetec.digitalpartner.bean.home.HomeDetailCouponBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.my.MyContract
import okhttp3.MediaType
import okhttp3.RequestBody

class MyPresenter : BasePresenter<MyContract.View>(), MyContract.Presenter {
    /**
     * The dialog shown before the request is dismissed in both onSuccess and onError, so removing
     * either dismiss would leave it on screen after that outcome. A null list closes the dialog
     * without calling getCorner.
     */
    override fun getCorner() {
        view?.showLoadingDialog()
        ApiRequest.getUserService().getCorner(Constant.USERID, Constant.SHOPID)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<List<CornerBean>?>() {
                override fun onSuccess(data: List<CornerBean>?) {
                    view?.dismissLoadingDialog()
                    data?.let {
                        view?.getCorner(data)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoadingDialog()
                    view?.onError()
                }
            })
    }

    /**
     * Sends the same request as RebatePresenter.getRebateDetail, keyed by Constant.USERID. The
     * nullable bean goes to the view unchecked, so the view must handle null.
     */
    fun getRebateDetail() {
        ApiRequest.getUserService().getRebateDetail(Constant.USERID)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<RebateDetailBean?>() {
                override fun onSuccess(data: RebateDetailBean?) {
                    view?.getRebateDetail(data)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.onError()
                }
            })
    }


    /**
     * 优惠券数量
     */
    fun getCouponNum() {
        // CouponMoreBean is built from Constant.SERVICEID, Constant.USERID and the fixed values 1
        // and 10, then serialized with fastjson into a JSON request body. Only a non-null
        // HomeDetailCouponBean reaches view.getCoupon.
        val couponMoreBean = CouponMoreBean(Constant.SERVICEID, Constant.USERID, 1, 10)
        val jsonString = JSON.toJSONString(couponMoreBean)
        val requestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            jsonString
        )
        ApiRequest.getUserService().getCoupon( requestBody)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<HomeDetailCouponBean?>() {
                override fun onSuccess(data: HomeDetailCouponBean?) {
                    data?.let {
                        view?.getCoupon(it)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.onError()
                }
            })
    }
}
