/*
 * Creates the presenter with each new view and detaches it in onDestroyView. onResume,
 * setUserVisibleHint and onHiddenChanged each call loadIfShown, which runs loadData at most once
 * per view because isLoaded goes back to false only in onDestroyView. The loading dialog is built
 * lazily on first show and released in onDestroy.
 */
package com.ixvetec.modulebase.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixvetec.modulebase.R
import com.ixvetec.modulebase.mvp.IPresenter
import com.ixvetec.modulebase.mvp.IView

/**
 * A fragment with a presenter, like MVPFragment, whose loadData runs once a view, the first time
 * the fragment is resumed, visible to the user (a pager's current page) and not hidden.
 */
abstract class LazyFragment<V : IView, P : IPresenter<V>> : Fragment(), IView {

    abstract fun getLayoutResId(): Int
    abstract fun initView(rootView: View?, savedInstanceState: Bundle?)
    abstract fun createPresenter(): P
    abstract fun loadData()
    /**
     * Set in onAttach; because it is lateinit, showLoadingDialogs called before attach throws.
     */
    protected lateinit var mContext: Context
    lateinit var presenter: P
        protected set
    private var loadingDialog: Dialog? = null
    /**
     * True once loadData has run for the current view, so a later resume or visibility change does
     * not load again.
     */
    private var isLoaded = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    /**
     * Final: subclasses supply the layout, initView and initData, and both run on every view
     * creation.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(getLayoutResId(), container, false)
        initView(root, savedInstanceState)
        initData()
        return root
    }

    /** Creates the presenter for the new view. */
    open fun initData() {
        presenter = createPresenter()
        // Because of generic erasure the cast is not checked here; the subclass is expected to
        // implement V.
        @Suppress("UNCHECKED_CAST")
        presenter.attachView(this as V)
    }

    override fun onResume() {
        super.onResume()
        loadIfShown()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        loadIfShown()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        loadIfShown()
    }

    private fun loadIfShown() {
        // All four conditions must hold at the same moment. For example, a pager page that is
        // resumed while not current waits until setUserVisibleHint(true) calls here again.
        if (!isLoaded && isResumed && userVisibleHint && !isHidden) {
            isLoaded = true
            loadData()
        }
    }

    override fun onDestroyView() {
        // presenter is lateinit, so it is detached only if initData has created it.
        if (::presenter.isInitialized) {
            presenter.detachView()
        }
        super.onDestroyView()
        // Reset after the view is gone, so a recreated view loads its data again.
        isLoaded = false
    }

    open fun showLoadingDialogs() {
        if (loadingDialog == null) {
            loadingDialog = Dialog(mContext, R.style.transparent_dialog)
            loadingDialog!!.setContentView(R.layout.dialog_loading)
            loadingDialog!!.setCanceledOnTouchOutside(false)
        }
        if (!loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
    }

    open fun dismissLoadingDialogs() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
