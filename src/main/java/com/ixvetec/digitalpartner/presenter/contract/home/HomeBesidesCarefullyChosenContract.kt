/*
 * Category pair: the Presenter takes a FenLeiInfoBean for list info or an id for classify and
 * brand lists. The View receives a FenLeiDetailBean or a FenLeiListBean in return, and no error
 * callbacks are declared.
 */
package com.ixvetec.digitalpartner.presenter.contract.home

import com.ixvetec.digitalpartner.bean.fenlei.FenLeiDetailBean
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiInfoBean
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiListBean
import com.ixvetec.modulebase.mvp.IView

interface HomeBesidesCarefullyChosenContract  {

    interface Presenter {

        /**
         * 请求分类的列表信息
         */
        fun getClassificationListsInfo(bean: FenLeiInfoBean)

        /**
         * 请求分类或品牌的信息
         */
        fun getClassifyAndBrandListById(id: String)
    }
    interface View: IView {

        /**
         * 成功回调
         */
        fun getClassificationListsInfoSuccessful(bean: FenLeiDetailBean)

        /**
         * 成功回调
         */
        fun getClassifyAndBrandListByIdSuccessful(bean: FenLeiListBean)
    }
}
