/*
 * Presenter for the contract management screen; it declares no members beyond what BasePresenter
 * and the contract interface supply.
 */
package com.ixvetec.digitalpartner.presenter.citymanager

import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.presenter.contract.citymanager.CityManagerContractManagementContract

class CityManagerContractManagementPresenter :
    BasePresenter<CityManagerContractManagementContract.View>(),
    CityManagerContractManagementContract.Presenter {

}
