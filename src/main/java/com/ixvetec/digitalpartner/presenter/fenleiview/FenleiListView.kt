/*
 * Contract that pairs a view able only to report errors with a parameterless list-loading
 * presenter.
 */
package com.ixvetec.digitalpartner.presenter.fenleiview

import com.ixvetec.modulebase.mvp.IView

interface FenleiListView {
    interface view:IView{
        fun onError()
    }
    interface Presenter{
        fun FenLeiList()
    }
}
