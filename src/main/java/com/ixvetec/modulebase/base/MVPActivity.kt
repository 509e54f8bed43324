/*
 * Creates the presenter in initData, which BaseActivity calls after initView, so presenter is
 * uninitialized during initView and reading it there throws.
 */
package com.ixvetec.modulebase.base

import com.ixvetec.modulebase.mvp.IPresenter
import com.ixvetec.modulebase.mvp.IView

abstract class MVPActivity<V: IView, P: IPresenter<V>>: BaseActivity(), IView {
    protected lateinit var presenter:P

    abstract fun createPresenter():P

    override fun initData() {
        super.initData()
        presenter=createPresenter()
        @Suppress("UNCHECKED_CAST")
        presenter?.attachView(this as V)
    }
}
