/*
 * Binds a presenter to its view with attachView; detachView releases it.
 */
package com.ixvetec.modulebase.mvp

interface IPresenter<V : IView> {
    fun attachView(view: V)
    fun detachView()
}
