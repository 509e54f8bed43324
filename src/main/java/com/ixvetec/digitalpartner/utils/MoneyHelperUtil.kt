/*
 * Formats money and percentages: decimal(Editable) edits typed text in place, while the Double
 * helpers return two-decimal or percentage strings.
 */
package com.ixvetec.digitalpartner.utils

import android.text.Editable

import java.math.BigDecimal
import java.text.DecimalFormat
import kotlin.math.floor

object MoneyHelperUtil {
    /**
     * @param edt
     * 限制输入两位小数
     */
    fun decimal(edt: Editable?): String {
        if (edt == null) {
            return ""
        }
        // A leading dot becomes 0., so .5 turns into 0.5 and the dot is never at index 0
        // afterwards.
        if (edt.toString().startsWith(".")) {
            edt.insert(0, "0")
        }
        if (edt.toString().contains(".")) {
            if (edt.toString().lastIndexOf(".") != edt.toString().indexOf(".")) {
                edt.delete(edt.toString().length - 1, edt.toString().length)
            }
        }
        val posDot = edt.toString().indexOf(".")
        if (posDot <= 0) return edt.toString()
        // Removes only the character at posDot+3, one per call: 1.234 becomes 1.23.
        if (edt.toString().length - posDot - 1 > 2) {
            edt.delete(posDot + 3, posDot + 4)
        }
        return edt.toString()
    }

    fun decimal(edt1: Double): String {
        // BigDecimal keeps the double's exact binary value, and DecimalFormat rounds it half-even
        // to two places, e.g. 2.5 gives 2.50.
        val bd = BigDecimal(edt1)
        val formater = DecimalFormat("0.00")
        return formater.format(bd)
    }

    fun bigDecimal(edt1: Double): String {
        val bd = BigDecimal(edt1)
        val formater = DecimalFormat("0.00")
        return formater.format(bd)
    }

    fun decimals(edt1: Double): String {
        var edt1 = edt1
        // Floors first, then divides by 100, so 1234.7 gives 12.34.
        edt1 = floor(edt1) / 100
        val formater = DecimalFormat("0.00")
        return formater.format(edt1)
    }

    fun isValidMoney(money: String): Boolean {
        return !money.endsWith(".")
    }

    /**
     * 保留小数点自适应格式化百分比
     *
     *
     * 示例：
     * double2PercentString(0.99911）=‘99.91%’
     * double2PercentString(0.9)=‘90%’
     */
    fun double2PercentStringSelfDecimals(doubleValue: Double): String {
        // The % pattern multiplies by 100 and keeps at most two decimals without trailing zeros,
        // so 0.125 gives 12.5%.
        val df2 = DecimalFormat("0.##%")
        return String.format("%s", df2.format(doubleValue))
    }
}
