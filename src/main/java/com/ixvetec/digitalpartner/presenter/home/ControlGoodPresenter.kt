/*
 * Serves a goods list screen in three ways: loading the title list, paging goods by classify id,
 * and deciding where a tap on a GoodListBean navigates. buttonStatus routes straight to the detail
 * page when buttonShow is true. Otherwise it first asks getOnceSign and picks a route from the
 * answer. Requests that show a loading dialog dismiss it on both success and error.
 */
package com.ixvetec.digitalpartner.presenter.home

import com.alibaba.fastjson.JSON
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.home.ControlGoodBean
import com.ixvetec.digitalpartner.bean.home.ControlParmasBean
import com.ixvetec.digitalpartner.bean.home.ControlTitleBean
import com.ixvetec.digitalpartner.bean.home.GoodListBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.home.ControlGoodContractView
import okhttp3.MediaType
import okhttp3.RequestBody

class ControlGoodPresenter: BasePresenter<ControlGoodContractView>(){

    //获取标题数据

    fun getControlTitleList(){
        // The result is passed to view.getGoodList even when it is null. A failure only reaches
        // BaseObserver, and the view is not told.
        ApiRequest.getHomePageService().getControlTitleList()
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<MutableList<ControlTitleBean>?>() {
                override fun onSuccess(data: MutableList<ControlTitleBean>?) {
                    view?.getGoodList(data)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

            })
    }

    fun buttonStatus(bean: GoodListBean){
        if(bean.buttonShow){
            // If postcard is null, the safe call means the tap does nothing.
            val postcard = ArouteHelper.goControlDetail(
                bean.brandId,
                bean.advId,
                bean.brandName,
                bean.goodsId,
                bean.buttonShow
            )
            postcard?.navigation()
        }else{

            // This path sends brand, shop and service provider data to getOnceSign, and the reply
            // decides the destination.
            view?.showLoadingDialog()
            val hashMap: HashMap<String, Any> = HashMap()
            hashMap["brandId"] = bean.brandId
            hashMap["brandName"] = bean.brandName
            hashMap["shopId"] = Constant.SHOPID
            hashMap["shopType"] = Constant.SHOP_TYPE
            hashMap["serviceProviderId"] = Constant.SERVICEID
            hashMap["operatType"] = "1"
            val jso = JSON.toJSONString(hashMap)
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jso)
            ApiRequest.getUserService().getOnceSign(body)
                .compose(RxUtils.observableTransformer())
                .subscribe(object : BaseObserver<String?>() {
                    override fun onSuccess(data: String?) {
                        view?.dismissLoadingDialog()
                        // Only an exact reply of "1" opens the contract manager. A null reply, or
                        // any other string such as "0", goes to the relation-client page for this
                        // brand.
                        if(data == null){
                            val postcard = ArouteHelper.goRelationClient(bean.brandId, bean.brandName)
                            postcard?.navigation()
                        }else{
                            if(data == "1"){
                                val postcard = ArouteHelper.goContractManger()
                                postcard?.navigation()
                            }else{
                                val postcard = ArouteHelper.goRelationClient(bean.brandId, bean.brandName)
                                postcard?.navigation()
                            }

                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.dismissLoadingDialog()
                        // A failed sign check is not retried. The dialog closes and the user is
                        // routed to the sign-fail page.
                        val postcard = ArouteHelper.goSignFail()
                        postcard?.navigation()
                    }
                })
        }
    }

    fun getControlGoodList(cid: String, pageNum: Int) {
        // Page size is fixed at 20, and pageNum is passed through unchanged, so the caller owns
        // the page counter.
        val bean = ControlParmasBean(classifyId = cid, pageNum = pageNum, pageSize = 20)
        val jso = JSON.toJSONString(bean)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jso)
        // The dialog is shown only after the body is built, so it appears only once a request is
        // about to go out.
        view?.showLoadingDialog()
        ApiRequest.getHomePageService().getControlGoodList(body)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<ControlGoodBean>() {
                override fun onSuccess(data: ControlGoodBean?) {
                    view?.dismissLoadingDialog()
                    // data may be null here, and the view receives it as is.
                    view?.getControlGoodList(data)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoadingDialog()
                    // The error reaches the view only when the exception has a message. A
                    // message-less failure closes the dialog but gives the view no callback.
                    e.message?.let { view?.onError(it) }
                }
            })
    }
}
