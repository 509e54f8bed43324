/*
 * Feeds pair: the Presenter requests list info from a FenLeiInfoBean and a cart display for a
 * goods code across provider ids. The View has a success callback for each but no error callback.
 */
package com.ixvetec.digitalpartner.presenter.contract.home

import com.ixvetec.digitalpartner.bean.AddCartInfoBean
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiDetailBean
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiInfoBean
import com.ixvetec.modulebase.mvp.IView

interface HomeBrandOrClassificationFeedsConstract  {

    interface Presenter {

        /**
         * 请求分类的列表信息
         */
        fun getClassificationListsInfo(bean: FenLeiInfoBean)

        /**
         * 展示购物车
         */
        fun showCart(goodsCode: String, providerIds: ArrayList<String>)
    }
    interface View: IView {

        /**
         * 获取分类的列表信息成功
         */
        fun getClassificationListsInfoSuccessful(bean: FenLeiDetailBean)

        /**
         * 展示购物车请求成功
         */
        fun showCartSuccessful(data: AddCartInfoBean)
    }
}
