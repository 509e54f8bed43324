/*
 * Customer list pair: the Presenter requests a page filtered by shop name, sign status and a start
 * and end time, all passed as Strings.
 */
package com.ixvetec.digitalpartner.presenter.contract.citymanager

import com.ixvetec.digitalpartner.bean.AllUserCustomerInfoListBean
import com.ixvetec.modulebase.mvp.IView

interface CityManagerCustomerManagementDetailContract {
    interface Presenter {
        fun getProjectLists(
            pageNum: String,
            shopname: String,
            signStatus: String,
            startTime: String,
            endTime: String
        )
    }

    interface View : IView {
        /**
         * The page comes back as an Int even though it is requested as a String.
         */
        fun onProjectLists(page: Int, response: AllUserCustomerInfoListBean)
        fun onProjectListsError()
    }
}
