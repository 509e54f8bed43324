/*
 * Empty Presenter and IView-based View pair with no declared methods.
 */
package com.ixvetec.digitalpartner.presenter.contract.citymanager

import com.ixvetec.modulebase.mvp.IView

interface CityManagerCustomerManagementContract {
    interface Presenter {

    }

    interface View : IView {

    }
}
