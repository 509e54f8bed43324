package com.ixvetec.digitalpartner.utils

import android.app.Activity
import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * VISIBLE when visible is true, GONE otherwise.
 */
fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Runs action on a click unless this listener accepted one less than 1000 ms before.
 */
fun View.clickNoRepeat(action: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 1000) {
            lastClickTime = now
            action(it)
        }
    }
}

private var lastNotDoubleClickTime = 0L

/**
 * True when more than 2000 ms have passed since the last accepted call. The time is shared by
 * every caller; a rejected call does not restart it.
 */
fun NotDoubleClick(): Boolean {
    val now = System.currentTimeMillis()
    if (now - lastNotDoubleClickTime > 2000) {
        lastNotDoubleClickTime = now
        return true
    }
    return false
}

/**
 * Shows the password in clear text when show is true, masked otherwise, with the cursor at the end.
 */
fun showOrHide(show: Boolean, editText: EditText) {
    editText.transformationMethod =
        if (show) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
    editText.setSelection(editText.text.length)
}

/**
 * Hides the soft keyboard of the activity's focused view, or of its window if nothing has focus.
 */
fun hideKeyBoard(activity: Activity?) {
    if (activity == null) return
    val view = activity.currentFocus ?: activity.window.decorView
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Focuses view and opens the soft keyboard for it.
 */
fun showKeyBoard(context: Context, view: View) {
    view.requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
