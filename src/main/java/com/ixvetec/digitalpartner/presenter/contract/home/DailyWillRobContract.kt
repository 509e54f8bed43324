/*
 * Pairs three requests (a typed, paged list, an immediate-buy call and a cart display) with
 * success callbacks on the View. The buy and cart requests also have error callbacks. The buy
 * success hands back only the goodsId, not a bean.
 */
package com.ixvetec.digitalpartner.presenter.contract.home

import com.ixvetec.digitalpartner.bean.AddCartInfoBean
import com.ixvetec.digitalpartner.bean.home.DailySecKillListBean
import com.ixvetec.modulebase.mvp.IView

interface DailyWillRobContract  {

    interface Presenter {

        /**
         * 秒杀列表接口
         */
        fun requestDailyWillRobData(type: Int, pageNum: Int)

        /**
         * 立即抢购接口
         */
        fun requestImmediatelyBuy(activityId: String, goodsId: String, goodsCode: String)

        /**
         * 展示购物车
         */
        fun showCart(goodsCode: String, providerIds: ArrayList<String>)
    }
    interface View: IView {

        /**
         * 秒杀列表请求成功
         */
        fun requestDailyWillRobSuccessful(data: DailySecKillListBean)

        /**
         * 立即抢购请求成功
         */
        fun requestImmediatelyBuySuccessful(goodsId: String)

        /**
         * 立即抢购请求失败
         */
        fun requestImmediatelyBuyError()

        /**
         * 展示购物车请求成功
         */
        fun showCartSuccessful(data: AddCartInfoBean)

        /**
         * 展示购物车请求失败
         */
        fun showCartError()
    }
}
