package com.ixvetec.modulebase.dialog

import android.app.Dialog
import android.content.Context
import com.ixvetec.modulebase.R

/**
 * The loading dialog: the loading layout on a transparent window, not closed by a touch outside.
 */
class BaseLoadingView(context: Context) : Dialog(context, R.style.transparent_dialog) {
    init {
        setContentView(R.layout.dialog_loading)
        setCanceledOnTouchOutside(false)
    }
}
