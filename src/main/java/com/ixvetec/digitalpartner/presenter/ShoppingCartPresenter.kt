/*
 * Drives the shopping cart screen: loading the cart, adding goods, removing selected or invalid
 * items, and settling the selected goods. Every request is scoped to Constant.USERID and
 * Constant.SHOPID and goes through fenLeiService, composed with RxUtils.observableTransformer.
 * Removal and settlement share one shape: each item is copied into a GoodsInfoBean, and the list
 * is wrapped in a ClearBean together with the user and shop ids. Only getData and account show a
 * loading dialog, while add and delete run without one and report back through view callbacks.
 */
package com.ixvetec.digitalpartner.presenter

import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.GoodsInfoBean
import com.ixvetec.digitalpartner.bean.cart.AccountBaseBean
import com.ixvetec.digitalpartner.bean.cart.AddShoppingBean
import com.ixvetec.digitalpartner.bean.cart.CartBean
import com.ixvetec.digitalpartner.bean.cart.ClearBean
import com.ixvetec.digitalpartner.bean.cart.Goods
import com.ixvetec.digitalpartner.bean.cart.InvalidsBean
import com.ixvetec.digitalpartner.bean.cart.JsonRootBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.ShoppingCartContract
import com.ixvetec.digitalpartner.utils.setGsonBody

class ShoppingCartPresenter : BasePresenter<ShoppingCartContract.View>(),
    ShoppingCartContract.Presenter {

    override fun getData() {
        view?.showLoadingDialog()
        ApiRequest.fenLeiService.getData(Constant.USERID, Constant.SHOPID)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<CartBean>() {
                override fun onSuccess(data: CartBean?) {
                    view?.dismissLoadingDialog()
                    // A successful call with a null body is reported as onError(1). Transport or
                    // server failures use the argument-less onError instead.
                    if (data != null) {
                        view?.getData(data)
                    } else {
                        view?.onError(1)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoadingDialog()
                    view?.onError()
                }
            })

    }

    /**
     * count and multiple go into AddShoppingBean exactly as given, together with the batch,
     * provider and goods ids.
     */
    override fun addShopping(
        count: Int, goodsId: String, batchNo: String, providerId: String,
        multiple: Int
    ) {
        ApiRequest.fenLeiService.add(
            setGsonBody(AddShoppingBean(
                Constant.USERID,
                Constant.SHOPID, goodsId, count, batchNo, providerId, multiple
            ))
        )
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<JsonRootBean>() {
                override fun onSuccess(data: JsonRootBean?) {
                    // view.addShopping receives nothing from the response, and it is called
                    // whether or not the body is null.
                    if (data == null) {
                        view?.addShopping()
                    } else {
                        view?.addShopping()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.onError()
                }
            })
    }

    /**
     * Removes the invalid items given in list. An empty list still sends a delete request, with an
     * empty id list.
     */
    fun deleteEfficacy(list: MutableList<InvalidsBean>) {
        val iist: MutableList<GoodsInfoBean> = ArrayList()
        for (bean in list) {
            // A null produceDate is replaced with an empty string on the caller's own bean, so the
            // items in list are changed in place before the request is built.
            if (bean.produceDate == null) {
                bean.produceDate = ""
            }
            iist.add(
                GoodsInfoBean(
                    bean.batchNo, bean.providerId, bean.goodsId, bean.multiple, bean.count
                    , bean.produceDate
                )
            )
        }
        // clear.id is given the whole GoodsInfoBean list, not a single value.
        val clear = ClearBean()
        clear.userId = Constant.USERID
        clear.id = iist
        clear.shopId = Constant.SHOPID
        ApiRequest.fenLeiService.delete(setGsonBody(clear))
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<JsonRootBean>() {
                override fun onSuccess(data: JsonRootBean?) {
                    // The response body is ignored, and view.delete is called on any successful
                    // completion.
                    view?.delete()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.onError()
                }
            })
    }

    /**
     * 删除购物车
     */
    override fun delete(map: MutableMap<String, Goods>) {
        // Each map value becomes one GoodsInfoBean and the map keys are not used. produceDate is
        // copied as it is, without the null-to-empty replacement that deleteEfficacy performs.
        val iist: MutableList<GoodsInfoBean> = ArrayList()
        for (entry in map) {
            val batchNo = entry.value.batchNo
            val providerId = entry.value.providerId
            val goodsId = entry.value.goodsId
            val multiple = entry.value.multiple
            val count = entry.value.count
            val produceDate = entry.value.produceDate
            iist.add(GoodsInfoBean(batchNo, providerId, goodsId, multiple, count, produceDate))
        }
        val clear = ClearBean()
        clear.userId = Constant.USERID
        clear.id = iist
        clear.shopId = Constant.SHOPID
        ApiRequest.fenLeiService.delete(setGsonBody(clear))
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<JsonRootBean>() {
                override fun onSuccess(data: JsonRootBean?) {
                    view?.delete()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.onError()
                }
            })
    }

    /**
     * 结算
     */
    override fun account(map: MutableMap<String, Goods>) {
        // Settlement sends the same item-list shape as delete, built from the selected map values.
        val iist: MutableList<GoodsInfoBean> = ArrayList()
        for (entry in map) {
            val batchNo = entry.value.batchNo
            val providerId = entry.value.providerId
            val goodsId = entry.value.goodsId
            val multiple = entry.value.multiple
            val count = entry.value.count
            val produceDate = entry.value.produceDate
            iist.add(GoodsInfoBean(batchNo, providerId, goodsId, multiple, count, produceDate))
        }
        val clear = ClearBean()
        clear.userId = Constant.USERID
        clear.id = iist
        clear.shopId = Constant.SHOPID
        // The dialog is shown only after the body is built, just before the request goes out.
        view?.showLoadingDialog()
        ApiRequest.fenLeiService.account(setGsonBody(clear))
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<AccountBaseBean>() {
                override fun onSuccess(data: AccountBaseBean?) {
                    view?.dismissLoadingDialog()
                    // A null settlement body is reported through onError instead of account, so
                    // account is only ever given a non-null AccountBaseBean.
                    if (data != null) {
                        view?.account(data)
                    } else {
                        view?.onError()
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
