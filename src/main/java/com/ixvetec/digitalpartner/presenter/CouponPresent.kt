/*
 * Implements CouponContract.Presenter with two requests: a paged coupon list for the user in
 * Constant and the service info for Constant.SERVICEID. Both apply RxUtils.observableTransformer,
 * forward non-null results to the view and call the same argument-less onError on failure, so the
 * view cannot tell which request failed.
 */
package com.ixvetec.digitalpartner.presenter

import com.alibaba.fastjson.JSON
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.ServiceInfoBean
import com.ixvetec.digitalpartner.bean.coupon.CouponMoreBean
import com.ixvetec.digitalpartner.bean.home.HomeDetailCouponBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.CouponContract
import okhttp3.MediaType
import okhttp3.RequestBody

class CouponPresent : BasePresenter<CouponContract.View>(), CouponContract.Presenter {
    /**
     * Shows no loading dialog, unlike getInfo; pageNum and pageSize are sent as given inside
     * CouponMoreBean with Constant.SERVICEID and Constant.USERID.
     */
    override fun getCoupon(pageNum: Int, pageSize: Int) {
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
            JSON.toJSONString(
                CouponMoreBean(
                    Constant.SERVICEID,
                    Constant.USERID,
                    pageNum,
                    pageSize
                )
            ))
        ApiRequest.getUserService().getCoupon(body)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<HomeDetailCouponBean>() {
                override fun onSuccess(data: HomeDetailCouponBean?) {
                    data?.let {
                        view?.getCoupon(data)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.onError()
                }
            })
    }

    override fun getInfo() {
        view?.showLoadingDialog()
        ApiRequest.getUserService().getInfo(Constant.SERVICEID)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<ServiceInfoBean>() {
                // The dialog shown above is dismissed on both paths, so a failed lookup does not
                // leave it open.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoadingDialog()
                    view?.onError()
                }

                override fun onSuccess(data: ServiceInfoBean?) {
                    view?.dismissLoadingDialog()
                    data?.let {
                        view?.getInfo(data)
                    }
                }
            })
    }
}
