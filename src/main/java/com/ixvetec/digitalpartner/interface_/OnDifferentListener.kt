/*
 * Callback contract with one no-argument, no-result method.
 */
package com.ixvetec.digitalpartner.interface_

interface OnDifferentListener {
    fun differentListener()
}
