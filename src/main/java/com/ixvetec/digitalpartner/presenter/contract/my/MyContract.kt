package com.ixvetec.digitalpartner.presenter.contract.my

import com.ixvetec.digitalpartner.bean.CornerBean
import com.ixvetec.digitalpartner.bean.RebateDetailBean
import com.ixvetec.digitalpartner.bean.home.HomeDetailCouponBean
import com.ixvetec.modulebase.mvp.IView

interface MyContract {
    interface Presenter {
        fun getCorner()
    }

    interface View : IView {
        /**
         * getCoupon and getRebateDetail accept null data, while getCorner does not; onError carries
         * no detail.
         */
        fun onError()
        fun getRebateDetail(data: RebateDetailBean?)
        fun getCoupon(data: HomeDetailCouponBean?)
        fun getCorner(data: List<CornerBean>)
    }
}
