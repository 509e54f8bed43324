/*
 * Pairs a paged request for an id with a cart display keyed by goods code across provider ids. The
 * View has a success callback for each but, unlike several sibling contracts, no cart error
 * callback.
 */
package com.ixvetec.digitalpartner.presenter.contract.home

import com.ixvetec.digitalpartner.bean.AddCartInfoBean
import com.ixvetec.digitalpartner.bean.home.NewUserWelfareBean
import com.ixvetec.modulebase.mvp.IView

interface NewUserWelfareContrat  {

    interface Presenter {

        /**
         * 新人福利
         */
        fun requestNewUserWelfareData(id: String, pageNum: Int)

        /**
         * 展示购物车
         */
        fun showCart(goodsCode: String, providerIds: ArrayList<String>)
    }
    interface View: IView {

        /**
         * 新人福利请求成功
         */
        fun requestNewUserWelfareSuccessful(data: NewUserWelfareBean)

        /**
         * 展示购物车请求成功
         */
        fun showCartSuccessful(data: AddCartInfoBean)
    }
}
