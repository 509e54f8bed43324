/*
 * The Presenter declares nothing; the View gets a FenLeiListBean, a nullable FenLeiDetailBean that
 * implementers must check for null, or an error.
 */
package com.ixvetec.digitalpartner.presenter.contract.fenlei

import com.ixvetec.digitalpartner.bean.fenlei.FenLeiDetailBean
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiListBean
import com.ixvetec.modulebase.mvp.IView

interface FenLeiDetailConstract {

    interface Presenter {

    }

    interface View : IView {
        fun onError()
        fun getFenLei(bean: FenLeiListBean)
        fun getDetail(data: FenLeiDetailBean?)
    }
}
