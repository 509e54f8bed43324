/*
 * Empty Presenter and View pair, held in a class rather than an interface.
 */
package com.ixvetec.digitalpartner.presenter.contract

import com.ixvetec.modulebase.mvp.IView

class StoreInfoContract {

    interface Presenter {

    }

    interface View : IView{

    }
}
