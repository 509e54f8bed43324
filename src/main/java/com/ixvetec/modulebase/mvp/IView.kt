package com.ixvetec.modulebase.mvp

/**
 * A screen that a presenter drives: it shows and hides the loading dialog around requests.
 */
interface IView {
    fun showLoadingDialog()
    fun dismissLoadingDialog()
}
