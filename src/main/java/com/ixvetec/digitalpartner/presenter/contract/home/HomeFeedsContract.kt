/*
 * Feeds pair: the Presenter requests a page for an id and a cart display for one goods id across
 * provider ids. The View has a success callback for each and no error callback.
 */
package com.ixvetec.digitalpartner.presenter.contract.home

import com.ixvetec.digitalpartner.bean.AddCartInfoBean
import com.ixvetec.digitalpartner.bean.home.HomeRecommendGoodBean
import com.ixvetec.modulebase.mvp.IView

interface HomeFeedsContract  {

    interface Presenter {
        /**
         * 请求首页Feeds接口
         */
        fun getHomeFeedsInfo(pageNum: Int, id: String)
        /**
         * 展示购物车
         */
        fun showCart(goodsId: String, providerIds: ArrayList<String>)
    }
    interface View: IView {
        /**
         * 获取Feeds数据成功
         */
        fun getHomeFeedsInfoSuccessful(data: HomeRecommendGoodBean)
        /**
         * 展示购物车请求成功
         */
        fun showCartSuccessful(data: AddCartInfoBean)

    }
}
