/*
 * Click handler for the add-to-cart button of a CommonAddCarDialog. It checks that a date and a
 * specification are chosen, that the count is positive and that the dialog has finished loading.
 * It then shows a loading dialog and posts an AddShoppingBean built from the dialog's selections.
 * AddCartObserver receives the response and keeps this handler so it can reach the dialog again.
 */
package com.ixvetec.digitalpartner.dialog

import android.view.View

import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.bean.cart.AddShoppingBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.utils.setGsonBody
import com.ixvetec.modulebase.utils.ToastKit

import com.ixvetec.digitalpartner.R

internal class AddToCartClick(val dialog: CommonAddCarDialog):(View)-> Unit {
    override fun invoke(it: View) {

        if (!dialog.dateAdapter.first) {
            ToastKit.showShort(dialog.context, dialog.context.getString(R.string.str_choice_date))
            return
        }
        if (!dialog.tankAdapter.first) {
            ToastKit.showShort(dialog.context,
                               dialog.context.getString(R.string.str_choice_specification))
            return
        }
        if (dialog.num <= 0) {
            ToastKit.showShort(dialog.context, dialog.context.getString(R.string.str_choice_count))
            return
        }

        // This check runs after the three selection checks, so an unloaded dialog returns
        // silently, with no toast and no loading dialog.
        if(!dialog.isFinished)    //当加入购物车弹框没加载完毕时，不能点击
            return
        // Shown before the request starts; AddCartObserver hides it on both success and error.
        dialog.activity.showLoadingDialogs()
        var bean: AddShoppingBean = addBean()

        ApiRequest.getFenLeiService().addShopCart(
            setGsonBody(bean)
        )
            .compose(RxUtils.observableTransformer())
            .subscribe(AddCartObserver(this))


    }

    private fun addBean(): AddShoppingBean {
        var bean = AddShoppingBean()
        bean.setCount(dialog.num)
        bean.setGoodsId(dialog.goodsId)
        bean.setShopId(Constant.SHOPID)
        bean.setUserId(Constant.USERID)

        bean.setBatchNo(dialog.choiceDate.batchNo)
        bean.setMultiple(dialog.choicePosition)
        bean.setProduceDate(dialog.choiceDate.produceDate)

        // Only the first provider id is sent; with an empty list the provider field is left unset.
        if (dialog.providerId.isNotEmpty()) {
            bean.setProviderId(dialog.providerId.get(0))
        }

        return bean
    }
}
