/*
 * Runs the signed-in store owner through the main screen and the home pages under Robolectric
 * against the test backend, asserting what each screen lists and which screen each tap asks for.
 * texts walks a view tree for the visible text of one view id, row picks a laid-out list row by
 * that text, and describe turns an Intent into "SimpleClassName key=value ..." so that a whole
 * target is checked with one string. Screens the app starts are read back through nextScreen().
 * Any screen a test needs further is built from that Intent with Robolectric.buildActivity, so it
 * receives the extras the app set. Each test restarts the backend and signs in again first, so
 * changes a test makes to the server's goods or signings do not reach the next one.
 */
package com.ixvetec.digitalpartner

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.ui.activity.ACT_Main
import com.ixvetec.digitalpartner.ui.activity.home.ACT_ControlGood
import com.ixvetec.digitalpartner.ui.activity.home.ACT_ControlGoodDetail
import com.ixvetec.digitalpartner.ui.activity.home.ACT_CustomActivity
import com.ixvetec.digitalpartner.ui.activity.home.ACT_DailyWillRob
import com.ixvetec.digitalpartner.ui.activity.home.ACT_NewProductTasting
import com.ixvetec.digitalpartner.ui.activity.home.ACT_NewStoreGiftBag
import com.ixvetec.digitalpartner.ui.activity.home.ACT_SignControlGood
import com.ixvetec.digitalpartner.ui.fragment.FRA_ControlGood
import com.ixvetec.digitalpartner.ui.fragment.FRA_HomeCarefullyChosen
import com.ixvetec.digitalpartner.ui.fragment.FRA_HomeFeeds
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A tall screen, so that whole lists are laid out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class HomeTest : BackendTest() {
    /** Each test starts from the seeded data. */
    @Before
    fun signIn() {
        // Comes before the sign-in so that the session belongs to the restarted backend;
        // dailyGrabCountsDownAndBooksWithTheItemsProvider still expects brand 503 to be unsigned,
        // which holds only after this reset, because other tests sign it.
        restartServer()
        signInStoreOwner()
    }

    /** The goods and providers of the add-to-cart dialog a tap opened, which is then closed. */
    private fun booked(): String {
        // The title is read after dismissing, since the dialog's views stay in place; closing the
        // dialog first leaves no cart dialog open for a later booking in the same test.
        val dialog = shownCartDialog()
        dialog.dismiss()
        // Gives, for example, "苏打饼干 400g [4002]": the title, a space, then providerId in its own
        // string form, which supplies the brackets.
        return dialog.findViewById<TextView>(R.id.tv_title).text.toString() + " " + dialog.providerId
    }

    /**
     * Walks depth-first in child order, so a RecyclerView yields only its laid-out rows, top to
     * bottom. A view that is INVISIBLE or GONE ends the walk for its whole subtree, and a matching
     * TextView gives its trimmed text without looking further. An empty list means nothing visible
     * matched.
     */
    private fun texts(view: View, id: Int): List<String> = when {
        // Checked before the id, so a hidden view drops out even when its id matches; the
        // daily-grab button labels count only the buttons that show.
        view.visibility != View.VISIBLE -> emptyList()
        view.id == id && view is TextView -> listOf(view.text.toString().trim())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), id) }
        else -> emptyList()
    }

    /** The shown row of a list whose given text starts so. */
    private fun row(list: RecyclerView, id: Int, name: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it, id).firstOrNull()?.startsWith(name) == true }

    /** The screen the app asked for last, as "class key=value ...". */
    private fun opened() = describe(nextScreen())

    /**
     * Keys are sorted, so extras print in a fixed order, for example brandId before brandName in
     * "ACT_SignControlGood brandId=503 brandName=面道". Values print through toString, which is how
     * a list extra becomes "providers=[4001]". An Intent with no extras gives just the class name,
     * and one without a component throws at the !!.
     */
    private fun describe(intent: Intent): String {
        val extras = intent.extras?.let { e -> e.keySet().sorted().joinToString("") { " $it=" + e.get(it) } } ?: ""
        return intent.component!!.className.substringAfterLast('.') + extras
    }

    /**
     * Keeps only fragments that are added, not hidden and tagged with their own simple class name,
     * which leaves out fragments tagged otherwise; the tests expect exactly one name, the tab in
     * front.
     */
    private fun shown(main: ACT_Main) =
        main.supportFragmentManager.fragments.filter { it.isAdded && !it.isHidden && it.tag == it.javaClass.simpleName }.map { it.javaClass.simpleName }

    /**
     * Idling the main looper runs whatever the click posted, such as a committed fragment
     * transaction, before shown() reads the fragments.
     */
    private fun tab(main: ACT_Main, index: Int) {
        main.findViewById<ViewGroup>(R.id.tgv_group).getChildAt(index).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tabsSwitchThePositionExtraSelectsOneAndBackTwiceLeaves() {
        val controller = Robolectric.buildActivity(ACT_Main::class.java).setup()
        val main = controller.get()
        assertEquals(listOf("FRA_Home"), shown(main))
        tab(main, 1)
        assertEquals(listOf("FRA_Classification"), shown(main))
        tab(main, 3)
        assertEquals(listOf("FRA_My"), shown(main))
        // newIntent hands the Intent to the running activity rather than making a new one;
        // position 2 is the cart tab, and the idle lets its switch run.
        controller.newIntent(Intent().putExtra("position", 2))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("FRA_ShoppingCart"), shown(main))
        assertTrue(main.findViewById<ViewGroup>(R.id.tgv_group).getChildAt(2).isSelected)

        // The two presses come straight after each other: the first only shows the toast and keeps
        // the activity, and the second finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals("再按一次退出！", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(main.isFinishing)
    }

    @Test
    fun aRecreatedMainShowsTheSavedTabAndHidesItOnTheNextSwitch() {
        val controller = Robolectric.buildActivity(ACT_Main::class.java).setup()
        tab(controller.get(), 2)
        // recreate replaces the activity, so each check below reads controller.get() again instead
        // of using a held reference. The shown cart comes back from the saved state, and the
        // switch to home must hide it, leaving one shown name.
        controller.recreate()
        assertEquals(listOf("FRA_ShoppingCart"), shown(controller.get()))
        tab(controller.get(), 0)
        assertEquals(listOf("FRA_Home"), shown(controller.get()))
    }

    /**
     * Null-safe at every step, so it can be polled before the home fragment or its child exists.
     */
    private fun chosen(main: ACT_Main): FRA_HomeCarefullyChosen? = main.supportFragmentManager.findFragmentByTag("FRA_Home")
        ?.childFragmentManager?.fragments?.filterIsInstance<FRA_HomeCarefullyChosen>()?.firstOrNull()

    private fun homeList(main: ACT_Main): RecyclerView {
        // The item count is read through chosen() on every poll because the fragment may not exist
        // yet when the wait starts; the wait ends once the count exceeds 2.
        waitFor { (chosen(main)?.view?.findViewById<RecyclerView>(R.id.rv_home)?.adapter?.itemCount ?: 0) > 2 }
        return chosen(main)!!.requireView().findViewById(R.id.rv_home)
    }

    /** The home list's row at that position, scrolled into view. */
    private fun homeRow(list: RecyclerView, position: Int): View {
        // Rows off screen are not bound even on the tall screen, so the position is scrolled to
        // and its view holder awaited; without that, the lookup below can return null.
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun openMain() = Robolectric.buildActivity(ACT_Main::class.java).setup().get()

    @Test
    fun homePageShowsTabsBannerMenusSectionsAndFeed() {
        val main = openMain()
        val list = homeList(main)
        val tabs = main.findViewById<TabLayout>(R.id.tl_home_tab)
        assertEquals(listOf("精选", "酒水饮料", "休闲食品", "日化用品"), (0 until tabs.tabCount).map { texts(tabs.getTabAt(it)!!.customView!!, R.id.tv_tab_title)[0] })
        assertEquals(3, (homeRow(list, 0).findViewById<ViewGroup>(R.id.banner)).childCount)
        // ViewPager2 holds its pages in an inner RecyclerView, its child 0. Each child of that is
        // one menu page, with ten entries on the first and one on the second.
        val menuPages = (homeRow(list, 0).findViewById<ViewPager2>(R.id.home_menu_viewpager2).getChildAt(0) as RecyclerView)
        waitFor { menuPages.childCount == 2 }
        assertEquals(listOf("饮品节", "休闲零食节", "领券中心", "矿泉水", "柠檬汽水", "苏打饼干", "纯净水", "香辣牛肉面", "洗发水", "洗衣液"),
            texts(menuPages.getChildAt(0), R.id.item_menu_title))
        assertEquals(listOf("平台协议"), texts(menuPages.getChildAt(1), R.id.item_menu_title))
        // adverts, daily grab, price-controlled goods, gift bag, new products, two adverts, then the feed
        val sections = (1..7).map { homeRow(list, it) }
        // sections[i] is home row i + 1, so sections[1] is the daily grab and sections[3] the gift
        // bag.
        assertEquals(listOf("矿泉水 550ml", "苏打饼干 400g", "红烧牛肉面"), texts(sections[1], R.id.tv_product_name))
        assertEquals(listOf("红烧牛肉面", "香辣牛肉面", "去屑洗发水 750ml"), texts(sections[2], R.id.tv_product_name))
        assertEquals(listOf("矿泉水 550ml", "纯净水 5L"), texts(sections[3], R.id.tv_product_name))
        // Row 5, the new products, is checked by activity price instead of by name.
        assertEquals(listOf("¥ 96.00", "¥ 36.00", "¥ 39.00"), texts(sections[4], R.id.tv_product_activity_price))
        assertEquals(listOf("品牌推荐"), texts(sections[5], R.id.tv_new_product_title))
        // A lambda, so that every poll looks the feed fragment up again, picking the one whose cid
        // argument is "f1".
        val feed = { chosen(main)!!.childFragmentManager.fragments.filterIsInstance<FRA_HomeFeeds>().firstOrNull { it.arguments?.getString("cid") == "f1" }?.view }
        waitFor { feed()?.let { texts(it, R.id.tv_title).size == 8 } == true }
        assertEquals(listOf("矿泉水 550ml", "红烧牛肉面", "薰衣草洗衣液 3kg", "柠檬汽水 330ml", "苏打饼干 400g", "纯净水 5L", "香辣牛肉面", "去屑洗发水 750ml"),
            texts(feed()!!, R.id.tv_title))
    }

    @Test
    fun homeRefreshReloadsAndAFailedLoadRetriesFromTheEmptyView() {
        // The port is kept so that startBackend brings the server back at the same address after
        // the first load has failed against the stopped one.
        val port = server.port()
        server.stop()
        val main = openMain()
        val empty = main.findViewById<View>(R.id.ll_empty)
        waitFor { empty.visibility == View.VISIBLE }
        server = startBackend(port)
        // Tapping the empty view retries the load; the list then fills and the empty view goes
        // GONE.
        empty.performClick()
        val list = homeList(main)
        assertEquals(View.GONE, empty.visibility)
        assertEquals(listOf("矿泉水 550ml", "纯净水 5L"), texts(homeRow(list, 4), R.id.tv_product_name))

        // Renaming goods 6001 on the server gives the refresh a visible result: row 4 changes from
        // "矿泉水 550ml" to "矿泉水 350ml" only once the reload has come back.
        server.catalogue().goods.first { it.goodsId == "6001" }.goodsName = "矿泉水 350ml"
        chosen(main)!!.requireView().findViewById<SmartRefreshLayout>(R.id.srl_home).autoRefresh()
        // homeRow sits inside the wait, so the row is fetched again after the refresh rebinds it.
        waitFor { texts(homeRow(list, 4), R.id.tv_product_name) == listOf("矿泉水 350ml", "纯净水 5L") }
    }

    @Test
    fun homeTapsReachTheirTargets() {
        val main = openMain()
        val list = homeList(main)
        val base = server.baseUrl()
        val banner = homeRow(list, 0).findViewById<ViewGroup>(R.id.banner)
        // Banner children pair with these by index; base is the backend's URL, on which the
        // web-page targets are built.
        val bannerTargets = listOf("ACT_Home_Detail goodIds=6002 providers=[4001]", "WebViewActivity url=${base}h5/about", "ACT_CustomActivity id=a1")
        for (i in 0 until 3) {
            waitFor { banner.getChildAt(i).visibility == View.VISIBLE }
            banner.getChildAt(i).performClick()
            assertEquals(bannerTargets[i], opened())
        }
        val menuPages = (homeRow(list, 0).findViewById<ViewPager2>(R.id.home_menu_viewpager2).getChildAt(0) as RecyclerView)
        waitFor { menuPages.childCount == 2 }
        val menus = menuPages.getChildAt(0).findViewById<RecyclerView>(R.id.menu_recyclerview)
        // The first four entries of menu page one, in order; the second page's single entry opens
        // a web page.
        val menuTargets = listOf("ACT_CustomActivity id=a1", "ACT_CustomActivity id=a2", "ACT_CouponCenter", "ACT_Home_Detail goodIds=6001 providers=[4001]")
        for (i in 0 until 4) {
            menus.getChildAt(i).findViewById<View>(R.id.item_menu_icon).performClick()
            assertEquals(menuTargets[i], opened())
        }
        menuPages.getChildAt(1).findViewById<View>(R.id.item_menu_icon).performClick()
        assertEquals("WebViewActivity url=${base}h5/protocol", opened())

        // Rows follow the home order checked in homePageShowsTabsBannerMenusSectionsAndFeed: 1
        // adverts, 2 daily grab, 3 price-controlled goods, 4 gift bag, 5 new products, 6
        // double-column adverts.
        homeRow(list, 1).findViewById<View>(R.id.iv_home_adv_space_one).performClick()
        assertEquals("ACT_CouponCenter", opened())
        homeRow(list, 2).findViewById<View>(R.id.iv_daily_will_rob_to_view_more).performClick()
        assertEquals("ACT_DailyWillRob", opened())
        homeRow(list, 2).findViewById<RecyclerView>(R.id.rv_daily_will_rob).getChildAt(2).performClick()
        assertEquals("ACT_Home_Detail goodIds=6002 providers=[4001]", opened())
        homeRow(list, 3).findViewById<View>(R.id.iv_control_good_to_view_more).performClick()
        assertEquals("ACT_ControlGood", opened())
        homeRow(list, 4).findViewById<View>(R.id.iv_new_store_gift_bag_to_view_more).performClick()
        // The section pages get their section's id as "id" (g1 and n1 here), the same values the
        // page tests below open them with.
        assertEquals("ACT_NewStoreGiftBag id=g1", opened())
        homeRow(list, 5).findViewById<View>(R.id.rl_new_product_tasting_bag).performClick()
        assertEquals("ACT_NewProductTasting id=n1", opened())
        homeRow(list, 6).findViewById<RecyclerView>(R.id.rv_home_double_column_adv_space).getChildAt(1).performClick()
        assertEquals("ACT_Home_Detail goodIds=6007 providers=[4002]", opened())

        // Back on the main screen, the title view opens search and iv_message opens the messages.
        main.findViewById<View>(R.id.tv_title).performClick()
        assertEquals("ACT_Search", opened())
        main.findViewById<View>(R.id.iv_message).performClick()
        assertEquals("ACT_UserMessageManagement", opened())
    }

    /**
     * Waits until the FRA_ControlGood whose cid argument matches has a view with at least one
     * visible tv_bottom_title, then returns the view of the first fragment with that cid. cid ""
     * is the first tab, titled 全部.
     */
    private fun controlPage(screen: ACT_ControlGood, cid: String): View {
        waitFor {
            screen.supportFragmentManager.fragments.filterIsInstance<FRA_ControlGood>()
                .any { it.arguments?.getString("cid") == cid && it.view != null && texts(it.requireView(), R.id.tv_bottom_title).isNotEmpty() }
        }
        return screen.supportFragmentManager.fragments.filterIsInstance<FRA_ControlGood>().first { it.arguments?.getString("cid") == cid }.requireView()
    }

    @Test
    fun priceControlledGoodsByCategoryAndTheSigningAnswers() {
        // The route only records an Intent; the screen is built from it so that it gets whatever
        // extras the route set.
        ArouteHelper.goControlGood()!!.navigation()
        val screen = Robolectric.buildActivity(ACT_ControlGood::class.java, nextScreen()).setup().get()
        val all = controlPage(screen, "")
        val tabs = screen.findViewById<TabLayout>(R.id.tablayout)
        assertEquals(listOf("全部", "酒水饮料", "休闲食品", "日化用品"), (0 until tabs.tabCount).map { texts(tabs.getTabAt(it)!!.customView!!, R.id.tv_tab_title)[0] })
        assertEquals(listOf("红烧牛肉面", "香辣牛肉面", "去屑洗发水 750ml"), texts(all, R.id.tv_bottom_title))
        // Tab 3 loads the page for cid "103", which holds one of the three goods.
        tabs.getTabAt(3)!!.select()
        assertEquals(listOf("去屑洗发水 750ml"), texts(controlPage(screen, "103"), R.id.tv_bottom_title))

        val rows = all.findViewById<RecyclerView>(R.id.rv_control_good)
        // The shampoo's brand, under price control and not signed for, leads to ACT_SignFail,
        // while brand 503 leads first to its signing page.
        row(rows, R.id.tv_bottom_title, "去屑洗发水").findViewById<View>(R.id.rt_view).performClick()
        assertEquals("ACT_SignFail", opened())
        row(rows, R.id.tv_bottom_title, "红烧牛肉面").findViewById<View>(R.id.rt_view).performClick()
        val relation = nextScreen()
        assertEquals("ACT_SignControlGood brandId=503 brandName=面道", describe(relation))
        val sign = Robolectric.buildActivity(ACT_SignControlGood::class.java, relation).setup().get()
        sign.findViewById<View>(R.id.tv_sign_confirm).performClick()
        assertEquals("WebViewActivity url=${server.baseUrl()}h5/contract?shopId=2001&brandId=503", opened())
        // After the signing, the same row, not reloaded, now opens the contract list, so what a
        // tap opens is not fixed when the row binds.
        row(rows, R.id.tv_bottom_title, "红烧牛肉面").findViewById<View>(R.id.rt_view).performClick()
        assertEquals("ACT_ContractManger", opened())

        // ll_title opens the goods detail page rather than the signing path; that page lists two
        // goods.
        row(rows, R.id.tv_bottom_title, "红烧牛肉面").findViewById<View>(R.id.ll_title).performClick()
        val detail = Robolectric.buildActivity(ACT_ControlGoodDetail::class.java, nextScreen()).setup().get()
        waitFor { texts(detail.findViewById(R.id.rv_control_detail), R.id.tv_title).size == 2 }
        assertEquals(listOf("红烧牛肉面", "香辣牛肉面"), texts(detail.findViewById(R.id.rv_control_detail), R.id.tv_title))
    }

    /**
     * id is optional because the daily-grab page takes none; the wait is on the number of visible
     * name texts, which counts the rows laid out.
     */
    private fun <T : Activity> open(type: Class<T>, id: String?, list: Int, name: Int, count: Int): Pair<T, RecyclerView> {
        val intent = Intent(RuntimeEnvironment.getApplication(), type).apply { if (id != null) putExtra("id", id) }
        val screen = Robolectric.buildActivity(type, intent).setup().get()
        val rv = screen.findViewById<RecyclerView>(list)
        waitFor { texts(rv, name).size == count }
        return screen to rv
    }

    @Test
    fun customActivityListsItsGoodsAndBooksOrSignsByTheButton() {
        val (screen, rv) = open(ACT_CustomActivity::class.java, "a2", R.id.rv_customer_activity, R.id.tv_product, 3)
        assertEquals(listOf("红烧牛肉面", "苏打饼干 400g", "香辣牛肉面"), texts(rv, R.id.tv_product))
        row(rv, R.id.tv_product, "苏打饼干").performClick()
        assertEquals("ACT_Home_Detail goodIds=6005 providers=[4002]", opened())
        row(rv, R.id.tv_product, "苏打饼干").findViewById<View>(R.id.btn_book_now).performClick()
        assertEquals("苏打饼干 400g [4002]", booked())
        Thread.sleep(1100) // the buttons take one tap a second
        row(rv, R.id.tv_product, "红烧牛肉面").findViewById<View>(R.id.btn_book_now).performClick()
        val relation = nextScreen()
        assertEquals("ACT_SignControlGood brandId=503 brandName=面道", describe(relation))
        // Once the shop has signed for the brand, the refreshed item books.
        Robolectric.buildActivity(ACT_SignControlGood::class.java, relation).setup().get().findViewById<View>(R.id.tv_sign_confirm).performClick()
        // Takes the contract page the confirm opened, so that later opened() calls read the
        // screens from the taps that follow.
        nextScreen()
        // The rename lets the wait below tell that the refresh has reloaded the list; after it,
        // brand 503's item books with provider 4001.
        server.catalogue().goods.first { it.goodsId == "6005" }.goodsName = "苏打饼干 800g"
        screen.findViewById<SmartRefreshLayout>(R.id.srl_project).autoRefresh()
        waitFor { texts(rv, R.id.tv_product) == listOf("红烧牛肉面", "苏打饼干 800g", "香辣牛肉面") }
        Thread.sleep(1100)
        row(rv, R.id.tv_product, "红烧牛肉面").findViewById<View>(R.id.btn_book_now).performClick()
        assertEquals("红烧牛肉面 [4001]", booked())
    }

    @Test
    fun dailyGrabCountsDownAndBooksWithTheItemsProvider() {
        val (screen, rv) = open(ACT_DailyWillRob::class.java, null, R.id.rv_day_will_rob, R.id.tv_product, 3)
        assertEquals(listOf("矿泉水 550ml", "苏打饼干 400g", "红烧牛肉面"), texts(rv, R.id.tv_product))
        assertEquals("结束倒计时", screen.findViewById<TextView>(R.id.tv_end_countdown).text.toString())
        assertEquals("04", screen.findViewById<TextView>(R.id.tv_hour).text.toString())
        // One label per row in list order (book, cannot buy, apply agency), compared through the
        // app's own string resources.
        assertEquals(listOf(R.string.str_book_now, R.string.str_can_not_buy, R.string.str_apply_agency).map { screen.getString(it) },
            texts(rv, R.id.btn_book_now))
        row(rv, R.id.tv_product, "矿泉水").findViewById<View>(R.id.btn_book_now).performClick()
        assertEquals("矿泉水 550ml [4001]", booked())
        Thread.sleep(1100)
        // A second booking of the same goods, after the spacing, opens the dialog again with the
        // same provider.
        row(rv, R.id.tv_product, "矿泉水").findViewById<View>(R.id.btn_book_now).performClick()
        assertEquals("矿泉水 550ml [4001]", booked())
        Thread.sleep(1100)
        // Brand 503 is unsigned after the restart, so its grab item leads to the signing page
        // instead of the cart dialog.
        row(rv, R.id.tv_product, "红烧牛肉面").findViewById<View>(R.id.btn_book_now).performClick()
        assertEquals("ACT_SignControlGood brandId=503 brandName=面道", opened())
    }

    @Test
    fun giftBagAndNewProductPagesListTheirSectionsGoods() {
        val (_, bag) = open(ACT_NewStoreGiftBag::class.java, "g1", R.id.rl_new_store_gift_bag, R.id.tv_product_name, 2)
        assertEquals(listOf("矿泉水 550ml", "纯净水 5L"), texts(bag, R.id.tv_product_name))
        // A tap on the row outside its button opens that goods' detail page with the row's own
        // provider.
        row(bag, R.id.tv_product_name, "纯净水").performClick()
        assertEquals("ACT_Home_Detail goodIds=6006 providers=[4002]", opened())
        val (_, tasting) = open(ACT_NewProductTasting::class.java, "n1", R.id.rl_new_product_tasting, R.id.tv_product_name, 3)
        assertEquals(listOf("去屑洗发水 750ml", "柠檬汽水 330ml", "苏打饼干 400g"), texts(tasting, R.id.tv_product_name))
        row(tasting, R.id.tv_product_name, "柠檬汽水").performClick()
        assertEquals("ACT_Home_Detail goodIds=6004 providers=[4001]", opened())
    }
}
