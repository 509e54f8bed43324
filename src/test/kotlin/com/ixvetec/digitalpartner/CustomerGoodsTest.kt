/*
 * Tests the city manager's screens for one customer, shop 2001: its own goods, its supplier goods,
 * price schemes, and the activities the shop joins. Every test restarts the server on the app's
 * port, so each starts from the seeded assignments. The h2000dp qualifier gives a 2000dp-tall
 * screen, so lists lay out more rows as children for the helpers to read. The helpers walk view
 * trees by id, find the list row that holds a view, and read the dialogs and popups the app shows.
 * open taps a button, checks which screen was started, and builds it from that Intent.
 */
package com.ixvetec.digitalpartner

import android.app.Activity
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.ui.activity.citymanager.ACT_AddCustomerActivity
import com.ixvetec.digitalpartner.ui.activity.citymanager.ACT_AddCustomerGood
import com.ixvetec.digitalpartner.ui.activity.citymanager.ACT_CustomerActivity
import com.ixvetec.digitalpartner.ui.activity.citymanager.ACT_CustomerActivityDetailDiscountOrCoupon
import com.ixvetec.digitalpartner.ui.activity.citymanager.ACT_CustomerActivityDetailSend
import com.ixvetec.digitalpartner.ui.activity.citymanager.ACT_CustomerDetails
import com.ixvetec.digitalpartner.ui.activity.citymanager.ACT_CustomerGood
import com.ixvetec.digitalpartner.ui.activity.citymanager.ACT_PriceScheme
import com.ixvetec.digitalpartner.ui.activity.citymanager.FraCustomerActivityRule
import com.ixvetec.stubserver.StubServer
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class CustomerGoodsTest : BackendTest() {

    /** Each test starts from the seeded assignments, on the port the app was pointed at. */
    @Before
    fun signIn() {
        // The old server is stopped before the new one starts on the same port.
        server.port().let { server.stop(); server = StubServer.start(it) }
        signInCityManager()
    }

    /**
     * Depth-first walk in tree order. A view with the id is taken without searching its own
     * children.
     */
    private fun views(root: View, id: Int): List<View> = when {
        root.id == id -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { views(root.getChildAt(it), id) }
        else -> emptyList()
    }

    /**
     * Casts to TextView, so a view of another type fails here.
     */
    private fun text(view: View) = (view as TextView).text.toString()

    private fun texts(root: View, id: Int) = views(root, id).map { text(it) }

    private fun text(root: View, id: Int) = text(root.findViewById(id))

    /** The list row holding the view. */
    private fun rowOf(view: View): View = if (view.parent is RecyclerView) view else rowOf(view.parent as View)

    /** The list row holding the view of that id and text. */
    private fun row(screen: Activity, id: Int, text: String) = rowOf(views(screen.window.decorView, id).first { text(it) == text })

    private fun names(screen: Activity) = texts(screen.findViewById(R.id.recyclerview), R.id.tv_name)

    private fun activities(screen: Activity) = texts(screen.findViewById(R.id.recyclerview), R.id.tv_activity_name)

    /**
     * reified lets the method check the started class and build that same class. The click must
     * come before nextScreen, which takes the Intent the click records.
     */
    private inline fun <reified T : Activity> open(button: View): T {
        button.performClick()
        val intent = nextScreen()
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** Customer 2001 of city manager 1002, opened from the customer list's route. */
    private fun details(): ACT_CustomerDetails {
        ArouteHelper.goCityManagerCustomerDetails("7", "2001")!!.navigation()
        val screen = Robolectric.buildActivity(ACT_CustomerDetails::class.java, nextScreen()).setup().get()
        // The store name appears only once the details have loaded from the server.
        waitFor { text(screen.window.decorView, R.id.tv_store_name) == "张记便利店" }
        return screen
    }

    /**
     * With no arguments it waits for the two seeded goods, in order.
     */
    private fun ownGoods(vararg expected: String = arrayOf("矿泉水 550ml", "红烧牛肉面")): ACT_CustomerGood {
        val goods = open<ACT_CustomerGood>(details().findViewById(R.id.tv_hbt_auto_good))
        waitFor { names(goods) == expected.toList() }
        return goods
    }

    private fun search(screen: Activity, keyword: String) {
        val edit = screen.findViewById<TextView>(R.id.edit)
        edit.text = keyword
        // Fires the search action directly, as the keyboard's search key would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** Picks the entries so named in the choice popup shown last, one after the other. */
    private fun choose(vararg names: String) {
        for (name in names) {
            lateinit var item: View
            waitFor {
                // Reads the popup shown last through the application's shadow and waits until the
                // named entry is in it.
                val shown = started.latestPopupWindow?.contentView?.let { views(it, R.id.tv_name) }.orEmpty()
                shown.firstOrNull { text(it) == name }?.also { item = it } != null
            }
            // The row holding the name is clicked, and only then is the next name looked for.
            rowOf(item).performClick()
        }
    }

    /** The view of that id in the last dialog or popup showing one, once it shows. */
    private fun dialog(id: Int): View {
        lateinit var view: View
        waitFor {
            // Uses the last showing dialog that has the id.
            ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }
                ?.also { view = it.findViewById(id) } != null
        }
        return view
    }

    /** The texts of the views of that id in the dialogs and popups showing. */
    private fun shown(id: Int) =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.findViewById<TextView>(id)?.text?.toString() }

    private fun agree() = dialog(R.id.tv_agree).performClick()

    /**
     * Starts a pull-to-refresh in code so the list reloads from the server.
     */
    private fun refresh(screen: Activity) = screen.findViewById<SmartRefreshLayout>(R.id.smart).autoRefresh()

    @Test
    fun ownGoodsAreFilteredAndRemoved() {
        val goods = ownGoods()
        val water = row(goods, R.id.tv_name, "矿泉水 550ml")
        assertEquals("A类客户价", text(water, R.id.tv_price_area))
        // The price range shown for the good's current scheme.
        assertEquals("¥27.50-29.00", text(water, R.id.tv_price))

        search(goods, "牛肉")
        waitFor { names(goods) == listOf("红烧牛肉面") }
        // An empty keyword brings back both goods.
        search(goods, "")
        waitFor { names(goods).size == 2 }
        goods.findViewById<View>(R.id.rl_brand).performClick()
        // The brand 面道 leaves only the noodles.
        choose("面道")
        waitFor { names(goods) == listOf("红烧牛肉面") }
        goods.findViewById<View>(R.id.rl_classer).performClick()
        choose("酒水饮料", "全部")
        // The category is now 酒水饮料 while the brand is still 面道, so nothing matches.
        waitFor { goods.findViewById<View>(R.id.tv_no_data).isShown }
        Thread.sleep(1100) // the filter takes one tap a second
        goods.findViewById<View>(R.id.rl_brand).performClick()
        choose("全部")
        // With the brand back to 全部, the drinks category alone leaves only the water.
        waitFor { names(goods) == listOf("矿泉水 550ml") }

        // tv_remove lets rows be chosen with img_shopping; tv_delete then removes the chosen goods
        // once the dialog is agreed to.
        goods.findViewById<View>(R.id.tv_remove).performClick()
        row(goods, R.id.tv_name, "矿泉水 550ml").findViewById<View>(R.id.img_shopping).performClick()
        goods.findViewById<View>(R.id.tv_delete).performClick()
        agree()
        // The drinks filter still applies, so removing the water empties the list.
        waitFor { goods.findViewById<View>(R.id.tv_no_data).isShown }
        // A newly opened screen shows only the noodles, so the removal was stored on the server.
        ownGoods("红烧牛肉面")
    }

    @Test
    fun supplierGoodsAreListedAndRemoved() {
        val goods = open<ACT_CustomerGood>(details().findViewById(R.id.tv_provider))
        waitFor { names(goods) == listOf("薰衣草洗衣液 3kg", "苏打饼干 400g", "矿泉水 550ml") }
        // The supplier-goods screen shows no add button.
        assertFalse(goods.findViewById<View>(R.id.tv_add).isShown)
        val biscuits = row(goods, R.id.tv_name, "苏打饼干 400g")
        // For supplier goods, the price-area view shows the supplier's name.
        assertEquals("华东日化供应商", text(biscuits, R.id.tv_price_area))
        assertEquals("¥42.00", text(biscuits, R.id.tv_price))

        goods.findViewById<View>(R.id.tv_remove).performClick()
        biscuits.findViewById<View>(R.id.img_shopping).performClick()
        goods.findViewById<View>(R.id.tv_delete).performClick()
        agree()
        waitFor { names(goods) == listOf("薰衣草洗衣液 3kg", "矿泉水 550ml") }
    }

    @Test
    fun addedGoodsAreAssigned() {
        val goods = ownGoods()
        val add = open<ACT_AddCustomerGood>(goods.findViewById(R.id.tv_add))
        // The add screen lists only goods not yet assigned to the shop.
        waitFor { names(add) == listOf("柠檬汽水 330ml") }
        row(add, R.id.tv_name, "柠檬汽水 330ml").findViewById<View>(R.id.img_shopping).performClick()
        add.findViewById<View>(R.id.tv_delete).performClick()
        agree()
        // After the add, nothing is left to assign.
        waitFor { add.findViewById<View>(R.id.tv_no_data).isShown }
        // The goods screen is still open underneath and reloads only when refreshed.
        refresh(goods)
        waitFor { names(goods) == listOf("矿泉水 550ml", "红烧牛肉面", "柠檬汽水 330ml") }
    }

    @Test
    fun chosenPriceSchemeBecomesTheGoodsScheme() {
        val goods = ownGoods()
        val schemes = open<ACT_PriceScheme>(row(goods, R.id.tv_name, "矿泉水 550ml").findViewById(R.id.tv_change_price))
        // The header shows the good's current scheme; the list below shows only the other schemes.
        assertEquals("A类客户价", text(schemes.window.decorView, R.id.tv_price_scheme_name))
        val list = schemes.findViewById<View>(R.id.rv_price_scheme)
        waitFor { texts(list, R.id.tv_price_scheme_name) == listOf("B类客户价", "促销价") }
        search(schemes, "促销")
        waitFor { texts(list, R.id.tv_price_scheme_name) == listOf("促销价") }
        // The 促销价 row shows no button to switch to it.
        assertFalse(row(schemes, R.id.tv_price_scheme_name, "促销价").findViewById<View>(R.id.tv_user_scheme).isShown)
        search(schemes, "")
        waitFor { texts(list, R.id.tv_price_scheme_name).size == 2 }

        row(schemes, R.id.tv_price_scheme_name, "B类客户价").findViewById<View>(R.id.tv_user_scheme).performClick()
        // The confirmation names both the good and the scheme chosen.
        waitFor { "您正在切换价格方案，切换后(矿泉水 550ml)将按:(B类客户价)执行" in shown(R.id.tv_text) }
        agree()
        waitFor { schemes.isFinishing }
        waitFor { text(row(goods, R.id.tv_name, "矿泉水 550ml"), R.id.tv_price_area) == "B类客户价" }
        // The new scheme's range replaces ¥27.50-29.00.
        assertEquals("¥28.50-30.00", text(row(goods, R.id.tv_name, "矿泉水 550ml"), R.id.tv_price))
    }

    @Test
    fun shopJoinsAndLeavesActivities() {
        val joined = open<ACT_CustomerActivity>(details().findViewById(R.id.tv_good_activity))
        waitFor { activities(joined) == listOf("夏日饮品满赠") }
        val add = open<ACT_AddCustomerActivity>(joined.findViewById(R.id.custom_title_rightTx))
        // Lists the activities the shop has not joined.
        waitFor { activities(add) == listOf("方便面限时折扣", "新店首单优惠", "日化用品满赠") }
        add.findViewById<View>(R.id.tv_choice).performClick()
        // The choice "折扣" leaves only the discount activity.
        choose("折扣")
        waitFor { activities(add) == listOf("方便面限时折扣") }
        row(add, R.id.tv_activity_name, "方便面限时折扣").findViewById<View>(R.id.tv_activity).performClick()
        agree()
        // The result is a text in android.R.id.text1 of a showing dialog.
        waitFor { "添加成功" in shown(android.R.id.text1) }
        // After joining, the filtered list has nothing left.
        waitFor { add.findViewById<View>(R.id.tv_no_data).isShown }

        // The server refuses a new-customer activity to a shop that has ordered; "don't ask again" is kept.
        Thread.sleep(1100) // the filter takes one tap a second
        add.findViewById<View>(R.id.tv_choice).performClick()
        choose("新人优惠")
        waitFor { activities(add) == listOf("新店首单优惠") }
        row(add, R.id.tv_activity_name, "新店首单优惠").findViewById<View>(R.id.tv_activity).performClick()
        // tv_no_tip is ticked before agreeing, which the check further down depends on.
        dialog(R.id.tv_no_tip).performClick()
        agree()
        // The server's refusal reason is shown in tv_tip.
        waitFor { "原因：门店已有订单，不是新客户" in shown(R.id.tv_tip) }

        refresh(joined)
        // The joined list is reloaded and now has the discount activity next to the seeded one.
        waitFor { activities(joined) == listOf("夏日饮品满赠", "方便面限时折扣") }
        row(joined, R.id.tv_activity_name, "夏日饮品满赠").findViewById<View>(R.id.tv_activity).performClick()
        // Leaving shows no dialog with tv_no_tip, because that choice was made above.
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.tv_no_tip) != null })
        waitFor { activities(joined) == listOf("方便面限时折扣") }
    }

    @Test
    fun activityDetailsShowRulesAndGoods() {
        val joined = open<ACT_CustomerActivity>(details().findViewById(R.id.tv_good_activity))
        waitFor { activities(joined) == listOf("夏日饮品满赠") }
        val gift = open<ACT_CustomerActivityDetailSend>(row(joined, R.id.tv_activity_name, "夏日饮品满赠").findViewById(R.id.tv_activity_detail))
        val tabs = gift.findViewById<TabLayout>(R.id.tab_layout)
        waitFor { tabs.tabCount == 2 }
        assertEquals(listOf("活动规则一", "活动规则二"), (0..1).map { tabs.getTabAt(it)!!.text.toString() })
        // The rule pages are looked up by the tags "f0" and "f1"; the first one's goods load after
        // its tab exists.
        waitFor { rule(gift, 0)?.let { texts(it, R.id.tv_good_name) } == listOf("矿泉水 550ml", "柠檬汽水 330ml") }
        assertEquals(listOf("指定饮品满 10 件"), texts(rule(gift, 0)!!, R.id.tv_text))
        // Each batch line ends with "; ", so a list with one batch reads "B0601; ".
        assertEquals(listOf("赠 矿泉水 550ml 1 件", "B0501; B0520", "B0601; "), texts(rule(gift, 0)!!, R.id.tv_batch))
        // The system writes the page's arguments, rule and batches included, when it saves the screen.
        Parcel.obtain().apply { writeBundle(gift.supportFragmentManager.findFragmentByTag("f0")!!.requireArguments()) }.recycle()
        tabs.getTabAt(1)!!.select()
        waitFor { rule(gift, 1)?.let { texts(it, R.id.tv_text) } == listOf("全场满 50 件") }

        gift.findViewById<View>(R.id.custom_title_rightTx).performClick()
        agree()
        waitFor { "移除成功" in shown(android.R.id.text1) }
        // Once removed, the title button reads 加入.
        assertEquals("加入", text(gift.window.decorView, R.id.custom_title_rightTx))
        val none = open<ACT_CustomerActivity>(details().findViewById(R.id.tv_good_activity))
        // The details opened afresh show that the shop has no activities left.
        waitFor { none.findViewById<View>(R.id.tv_no_data).isShown }

        // The add screen is opened from the earlier joined-activities screen, which is still
        // alive.
        val add = open<ACT_AddCustomerActivity>(joined.findViewById(R.id.custom_title_rightTx))
        waitFor { "方便面限时折扣" in activities(add) }
        val discount = open<ACT_CustomerActivityDetailDiscountOrCoupon>(
            row(add, R.id.tv_activity_name, "方便面限时折扣").findViewById(R.id.tv_activity_detail))
        val screen = discount.window.decorView
        waitFor { texts(screen, R.id.tv_good_name) == listOf("红烧牛肉面", "香辣牛肉面") }
        assertEquals(listOf("指定方便面 9 折"), texts(screen, R.id.tv_text))
        // The discount activity has one rule line and one batch line per good.
        assertEquals(listOf("每单限购 10 件", "B0412; ", "B0420; "), texts(screen, R.id.tv_batch))
        discount.findViewById<View>(R.id.custom_title_rightTx).performClick()
        agree()
        waitFor { "添加成功" in shown(android.R.id.text1) }
        // Once added, the same title button reads 移除.
        assertEquals("移除", text(screen, R.id.custom_title_rightTx))
        val now = open<ACT_CustomerActivity>(details().findViewById(R.id.tv_good_activity))
        waitFor { activities(now) == listOf("方便面限时折扣") }
    }

    /** The view of the rule page at that tab, once the pager made it. */
    private fun rule(screen: FragmentActivity, tab: Int) =
        screen.supportFragmentManager.findFragmentByTag("f$tab")?.takeIf { it is FraCustomerActivityRule }?.view
}
