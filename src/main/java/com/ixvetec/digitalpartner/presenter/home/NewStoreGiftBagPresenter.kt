/*
 * Loads a paged gift-bag listing and a goods' cart information for a NewStoreGiftBagContract view.
 * Each method builds its request, runs the call through RxUtils.observableTransformer and
 * subscribes a BaseObserver. The view is held by BasePresenter and may be absent, so every
 * callback goes through view?. Both requests raise the loading dialog before sending and close it
 * in onSuccess and in onError.
 */
package com.ixvetec.digitalpartner.presenter.home

import com.alibaba.fastjson.JSON
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.AddCartInfoBean
import com.ixvetec.digitalpartner.bean.AddCartInfoParmasBean
import com.ixvetec.digitalpartner.bean.home.ActivityBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.home.NewStoreGiftBagContract
import java.util.HashMap
import okhttp3.MediaType
import okhttp3.RequestBody

class NewStoreGiftBagPresenter :BasePresenter<NewStoreGiftBagContract.View>(),NewStoreGiftBagContract.Presenter {
    override fun requestNewStoreGiftBag(id: String, pageNum: Int) {
        view?.showLoadingDialog()
        // The body is a flat string map sent as JSON. For id "5" and pageNum 2 it serialises to
        // advId "5", type "8", pageNum "2" and pageSize "20". Every value is a string, and HashMap
        // decides the key order.
        val body = HashMap<String,String>().apply {
            put("advId",id)
            put("type","8")
            put("pageNum",pageNum.toString())
            put("pageSize",20.toString())
        }
        val params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),JSON.toJSONString(body))
        ApiRequest.homePageService.getHomePageSeeMore(params).compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<ActivityBean>() {
                override fun onSuccess(data: ActivityBean?) {
                    view?.dismissLoadingDialog()
                    // A null payload still closes the dialog but gives the view no callback.
                    if (data != null){
                        view?.requestNewStoreGiftBagSuccessful(data)
                    }
                }

                override fun onError(e: Throwable) {
                    view?.dismissLoadingDialog()
                    super.onError(e)
                }
            })
    }

    /**
     * The same cart query as the custom activity's: one goods across the given providers.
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

                // Here BaseObserver's own error handling runs before the dialog closes, and
                // showCartError then tells the view that the query failed.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoadingDialog()
                    view?.showCartError()
                }
            })
    }
}
