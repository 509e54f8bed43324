/*
 * Fetches one page of detail items for a brand and advert id, with the page size fixed at 20, and
 * posts the request body to getControlGoodDetail. No loading dialog is shown, unlike in
 * ControlGoodPresenter, so any progress indicator is up to the view.
 */
package com.ixvetec.digitalpartner.presenter.home

import com.alibaba.fastjson.JSON
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.home.ControlDetailBean
import com.ixvetec.digitalpartner.bean.home.ControlDetailParmasBean
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import okhttp3.MediaType
import okhttp3.RequestBody

class ControlGoodPresenterPresenter:BasePresenter<ControlGoodDetailContract>() {
    fun getControlDetail(brandId: String, advId: String, pageNum: Int) {

        val bean = ControlDetailParmasBean(brandId = brandId, advId = advId, pageNum = pageNum, pageSize = 20)
        val jso = JSON.toJSONString(bean)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jso)

        ApiRequest.getHomePageService().getControlGoodDetail(body)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<ControlDetailBean>() {
                // The result is forwarded even when null. A failure goes to the view's onError.
                override fun onSuccess(data: ControlDetailBean?) {
                    view?.getControlGoodDetail(data)

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.onError()
                }

            })


    }
}
