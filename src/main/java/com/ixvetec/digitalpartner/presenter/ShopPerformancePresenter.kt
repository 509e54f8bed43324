/*
 * Fetches one page of a shop's performance for a date range and hands it to a ShopView. getData
 * packs the shop id, page number, dates, date type and the current user id from Constant into a
 * JSON body. It shows the loading dialog and closes it on either outcome. A non-null result goes
 * to getShopData, and a failure reports onError with type 0.
 */
package com.ixvetec.digitalpartner.presenter

import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.TouristPerformanceShopBean
import com.ixvetec.digitalpartner.bean.TouristPerformanceShopParamsBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.utils.setJsonBody

class ShopPerformancePresenter : BasePresenter<TouristPerformanceContract.ShopView>() {

    /**
     * pageNum is passed through unchanged, so the caller decides which page to request on each
     * first load or load-more.
     */
    fun getData(shopId: String, pageNum: Int, startDate: String, endDate: String, dateType: Int) {
        view?.showLoadingDialog()
        ApiRequest.cityManagerService.getTouristPerformanceShop(
            TouristPerformanceShopParamsBean(
                pageNum,
                startDate,
                endDate,
                dateType,
                Constant.USERID,
                shopId
            ).setJsonBody()
        )
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<TouristPerformanceShopBean>() {
                override fun onSuccess(data: TouristPerformanceShopBean?) {
                    view?.dismissLoadingDialog()
                    data?.let {
                        view?.getShopData(it)
                    }
                }

                // ShopView.onError stops both indicators and steps a failed load-more back; rows
                // already loaded stay on screen.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoadingDialog()
                    view?.onError(0)
                }
            })
    }
}
