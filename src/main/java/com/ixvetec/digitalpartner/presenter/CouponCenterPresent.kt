/*
 * Loads the paged coupon center list and claims a single coupon for the user held in Constant.
 * Both calls serialize their body with fastjson into a JSON RequestBody, apply
 * RxUtils.observableTransformer and report to the view through view?. The view tells failures
 * apart by the code passed to onError: 1 for the list and 2 for the claim.
 */
package com.ixvetec.digitalpartner.presenter

import com.alibaba.fastjson.JSON
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.CouponCenterBean
import com.ixvetec.digitalpartner.bean.EmptyBean
import com.ixvetec.digitalpartner.bean.coupon.CouponMoreBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import java.util.HashMap
import okhttp3.MediaType
import okhttp3.RequestBody

class CouponCenterPresent : BasePresenter<CouponCenterContract.View>(), CouponCenterContract.Presenter {
    /**
     * Only this call shows a loading dialog; it is dismissed on success and on error alike, and a
     * null body sends nothing to the view.
     */
    fun getCouponCenter(pageNum: Int, pageSize: Int) {
        view?.showLoadingDialog()
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
            JSON.toJSONString(CouponMoreBean(
                Constant.SERVICEID,
                Constant.USERID,
                pageNum,
                pageSize
            )))
        ApiRequest.getUserService().getCenterCoupon(body)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<CouponCenterBean>() {

                override fun onSuccess(data: CouponCenterBean?) {
                    view?.dismissLoadingDialog()
                    data?.let {
                        view?.getCouponCenter(data)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoadingDialog()
                    view?.onError(1)
                }
            })
    }

    fun getCoupon(id: String) {
        // A map is used instead of a bean, so these exact keys become the JSON field names; any
        // Constant that is null is still stored as a map entry.
        val map = HashMap<String, Any?>()
        map["phone"] = Constant.PHONE
        map["userId"] = Constant.USERID
        map["ticketId"] = id
        map["userName"] = Constant.USER_NAME
        map["companyId"] = Constant.SERVICEID

        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
            JSON.toJSONString(map))
        ApiRequest.getHomePageService().getCoupon(body)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<EmptyBean>() {
                // The view is called even when the body is null, receiving null, so a successful
                // claim with no payload is still reported.
                override fun onSuccess(data: EmptyBean?) {
                    data?.let {
                        view?.getCoupon(data)
                    } ?: view?.getCoupon(null)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.onError(2)
                }
            })
    }
}
