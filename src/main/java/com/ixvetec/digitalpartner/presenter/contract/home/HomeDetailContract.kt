/*
 * Goods detail pair. The Presenter fetches a coupon by id, freight, and a goods coupon list. The
 * View has a callback for each, plus detail data, cart display and an Int-coded error. Its
 * getCoupon and showCart take nullable beans, so implementers must handle null.
 */
package com.ixvetec.digitalpartner.presenter.contract.home

import com.ixvetec.digitalpartner.bean.AddCartInfoBean
import com.ixvetec.digitalpartner.bean.EmptyBean
import com.ixvetec.digitalpartner.bean.home.GoodsTicket
import com.ixvetec.digitalpartner.bean.home.HomeDetailBean
import com.ixvetec.digitalpartner.bean.home.HomeDetailFreightBean
import com.ixvetec.modulebase.mvp.IView

interface HomeDetailContract {
    interface Presenter {
        fun getCoupon(id : String)

        fun queryFreight()

        fun queryCoupon(goodsId: String)
    }
    interface View : IView {
        fun getHomeDetailData(data: HomeDetailBean)

        fun getFreight(data: HomeDetailFreightBean)

        fun getCoupon(data: EmptyBean?)

        fun queryCoupon(data: List<GoodsTicket>)
        fun getError(type: Int)
        fun showCart(data: AddCartInfoBean?)

    }
}
