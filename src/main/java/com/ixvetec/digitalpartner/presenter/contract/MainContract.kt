/*
 * Empty Presenter and IView-based View pair; neither declares any method.
 */
package com.ixvetec.digitalpartner.presenter.contract

import com.ixvetec.modulebase.mvp.IView

interface MainContract {

    interface Presenter {

    }

    interface View : IView {

    }
}
