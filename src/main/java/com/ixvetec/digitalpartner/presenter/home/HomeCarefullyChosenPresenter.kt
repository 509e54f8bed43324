/*
 * Fetches the featured home-page data with no request parameters and reports it to the attached
 * view through RxUtils.observableTransformer and a BaseObserver.
 */
package com.ixvetec.digitalpartner.presenter.home

import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.home.HomeInfoBean
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.home.HomeCarefullyChosenContract

/**
 * 首页精选数据
 */
class HomeCarefullyChosenPresenter :
    BasePresenter<HomeCarefullyChosenContract.View>(),
    HomeCarefullyChosenContract.Presenter {

    override fun getHomeInfo() {
        ApiRequest.getHomePageService().getHomeInfo()
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<HomeInfoBean>() {
                // A null payload only closes the dialog; getHomeInfoSuccessful is called just for
                // non-null data.
                override fun onSuccess(data: HomeInfoBean?) {
                    view?.dismissLoadingDialog()
                    data?.let { view?.getHomeInfoSuccessful(it) }
                }

                // The view's getHomeInfoError runs after BaseObserver's own handling.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.getHomeInfoError()
                }
            })
    }
}
