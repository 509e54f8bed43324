/*
 * Callback contract with one no-argument cancel method.
 */
package com.ixvetec.digitalpartner.interface_

interface OnCancelListener {
    fun cancel()
}
