/*
 * Loads the home screen's top tab list from the category service and reports either the list or a
 * failure to the view.
 */
package com.ixvetec.digitalpartner.presenter.home

import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiFirstBean
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.home.HomeContract

class HomePresenter : BasePresenter<HomeContract.View>(), HomeContract.Presenter{
    override fun getHomeTopTabs() {
        val observable = ApiRequest.fenLeiService
                .getFenLei()
        observable.compose(RxUtils.observableTransformer()).subscribe(object : BaseObserver<List<FenLeiFirstBean>>() {
            override fun onSuccess(data: List<FenLeiFirstBean>?) {
                // A null body counts as a failure, the same as a network error, so the view gets
                // onHomeTopTabsFaild in both cases.
                if (data != null) {
                    getView()?.onHomeTopTabs(data)
                }else{
                    getView()?.onHomeTopTabsFaild()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                getView()?.onHomeTopTabsFaild()
            }
        })
    }
}
