/*
 * Re-adds a list of goods to the shopping cart. addAgainCart wraps the goods with the shop and
 * user ids from Constant, serializes them through setGsonBody and posts them to the category
 * service. Outcomes reach the view only as addShopCart or onError.
 */
package com.ixvetec.digitalpartner.presenter

import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.cart.JsonRootBean
import com.ixvetec.digitalpartner.bean.pay.Good
import com.ixvetec.digitalpartner.bean.pay.H5AddCartBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.WebContract
import com.ixvetec.digitalpartner.utils.setGsonBody

class WebPresenter : BasePresenter<WebContract.View>(), WebContract.Presenter {

    /**
     * Declared without override, so callers need a WebPresenter reference rather than the contract
     * type.
     */
    fun addAgainCart(list: List<Good>) {
        val h5CartBean = H5AddCartBean(list, Constant.SHOPID, Constant.USERID)
        ApiRequest.fenLeiService.addAgainCart(setGsonBody(h5CartBean))
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<JsonRootBean>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.onError()
                }

                // Success is reported even for a null body, and the returned cart data is not
                // passed to the view.
                override fun onSuccess(data: JsonRootBean?) {
                    view?.addShopCart()
                }

            })
    }

}
