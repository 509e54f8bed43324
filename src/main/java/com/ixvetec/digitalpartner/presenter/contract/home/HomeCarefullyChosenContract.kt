/*
 * Home data pair: one argument-free request, answered by success and error callbacks on the View.
 */
package com.ixvetec.digitalpartner.presenter.contract.home

import com.ixvetec.digitalpartner.bean.home.HomeInfoBean
import com.ixvetec.modulebase.mvp.IView

interface HomeCarefullyChosenContract  {

    interface Presenter {

        /**
         * 请求首页数据
         */
        fun getHomeInfo()
    }
    interface View: IView {
        /**
         * 获取首页数据成功
         */
        fun getHomeInfoSuccessful(data: HomeInfoBean)

        /**
         * Takes no argument, so no failure detail reaches the View.
         */
        fun getHomeInfoError()

    }
}
