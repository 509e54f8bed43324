/*
 * Same shape as NewProductTastingContract: a paged request for an id and a cart display for one
 * goods id across provider ids, answered with an ActivityBean, cart info or a cart error.
 */
package com.ixvetec.digitalpartner.presenter.contract.home

import com.ixvetec.digitalpartner.bean.AddCartInfoBean
import com.ixvetec.digitalpartner.bean.home.ActivityBean
import com.ixvetec.modulebase.mvp.IView

interface NewStoreGiftBagContract  {

    interface Presenter {

        /**
         * 新店礼包
         */
        fun requestNewStoreGiftBag(id: String, pageNum: Int)

        /**
         * 展示购物车
         */
        fun showCart(goodsId: String, providerIds: ArrayList<String>)
    }
    interface View: IView {

        /**
         * 新店礼包请求成功
         */
        fun requestNewStoreGiftBagSuccessful(data: ActivityBean)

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
