/*
 * Activity pair: the Presenter requests a page for an id and a cart display for one goods id
 * across several provider ids, and the View gets the activity bean, the cart info or a cart error.
 */
package com.ixvetec.digitalpartner.presenter.contract.home

import com.ixvetec.digitalpartner.bean.AddCartInfoBean
import com.ixvetec.digitalpartner.bean.home.CustomActivityBean
import com.ixvetec.modulebase.mvp.IView

interface CustomActivityContract  {

    interface Presenter {

        /**
         * 分类或品牌的活动
         */
        fun requestHomeCategoryBrand(id: String, pageNum: Int)

        /**
         * 展示购物车
         */
        fun showCart(goodsId: String, providerIds: ArrayList<String>)
    }
    interface View: IView {

        /**
         * 分类或品牌活动请求成功
         */
        fun requestHomeCategoryBrandSuccessful(data: CustomActivityBean)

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
