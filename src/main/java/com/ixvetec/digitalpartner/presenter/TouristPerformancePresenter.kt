/*
 * Loads tourist performance totals, HBT shop data and the tourist brand list for a
 * TouristPerformanceContract.View. Each method shows the loading dialog, sends its request through
 * cityManagerService composed with RxUtils.observableTransformer, and closes the dialog in both
 * callbacks. A non-null body is forwarded to the matching view method, and a null body is dropped.
 * Failures run BaseObserver's handling and close the dialog, but none of the three methods calls
 * the view's onError.
 */
package com.ixvetec.digitalpartner.presenter

import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.HBTShopBean
import com.ixvetec.digitalpartner.bean.HBTShopParamsBean
import com.ixvetec.digitalpartner.bean.TouristBrandBean
import com.ixvetec.digitalpartner.bean.TouristPerformanceBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.utils.setJsonBody

class TouristPerformancePresenter : BasePresenter<TouristPerformanceContract.View>() {

    fun getData(startDate: String, endDate: String, dateType: Int) {

        // Every value is sent as a string, so a dateType of 2 goes out as "2". The manager id is
        // the current user id from Constant.
        val map = HashMap<String, String>()
        map["endDate"] = endDate
        map["managerId"] = Constant.USERID
        map["startDate"] = startDate
        map["dateType"] = dateType.toString()
        view?.showLoadingDialog()
        ApiRequest.cityManagerService.getTouristPerformance(map.setJsonBody())
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<TouristPerformanceBean>() {
                override fun onSuccess(data: TouristPerformanceBean?) {
                    view?.dismissLoadingDialog()
                    data?.let {
                        view?.getTouristData(it)
                    }
                }

                // Only the dialog is closed here. The view gets no error callback and keeps
                // whatever it showed before.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoadingDialog()
                }
            })
    }

    /**
     * 获取HBT数据
     */
    fun getHBTData(hbtShopParamsBean: HBTShopParamsBean) {
        view?.showLoadingDialog()
        // The caller builds the whole HBTShopParamsBean, so no ids from Constant are added here.
        ApiRequest.cityManagerService.getHBTData(hbtShopParamsBean.setJsonBody())
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<HBTShopBean>() {
                override fun onSuccess(data: HBTShopBean?) {
                    view?.dismissLoadingDialog()
                    data?.let {
                        view?.getHBTShopData(it)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoadingDialog()
                }
            })
    }

    /**
     * 获取品牌列表
     */
    fun getBrandLis() {
        view?.showLoadingDialog()
        // This request carries no body or parameters.
        ApiRequest.cityManagerService.getTouristBrandList()
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<TouristBrandBean>() {
                override fun onSuccess(data: TouristBrandBean?) {
                    view?.dismissLoadingDialog()
                    data?.let {
                        view?.getBrand(it)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoadingDialog()
                }
            })
    }
}
