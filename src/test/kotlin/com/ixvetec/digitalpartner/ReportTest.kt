/*
 * Checks the city manager's performance reports against the stub server's seed data. It covers the
 * performance analysis with its brand and new-customer tabs, the shop lists with and without
 * orders, a shop's orders, and the shop and member performance screens. Tests reach every screen
 * by clicks, and open asserts that the next intent targets the expected activity before building
 * it. Date fields in the filter popup are set through the DatePickerDialog with months counted
 * from 1. Every list check goes through row, which scrolls a position into view and idles the main
 * looper so that its view holder is bound.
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
import androidx.recyclerview.widget.RecyclerView
import com.ixvetec.digitalpartner.bean.TouristHBTPutParamsBean
import com.ixvetec.digitalpartner.ui.activity.citymanager.ACT_CityManagerHome
import com.ixvetec.digitalpartner.ui.activity.citymanager.ACT_CustomerDetailsRepurchase
import com.ixvetec.digitalpartner.ui.activity.citymanager.ACT_NotPlaceShop
import com.ixvetec.digitalpartner.ui.activity.citymanager.ACT_ShopName
import com.ixvetec.digitalpartner.ui.activity.citymanager.ACT_ShopPerformanceAnalysis
import com.ixvetec.digitalpartner.ui.activity.citymanager.ACT_TouristPerformanceAnalysis
import com.ixvetec.digitalpartner.ui.activity.citymanager.ACT_TouristPerformanceAnalysisEnterprise
import com.ixvetec.digitalpartner.ui.activity.citymanager.Act_TouristPerformanecSearch
import com.ixvetec.digitalpartner.ui.webview.WebViewActivity
import com.ixvetec.digitalpartner.ui.widgets.TouristPerformancePopuWindow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The seed's orders and member purchases are dated 2024, so "this month" (the screens' default)
 * holds none of them, and the figures are read for the custom range of June 2024.
 */
@RunWith(RobolectricTestRunner::class)
class ReportTest : BackendTest() {

    @Before
    fun signIn() {
        // Each test starts signed in as a city manager.
        signInCityManager()
    }

    /**
     * Counts adapter items, not attached views, so rows that are off screen still count.
     */
    private fun rows(list: RecyclerView) = list.adapter!!.itemCount

