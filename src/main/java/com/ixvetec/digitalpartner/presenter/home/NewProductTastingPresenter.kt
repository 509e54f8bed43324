/*
 * Pages through the goods behind one advertisement entry and looks up cart info for a chosen
 * goods. requestNewProductTasting posts advId, a fixed type of "9", the page number and a page
 * size of 20 to the see-more endpoint, then passes a non-null ActivityBean to the view. showCart
 * sends one goods with its provider ids. Unlike the feed presenter's version, it shows the loading
 * dialog first and calls showCartError when the request fails.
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
import com.ixvetec.digitalpartner.presenter.contract.home.NewProductTastingContract
import okhttp3.MediaType
import okhttp3.RequestBody

class NewProductTastingPresenter :BasePresenter<NewProductTastingContract.View>() , NewProductTastingContract.Presenter{
    override fun requestNewProductTasting(id: String,pageNum:Int) {
        getView()?.showLoadingDialog()
        val mParams = HashMap<String, Any?>()
        mParams["advId"] = id
        mParams["type"] = "9"
        // Numbers go out as strings, so page 3 is sent as pageNum "3" with pageSize "20".
        mParams["pageNum"] = pageNum.toString()
        mParams["pageSize"] = 20.toString()
        val requestBody =
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(mParams)
            )
        val mObservable = ApiRequest.homePageService.getHomePageSeeMore(requestBody)
        mObservable.compose(RxUtils.observableTransformer()).subscribe(object : BaseObserver<ActivityBean>() {
            override fun onSuccess(data: ActivityBean?) {
                getView()?.dismissLoadingDialog()
                if(data!=null){
                    getView()?.requestNewProductTastingSuccessful(data)
                }
            }

            override fun onError(e: Throwable) {
                // Here the dialog is dismissed before the base observer's handling runs, the
                // reverse of the other callbacks, and no error reaches the view.
                getView()?.dismissLoadingDialog()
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
                    // A null body dismisses the dialog but calls neither the success nor the error
                    // method on the view.
                    data?.let {
                        view?.showCartSuccessful(it)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoadingDialog()
                    view?.showCartError()
                }
            })
    }
}
