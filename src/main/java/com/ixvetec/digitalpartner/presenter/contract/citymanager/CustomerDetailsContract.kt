/*
 * Customer detail pair. The Presenter loads store info, fetches a jump URL, audits a customer and
 * sends a contract. The View gets store and detail beans, a URL bean to open, the audit result as
 * a String, and an argument-free refresh-finish signal.
 */
package com.ixvetec.digitalpartner.presenter.contract.citymanager

import com.ixvetec.digitalpartner.bean.CustomerStoreInfoDetailBean
import com.ixvetec.digitalpartner.bean.GetUrlBean
import com.ixvetec.digitalpartner.bean.StoreInfoBean
import com.ixvetec.modulebase.mvp.IView

interface CustomerDetailsContract {
    interface Presenter {
        fun getUserStoreInfo(shopID: String,userSigningStatus:String)
        fun getSkipUrl(targetPage: String, shopID: String, contractld: String)
        fun managerAuditCustomer(customerId: String, reasonRejection: String, signState: Int)
        fun getSendContract(shopId: String, managerId: String)
    }

    interface View : IView {
        fun getUserStoreInfoSuccessful(data: StoreInfoBean)
        fun getCustomerDetailSuccessful(data: CustomerStoreInfoDetailBean)
        fun openWeb(data: GetUrlBean)
        fun managerAuditCustomerSuccessful(data: String)
        fun finishRefreshView()
    }
}
