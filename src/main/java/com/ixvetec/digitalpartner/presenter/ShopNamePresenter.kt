/*
 * Loads shop names and the brand list for a ShopNameView, each through cityManagerService with a
 * Gson-serialized request body. Both methods follow one sequence: show the loading dialog, send
 * the request composed with RxUtils.observableTransformer, then close the dialog in whichever
 * callback fires. A non-null body is forwarded to the view, while a null body only closes the
 * dialog. Failures run BaseObserver's own handling first and then call the view's argument-less
 * onError.
 */
package com.ixvetec.digitalpartner.presenter

import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.HBTBrandListBean
import com.ixvetec.digitalpartner.bean.HBTBrandParamsBean
import com.ixvetec.digitalpartner.bean.HBTShopListParamsBean
import com.ixvetec.digitalpartner.bean.ShopNameBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.utils.setGsonBody

class ShopNamePresenter : BasePresenter<TouristPerformanceContract.ShopNameView>() {

    fun getShopName(hbtShopListParamsBean: HBTShopListParamsBean) {
        // The dialog opens before the call so that both callbacks below have something to close.
        // Because view is nullable, every view call is skipped once no view is attached.
        view?.showLoadingDialog()
        ApiRequest.cityManagerService.getShopNameData(setGsonBody(hbtShopListParamsBean))
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<ShopNameBean>() {
                override fun onSuccess(data: ShopNameBean?) {
                    view?.dismissLoadingDialog()
                    data?.let {
                        view?.getShopNameData(it)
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
     * 获取品牌列表
     */
    fun getHBTBrandList(pro: Int?) {
        view?.showLoadingDialog()
        // The request carries the given pro value, which may be null, together with the user and
        // service ids held in Constant.
        ApiRequest.cityManagerService.getHBTBrandList(setGsonBody(HBTBrandParamsBean(pro, Constant.USERID, Constant.SERVICEID)))
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<ArrayList<HBTBrandListBean>>() {
                override fun onSuccess(data: ArrayList<HBTBrandListBean>?) {
                    view?.dismissLoadingDialog()
                    data?.let {
                        view?.getHBTBrandList(it)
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
