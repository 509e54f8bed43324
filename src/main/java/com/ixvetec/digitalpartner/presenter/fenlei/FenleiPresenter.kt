/*
 * Implements the FenleiZhanShiView presenter with two independent requests. FenLei fetches the
 * top-level categories with no parameters. FenLeiList fetches the children of a given parent id
 * for the configured shop and service provider. Each passes a non-null result to its matching view
 * callback and reports failure through view.onError. Null results are ignored silently.
 */
package com.ixvetec.digitalpartner.presenter.fenlei

import com.alibaba.fastjson.JSON
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiFirstBean
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiListBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.fenleiview.FenleiZhanShiView
import okhttp3.MediaType
import okhttp3.RequestBody

class FenleiPresenter:BasePresenter<FenleiZhanShiView.view>(),FenleiZhanShiView.Presenter {
    override fun FenLeiList(id: String) {
        val map = HashMap<String, Any>()
        map["shopId"] = Constant.SHOPID
        map["parentId"] = id
        map["serviceProvideId"] = Constant.SERVICEID
        val json = JSON.toJSONString(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        ApiRequest.getFenLeiService().getFenLeiList(requestBody)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<FenLeiListBean>() {
                // Unlike the handler in FenLei, this override does not call super.onError, so
                // BaseObserver's own error handling is skipped for this request.
                override fun onError(e: Throwable) {
                    view?.onError()
                }

                override fun onSuccess(data: FenLeiListBean?) {
                    if(data != null){
                        view?.getFenLeiList(data)
                    }
                }
            })
    }

    override fun FenLei() {
        ApiRequest.getFenLeiService().getFenLei()
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<List<FenLeiFirstBean>?>() {
                override fun onSuccess(data: List<FenLeiFirstBean>?) {

                    // An empty list is still forwarded; only null is dropped.
                    if(data != null){
                        view?.getFenLei(data)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.onError()
                }
            })
    }
}
