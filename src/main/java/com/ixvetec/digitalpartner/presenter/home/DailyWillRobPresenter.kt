/*
 * Pages through a daily flash-sale list by type, places an immediate-buy request for one item, and
 * looks up cart information, sending each outcome to the attached view. Every request goes through
 * a service from ApiRequest, is passed through RxUtils.observableTransformer and is handled by a
 * BaseObserver. Only the immediate-buy request shows and dismisses a loading dialog; the list and
 * cart requests run without one. The list and buy bodies are JSON built with fastjson from string
 * maps, while the cart lookup passes a typed AddCartInfoParmasBean.
 */
package com.ixvetec.digitalpartner.presenter.home

import com.alibaba.fastjson.JSON
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.AddCartInfoBean
import com.ixvetec.digitalpartner.bean.AddCartInfoParmasBean
import com.ixvetec.digitalpartner.bean.ImmediatelyBuyBean
import com.ixvetec.digitalpartner.bean.home.DailySecKillListBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.home.DailyWillRobContract
import okhttp3.MediaType
import okhttp3.RequestBody

class DailyWillRobPresenter : BasePresenter<DailyWillRobContract.View>(),DailyWillRobContract.Presenter{
    /**
     * type and pageNum are sent as strings, with pageSize fixed at "10". For example, type 1 and
     * pageNum 3 give type "1", pageNum "3" and pageSize "10".
     */
    override fun requestDailyWillRobData(type: Int, pageNum: Int) {
        val params = HashMap<String,String>()
        params["type"] = type.toString()
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = "10"
        val jsonString = JSON.toJSONString(params)
        val requestBody =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString)
        ApiRequest.getHomePageService().getDailySecKill(requestBody)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<DailySecKillListBean>(){
                override fun onSuccess(data: DailySecKillListBean?) {
                    // Null data is ignored, so the view hears nothing about an empty reply.
                    data?.let {
                        view?.requestDailyWillRobSuccessful(it)
                    }
                }

                // Failures go only to BaseObserver's own handling; the view gets no error callback
                // for the list.
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

    /**
     * The body carries activityId, goodsId and the token held in Constant.TOKEN when the call is
     * made.
     */
    override fun requestImmediatelyBuy(activityId: String, goodsId: String, goodsCode: String) {
        view?.showLoadingDialog()
        val params = HashMap<String,String>()
        params["activityId"] = activityId
        params["goodsId"] = goodsId
        params["token"] = Constant.TOKEN
        val jsonString = JSON.toJSONString(params)
        val requestBody =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString)
        ApiRequest.getHomePageService().getImmediatelyBuy(requestBody)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<ImmediatelyBuyBean>(){
                // Success is reported with the goodsId passed in, not with the reply. Because of
                // this, the view is notified even when data is null.
                override fun onSuccess(data: ImmediatelyBuyBean?) {
                    view?.dismissLoadingDialog()
                    view?.requestImmediatelyBuySuccessful(goodsId)
                }

                // The base handling runs first, then the dialog is closed and the view is told the
                // purchase failed.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoadingDialog()
                    view?.requestImmediatelyBuyError()
                }
            })
    }

    /**
     * This is the same cart lookup as in the other presenters here, but without a loading dialog.
     * A null result is dropped, and a failure calls showCartError after the base handling.
     */
    override fun showCart(goodsId: String, providerIds: ArrayList<String>) {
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
                    data?.let {
                        view?.showCartSuccessful(it)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.showCartError()
                }
            })
    }
}
