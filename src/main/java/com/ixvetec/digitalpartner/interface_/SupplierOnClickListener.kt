/*
 * Callback contract that reports a pair of positions, a first and a second index.
 */
package com.ixvetec.digitalpartner.interface_

interface SupplierOnClickListener {
    fun SupplierClickListener(firstPosition: Int, secondPosition: Int)
}