    /** The row at that position of the list, scrolled into view. */
    private fun row(list: RecyclerView, position: Int): View {
        // Scrolling and then idling lets the RecyclerView bind the holder. The !! throws if the
        // position is still not laid out.
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun texts(view: View, vararg ids: Int) = ids.map { text(view, it) }

    private fun <T : Activity> open(type: Class<T>, intent: Intent = nextScreen()): T {
        // Fails at once with a class-name mismatch if the click opened a different screen.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Sets a date field of the filter popup (month from 1). */
    private fun pick(field: View, date: String) {
        field.performClick()
        // 2024-06-30 splits into 2024, 6 and 30, and 6 - 1 = 5 is June in the picker's zero-based
        // months.
        val (y, m, d) = date.split("-").map { it.toInt() }
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(y, m - 1, d)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Picks 1 to 30 June 2024 and confirms. It serves the analysis, shop and member popups alike.
     */
    private fun june(popup: TouristPerformancePopuWindow) {
        pick(popup.binding!!.tvStart, "2024-06-01")
        pick(popup.binding!!.tvEnd, "2024-06-30")
        popup.binding!!.tvConfirm.performClick()
    }

    /** The performance analysis, from the city-manager home's tile, for June 2024. */
    private fun performance(): ACT_TouristPerformanceAnalysis {
        val home = Robolectric.buildActivity(ACT_CityManagerHome::class.java).setup().get()
        // The home grid's row at position 2 opens the analysis.
        row(home.findViewById(R.id.rv_city_manger), 2).performClick()
        val screen = open(ACT_TouristPerformanceAnalysis::class.java)
        // With the default range the screen shows 4 customers without orders and 0 orders. After
        // choosing June it shows 2, which marks the new range as loaded.
        waitFor { text(screen.window.decorView, R.id.tv_no_place_customer_count) == "4" }
        assertEquals("0", text(screen.window.decorView, R.id.tv_order_count))
        screen.findViewById<View>(R.id.tv_choice).performClick()
        june(screen.touristPerformancePopuWindow)
        waitFor { text(screen.window.decorView, R.id.tv_no_place_customer_count) == "2" }
        return screen
    }

    @Test
    fun performanceFollowsTheRangeAndItsTilesOpenTheirScreens() {
        val screen = performance()
        assertEquals(listOf("1", "115.0", "3", "416.0", "2", "0"), texts(screen.window.decorView, R.id.tv_order_count,
            R.id.tv_order_money, R.id.tv_three_count, R.id.tv_three_money, R.id.tv_place_shop_count, R.id.tv_new_shop_count))
        val brands = screen.findViewById<RecyclerView>(R.id.rv_hbt)
        // The brand list shows five rows until ll_show expands it to all seven.
        assertEquals(5, rows(brands))
        screen.findViewById<View>(R.id.ll_show).performClick()
        assertEquals(7, rows(brands))
        assertEquals(listOf("洁净(供)", "2", "1", "160.0"), texts(row(brands, 2), R.id.tv_first, R.id.tv_two, R.id.tv_three, R.id.tv_four))

        screen.findViewById<View>(R.id.rl_order_count).performClick()
        // The order-count tile opens a page whose URL ends with the June range.
        assertTrue(nextScreen().getStringExtra("url")!!.endsWith("payTimeStart=2024-06-01&payTimeEnd=2024-06-30&proprietary=1"))

        // The new-customer tab: new and repeat buyers of June.
        screen.findViewById<View>(R.id.tv_xkt).performClick()
        val cards = screen.findViewById<RecyclerView>(R.id.rv_tourist_performance)
        // The card list reloads for this tab, so both the count and the first card's value are
        // awaited.
        waitFor { rows(cards) == 2 && text(row(cards, 0), R.id.tv_tourist) == "5" }
        assertEquals(listOf("6", "15"), texts(row(cards, 1), R.id.tv_rebuy_num, R.id.tv_rebuy_count_num))
        row(cards, 0).findViewById<View>(R.id.ll_all).performClick()
        assertEquals(ACT_ShopPerformanceAnalysis::class.java.name, nextScreen().component!!.className)
        // Switches back to the brand tab before the preset filter is applied.
        screen.findViewById<View>(R.id.tv_hbt).performClick()

        // The preset 全部 drops the range: the July order and the shops signed in February and March count too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        screen.findViewById<View>(R.id.tv_choice).performClick()
        val popup = screen.touristPerformancePopuWindow.binding!!
        row(popup.rvDate, 0).performClick()
        popup.tvConfirm.performClick()
        // Over all dates there are 2 orders for 145.0, so the July order adds 30.0 to June's
        // 115.0, and 2 new shops against June's 0.
        waitFor { text(screen.window.decorView, R.id.tv_order_count) == "2" }
        assertEquals(listOf("145.0", "2"), texts(screen.window.decorView, R.id.tv_order_money, R.id.tv_new_shop_count))
    }

    @Test
    fun shopsWithAndWithoutOrdersFollowTheRangeSearchAndBrand() {
        val performance = performance()
        // The bottom view opens the list of shops without orders in June, which holds two shops.
        performance.findViewById<View>(R.id.id_hbt_bottom_view).performClick()
        val without = open(ACT_NotPlaceShop::class.java)
        val withoutList = without.findViewById<RecyclerView>(R.id.rv_no_place_shop)
        waitFor { rows(withoutList) > 0 }
        assertEquals(listOf("刘氏烟酒店", "赵记副食店"), (0 until rows(withoutList)).map { text(row(withoutList, it), R.id.tv_shop) })

        // In the list of shops with orders, row 0 holds the totals, 4 orders for 531.0, and each
        // later row is one shop.
        performance.findViewById<View>(R.id.rl_no_place_shop).performClick()
        val shops = open(ACT_NotPlaceShop::class.java)
        val list = shops.findViewById<RecyclerView>(R.id.rv_no_place_shop)
        waitFor { rows(list) == 3 }
        assertEquals(listOf("4", "531.0"), texts(row(list, 0), R.id.tv_order_count, R.id.tv_order_money))
        assertEquals(listOf("张记便利店", "7", "1"), texts(row(list, 1), R.id.tv_shop, R.id.tv_buy_money, R.id.tv_refund_money))
        // Expanding a shop row loads its five brand lines into a nested list.
        row(list, 1).findViewById<View>(R.id.ll_show).performClick()
        waitFor { rows(row(list, 1).findViewById(R.id.rv_brand_andr_order)) == 5 }

        val edit = shops.findViewById<EditText>(R.id.edit)
        edit.setText("王家")
        // The search runs on the IME search action. The totals row stays, so one matching shop
        // gives two rows.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { rows(list) == 2 }
        assertEquals("王家小超市", text(row(list, 1), R.id.tv_shop))
        // Clearing the text does not search again. The list keeps the narrowed result until the
        // brand filter below reloads it.
        edit.setText("")

        // Self-operated goods of the brand 清泉 only, in the range this screen was opened with.
        shops.findViewById<View>(R.id.custom_title_rightTx).performClick()
        val popup = shops.touristPerformancePopuWindow
        // The popup loads its classifications asynchronously. Row 1 is chosen, and then the brand
        // is chosen by its name.
        waitFor { popup.isShowing && rows(popup.binding!!.rvClassification) == 3 }
        row(popup.binding!!.rvClassification, 1).performClick()
        val brands = popup.binding!!.rvBrand
        (0 until rows(brands)).map { row(brands, it) }.first { text(it, R.id.tv_supplier_category_or_brand) == "清泉" }.performClick()
        popup.binding!!.tvConfirm.performClick()
        // Waits for row 0's order money to leave 102.0, its value before the filter took effect,
        // then reads 1 order for 115.0 across a single shop.
        waitFor { text(row(list, 0), R.id.tv_order_money) != "102.0" }
        assertEquals(listOf("1", "115.0"), texts(row(list, 0), R.id.tv_order_count, R.id.tv_order_money))
        assertEquals(2, rows(list))
        assertEquals(listOf("张记便利店", "2"), texts(row(list, 1), R.id.tv_shop, R.id.tv_buy_money))

        row(list, 1).findViewById<View>(R.id.rl_info).performClick()
        // The shop's info link passes the filter on as a serializable bean holding the brand and
        // the June range.
        val bean = nextScreen().getSerializableExtra("bean") as TouristHBTPutParamsBean
        assertEquals(listOf(5, "501", "清泉", "2024-06-01", "2024-06-30"), listOf(bean.position, bean.brandId, bean.brandName, bean.startDate, bean.endDate))
    }

    @Test
    fun aShopsOrdersShowTheirTotalsAndOpenTheirDetail() {
        performance().findViewById<View>(R.id.rl_no_place_shop).performClick()
        val shops = open(ACT_NotPlaceShop::class.java)
        val list = shops.findViewById<RecyclerView>(R.id.rv_no_place_shop)
        waitFor { rows(list) == 3 }
        // Row 1 of the same shop list opens that shop's orders.
        row(list, 1).findViewById<View>(R.id.rl_info).performClick()
        val orders = open(ACT_ShopName::class.java)
        val rv = orders.findViewById<RecyclerView>(R.id.rv_shop_name)
        // Four rows: the shop's totals, then its three June orders, newest first.
        waitFor { rows(rv) == 4 }
        assertEquals("张记便利店", text(orders.window.decorView, R.id.custom_title_centerTx))
        assertEquals(listOf("3", "429.0", "429.0"), texts(row(rv, 0), R.id.tv_order_count, R.id.tv_order_money, R.id.tv_good_money))
        assertEquals(listOf("DD202406200005", "DD202406050002", "DD202406010001"), (1..3).map { text(row(rv, it), R.id.tv_order_number) })
        assertEquals(listOf("待发货", "2", "¥154.0", "¥0.0"), texts(row(rv, 1), R.id.tv_check, R.id.tv_count, R.id.tv_pay, R.id.tv_coupon))
        assertEquals("¥5.0", text(row(rv, 3), R.id.tv_coupon))
        // An order's end area opens its detail in the web view, with the order code in the URL.
        row(rv, 1).findViewById<View>(R.id.rl_end).performClick()
        val detail = nextScreen()
        assertEquals(WebViewActivity::class.java.name, detail.component!!.className)
        assertTrue(detail.getStringExtra("url")!!.contains("orderCode=DD202406200005"))
    }

    @Test
    fun shopPerformanceFollowsTheSearchAndPagesAShopsMembers() {
        val performance = performance()
        performance.findViewById<View>(R.id.tv_xkt).performClick()
        val cards = performance.findViewById<RecyclerView>(R.id.rv_tourist_performance)
        waitFor { rows(cards) == 2 }
        // Card 1 opens the shop performance screen, where June is chosen again through its own
        // popup.
        row(cards, 1).findViewById<View>(R.id.ll_all).performClick()
        val shops = open(ACT_ShopPerformanceAnalysis::class.java)
        shops.findViewById<View>(R.id.custom_title_rightTx).performClick()
        june(shops.touristPerformancePopuWindow)
        val list = shops.findViewById<RecyclerView>(R.id.rv_shop)
        // Five rows: a totals row with 4 stores, then one row per shop.
        waitFor { rows(list) == 5 && text(row(list, 0), R.id.tv_new_customer_number_count) == "6" }
        assertEquals(listOf("4", "6", "15"), texts(row(list, 0), R.id.tv_total_store, R.id.tv_new_purchasing_number_count, R.id.tv_new_purchasing_unit_count))
        val counts = intArrayOf(R.id.tv_shop_name, R.id.tv_customer, R.id.tv_purchasing_number, R.id.tv_purchasing_order)
        assertEquals(listOf("王家小超市", "1", "1", "1"), texts(row(list, 2), *counts))

        shops.findViewById<View>(R.id.ll).performClick()
        // The search screen's pick is handed back to this list, which then holds the totals and
        // the one matching shop.
        val search = open(Act_TouristPerformanecSearch::class.java)
        val edit = search.findViewById<EditText>(R.id.edit)
        edit.setText("张记")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val found = search.findViewById<RecyclerView>(R.id.rv_search)
        waitFor { rows(found) == 1 }
        row(found, 0).performClick()
        waitFor { rows(list) == 2 }
        assertEquals(listOf("张记便利店", "5", "5", "14"), texts(row(list, 1), *counts))

        row(list, 1).performClick()
        val members = open(ACT_TouristPerformanceAnalysisEnterprise::class.java)
        members.findViewById<View>(R.id.custom_title_rightTx).performClick()
        val popup = members.touristPerformancePopuWindow
        // June is picked only after the popup's class-or-brand section has become visible.
        waitFor { popup.binding!!.llClassOrBrand.visibility == View.VISIBLE }
        june(popup)
        val rv = members.findViewById<RecyclerView>(R.id.rv_shop_info)
        // 21 rows: the totals row and a first page of 20 members.
        waitFor { rows(rv) == 21 }
        assertEquals(listOf("5", "5", "14"), texts(row(rv, 0), R.id.tv_new_customer_number_count, R.id.tv_new_purchasing_number_count, R.id.tv_new_purchasing_unit_count))
        // Scrolling to the end loads the second page after the first.
        rv.scrollBy(0, 100_000)
        // The second page adds two members, for 23 rows in all, the last at position 22.
        waitFor { rows(rv) == 23 }
        assertEquals(listOf("周小燕", "新客", "2024-06-02 11:00:00"), texts(row(rv, 22), R.id.tv_user_name, R.id.tv_new_yorker_or_after_purchase, R.id.tv_time))
        assertEquals(listOf("钱芳", "畅饮", "复购", "3"), texts(row(rv, 1), R.id.tv_user_name, R.id.tv_brand_name, R.id.tv_new_yorker_or_after_purchase, R.id.tv_numbers))

        // A member row opens the purchase detail, with its reason, its goods and two receipt
        // images.
        row(rv, 1).performClick()
        val member = open(ACT_CustomerDetailsRepurchase::class.java)
        waitFor { text(member.window.decorView, R.id.tv_name) == "钱芳" }
        assertEquals("小票不清晰", text(member.window.decorView, R.id.tv_reason))
        val goods = member.findViewById<RecyclerView>(R.id.rv_shop_info)
        assertEquals(listOf("柠檬汽水 330ml", "G6004", "x 3"), texts(row(goods, 0), R.id.tv_goods_name, R.id.tv_goods_barcode, R.id.tv_goods_count))
        assertEquals(2, member.findViewById<RecyclerView>(R.id.rv_shopping_receipts_image).adapter!!.itemCount)
    }
}
