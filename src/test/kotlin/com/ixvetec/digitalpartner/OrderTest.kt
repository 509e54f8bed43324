/*
 * Robolectric end-to-end tests of ordering against a stub server. They cover goods detail and
 * add-to-cart, the confirm-order screen with coupons, rebate and addresses, WeChat payment, and
 * the pay result screens. Screens are reached through ArouteHelper navigation and taps, and open()
 * pulls each started intent off the queue, so screens must be opened in the order their intents
 * were started. Results are checked on screen and again on the server, either over HTTP through
 * call() and inCart() or directly through server.state(). Most steps finish asynchronously, so the
 * tests poll with waitFor instead of asserting right after a tap.
 */
package com.ixvetec.digitalpartner

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixvetec.digitalpartner.bean.cart.AccountBaseBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.dialog.CommonAddCarDialog
import com.ixvetec.digitalpartner.dialog.FreightRuleDialog
import com.ixvetec.digitalpartner.dialog.PayReturnDialog
import com.ixvetec.digitalpartner.dialog.pay.ShopCouponDialog
import com.ixvetec.digitalpartner.ui.activity.ACT_Main
import com.ixvetec.digitalpartner.ui.activity.address.ACT_ShoppingAddress
import com.ixvetec.digitalpartner.ui.activity.cart.ACT_AccountGood
import com.ixvetec.digitalpartner.ui.activity.home.ACT_Home_Detail
import com.ixvetec.digitalpartner.ui.activity.pay.ACT_Add_Address
import com.ixvetec.digitalpartner.ui.activity.pay.ACT_ConfirmOrder
import com.ixvetec.digitalpartner.ui.activity.pay.ACT_FailResult
import com.ixvetec.digitalpartner.ui.activity.pay.ACT_PayMent
import com.ixvetec.digitalpartner.ui.activity.pay.ACT_PayResult
import com.ixvetec.modulebase.widget.ActionSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class OrderTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication()

    /** Each test starts from the seeded data. */
    @Before
    fun signIn() {
        // Tests change carts, tickets, addresses and orders on the server, so it is reseeded
        // before signing in.
        restartServer()
        signInStoreOwner()
    }

    /** The stub server's answer to a request (a JSON body, else plain text), as its data. */
    private fun call(path: String, body: String? = null): JsonObject {
        // Works for any path on the stub server. With a body, setting doOutput makes
        // HttpURLConnection send a POST instead of a GET.
        val http = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        if (body != null) {
            http.doOutput = true
            // A body starting with { is sent as JSON; anything else, such as a bare address id, is
            // sent as plain text.
            http.setRequestProperty("Content-Type", if (body.startsWith("{")) "application/json" else "text/plain")
            http.outputStream.write(body.toByteArray())
        }
        // Returns the whole answer, not just its data field, so callers either index data or
        // search the text.
        return Gson().fromJson(http.inputStream.reader().readText(), JsonObject::class.java)
    }

    /** The count of the good in the store owner's cart on the server, 0 when it isn't there. */
    private fun inCart(goodsId: String): Int = call("order/api/v1/b/cart?userId=1001&shopId=2001").getAsJsonObject("data")
        .getAsJsonArray("carts").flatMap { it.asJsonObject["groups"].asJsonArray }.flatMap { it.asJsonObject["goods"].asJsonArray }
        .map { it.asJsonObject }.filter { it["goodsId"].asString == goodsId }.sumOf { it["count"].asInt }

    /**
     * The default intent is taken when open is called and consumes the next started intent, so
     * call it right after the tap or navigation that started that screen.
     */
    private fun <T : android.app.Activity> open(screen: Class<T>, intent: Intent = nextScreen()): T =
        Robolectric.buildActivity(screen, intent).setup().get()

    /** The detail page of the good as a goods row opens it, once loaded. */
    private fun detail(goodsId: String, providerId: String): ACT_Home_Detail {
        ArouteHelper.goHomeDetail(goodsId, arrayListOf(providerId))!!.navigation()
        val detail = open(ACT_Home_Detail::class.java)
        // The add-cart button's text is empty until the detail has loaded, so a non-empty text is
        // taken as the page being ready.
        waitFor { text(detail.window.decorView, R.id.tv_add_cart).isNotEmpty() }
        return detail
    }

    @Test
    fun goodsDetailAndItsDialogPutTheGoodsInTheCart() {
        val detail = detail("6003", "4002")
        val page = detail.window.decorView
        assertEquals(detail.getString(R.string.str_cart_add), text(page, R.id.tv_add_cart))
        assertTrue(text(page, R.id.head_tv_title).contains("薰衣草洗衣液 3kg"))
        assertEquals("80.00", text(page, R.id.tv_money))
        assertEquals("每满10箱返利20元", text(page, R.id.tv_rebate_describe))
        assertEquals("纯净水 5L", text(page, R.id.tv_send_describe))
        assertEquals(2, detail.findViewById<RecyclerView>(R.id.rv_home_detail).adapter!!.itemCount - 1)

        // The coupon received on the detail page is the user's on the server.
        page.findViewById<View>(R.id.tv_get_coupon).performClick()
        val coupons = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_discount)
        waitFor { coupons.childCount > 0 }
        // Picks the coupon of 10 by its price text, whatever its position in the dialog.
        val row = (0 until coupons.childCount).map { coupons.getChildAt(it) }.first { text(it, R.id.tv_price) == "10" }
        row.findViewById<View>(R.id.tv_get).performClick()
        // The row's button text changes once the server has granted the coupon.
        waitFor { text(row, R.id.tv_get) == "已领卷" }
        // A plain text search of the server's JSON for ticket id 8001 shows the coupon now belongs
        // to user 1001.
        assertTrue(call("market/api/v1/ticket/myTicket", """{"userId":"1001"}""").toString().contains("\"id\":\"8001\""))

        // The parameters copied, the freight rules of both providers.
        page.findViewById<View>(R.id.tv_copy).performClick()
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip, clip.contains("商品品牌：洁净") && clip.contains("保质期：1095天"))
        page.findViewById<View>(R.id.rl_freight_rule).performClick()
        // The rule dialog fills from the server, so the test waits for its two rules instead of
        // asserting at once.
        waitFor { (ShadowDialog.getLatestDialog() as? FreightRuleDialog)?.findViewById<RecyclerView>(R.id.rv_freight_rule)?.adapter?.itemCount == 2 }

        page.findViewById<View>(R.id.tv_add_cart).performClick()
        // Waits for a shown CommonAddCarDialog to report isFinished; single() below then fails if
        // more than one was shown.
        waitFor { ShadowDialog.getShownDialogs().any { it is CommonAddCarDialog && it.isFinished } }
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<CommonAddCarDialog>().single()
        assertEquals("库存10件", text(dialog.window!!.decorView, R.id.tv_inventory))
        // The limit of 24 bottles is 6 packs: + stops there.
        repeat(7) { dialog.findViewById<View>(R.id.rl_add).performClick() }
        assertEquals("6", text(dialog.window!!.decorView, R.id.tv_num))
        // Six packs at the 80.00 shown on the page: 6 × 80.00 = 480.00.
        assertEquals("480.00", text(dialog.window!!.decorView, R.id.tv_all_money))
        // With the 3 packs the cart holds, 6 more pass the limit: the server refuses, the dialog stays.
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "超过限购数量" }
        // The refused request leaves the server's count at the 3 it held before.
        assertEquals(3, inCart("6003"))
        dialog.findViewById<View>(R.id.rl_cut_down).performClick()
        dialog.findViewById<View>(R.id.rl_cut_down).performClick()
        // Three taps take the count from 6 down to 3, and 3 in the cart plus 3 more is exactly the
        // 6-pack limit.
        dialog.findViewById<View>(R.id.rl_cut_down).performClick()
        Thread.sleep(1100) // the button takes one tap a second
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { !dialog.isShowing }
        // The dialog closes only after the server accepts, and the cart then holds 3 + 3 = 6.
        assertEquals(6, inCart("6003"))
        // The cart button opens the cart, which shows them.
        page.findViewById<View>(R.id.rl_go_cart).performClick()
        val cart = open(ACT_AccountGood::class.java).window.decorView
        // The row is read through cartLines as name ×count.
        waitFor { cartLines(cart).contains("薰衣草洗衣液 3kg ×6") }
    }

    @Test
    fun addToCartFollowsTheGoodsRules() {
        // A price the shop isn't shown: the button asks the manager for it.
        val hidden = detail("6008", "4002")
        assertEquals("****", text(hidden.window.decorView, R.id.tv_money))
        assertEquals(hidden.getString(R.string.str_contact_business_manger), text(hidden.window.decorView, R.id.tv_add_cart))
        // No price set for the shop (price control): the button offers to call the manager.
        val unpriced = detail("6005", "4002")
        assertEquals(View.VISIBLE, unpriced.findViewById<View>(R.id.tv_not_set_price).visibility)
        // For this unpriced good, tapping the button opens an ActionSheet rather than the add-cart
        // dialog.
        unpriced.findViewById<View>(R.id.tv_add_cart).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is ActionSheet)
        // The more menu's buttons open the main tabs.
        unpriced.findViewById<View>(R.id.iv_more).performClick()
        unpriced.findViewById<View>(R.id.rl_go_class).performClick()
        // The default of -1 would mean the started intent carried no position extra.
        assertEquals(1, nextScreen().getIntExtra("position", -1))
    }

    /** The cart's goods as "name ×count". */
    private fun cartLines(view: View): List<String> = when {
        (view.parent as? View)?.id == R.id.rv_good -> listOf(text(view, R.id.tv_auto_tro_phy).trim() + " ×" + text(view, R.id.tv_num))
        // Any other group is searched child by child, depth first, so rows come out in layout
        // order.
        view is ViewGroup -> (0 until view.childCount).flatMap { cartLines(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Confirm order for two waters, with the coupons of 10 and 15 received. */
    private fun confirmOrder(): ACT_ConfirmOrder {
        // Receiving both tickets first gives the user the coupons of 10 and 15 that the confirm
        // screen offers.
        for (ticket in listOf("8001", "8005")) call("market/api/v1/ticket/receiveTicket", """{"userId":"1001","ticketId":"$ticket"}""")
        val bill = call("order/api/v1/b/bill", """{"userId":"1001","shopId":"2001","id":[
            {"goodsId":"6001","providerId":"4001","batchNo":"B0501","multiple":12},
            {"goodsId":"6002","providerId":"4001","batchNo":"B0412","multiple":24}]}""")["data"]
        // The bill's data becomes the account extra the confirm screen is opened with, so the cart
        // screen is not involved.
        val account = Gson().fromJson(bill, AccountBaseBean::class.java)
        val order = open(ACT_ConfirmOrder::class.java, Intent(app, ACT_ConfirmOrder::class.java).putExtra("account", account))
        // 120 less 5 promotion, 10 freight to Beijing, the coupon of 10 chosen first.
        waitFor { text(order.window.decorView, R.id.tv_total_money) == "¥115.00" }
        return order
    }

    @Test
    fun confirmedOrderIsPlacedOnTheServerAndOpensItsPayment() {
        val order = confirmOrder()
        assertEquals("¥10.00", text(order.window.decorView, R.id.tv_freight))
        assertEquals("-¥10", text(order.window.decorView, R.id.tv_discount_money))
        // The coupon of 15 chosen instead in the coupon dialog.
        order.findViewById<View>(R.id.rl_coupon_money).performClick()
        val coupons = ShadowDialog.getLatestDialog() as ShopCouponDialog
        val rows = coupons.findViewById<RecyclerView>(R.id.rv_discount)
        waitFor { rows.childCount == 2 }
        (0 until 2).map { rows.getChildAt(it) }.first { text(it, R.id.tv_price) == "15" }.findViewById<View>(R.id.ib_choose).performClick()
        coupons.findViewById<View>(R.id.tv_confirm).performClick()
        // Swapping the coupons: 115 + 10 − 15 = 110.
        waitFor { text(order.window.decorView, R.id.tv_total_money) == "¥110.00" }
        assertEquals("-¥15.00", text(order.window.decorView, R.id.tv_discount_money))
        // The rebate pays 10% of the self-operated 110.
        order.findViewById<View>(R.id.iv_button).performClick()
        // The rebate takes 10% of 110, which is 11, so 110 − 11 = 99.
        waitFor { text(order.window.decorView, R.id.tv_total_money) == "¥99.00" }
        order.findViewById<View>(R.id.tv_commit).performClick()

        val pay = open(ACT_PayMent::class.java)
        assertEquals("99.00", text(pay.window.decorView, R.id.tv_money))
        // single() fails unless exactly one order was placed under the payment's code; that order
        // must be provider 4001's, with status 1 and amount 99.0.
        val placed = server.state().ordersPaidBy(pay.orderCode).single()
        assertEquals(listOf("4001", "1", "99.0"), listOf(placed.providerId, placed.status.toString(), placed.amount.toString()))
        // Placing the order removes both waters from the server's cart.
        assertEquals(listOf(0, 0), listOf(inCart("6001"), inCart("6002")))
    }

    @Test
    fun couponDialogConfirmedUntouchedKeepsTheFirstCouponOnTheServerToo() {
        val order = confirmOrder()
        order.findViewById<View>(R.id.rl_coupon_money).performClick()
        val coupons = ShadowDialog.getLatestDialog() as ShopCouponDialog
        waitFor { coupons.findViewById<RecyclerView>(R.id.rv_discount).childCount == 2 }
        // Confirming with no row touched keeps the coupon of 10, so the total stays at 115.
        coupons.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("¥115.00", text(order.window.decorView, R.id.tv_total_money))
        order.findViewById<View>(R.id.tv_commit).performClick()
        val pay = open(ACT_PayMent::class.java)
        // The server records the same 115 the screen showed, within 0.001.
        assertEquals(115.0, server.state().ordersPaidBy(pay.orderCode).single().amount, 0.001)
    }

    /** The confirm-order screen as the cart's "settle" opens it, for a lemonade put in the cart. */
    private fun settle(): ACT_ConfirmOrder {
        // The same JSON is posted to the cart and then reused as the only item in the bill's id
        // list.
        val good = """{"userId":"1001","shopId":"2001","goodsId":"6004","providerId":"4001","batchNo":"B0601","multiple":24,"count":1}"""
        call("order/api/v1/b/cart", good)
        val bill = call("order/api/v1/b/bill", """{"userId":"1001","shopId":"2001","id":[$good]}""")["data"]
        return open(ACT_ConfirmOrder::class.java, Intent(app, ACT_ConfirmOrder::class.java)
            .putExtra("account", Gson().fromJson(bill, AccountBaseBean::class.java)))
    }

    /**
     * Depth first; returns the first ListView found, or null when there is none.
     */
    private fun findList(view: View): ListView? = when (view) {
        is ListView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun anAddressAddedWhenThereIsNoneBecomesTheOrdersAddress() {
        // Posting the id 5001 as plain text to this path leaves the user without an address, which
        // the wait below relies on.
        call("basic/api/v1/c/user/address/d", "5001")
        val order = settle()
        waitFor { order.findViewById<View>(R.id.tv_no_address).visibility == View.VISIBLE }
        order.findViewById<View>(R.id.tv_no_address).performClick()
        val form = open(ACT_Add_Address::class.java)
        form.findViewById<EditText>(R.id.edit_name).setText("王五")
        form.findViewById<EditText>(R.id.edit_phone).setText("13912345678")
        form.findViewById<EditText>(R.id.edit_address_detail).setText("科技园 1 号")
        waitFor { form.isLoaded }
        form.findViewById<View>(R.id.rl_address).performClick()
        // The region picker's ListView is found by walking the dialog's window.
        val picker = findList(ShadowDialog.getLatestDialog().window!!.decorView)!!
        // performItemClick needs an item view, so each of the three taps builds one from the
        // adapter for position 0.
        repeat(3) { picker.performItemClick(picker.adapter.getView(0, null, picker), 0, 0) }
        form.findViewById<View>(R.id.tv_save).performClick()
        // Saving returns the new address to the confirm screen that is still open; freight of
        // 10.00 appearing shows the address was applied there.
        waitFor { text(order.window.decorView, R.id.tv_freight) == "¥10.00" }
        assertTrue(text(order.window.decorView, R.id.tv_address).endsWith("科技园 1 号"))
        assertEquals(View.VISIBLE, order.findViewById<View>(R.id.rl_address_info).visibility)
    }

    @Test
    fun addressOutsideDeliveryIsCaughtBeforeSubmitting() {
        // Adds a second, non-default address in Shanghai next to the seeded one.
        call("basic/api/v1/c/user/address", """{"userId":"1001","province":"上海市","city":"上海市","district":"浦东新区",
            "detail":"世纪大道 1 号","linkName":"张店长","linkPhone":"13800000002","secondPhone":"","isDefault":0}""")
        val order = settle()
        // The order first loads with the default address, whose freight is 10.00.
        waitFor { text(order.window.decorView, R.id.tv_freight) == "¥10.00" }
        // Another address, picked from the address list: self-operated goods don't go to Shanghai.
        order.findViewById<View>(R.id.rl_address_info).performClick()
        val addresses = open(ACT_ShoppingAddress::class.java)
        val list = addresses.findViewById<RecyclerView>(R.id.rv_add_address)
        // Two rows: the seeded address and the Shanghai one.
        waitFor { list.childCount == 2 }
        (0 until 2).map { list.getChildAt(it) }.first { text(it, R.id.tv_shopping_address).contains("世纪大道") }.performClick()
        waitFor { order.findViewById<View>(R.id.tv_has_send).visibility == View.VISIBLE }
        // The order count before submitting; it is compared again after the toast to show nothing
        // was placed.
        val placed = server.state().orders.size
        order.findViewById<View>(R.id.tv_commit).performClick()
        assertEquals("该地址不在配送范围", ShadowToast.getTextOfLatestToast())
        assertEquals(placed, server.state().orders.size)
    }

    @Test
    fun weChatPayWithoutWeChatLeavesTheOrderUnpaid() {
        // A seeded order read straight from server.state(); its amount, offTime and voucherCode
        // feed the payment screen.
        val order = server.state().ordersPaidBy("DD202406080003").single()
        ArouteHelper.goPay(order.amount, order.offTime, order.voucherCode, "", 0, 0)!!.navigation()
        val pay = open(ACT_PayMent::class.java)
        assertEquals("72.00", text(pay.window.decorView, R.id.tv_money))
        // The countdown has started once it shows 00:29:.
        waitFor { text(pay.window.decorView, R.id.tv_time).startsWith("00:29:") }
        pay.findViewById<RadioButton>(R.id.rb_wx).performClick()
        pay.findViewById<View>(R.id.tv_pay).performClick()
        // The test environment has no WeChat app, so paying stops at this toast and the order's
        // status stays 1.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast())
        assertEquals(1, order.status)

        pay.onBackPressed()
        // Back shows a PayReturnDialog instead of leaving, and that dialog's cancel button is what
        // finishes the screen.
        val ask = ShadowDialog.getLatestDialog() as PayReturnDialog
        assertTrue(ask.isShowing && !pay.isFinishing)
        ask.findViewById<View>(R.id.tv_cancel).performClick()
        assertTrue(pay.isFinishing)
    }

    @Test
    fun payResultsShowTheServersState() {
        // The fourth argument is true here and false for the unpaid order below; in both cases
        // what the screen shows comes from the server.
        ArouteHelper.goPayResult(2, ACT_PayMent.PAY_WX, "DD202406010001", true, 0, "")!!.navigation()
        val paid = open(ACT_PayResult::class.java)
        waitFor { paid.findViewById<View>(R.id.constant_success).visibility == View.VISIBLE }
        // 115.00 is the amount the server holds for DD202406010001.
        assertEquals("115.00", text(paid.window.decorView, R.id.tv_order_pay_money))

        ArouteHelper.goPayResult(2, ACT_PayMent.PAY_WX, "DD202406080003", false, 0, "")!!.navigation()
        val unpaid = open(ACT_PayResult::class.java)
        waitFor { !ShadowDialog.getLatestDialog().isShowing } // the query's loading dialog
        assertEquals(View.VISIBLE, unpaid.findViewById<View>(R.id.constant_failed).visibility)
        assertEquals(View.GONE, unpaid.findViewById<View>(R.id.constant_success).visibility)
        unpaid.findViewById<View>(R.id.tv_pay_fail_main).performClick()
        // The failed-result screen's home button starts the main screen.
        assertEquals(ACT_Main::class.java.name, nextScreen().component!!.className)

        ArouteHelper.goPayFailResult("支付已取消")!!.navigation()
        // The failure text passed to goPayFailResult is shown exactly as given.
        assertEquals("支付已取消", text(open(ACT_FailResult::class.java).window.decorView, R.id.tv_text))
    }
}
