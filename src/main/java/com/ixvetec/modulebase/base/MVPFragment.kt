/*
 * Builds and attaches the presenter in initData, which BaseFragment calls after initView on every
 * onCreateView, so each view creation gets a new presenter.
 */
package com.ixvetec.modulebase.base

import com.ixvetec.modulebase.mvp.IPresenter
import com.ixvetec.modulebase.mvp.IView

abstract class MVPFragment<V : IView,P : IPresenter<V>>: BaseFragment(), IView {
    lateinit var presenter:P
        protected set

    abstract fun createPresenter():P

    override fun initData() {
        presenter=createPresenter()
        @Suppress("UNCHECKED_CAST")
        presenter?.attachView(this as V)
    }
}
