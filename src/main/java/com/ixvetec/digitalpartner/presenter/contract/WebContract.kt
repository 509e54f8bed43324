/*
 * Web screen pair: an empty Presenter and a View with argument-free error and add-to-cart
 * callbacks.
 */
package com.ixvetec.digitalpartner.presenter.contract

import com.ixvetec.modulebase.mvp.IView

interface WebContract {

    interface Presenter {

    }

    interface View : IView {
        fun onError()
        fun addShopCart()
    }
}
