/*
 * Cart MVP pair: the Presenter loads, deletes, settles and adds goods, and the View receives the
 * cart, account data, completion signals or errors.
 */
package com.ixvetec.digitalpartner.presenter.contract

import com.ixvetec.digitalpartner.bean.cart.AccountBaseBean
import com.ixvetec.digitalpartner.bean.cart.CartBean
import com.ixvetec.digitalpartner.bean.cart.Goods
import com.ixvetec.modulebase.mvp.IView

interface ShoppingCartContract {

    interface Presenter {
        fun getData()
        /**
         * Selected goods arrive as a String-keyed map, so each key holds at most one Goods.
         */
        fun delete(map: MutableMap<String, Goods>)
        fun account(map: MutableMap<String, Goods>)
        fun addShopping(
            count: Int,
            goodsId: String,
            batchNo: String,
            providerId: String,
            multiple: Int
        )
    }

    interface View : IView {
        fun getData(data: CartBean)
        fun delete()
        fun account(data: AccountBaseBean)
        fun addShopping()
        /**
         * Overloaded with the argument-free onError below, so implementers must provide both.
         */
        fun onError(type: Int)
        fun onError()
    }
}
