/*
 * Handles the add-to-cart response for an AddToCartClick. On success it hides the loading dialog,
 * shows a confirmation toast and closes the dialog. On error it runs the base handling and only
 * hides the loading dialog.
 */
package com.ixvetec.digitalpartner.dialog

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.modulebase.utils.ToastKit

internal class AddCartObserver(private val click: AddToCartClick) : BaseObserver<String>(){
    override fun onSuccess(data: String?) {
        click.dialog.activity.dismissLoadingDialogs()
        ToastKit.showShort(click.dialog.context, click.dialog.context.getString(
                              R.string.str_added_to_cart_successfully))
        click.dialog.dismiss()

    }

    override fun onError(e: Throwable) {
        super.onError(e)
        click.dialog.activity.dismissLoadingDialogs()
    }
}
