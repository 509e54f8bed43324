/*
 * Fetches a page of new-user welfare data and a goods' cart information for a
 * NewUserWelfareContrat view. Each method serialises its arguments, runs the call through
 * RxUtils.observableTransformer and subscribes a BaseObserver that forwards a non-null result to
 * the view. Neither request shows a loading dialog. Failures reach only BaseObserver's onError,
 * and the view gets no callback for them.
 */
package com.ixvetec.digitalpartner.presenter.home

import com.alibaba.fastjson.JSON
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.AddCartInfoBean
import com.ixvetec.digitalpartner.bean.AddCartInfoParmasBean
import com.ixvetec.digitalpartner.bean.home.NewUserWelfareBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.home.NewUserWelfareContrat
import java.util.ArrayList
import java.util.HashMap
import okhttp3.MediaType
import okhttp3.RequestBody

class NewUserWelfarePresenter :BasePresenter<NewUserWelfareContrat.View>(),NewUserWelfareContrat.Presenter {
    override fun requestNewUserWelfareData(id: String, pageNum: Int) {
        // Sends id, pageNum and a fixed pageSize of "10", all as strings, so pageNum 1 goes out as
        // "1".
        val body = HashMap<String,String>().apply{
            put("id",id)
            put("pageNum",pageNum.toString())
            put("pageSize","10")
        }
        val params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),JSON.toJSONString(body))
        ApiRequest.homePageService.getNewUserWelfare(params).compose(RxUtils.observableTransformer()).subscribe(object :BaseObserver<NewUserWelfareBean>(){
            override fun onSuccess(data: NewUserWelfareBean?) {
                if (data != null) {
                    view?.requestNewUserWelfareSuccessful(data)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }

    override fun showCart(goodsId:String,providerIds :ArrayList<String>) {
        // The cart query takes the goods id and provider ids from the caller. It reads the user,
        // service and shop ids from Constant as they stand at the moment of the call.
        ApiRequest.fenLeiService.getCartInfo(AddCartInfoParmasBean(goodsId,providerIds,Constant.USERID,Constant.SERVICEID,Constant.SHOPID)).compose(RxUtils.observableTransformer()).subscribe(object :BaseObserver<AddCartInfoBean>(){
            override fun onSuccess(data: AddCartInfoBean?) {
                if (data != null) {
                    view?.showCartSuccessful(data)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }
}
