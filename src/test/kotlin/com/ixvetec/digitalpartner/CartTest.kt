/*
 * Tests the cart tab of the main screen against a fresh stub server for every test, so each test
 * starts from the seeded cart. At class start, startBackend runs only to choose a free port and
 * point the app's API address at it. That server is stopped at once, and each test then starts a
 * new server on the same port the app already knows. openCart switches the tab through the tab bar
 * and waits for the cart fragment and its lines. lines and row walk the fragment's view tree to
 * read supplier names, good lines and single row views.
 */
package com.ixvetec.digitalpartner

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixvetec.digitalpartner.bean.cart.AccountBaseBean
import com.ixvetec.digitalpartner.ui.activity.ACT_Main
import com.ixvetec.digitalpartner.ui.activity.pay.ACT_ConfirmOrder
import com.ixvetec.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CartTest {
    companion object {
        /**
         * Holds the port chosen at class start; it stays 0 until start() runs.
         */
        private var port = 0

        @BeforeClass
        @JvmStatic
        fun start() {
            // Port 0 lets startBackend take any free port and write its address into the app's
            // system property; the server is stopped right after, and only the port is kept.
            startBackend().run { port = port(); stop() }
        }
    }

    private lateinit var server: StubServer
    private val started = shadowOf(RuntimeEnvironment.getApplication())

    /** Each test starts from the seeded cart. */
    @Before
    fun signIn() {
        // Must reuse the recorded port, because the app still points at the address startBackend
        // set.
        server = StubServer.start(port)
        signInStoreOwner()
    }

    @After
    fun stop() {
        server.stop()
    }

    /** The main screen switched to the cart tab through the tab bar, once the cart is shown. */
    private fun openCart(): View {
        val main = Robolectric.buildActivity(ACT_Main::class.java).setup().get()
        // The child at index 2 of the tab bar is the cart tab.
        main.findViewById<ViewGroup>(R.id.tgv_group).getChildAt(2).performClick()
        // The fragment is found by its tag, and its view exists only once the fragment has been
        // created, so the test waits for that view before reading it.
        waitFor { main.supportFragmentManager.findFragmentByTag("FRA_ShoppingCart")?.view != null }
        val cart = main.supportFragmentManager.findFragmentByTag("FRA_ShoppingCart")!!.requireView()
        waitFor { lines(cart).isNotEmpty() }
        return cart
    }

    /** What the cart shows: each supplier's name, then its goods as "name ×count". */
    private fun lines(cart: View): List<String> = shown(cart.findViewById(R.id.rv_buy))

    /**
     * Depth-first walk. A shop-name view gives the supplier's name. A child of rv_good is a good
     * row and gives "name ×count" without its inner views being searched again. Any other group is
     * searched through its children in order.
     */
    private fun shown(view: View): List<String> = when {
        view.id == R.id.tv_shop_name -> listOf((view as TextView).text.toString())
        (view.parent as? View)?.id == R.id.rv_good ->
            listOf(text(view, R.id.tv_auto_tro_phy) + " ×" + text(view, R.id.tv_num))
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * This member has the same signature as Backend.kt's top-level text(view, id), so it is the
     * one used in this class, and it also trims the text.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString().trim()

    /** The given view of the row of the good whose name starts so. */
    private fun row(cart: View, name: String, id: Int): View = rows(cart.findViewById(R.id.rv_buy))
        .first { text(it, R.id.tv_auto_tro_phy).startsWith(name) }.findViewById(id)

    /**
     * Collects every direct child of an rv_good, wherever it sits under the cart list, in view
     * order.
     */
    private fun rows(view: View): List<View> = when {
        (view.parent as? View)?.id == R.id.rv_good -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The seeded cart in display order: each supplier's name, then that supplier's good lines.
     */
    private val seeded = listOf("平台自营仓", "矿泉水 550ml ×2", "红烧牛肉面 ×1", "HD4002", "薰衣草洗衣液 3kg ×3")

    @Test
    fun cartShowsTheServersLinesBySupplier() {
        assertEquals(seeded, lines(openCart()))
    }

    @Test
    fun countChangesReachTheServer() {
        val cart = openCart()
        // rl_add raises the count by one, so 2 becomes 3.
        row(cart, "矿泉水", R.id.rl_add).performClick()
        waitFor { lines(cart).contains("矿泉水 550ml ×3") }
        // Tapping the count opens a dialog where a number is typed; 5 replaces 3.
        row(cart, "薰衣草", R.id.tv_num).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.edit).text = "5"
        dialog.findViewById<View>(R.id.tv_agree).performClick()
        waitFor { lines(cart).contains("薰衣草洗衣液 3kg ×5") }
        // A new main screen loads the cart again from the server, so the changed counts must have
        // been stored there.
        assertEquals(listOf("平台自营仓", "矿泉水 550ml ×3", "红烧牛肉面 ×1", "HD4002", "薰衣草洗衣液 3kg ×5"), lines(openCart()))
    }

    @Test
    fun deletedLinesLeaveTheCart() {
        val cart = openCart()
        cart.findViewById<View>(R.id.custom_title_rightTx).performClick()
        // Deleting the invalid goods, refused, leaves the next delete to the chosen lines.
        cart.findViewById<View>(R.id.tv_delete_all_good).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_disagree).performClick()
        // Only the noodles line is chosen, so only it is deleted.
        row(cart, "红烧牛肉面", R.id.iv_select).performClick()
        Thread.sleep(1100) // the buttons take one tap a second
        cart.findViewById<View>(R.id.tv_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_agree).performClick()
        waitFor { lines(cart).none { it.startsWith("红烧牛肉面") } }
        // The other lines and their counts stay as seeded.
        assertEquals(listOf("平台自营仓", "矿泉水 550ml ×2", "HD4002", "薰衣草洗衣液 3kg ×3"), lines(openCart()))
    }

    @Test
    fun settlingOpensTheOrderWithTheChosenLines() {
        val cart = openCart()
        // This is the same view id that deletes in deletedLinesLeaveTheCart; in this test it reads
        // "结算".
        val settle = cart.findViewById<TextView>(R.id.tv_delete)
        assertEquals("结算", settle.text.toString())
        settle.performClick()
        // With nothing chosen, settling only shows a toast and starts no screen.
        assertEquals(cart.context.getString(R.string.str_no_account_good), ShadowToast.getTextOfLatestToast())
        assertNull(started.nextStartedActivity)

        row(cart, "矿泉水", R.id.iv_select).performClick()
        row(cart, "红烧牛肉面", R.id.iv_select).performClick()
        // The total for the two chosen lines, 2 waters and 1 noodles.
        assertEquals("115.00", cart.findViewById<TextView>(R.id.tv_money).text.toString())
        Thread.sleep(1100) // the button takes one tap a second
        settle.performClick()
        waitFor { started.peekNextStartedActivity() != null }
        val intent: Intent = started.nextStartedActivity
        assertEquals(ACT_ConfirmOrder::class.java.name, intent.component!!.className)
        // The bill travels to the order screen as the "account" extra, grouped by provider.
        val bill = intent.getSerializableExtra("account") as AccountBaseBean
        assertEquals(listOf("平台自营仓: 矿泉水 550ml ×2, 红烧牛肉面 ×1"),
            bill.providerBillVo.map { p -> p.providerName + ": " + p.goods.joinToString { it.goodsName + " ×" + it.count } })
        val order = Robolectric.buildActivity(ACT_ConfirmOrder::class.java, intent).setup().get()
        // The order screen shows 120.00 before the 5.00 promotion; 120 − 5 gives the cart's
        // 115.00.
        assertEquals("¥120.00", order.findViewById<TextView>(R.id.tv_all_money).text.toString())
        assertEquals("-¥5.00", order.findViewById<TextView>(R.id.tv_promotion_money).text.toString())
    }
}
