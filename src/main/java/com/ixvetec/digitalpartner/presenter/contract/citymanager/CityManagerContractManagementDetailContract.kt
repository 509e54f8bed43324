/*
 * Contract list pair: the Presenter fetches a jump URL or a filtered page of contracts, and the
 * View opens the returned URL bean or shows the list, with an error callback for each.
 */
package com.ixvetec.digitalpartner.presenter.contract.citymanager

import com.ixvetec.digitalpartner.bean.AllUserContractInfoListBean
import com.ixvetec.digitalpartner.bean.GetUrlBean
import com.ixvetec.modulebase.mvp.IView

interface CityManagerContractManagementDetailContract {
    interface Presenter {
        fun getSkipUrl(targetPage: String, contractld: String)
        /**
         * All filters here, including the page number, are Strings, while onProjectLists reports
         * the page back as an Int.
         */
        fun getProjectLists(pageNum: String, shopId: String, shopName: String, signStatus: String)
    }

    interface View : IView {
        fun openWeb(data: GetUrlBean)
        fun openWebError()
        fun onProjectLists(page: Int, response: AllUserContractInfoListBean)
        fun getProjectListsError()
    }
}
