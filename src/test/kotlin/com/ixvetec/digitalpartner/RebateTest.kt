/*
 * Drives the store owner's rebate screens under Robolectric against the test backend. It checks
 * the balance and its split by brand, the record history with its income and pay filters, and the
 * performance targets with their reached, keyword and month filters. Each test opens the rebate
 * screen through the router and then builds each following screen from the intent that nextScreen
 * hands back, so screens open in the order a user reaches them. Lists are compared as strings that
 * rows builds from the texts actually shown. Every server-backed check polls with waitFor because
 * the data loads asynchronously.
 */
package com.ixvetec.digitalpartner

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.ui.activity.my.ACT_PerformanceTarget
import com.ixvetec.digitalpartner.ui.activity.my.ACT_Rebate
import com.ixvetec.digitalpartner.ui.activity.my.ACT_RebateDetail
import com.ixvetec.digitalpartner.ui.activity.my.ACT_RebateHistory
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The 2000dp-high screen gives every list room to lay out all of its rows, which rows relies on
 * because it reads only the RecyclerView's attached children.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class RebateTest : BackendTest() {

    /**
     * Runs before each test, so each one starts as a signed-in store owner.
     */
    @Before
    fun signIn() {
        signInStoreOwner()
    }

    /** "My rebate" as the "My" tab opens it with the balance it shows. */
    private fun openRebate(): ACT_Rebate {
        // The router call comes first so that nextScreen has an intent to return. The activity is
        // then built from that intent and carries the 175.0 balance, which the detail test expects
        // to see as 175.00.
        ArouteHelper.goMyRebate(175.0)!!.navigation()
        return Robolectric.buildActivity(ACT_Rebate::class.java, nextScreen()).setup().get()
    }

    /**
     * Clicks the view with the id item on the rebate screen and builds an activity of type screen
     * from the intent that click produced. The caller must pass the class that this entry really
     * opens.
     */
    private fun <T : Activity> openFrom(rebate: ACT_Rebate, item: Int, screen: Class<T>): T {
        rebate.findViewById<View>(item).performClick()
        return Robolectric.buildActivity(screen, nextScreen()).setup().get()
    }

    /** The shown rows of a list, each as its visible texts joined by spaces. */
    private fun rows(screen: Activity, list: Int, vararg ids: Int): List<String> {
        val rv = screen.findViewById<RecyclerView>(list)
        // Returns an empty list while the RecyclerView is not visible, so a waitFor on isNotEmpty
        // or on a size keeps polling until data has arrived.
        if (rv.visibility != View.VISIBLE) return emptyList()
        // Each row maps the ids to their TextViews and drops the hidden ones before joining. A
        // record with no order number, such as the platform adjustment, therefore yields four
        // texts instead of five.
        return (0 until rv.childCount).map { i ->
            ids.map { rv.getChildAt(i).findViewById<TextView>(it) }.filter { it.isShown }.joinToString(" ") { it.text.toString().trim() }
        }
    }

    /**
     * A history row reads title, amount, brand scope, order number and time. In these records the
     * titles hold no space, so split(" ")[1] picks the signed amount, for example -20.50 from the
     * first row.
     */
    private fun history(screen: Activity) =
        rows(screen, R.id.rv_rebate_history, R.id.tv_title, R.id.tv_rebate_amount, R.id.tv_rebate_detail, R.id.tv_numbers, R.id.tv_rebate_time)

    private fun plans(screen: Activity) =
        rows(screen, R.id.rv_rebate_performance_target, R.id.tv_month, R.id.tv_category, R.id.tv_target)

    @Test
    fun detailShowsTheAccountByBrand() {
        val rebate = openRebate()
        // 175.00 is the balance passed in openRebate, shown to two places, and it equals the
        // 100.00, 60.00 and 15.00 brand rows checked below.
        assertEquals("175.00", rebate.findViewById<TextView>(R.id.tv_rebate_money).text.toString())
        val detail = openFrom(rebate, R.id.rl_rebate, ACT_RebateDetail::class.java)
        waitFor { rows(detail, R.id.rv_rebate_detail, R.id.tv_money).isNotEmpty() }
        assertEquals(
            listOf("100.00 适用范围：仅海天通货商品", "60.00 适用范围：全部金龙鱼控货商品", "15.00 适用范围：全部商品"),
            rows(detail, R.id.rv_rebate_detail, R.id.tv_money, R.id.tv_describe)
        )
    }

    @Test
    fun historyListsRecordsAndFiltersIncomeAndPay() {
        val screen = openFrom(openRebate(), R.id.rl_check_rebate_history, ACT_RebateHistory::class.java)
        // All six records arrive newest first, by date and time.
        waitFor { history(screen).size == 6 }
        assertEquals(
            listOf(
                "订单退款扣除 -20.50 金龙鱼控货商品返利 DD202404020002 2024-04-02 16:45",
                "平台调整 +15.00 全场商品返利 2024-04-01 09:00",
                "订单退款退回 +10.00 海天通货商品返利 DD202403150001 2024-03-20 14:05",
                "订单抵扣 -30.00 海天通货商品返利 DD202403150001 2024-03-15 10:20",
                "业绩达标返利 +80.50 金龙鱼控货商品返利 2024-03-01 08:30",
                "业绩达标返利 +120.00 海天通货商品返利 2024-03-01 08:00"
            ), history(screen)
        )
        // The income filter keeps the four positive records and the pay filter the two negative
        // ones, each in the same newest-first order. ll_all then restores all six.
        screen.findViewById<View>(R.id.ll_income).performClick()
        waitFor { history(screen).size == 4 }
        assertEquals(listOf("+15.00", "+10.00", "+80.50", "+120.00"), history(screen).map { it.split(" ")[1] })
        screen.findViewById<View>(R.id.ll_pay).performClick()
        waitFor { history(screen).size == 2 }
        assertEquals(listOf("-20.50", "-30.00"), history(screen).map { it.split(" ")[1] })
        screen.findViewById<View>(R.id.ll_all).performClick()
        waitFor { history(screen).size == 6 }
    }

    @Test
    fun performanceTargetsFilterByReachedBrandAndMonths() {
        val screen = openFrom(openRebate(), R.id.rl_check_performance, ACT_PerformanceTarget::class.java)
        waitFor { plans(screen).size == 4 }
        assertEquals(listOf("2024-04 海天 未达标", "2024-04 金龙鱼 未达标", "2024-03 海天 已达标", "2024-03 金龙鱼 已达标"), plans(screen))

        // Opens the filter, chooses the reached state and confirms, which leaves only the two
        // March plans that are marked as reached.
        screen.findViewById<View>(R.id.tv_choice).performClick()
        screen.findViewById<View>(R.id.tv_standard).performClick()
        screen.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { plans(screen).size == 2 }
        assertEquals(listOf("2024-03 海天 已达标", "2024-03 金龙鱼 已达标"), plans(screen))

        val edit = screen.findViewById<EditText>(R.id.edit)
        edit.setText("金龙")
        // The keyword search runs on the IME search action, not on typing, and it stacks on the
        // reached filter: of the two reached March plans, only one brand matches.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { plans(screen).size == 1 }
        assertEquals(listOf("2024-03 金龙鱼 已达标"), plans(screen))
    }

    @Test
    fun endDateBeforeStartIsRefusedAndMonthsNarrowTheTargets() {
        val screen = openFrom(openRebate(), R.id.rl_check_performance, ACT_PerformanceTarget::class.java)
        waitFor { plans(screen).size == 4 }
        screen.findViewById<View>(R.id.tv_choice).performClick()
        // Months count from 0 here. 2024, 3, 1 is 1 April and 2024, 2, 1 is 1 March, so the end
        // date falls before the start; it is refused with a toast and the end field stays empty.
        pickDate(screen, R.id.tv_start_time, 2024, 3, 1)
        pickDate(screen, R.id.tv_end_time, 2024, 2, 1)
        assertEquals("结束日期不能小于开始日期", ShadowToast.getTextOfLatestToast())
        assertEquals("", screen.findViewById<TextView>(R.id.tv_end_time).text.toString())
        // 2024, 3, 30 is 30 April, which is accepted. The fields then read 2024-04-01 and
        // 2024-04-30, and confirming leaves the two April plans.
        pickDate(screen, R.id.tv_end_time, 2024, 3, 30)
        assertEquals("2024-04-01 2024-04-30", listOf(R.id.tv_start_time, R.id.tv_end_time).joinToString(" ") { screen.findViewById<TextView>(it).text })
        screen.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { plans(screen).size == 2 }
        assertEquals(listOf("2024-04 海天 未达标", "2024-04 金龙鱼 未达标"), plans(screen))
    }

    /** Taps a date field and sets the picker to the day (month from 0). */
    private fun pickDate(screen: Activity, field: Int, year: Int, month: Int, day: Int) {
        screen.findViewById<View>(field).performClick()
        // The click must have opened a DatePickerDialog as the latest dialog, or the cast fails.
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(year, month, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper lets the screen handle the chosen date before the caller reads
        // the fields or the toast.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
