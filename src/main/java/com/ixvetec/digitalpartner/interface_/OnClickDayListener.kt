/*
 * Callback contract that receives a chosen year, month and day of month as integers.
 */
package com.ixvetec.digitalpartner.interface_

interface OnClickDayListener {
    /**
     * 日期选择的回调
     */
    fun getDayListener(year:Int,month:Int, dayOfMonth:Int)
}
