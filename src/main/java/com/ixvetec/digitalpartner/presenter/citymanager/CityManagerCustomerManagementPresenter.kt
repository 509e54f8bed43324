/*
 * Presenter for the customer management screen; it declares no members beyond what BasePresenter
 * and the contract interface supply.
 */
package com.ixvetec.digitalpartner.presenter.citymanager

import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.presenter.contract.citymanager.CityManagerCustomerManagementContract

class CityManagerCustomerManagementPresenter :
    BasePresenter<CityManagerCustomerManagementContract.View>(),
    CityManagerCustomerManagementContract.Presenter {
}
