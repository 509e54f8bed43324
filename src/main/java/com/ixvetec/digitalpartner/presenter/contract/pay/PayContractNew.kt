/*
 * Declares the payment contracts. View serves the order-confirmation screen driven by
 * PayPresenterNew, and addRess serves address management driven by AddressPresent. Presenter has
 * no members, so both presenters define their own methods.
 */
package com.ixvetec.digitalpartner.presenter.contract.pay

import com.ixvetec.digitalpartner.bean.FreightListBean
import com.ixvetec.digitalpartner.bean.coupon.CouponBean
import com.ixvetec.digitalpartner.bean.pay.AddressBean
import com.ixvetec.digitalpartner.bean.pay.ConfirmOrderTimeBean
import com.ixvetec.modulebase.mvp.IView

interface PayContractNew {
    interface View : IView {
        fun getAddress(data: List<AddressBean>)
        fun getFreight(data: List<FreightListBean>?)
        fun getFreightNull()
        fun getCoupon(data: CouponBean?)
        fun confirmOrder(data: ConfirmOrderTimeBean)
        fun confirmOrderError(msg:String)
        /**
         * PayPresenterNew passes 1 for address, 2 for freight, 3 for coupon, 4 for
         * order-confirmation and 11 for rebate failures.
         */
        fun error(type: Int)
        fun getRebateMoney(data: Double?,isRebate:Boolean)
    }

    interface Presenter {
    }

    interface addRess : IView {
        fun error()
        fun getAddress(data: List<AddressBean>)
        fun deleteAddress(data: AddressBean)
        fun addAddress()

        fun editDefaultAddress(bean: AddressBean, position: Int)
    }
}
