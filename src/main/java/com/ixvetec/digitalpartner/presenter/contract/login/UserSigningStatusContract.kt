/*
 * Declares the signing-status contract: the presenter loads store information by shop ID and
 * fetches a URL for a shop and contract, which the view opens.
 */
package com.ixvetec.digitalpartner.presenter.contract.login

import com.ixvetec.digitalpartner.bean.GetUrlBean
import com.ixvetec.digitalpartner.bean.StoreInfoBean
import com.ixvetec.modulebase.mvp.IView

interface UserSigningStatusContract {
    interface Presenter {
        fun getUserStoreInfo(shopID: String)
        fun getSkipUrl(shopId:String,contractld:String)
    }

    interface View : IView {
        fun refreshView(data: StoreInfoBean)
        fun finishRefreshView()
        fun openWeb(data: GetUrlBean)
    }
}
