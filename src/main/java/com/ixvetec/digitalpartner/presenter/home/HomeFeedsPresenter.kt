/*
 * Loads a paged goods feed and looks up cart info for a single goods. getHomeFeedsInfo posts the
 * feed id, the page number and a fixed page size of 20 as a fastjson-encoded JSON body, then hands
 * the parsed page to the view. showCart asks for cart info of one goods across the given provider
 * ids. Both requests dismiss the loading dialog on success and on failure, and neither reports
 * failures to the view.
 */
package com.ixvetec.digitalpartner.presenter.home

import com.alibaba.fastjson.JSON
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.AddCartInfoBean
import com.ixvetec.digitalpartner.bean.AddCartInfoParmasBean
import com.ixvetec.digitalpartner.bean.home.HomeRecommendGoodBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.home.HomeFeedsContract
import okhttp3.MediaType
import okhttp3.RequestBody

class HomeFeedsPresenter : BasePresenter<HomeFeedsContract.View>() ,HomeFeedsContract.Presenter{
    override fun getHomeFeedsInfo(pageNum: Int, id: String) {
        getView()?.showLoadingDialog()
        val params = HashMap<String, Any?>()
        params["id"] = id
        // Page values are sent as strings, so page 2 goes out as pageNum "2" with pageSize "20".
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = 20.toString()
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            JSON.toJSONString(params)
        )
        val observable = ApiRequest.homePageService.getHomeFeedsInfo(body)
        observable.compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<HomeRecommendGoodBean>() {
                override fun onSuccess(data: HomeRecommendGoodBean?) {
                    // A null body still dismisses the dialog but leaves the feed unchanged.
                    if (data != null) {
                        getView()?.getHomeFeedsInfoSuccessful(data)
                    }
                    getView()?.dismissLoadingDialog()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    getView()?.dismissLoadingDialog()
                }
            })
    }

    /**
     * Shows no loading dialog itself but dismisses one on either outcome; a null body is dropped.
     */
    override fun showCart(goodsId: String, providerIds: ArrayList<String>) {
        val observable = ApiRequest.fenLeiService
            .getCartInfo(
                AddCartInfoParmasBean(
                    goodsId,
                    providerIds,
                    Constant.USERID,
                    Constant.SERVICEID,
                    Constant.SHOPID
                )
            )
        observable.compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<AddCartInfoBean>() {
                override fun onSuccess(data: AddCartInfoBean?) {
                    getView()?.dismissLoadingDialog()
                    if (data != null) {
                        getView()?.showCartSuccessful(data)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    getView()?.dismissLoadingDialog()
                }
            })
    }
}
