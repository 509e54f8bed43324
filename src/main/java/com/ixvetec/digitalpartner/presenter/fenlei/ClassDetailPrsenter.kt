/*
 * Loads category lists and category detail data and hands the results to the bound view. FenLei
 * chooses its endpoint by type. Type 3 posts only the token to getHomeCategoryBrandFilter, and any
 * other type posts the service provider, parent id and shop id to getFenLeiList. getDetail shows a
 * loading dialog, posts the bean to getDetail and closes the dialog on success and on error before
 * forwarding the outcome. Every request goes through RxUtils.observableTransformer, and the view
 * is reached through the nullable view reference, so a null view means results are simply dropped.
 */
package com.ixvetec.digitalpartner.presenter.fenlei

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiDetailBean
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiInfoBean
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiListBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.fenlei.FenLeiDetailConstract
import com.ixvetec.digitalpartner.utils.setJsonBody
import okhttp3.MediaType
import okhttp3.RequestBody

class ClassDetailPrsenter : BasePresenter<FenLeiDetailConstract.View>(), FenLeiDetailConstract.Presenter {

    fun FenLei(id: String, type: Int) {

        // In the type 3 branch the id argument is not sent. For example, FenLei("12", 3) posts
        // only the token, while FenLei("12", 1) sends "12" as parentId.
        if(type == 3){
            val map = HashMap<String, Any>()
            map["token"] = Constant.TOKEN
            val json = JSON.toJSONString(map)
            val requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                json
            )
            ApiRequest.getFenLeiService().getHomeCategoryBrandFilter(requestBody)
                .compose(RxUtils.observableTransformer())
                .subscribe(object : BaseObserver<FenLeiListBean>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.onError()
                    }

                    override fun onSuccess(data: FenLeiListBean?) {
                        // A null list is discarded without calling the view at all, so neither
                        // getFenLei nor onError fires and the view gets no signal.
                        if (data != null) {
                            view?.getFenLei(data)
                        }
                    }
                })
        }else{
            val map = HashMap<String, Any>()
            // Service provider and shop come from the global Constant values, so this request
            // depends on them being set before it is made.
            map["serviceProvideId"] = Constant.SERVICEID
            map["parentId"] = id
            map["shopId"] = Constant.SHOPID
            val json = JSON.toJSONString(map)
            val requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                json
            )
            ApiRequest.getFenLeiService().getFenLeiList(requestBody)
                .compose(RxUtils.observableTransformer())
                .subscribe(object : BaseObserver<FenLeiListBean>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.onError()
                    }

                    override fun onSuccess(data: FenLeiListBean?) {
                        if (data != null) {
                            view?.getFenLei(data)
                        }
                    }
                })
        }

    }

    fun getDetail(bean: FenLeiInfoBean) {
        view?.showLoadingDialog()
        // Both branches hit the same getDetail endpoint and differ only in how the bean becomes a
        // JSON body: the setJsonBody extension for type 4, and Gson serialization of every bean
        // field otherwise.
        if(bean.type == 4){
            ApiRequest.getFenLeiService().getDetail(bean.setJsonBody())
                .compose(RxUtils.observableTransformer())
                .subscribe(object : BaseObserver<FenLeiDetailBean?>() {
                    override fun onSuccess(data: FenLeiDetailBean?) {
                        // The dialog is dismissed before the null check so it closes even when the
                        // server returns no data.
                        view?.dismissLoadingDialog()
                        if (data != null) {
                            view?.getDetail(data)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // The dismiss call must come before onError, or a failed request would
                        // leave the loading dialog on screen.
                        view?.dismissLoadingDialog()
                        view?.onError()
                    }
                })

        }else{

            val json = Gson().toJson(bean)
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
            ApiRequest.getFenLeiService().getDetail(body)
                .compose(RxUtils.observableTransformer())
                .subscribe(object : BaseObserver<FenLeiDetailBean?>() {
                    override fun onSuccess(data: FenLeiDetailBean?) {
                        view?.dismissLoadingDialog()
                        if (data != null) {
                            view?.getDetail(data)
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

}
