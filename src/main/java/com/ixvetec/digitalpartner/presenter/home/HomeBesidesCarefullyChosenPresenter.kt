/*
 * Fetches the child categories and brands under a parent id, and product detail lists for a
 * caller-built filter, passing each non-null result to the attached view. Both calls use the
 * category service from ApiRequest and RxUtils.observableTransformer. Neither shows a loading
 * dialog, and failures go only to BaseObserver's own onError, with no view callback. The first
 * request builds its JSON with fastjson from a string map, while the second serializes the
 * caller's FenLeiInfoBean with Gson.
 */
package com.ixvetec.digitalpartner.presenter.home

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
import com.ixvetec.digitalpartner.presenter.contract.home.HomeBesidesCarefullyChosenContract
import okhttp3.MediaType
import okhttp3.RequestBody

class HomeBesidesCarefullyChosenPresenter : BasePresenter<HomeBesidesCarefullyChosenContract.View>(),
    HomeBesidesCarefullyChosenContract.Presenter {

    /**
     * 获取品牌和分类数据
     */
    override fun getClassifyAndBrandListById(id: String) {
        // The id is sent as parentId, together with the shop and service-provider ids read from
        // Constant when the call is made; all three values are strings.
        var params = HashMap<String, String>()
        params["parentId"] = id
        params["shopId"] = Constant.SHOPID
        params["serviceProvideId"] = Constant.SERVICEID
        var body =
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(params)
            )
        ApiRequest.getFenLeiService().getFenLeiList(
            body
        ).compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<FenLeiListBean?>() {
                // The view is called only for non-null data, so an empty reply leaves the screen
                // unchanged.
                override fun onSuccess(data: FenLeiListBean?) {
                    data?.let {
                        view?.getClassifyAndBrandListByIdSuccessful(it)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

    /**
     * The caller's bean is serialized as a whole by Gson, which names the fields. The presenter
     * adds no ids of its own, so the bean must already carry everything the detail request needs.
     */
    override fun getClassificationListsInfo(bean: FenLeiInfoBean) {
        var mRequestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            Gson().toJson(bean)
        )
        ApiRequest.getFenLeiService().getDetail(mRequestBody)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<FenLeiDetailBean?>() {
                override fun onSuccess(data: FenLeiDetailBean?) {
                    data?.let {
                        view?.getClassificationListsInfoSuccessful(it)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }
}
