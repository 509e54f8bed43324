/*
 * Loads a product detail list for a category or brand filter and looks up cart information for one
 * item, passing each non-null result to the attached view. The detail request shows a loading
 * dialog, sends the caller's FenLeiInfoBean serialized by Gson, and dismisses the dialog on both
 * success and failure. The cart request sends an AddCartInfoParmasBean built from the goods id,
 * the provider ids and the user, service and shop ids in Constant. Both requests go through the
 * category service and RxUtils.observableTransformer, and neither sends a failure to the view
 * beyond closing the dialog.
 */
package com.ixvetec.digitalpartner.presenter.home

import com.google.gson.Gson
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.AddCartInfoBean
import com.ixvetec.digitalpartner.bean.AddCartInfoParmasBean
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiDetailBean
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiInfoBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.home.HomeBrandOrClassificationFeedsConstract
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 品牌分类信息流
 */
class HomeBrandOrClassificationFeedsPresenter : BasePresenter<HomeBrandOrClassificationFeedsConstract.View>(),
    HomeBrandOrClassificationFeedsConstract.Presenter {
    /**
     * The dialog opened here is closed first in both callbacks below, before the view is called or
     * the base error handling runs.
     */
    override fun getClassificationListsInfo(bean: FenLeiInfoBean) {
        view?.showLoadingDialog()
        // The bean is sent as Gson serializes it, with nothing added, so it must already hold the
        // filter and page the caller wants.
        var mRequestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            Gson().toJson(bean)
        )
        ApiRequest.getFenLeiService().getDetail(mRequestBody)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<FenLeiDetailBean?>() {
                override fun onSuccess(data: FenLeiDetailBean?) {
                    view?.dismissLoadingDialog()
                    data?.let {
                        view?.getClassificationListsInfoSuccessful(it)
                    }
                }

                override fun onError(e: Throwable) {
                    view?.dismissLoadingDialog()
                    super.onError(e)
                }
            })
    }

    /**
     * This is a cart lookup with a typed body. A null result is dropped, and a failure reaches
     * only dismissLoadingDialog and BaseObserver's own handling.
     */
    override fun showCart(goodsId: String, providerIds: ArrayList<String>) {
        ApiRequest.getFenLeiService().getCartInfo(
            AddCartInfoParmasBean(
                goodsId, providerIds, Constant.USERID, Constant.SERVICEID, Constant.SHOPID
            )
        ).compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<AddCartInfoBean>() {
                override fun onSuccess(data: AddCartInfoBean?) {
                    view?.dismissLoadingDialog()
                    data?.let {
                        view?.showCartSuccessful(it)
                    }
                }

                override fun onError(e: Throwable) {
                    view?.dismissLoadingDialog()
                    super.onError(e)
                }
            })
    }
}
