/*
 * Contract for a two-level category screen. The presenter's FenLei and FenLeiList(id) calls are
 * answered on the view by getFenLei and getFenLeiList, or by onError.
 */
package com.ixvetec.digitalpartner.presenter.fenleiview

import com.ixvetec.digitalpartner.bean.fenlei.FenLeiFirstBean
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiListBean
import com.ixvetec.modulebase.mvp.IView

interface FenleiZhanShiView {interface view: IView {
    fun getFenLei(bean: List<FenLeiFirstBean>)

    fun getFenLeiList(data: FenLeiListBean)

    fun onError()
}

    interface Presenter {
        fun FenLei()

        /**
         * FenleiPresenter sends this id as parentId in the request body.
         */
        fun FenLeiList(id: String)
    }
}
