/*
 * Callbacks for the coupon center; CouponCenterPresent passes onError 1 when the list fails and 2
 * when claiming fails.
 */
package com.ixvetec.digitalpartner.presenter

import com.ixvetec.digitalpartner.bean.CouponCenterBean
import com.ixvetec.digitalpartner.bean.EmptyBean
import com.ixvetec.modulebase.mvp.IView

interface CouponCenterContract {
    interface View : IView {
        fun getCouponCenter(data: CouponCenterBean)
        fun onError(type: Int)
        fun getCoupon(data: EmptyBean?)
    }

    interface Presenter
}
