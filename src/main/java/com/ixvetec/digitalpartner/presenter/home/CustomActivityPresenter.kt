/*
 * Loads one page of home-page activity content by id and fetches cart information for one goods
 * item, passing each result to the attached view. Both requests follow the same path: show a
 * loading dialog, build the request, send it through a service from ApiRequest, apply
 * RxUtils.observableTransformer, and handle the reply in a BaseObserver that dismisses the dialog
 * before it calls the view. The view is read through the nullable view property inside each
 * callback, so if it is null when a reply arrives, nothing is shown.
 */
package com.ixvetec.digitalpartner.presenter.home

import com.alibaba.fastjson.JSON
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.AddCartInfoBean
import com.ixvetec.digitalpartner.bean.AddCartInfoParmasBean
import com.ixvetec.digitalpartner.bean.home.CustomActivityBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.home.CustomActivityContract
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 主页品类品牌活动
 */
class CustomActivityPresenter : BasePresenter<CustomActivityContract.View>(),CustomActivityContract.Presenter{
    /**
     * Sends id, pageNum and a fixed pageSize as a JSON object whose values are all strings; for
     * example, id "7" and pageNum 2 serialize to id "7", pageNum "2" and pageSize "10".
     */
    override fun requestHomeCategoryBrand(id: String, pageNum: Int) {
        view?.showLoadingDialog()

        val params = HashMap<String,String>()
        params["id"] = id
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = "10"
        val jsonString = JSON.toJSONString(params)
        val requestBody =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString)
        ApiRequest.getHomePageService().getCustomActivity(requestBody)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<CustomActivityBean>(){
                override fun onSuccess(data: CustomActivityBean?) {
                    view?.dismissLoadingDialog()
                    // A null payload still closes the dialog, but the view's success callback is
                    // not called.
                    data?.let { view?.requestHomeCategoryBrandSuccessful(it) }
                }

                // The dialog is closed before the base handling so that it does not stay open
                // after a failure; the view gets no separate error callback.
                override fun onError(e: Throwable) {
                    view?.dismissLoadingDialog()
                    super.onError(e)
                }
            })
    }

    /**
     * Sends a typed parameter object, not a hand-built JSON map. The user, service and shop ids
     * are read from Constant when the call is made.
     */
    override fun showCart(goodsId: String, providerIds: ArrayList<String>) {
        view?.showLoadingDialog()
        ApiRequest.getFenLeiService().getCartInfo(
            AddCartInfoParmasBean(
                goodsId,
                providerIds,
                Constant.USERID,
                Constant.SERVICEID,
                Constant.SHOPID
            )
        )
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<AddCartInfoBean>() {
                override fun onSuccess(data: AddCartInfoBean?) {
                    view?.dismissLoadingDialog()
                    data?.let {
                        view?.showCartSuccessful(it)
                    }
                }

                // On failure, the base handling runs first, then the dialog is closed and the view
                // is told through showCartError.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoadingDialog()
                    view?.showCartError()
                }
            })
    }
}
