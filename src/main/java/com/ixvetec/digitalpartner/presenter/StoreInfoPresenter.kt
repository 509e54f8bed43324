/*
 * Binds StoreInfoContract.View to a presenter that declares no members of its own.
 */
package com.ixvetec.digitalpartner.presenter

import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.presenter.contract.StoreInfoContract

class StoreInfoPresenter : BasePresenter<StoreInfoContract.View>(), StoreInfoContract.Presenter {
}
