/*
 * FragmentActivity base that wires up a presenter. After setting the layout and running init, it
 * gets the presenter from getPresenter() and attaches this activity as the view, then calls
 * initView and initData. A null presenter is skipped. The cast to V is unchecked, so a subclass
 * must itself implement V.
 */
package com.ixvetec.modulebase.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import com.ixvetec.modulebase.mvp.IPresenter
import com.ixvetec.modulebase.mvp.IView

abstract class BaseMVPFragmentActivity<V : IView, P : IPresenter<V>> : FragmentActivity() {

    private var basePresenter: P? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        init(savedInstanceState)
        basePresenter = getPresenter()
        @Suppress("UNCHECKED_CAST")
        basePresenter?.attachView(this as V)
        initView()
        initData()
    }

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    abstract fun getPresenter(): P?

    protected open fun init(savedInstanceState: Bundle?) {}

    protected open fun initView() {}

    protected open fun initData() {}

}
