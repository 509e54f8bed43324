/*
 * Loads the cities for the current user ID and passes them to the view, or reports failure through
 * the view's onError. getCityList is declared without override, so callers reach it on this class
 * directly rather than through the contract.
 */
package com.ixvetec.digitalpartner.presenter.citymanager

import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.CityListCountBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.citymanager.CityManagerHomeContract

class CityManagerHomePresenter : BasePresenter<CityManagerHomeContract.View>(),
    CityManagerHomeContract.Presenter {
    fun getCityList() {
        view?.showLoadingDialog()
        ApiRequest.cityManagerService.getCityList(Constant.USERID)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<List<CityListCountBean>>() {
                // A null list is handled like a network failure and ends in the same view onError.
                // An empty list is not a failure and still goes to getListView.
                override fun onSuccess(data: List<CityListCountBean>?) {
                    if (data!=null){
                        view?.dismissLoadingDialog()
                        view?.getListView(data)
                    }else{
                        view?.dismissLoadingDialog()
                        view?.onError()
                    }

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoadingDialog()
                    view?.onError()

                }
            })
    }
}
