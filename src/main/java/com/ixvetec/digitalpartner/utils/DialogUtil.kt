/*
 * Shows two dialogs. One is an action sheet that offers a phone number and opens the dialer when
 * it is tapped. The other is a date picker that starts on TimeHelper's current date, blocks future
 * days and hands the picked date to an OnClickDayListener.
 */
package com.ixvetec.digitalpartner.utils

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.DatePicker

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.interface_.OnClickDayListener
import com.ixvetec.modulebase.utils.TimeHelper
import com.ixvetec.modulebase.widget.ActionSheet

class DialogUtil {
    companion object {
        fun callPhone(context: Context, phone: String) {
            ActionSheet(context, 18).apply {
                setCancelButtonTitle(context.getString(R.string.str_disagree))
                addItems(phone)
                setItemClickListener(object : ActionSheet.MenuItemClickListener {
                    override fun onItemClick(itemPosition: Int) {
                        // The sheet holds a single item, the phone number, so only position 0
                        // leads to the dialer.
                        when (itemPosition) {
                            0 -> {
                                val intent = Intent(Intent.ACTION_DIAL)
                                val data = Uri.parse("tel:$phone")
                                intent.data = data
                                context.startActivity(intent)
                            }
                        }
                    }
                })
                setCancelableOnTouchMenuOutside(true)
                showMenu()
            }
        }

        fun showDateChoice(context: Context, listener: OnClickDayListener) {
            //日期选择器
            val dialog = DatePickerDialog(context, object : DatePickerDialog.OnDateSetListener {
                // DatePicker reports month as zero-based, so a pick in March reaches the listener
                // as 2.
                override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, day: Int) {
                    listener.getDayListener(year, month, day)
                }
            }, TimeHelper.getYear(), TimeHelper.getMonthOfYear(), TimeHelper.getDayOfMonth())

            // Capping maxDate at the current moment keeps later days unselectable, so the listener
            // never receives a future date.
            dialog.datePicker.maxDate = System.currentTimeMillis()
            dialog.show()
        }
    }
}
