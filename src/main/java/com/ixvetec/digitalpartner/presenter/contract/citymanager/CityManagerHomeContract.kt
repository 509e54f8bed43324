/*
 * The Presenter declares no methods; the View receives a list of CityListCountBean or an
 * argument-free error.
 */
package com.ixvetec.digitalpartner.presenter.contract.citymanager

import com.ixvetec.digitalpartner.bean.CityListCountBean
import com.ixvetec.modulebase.mvp.IView

interface CityManagerHomeContract {
    interface Presenter

    interface View : IView {

        fun onError()
        fun getListView(data: List<CityListCountBean>)
    }
}
