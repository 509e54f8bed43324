/*
 * Pairs a paged request for an id with a cart display for one goods id across provider ids. The
 * View gets an ActivityBean (the same type NewStoreGiftBagContract uses), the cart info, or a cart
 * error.
 */
package com.ixvetec.digitalpartner.presenter.contract.home

import com.ixvetec.digitalpartner.bean.AddCartInfoBean
import com.ixvetec.digitalpartner.bean.home.ActivityBean
import com.ixvetec.modulebase.mvp.IView

interface NewProductTastingContract  {

    interface Presenter {

        /**
         * 新品尝鲜
         */
        fun requestNewProductTasting(id: String, pageNum: Int)

        /**
         * 展示购物车
         */
        fun showCart(goodsId: String, providerIds: ArrayList<String>)
    }
    interface View: IView {

        /**
         * 新品尝鲜请求成功
         */
        fun requestNewProductTastingSuccessful(data: ActivityBean)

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
