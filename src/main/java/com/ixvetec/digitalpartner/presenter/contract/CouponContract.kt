/*
 * Pairs a Presenter that makes a paged coupon request and an info request with an IView-based View
 * that receives their beans or a bare error signal.
 */
package com.ixvetec.digitalpartner.presenter.contract

import com.ixvetec.digitalpartner.bean.ServiceInfoBean
import com.ixvetec.digitalpartner.bean.home.HomeDetailCouponBean
import com.ixvetec.modulebase.mvp.IView

interface CouponContract {
    interface Presenter {
        fun getCoupon(pageNum: Int, pageSize: Int)
        fun getInfo()
    }

    interface View : IView {
        fun getCoupon(data: HomeDetailCouponBean)
        fun getInfo(data: ServiceInfoBean)
        fun onError()
    }
}
