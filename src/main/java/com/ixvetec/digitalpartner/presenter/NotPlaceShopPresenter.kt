/*
 * Fetches shop and brand lists from the city manager service and reports them to a
 * TouristPerformanceContract.NotPlaceView. Each method shows a loading dialog, sends a body built
 * by setGsonBody, applies RxUtils.observableTransformer and dismisses the dialog on both success
 * and error. Non-null results go to the view method matching the request, null results are
 * dropped, and every failure calls the same argument-less onError. getShowList and
 * getNotPlaceShopShow call the same endpoint and differ only in which view callback receives the
 * reply, carrying the caller's position and status through unchanged.
 */
package com.ixvetec.digitalpartner.presenter

import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.HBTBrandListBean
import com.ixvetec.digitalpartner.bean.HBTBrandParamsBean
import com.ixvetec.digitalpartner.bean.HBTNotPlaceShopParamsBean
import com.ixvetec.digitalpartner.bean.HBTPlaceShopBean
import com.ixvetec.digitalpartner.bean.HBTShopListBean
import com.ixvetec.digitalpartner.bean.HBTShopListParamsBean
import com.ixvetec.digitalpartner.bean.PlaceShopShowParamsBean
import com.ixvetec.digitalpartner.bean.TouristHBTPutParamsBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.utils.setGsonBody
import java.util.ArrayList

class NotPlaceShopPresenter : BasePresenter<TouristPerformanceContract.NotPlaceView>() {
    /**
     * 获取非落地页数据
     */
    fun getNotPlaceSHop(bean: TouristHBTPutParamsBean, pageNum: Int, keyword: String) {
        // Only startDate and endDate are read from bean; the other parameters come from Constant,
        // the fixed value 20, and pageNum and keyword passed straight through.
        view?.showLoadingDialog()
        ApiRequest.getCityManagerService()
            .getNotPlaceShopData(setGsonBody(HBTNotPlaceShopParamsBean(
                bean.startDate, bean.endDate, Constant.SERVICEID, 20, Constant.USERID, pageNum, keyword)))
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<HBTShopListBean>() {
                override fun onSuccess(data: HBTShopListBean?) {
                    view?.dismissLoadingDialog()
                    data?.let {
                        view?.getNotPlaceData(data)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoadingDialog()
                    view?.onError()
                }
            })
    }

    /**
     * Sends the caller's params bean unchanged, so what is fetched is decided entirely by the
     * caller.
     */
    fun getHBTShopList(hbtShopListParamsBean: HBTShopListParamsBean) {
        view?.showLoadingDialog()
        ApiRequest.getCityManagerService().getHBTShopList(setGsonBody(hbtShopListParamsBean))
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<HBTShopListBean>() {
                override fun onSuccess(data: HBTShopListBean?) {
                    view?.dismissLoadingDialog()
                    data?.let {
                        view?.getHBTShopList(data)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoadingDialog()
                    view?.onError()
                }

            })
    }

    /**
     * position and status are not sent in the request; they are only handed back with the reply,
     * so a call with position 3 ends in getHBTShowData(data, 3, status).
     */
    fun getShowList(bean: PlaceShopShowParamsBean, position: Int, status: Boolean) {
        view?.showLoadingDialog()
        ApiRequest.getCityManagerService().getHBTOrNotPlaceSHopShow(setGsonBody(bean))
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<HBTPlaceShopBean>() {
                override fun onSuccess(data: HBTPlaceShopBean?) {
                    view?.dismissLoadingDialog()
                    data ?: return
                    view?.getHBTShowData(data, position, status)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoadingDialog()
                    view?.onError()
                }
            })
    }

    /**
     * Same request body and endpoint as getShowList; only the reply goes to getNotPlaceShowData.
     */
    fun getNotPlaceShopShow(bean: PlaceShopShowParamsBean, position: Int, status: Boolean) {
        view?.showLoadingDialog()
        ApiRequest.getCityManagerService().getHBTOrNotPlaceSHopShow(setGsonBody(bean))
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<HBTPlaceShopBean>() {
                override fun onSuccess(data: HBTPlaceShopBean?) {
                    view?.dismissLoadingDialog()
                    data ?: return
                    view?.getNotPlaceShowData(data, position, status)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoadingDialog()
                    view?.onError()
                }
            })
    }

    /**
     * pro may be null and is passed as is into HBTBrandParamsBean together with Constant.USERID
     * and Constant.SERVICEID.
     */
    fun getHBTBrandList(pro: Int?) {
        view?.showLoadingDialog()
        ApiRequest.getCityManagerService().getHBTBrandList(setGsonBody(HBTBrandParamsBean(pro, Constant.USERID, Constant.SERVICEID)))
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<ArrayList<HBTBrandListBean>?>() {
                // An empty list still reaches the view; only a null list is dropped.
                override fun onSuccess(data: ArrayList<HBTBrandListBean>?) {
                    view?.dismissLoadingDialog()
                    data?.let {
                        view?.getHBTBrandList(data)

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
