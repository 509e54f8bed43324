/*
 * Binds MainContract.View to BasePresenter and adds no requests or state.
 */
package com.ixvetec.digitalpartner.presenter

import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.presenter.contract.MainContract

class MainPresenter : BasePresenter<MainContract.View>(), MainContract.Presenter {

}
