/*
 * Loads the data for a tourist performance analysis screen: a brand list, and paged shop report
 * details filtered by shop, manager, date range, brand and type. Each contract method shows the
 * loading dialog, sends its request through cityManagerService with RxUtils.observableTransformer,
 * and closes the dialog in the BaseObserver before calling the view.
 */
package com.ixvetec.digitalpartner.presenter.citymanager

import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.RequestShopReportDetailBean
import com.ixvetec.digitalpartner.bean.ShopReportDetailBean
import com.ixvetec.digitalpartner.bean.TouristBrandBean
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.citymanager.TouristPerformanceAnalysisEnterpriseContract
import com.ixvetec.digitalpartner.utils.setJsonBody

class TouristPerformanceAnalysisEnterprisePresenter :
    BasePresenter<TouristPerformanceAnalysisEnterpriseContract.View>(), TouristPerformanceAnalysisEnterpriseContract.Presenter {

    override fun getTouristPerformanceAnalysisBrandListData() {
        getView()?.showLoadingDialog()
        ApiRequest.cityManagerService.getTouristPerformanceAnalysisBrandList().compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<TouristBrandBean>() {
                override fun onSuccess(data: TouristBrandBean?) {
                    getView()?.dismissLoadingDialog()
                    data?.let {
                        // Only the list inside the response is passed on. A null response just
                        // closes the dialog, and errors give the view no callback.
                        getView()?.getTouristPerformanceAnalysisBrandListDataSuccess(it.list)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    getView()?.dismissLoadingDialog()
                }
            })
    }

    override fun getShopReportDetailData(shopId: String, managerId: String, pageNum: Int, dateType: Int, startDate: String, endDate: String, brandId: String, type: Int?) {
        getView()?.showLoadingDialog()
        // The arguments go to the bean in the order received, with 20 fixed after pageNum, and a
        // null type is passed through as null.
        val data = RequestShopReportDetailBean(shopId, managerId, pageNum, 20, dateType, startDate, endDate, brandId, type)
        ApiRequest.cityManagerService.getShopReportDetail(data.setJsonBody()).compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<ShopReportDetailBean>() {
                override fun onSuccess(data: ShopReportDetailBean?) {
                    getView()?.dismissLoadingDialog()
                    // A null response and a request error both end in
                    // getShopReportDetailDataFailed, so the view handles a single failure path for
                    // this report.
                    data?.let {
                        getView()?.getShopReportDetailDataSuccess(it)
                    } ?: let {
                        getView()?.getShopReportDetailDataFailed()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    getView()?.dismissLoadingDialog()
                    getView()?.getShopReportDetailDataFailed()
                }
            })
    }
}
