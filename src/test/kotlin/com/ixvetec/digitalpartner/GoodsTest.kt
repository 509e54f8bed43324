/*
 * Drives the store owner's goods lists: the classification tab, ACT_ClassifiCationDetail opened by
 * routes for a brand, a coupon's goods and activity goods, its filter drawer, search with paging
 * and sorting, a supplier page, and the home category page. Rows are read from the view tree, not
 * from adapters. all() walks the tree depth first, goods() climbs from each shown price to the
 * nearest ancestor holding a title and renders "title price", and titles() reads labels. Each
 * screen opened by a tap or route is built from nextScreen() right after that action, and loaded
 * data is checked through waitFor. Repeated confirm and price-sort taps are spaced by more than a
 * second.
 */
package com.ixvetec.digitalpartner

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.ui.activity.ACT_Main
import com.ixvetec.digitalpartner.ui.activity.Search.ACT_Search
import com.ixvetec.digitalpartner.ui.activity.classer.ACT_ClassifiCationDetail
import com.ixvetec.digitalpartner.ui.activity.home.ACT_Home_Detail
import com.ixvetec.digitalpartner.ui.activity.home.ACT_SupplierDetail
import com.ixvetec.digitalpartner.ui.fragment.FRA_HomeBesidesCarefullyChosen
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GoodsTest : BackendTest() {

    @Before
    fun signIn() {
        signInStoreOwner()
    }

    /** The views under root with that id, depth first. */
    private fun all(root: View, id: Int): List<View> = when {
        // A matching view is returned without searching its children, so a same-id view nested
        // inside it is not listed.
        root.id == id -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { all(root.getChildAt(it), id) }
        else -> emptyList()
    }

    /**
     * Trimmed, so padding spaces in labels do not affect comparisons.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString().trim()

    /** The titles shown in a list's rows. */
    private fun titles(list: View, id: Int = R.id.tv_title) = all(list, id).map { (it as TextView).text.toString().trim() }

    /** A goods list's rows as "name price". */
    private fun goods(list: View) = all(list, R.id.tv_money).filter { it.isShown }.map { money ->
        val row = generateSequence(money) { it.parent as? View }.first { it.findViewById<View>(R.id.tv_title) != null }
        // Hidden price views are skipped. For each shown one, parents are climbed until one
        // contains a tv_title. For example, title "纯净水 5L" with price "24.00" gives "纯净水 5L
        // 24.00". The price text is not trimmed, unlike the title.
        text(row, R.id.tv_title) + " " + (money as TextView).text
    }

    private fun open(intent: Intent): ACT_ClassifiCationDetail {
        // Fails at once if the route or tap targets another screen, before anything is built.
        assertEquals(ACT_ClassifiCationDetail::class.java.name, intent.component!!.className)
        val list = Robolectric.buildActivity(ACT_ClassifiCationDetail::class.java, intent).setup().get()
        // Returns only once rv_show has at least one shown priced row, so callers can read the
        // first page directly.
        waitFor { goods(list.findViewById(R.id.rv_show)).isNotEmpty() }
        return list
    }

    /** The goods list as a route opens it: category, brand, sub-category, goods ids, supplier, kind. */
    private fun route(type: Int, joinType: Int, category: String = "", brand: String = "", sub: String = "", goodsIds: List<String> = listOf()) =
        ArouteHelper.goFenLeiDetail(false, type, joinType, "", "", brand, sub, "", Constant.SERVICEID, category,
            ArrayList(goodsIds), if (brand == "") arrayListOf() else arrayListOf(brand), if (sub == "") arrayListOf() else arrayListOf(sub), arrayListOf())!!
            .navigation().let { nextScreen() }

    /** Taps the cart icon of the row of that goods: the goods that the opened dialog shows. */
    private fun addToCart(list: View, name: String): String {
        // The icon is matched by climbing to the row whose title equals name. The first such icon
        // is tapped.
        all(list, R.id.iv_add_good_car).first { icon ->
            text(generateSequence(icon) { it.parent as? View }.first { it.findViewById<View>(R.id.tv_title) != null }, R.id.tv_title) == name
        }.performClick()
        // The name comes from the dialog's own title, so callers check that the dialog shows the
        // tapped goods.
        return text(shownCartDialog().window!!.decorView, R.id.tv_title)
    }

    /** Waits for the list to show these rows after an action. */
    private fun shows(list: ACT_ClassifiCationDetail, vararg rows: String) {
        // The whole ordered list must match, so the wait does not end on a partial or stale page.
        waitFor { goods(list.findViewById(R.id.rv_show)) == rows.toList() }
    }

    /** Lets the app take the server's answers for a second. */
    private fun settle() {
        // The block turns true once more than 1,000,000,000 ns have passed since start, so the
        // wait lasts at least a second.
        val start = System.nanoTime()
        waitFor { System.nanoTime() - start > 1_000_000_000 }
    }

    private fun price(drawer: View, min: Int, max: Int, lowId: Int, highId: Int) {
        // A negative bound clears the field. For example, price(view, 50, -1, …) sets "50" and
        // leaves the high field empty.
        drawer.findViewById<EditText>(lowId).setText(if (min < 0) "" else "$min")
        drawer.findViewById<EditText>(highId).setText(if (max < 0) "" else "$max")
    }

    /** Taps the cell of that title in a grid of the filter drawer. */
    private fun pick(root: View, grid: Int, title: String) {
        // The cell with exactly that title is found in the grid, then its parents are climbed to
        // the view with id constantId, which is the one clicked.
        all(root.findViewById(grid), R.id.tv_title).first { (it as TextView).text.toString() == title }
            .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.id == R.id.constantId } }.performClick()
    }

    @Test
    fun classificationTabListsCategoriesAndOpensTheGoodsOfASubCategory() {
        // Built without an intent. Child 1 of the tgv_group bar opens the classification fragment,
        // which is found by tag below.
        val main = Robolectric.buildActivity(ACT_Main::class.java).setup().get()
        main.findViewById<ViewGroup>(R.id.tgv_group).getChildAt(1).performClick()
        // Looked up afresh on every call, since the fragment or its view may not exist yet; a null
        // view counts as not ready.
        fun tab() = main.supportFragmentManager.findFragmentByTag("FRA_Classification")?.view
        waitFor { tab()?.let { titles(it, R.id.tv_system_category).size == 3 } == true }
        val tab = tab()!!.findViewById<RecyclerView>(R.id.rv_title)
        assertEquals(listOf("酒水饮料", "休闲食品", "日化用品"), titles(tab, R.id.tv_system_category))
        tab.getChildAt(1).performClick()
        // The page of the tapped category is found by the tag "f1". Its brands are awaited before
        // its class and brand titles are read.
        fun page() = main.supportFragmentManager.findFragmentByTag("f1")?.view
        waitFor { page()?.let { titles(it.findViewById(R.id.rv_brand)).isNotEmpty() } == true }
        assertEquals(listOf("方便面", "饼干"), titles(page()!!.findViewById(R.id.rv_class)))
        assertEquals(listOf("面道", "麦香"), titles(page()!!.findViewById(R.id.rv_brand)))
        pick(page()!!, R.id.rv_class, "方便面")
        val list = open(nextScreen())
        assertEquals(listOf("红烧牛肉面 55.00", "香辣牛肉面 58.00"), goods(list.findViewById(R.id.rv_show)))
        assertEquals("香辣牛肉面", addToCart(list.findViewById(R.id.rv_show), "香辣牛肉面"))
        // The first row's constantId view opens the goods detail, whose extras carry the goods id
        // and the list of providers.
        all(list.findViewById(R.id.rv_show), R.id.constantId).first().performClick()
        val detail = nextScreen()
        assertEquals(ACT_Home_Detail::class.java.name, detail.component!!.className)
        assertEquals("6002", detail.getStringExtra("goodIds"))
        assertEquals(listOf("4001"), detail.getStringArrayListExtra("providers"))

        tab()!!.findViewById<View>(R.id.edit_search).performClick()
        assertEquals(ACT_Search::class.java.name, nextScreen().component!!.className)
        tab()!!.findViewById<View>(R.id.iv_message).performClick()
        // Only the simple class name is compared.
        assertEquals("ACT_UserMessageManagement", nextScreen().component!!.className.substringAfterLast('.'))
    }

    @Test
    fun eachEntryListsItsGoods() {
        // A brand of category 101, as the classification page opens it.
        assertEquals(listOf("矿泉水 550ml 28.00-30.00", "纯净水 5L 24.00"),
            goods(open(route(1, 1, category = "101", brand = "501")).findViewById(R.id.rv_show)))
        // A coupon's goods, as "my coupons" opens them.
        assertEquals(listOf("薰衣草洗衣液 3kg 80.00", "去屑洗发水 750ml 96.00"),
            goods(open(route(2, 2, goodsIds = listOf("6003", "6008"))).findViewById(R.id.rv_show)))
        // The activity goods, as the home page's zone opens them, with their choices in the drawer.
        val activity = open(route(3, 1))
        // Type 3, with no category, brand or goods ids, lists goods from two sub-categories.
        assertEquals(listOf("红烧牛肉面 55.00", "苏打饼干 400g 39.00"), goods(activity.findViewById(R.id.rv_show)))
        // The drawer's brand grid fills apart from the rows, so it is awaited before it is read.
        waitFor { titles(activity.findViewById(R.id.rv_brand)).isNotEmpty() }
        assertEquals(listOf("面道", "麦香"), titles(activity.findViewById(R.id.rv_brand)))
        assertEquals(listOf("方便面", "饼干"), titles(activity.findViewById(R.id.rv_sub_classification)))
    }

    @Test
    fun filterDrawerKeepsTheEntrysSubCategoryChecksThePriceRangeAndResets() {
        // Entered with sub-category 1011. The test expects the list to return to this entry's rows
        // after reset, not to the whole of category 101.
        val list = open(route(1, 1, category = "101", sub = "1011"))
        shows(list, "矿泉水 550ml 28.00-30.00", "纯净水 5L 24.00")
        list.findViewById<View>(R.id.rl_screen).performClick()
        waitFor { titles(list.findViewById(R.id.rv_brand)).isNotEmpty() }
        // 30 over 25 is an inverted range. Confirm must toast, clear the high field and leave the
        // rows as they were.
        price(list.window.decorView, 30, 25, R.id.edit_down_price, R.id.edit_height_price)
        list.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("请输入大于最低价", ShadowToast.getTextOfLatestToast())
        assertEquals("", list.findViewById<EditText>(R.id.edit_height_price).text.toString())

        // A range of 25 to 100 keeps the 28.00-30.00 row and drops the 24.00 one, which is below
        // the minimum.
        price(list.window.decorView, 25, 100, R.id.edit_down_price, R.id.edit_height_price)
        Thread.sleep(1100) // the button takes one tap a second
        list.findViewById<View>(R.id.tv_confirm).performClick()
        shows(list, "矿泉水 550ml 28.00-30.00")
        // Another sub-category is picked while the 25 to 100 range stays; its only row, at 36.00,
        // lies inside it.
        pick(list.window.decorView, R.id.rv_sub_classification, "碳酸饮料")
        Thread.sleep(1100)
        list.findViewById<View>(R.id.tv_confirm).performClick()
        shows(list, "柠檬汽水 330ml 36.00")
        // Reset alone brings back the entry's two rows. The confirm after it must not change them,
        // and settle() gives it a second to do so before the check.
        list.findViewById<View>(R.id.tv_reset).performClick()
        shows(list, "矿泉水 550ml 28.00-30.00", "纯净水 5L 24.00")
        Thread.sleep(1100)
        list.findViewById<View>(R.id.tv_confirm).performClick()
        settle()
        assertEquals(listOf("矿泉水 550ml 28.00-30.00", "纯净水 5L 24.00"), goods(list.findViewById(R.id.rv_show)))
    }

    @Test
    fun searchListsTheGoodsNamedSoAndSortsFromTheFirstPageAfterPaging() {
        // Built without an intent. The keyword reaches the goods list through the intent that the
        // search tap starts.
        val search = Robolectric.buildActivity(ACT_Search::class.java).setup().get()
        search.findViewById<EditText>(R.id.edit).setText("水")
        search.findViewById<View>(R.id.tv_search).performClick()
        val list = open(nextScreen())
        fun names() = goods(list.findViewById(R.id.rv_show)).map { it.substringBeforeLast(' ') }
        assertEquals(listOf("矿泉水 550ml", "柠檬汽水 330ml", "纯净水 5L", "去屑洗发水 750ml"), names())
        // Six brands and six sub-categories are expected to come with the search results.
        waitFor { titles(list.findViewById(R.id.rv_brand)).size == 6 }
        assertEquals(6, titles(list.findViewById(R.id.rv_sub_classification)).size)
        // Pulled up at the end of the list: the next page, which is empty, keeps the rows.
        SmartRefreshLayout::class.java.getDeclaredMethod("loadMore").apply { isAccessible = true }.invoke(list.findViewById(R.id.smart))
        // loadMore is invoked reflectively on the SmartRefreshLayout as a pull-up would. The next
        // page is empty, so after a second the same four rows must remain in order.
        settle()
        assertEquals(listOf("矿泉水 550ml", "柠檬汽水 330ml", "纯净水 5L", "去屑洗发水 750ml"), names())
        list.findViewById<View>(R.id.rl_price).performClick()
        // The first price tap sorts high to low (96, 36, 28-30, 24). The second tap, after a
        // pause, sorts low to high, and composite brings back the first order.
        waitFor { names() == listOf("去屑洗发水 750ml", "柠檬汽水 330ml", "矿泉水 550ml", "纯净水 5L") }
        Thread.sleep(1100)
        list.findViewById<View>(R.id.rl_price).performClick()
        waitFor { names() == listOf("纯净水 5L", "矿泉水 550ml", "柠檬汽水 330ml", "去屑洗发水 750ml") }
        list.findViewById<View>(R.id.tv_composite).performClick()
        waitFor { names() == listOf("矿泉水 550ml", "柠檬汽水 330ml", "纯净水 5L", "去屑洗发水 750ml") }
        val edit = list.findViewById<EditText>(R.id.edit)
        edit.setText("面")
        // The IME search action on the list's own field replaces the results with the new
        // keyword's goods.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { names() == listOf("红烧牛肉面", "香辣牛肉面") }
    }

    @Test
    fun supplierPageListsItsGoodsAndClassesAndAClassOpensItsGoods() {
        ArouteHelper.goSupplierDetail("4002", "华东日化供应商").navigation()
        // Supplier 4002 is routed with its name; that name shows again on the list opened from its
        // classes.
        val page = Robolectric.buildActivity(ACT_SupplierDetail::class.java, nextScreen()).setup().get()
        fun shown() = goods(page.findViewById(R.id.rv_supplier))
        waitFor { shown().isNotEmpty() }
        assertEquals("薰衣草洗衣液 3kg 80.00", shown().first())
        val edit = page.findViewById<EditText>(R.id.edit)
        edit.setText("面")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The page's own search narrows the supplier's goods to one row.
        waitFor { shown() == listOf("香辣牛肉面 58.00") }

        // Child 1 of the tab bar shows the classes; they are awaited until three top categories
        // appear.
        page.findViewById<ViewGroup>(R.id.tab).getChildAt(1).performClick()
        waitFor { page.findViewById<View>(R.id.rv_class)?.let { titles(it, R.id.tv_text).size == 3 } == true }
        val classes = page.findViewById<View>(R.id.rv_class)
        assertEquals(listOf("酒水饮料", "休闲食品", "日化用品"), titles(classes, R.id.tv_text))
        // tv_text holds the top categories and tv_title the sub-categories, all five read in tree
        // order.
        assertEquals(listOf("饮用水", "方便面", "饼干", "洗衣液", "洗发护发"), titles(classes))
        pick(classes, R.id.rv_class, "饼干")
        val list = open(nextScreen())
        assertEquals(listOf("苏打饼干 400g 39.00"), goods(list.findViewById(R.id.rv_show)))
        assertEquals("华东日化供应商", list.findViewById<TextView>(R.id.tv_supplier).text.toString())
        // In the opened list, a class is picked from its rv_supplier grid, and the list narrows to
        // that class's single row.
        pick(list.findViewById(R.id.rv_supplier), R.id.rv_supplier, "方便面")
        shows(list, "香辣牛肉面 58.00")
    }

    /** A tall screen, so that the page shows its whole feed below the menus. */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    fun homeCategoryPageListsSortsFiltersAndResets() {
        // The controller is kept for the recreate at the end.
        val controller = Robolectric.buildActivity(ACT_Main::class.java).setup()
        val main = controller.get()
        // The pager adapter is awaited until it has four pages before position 2 is selected.
        waitFor { main.findViewById<ViewPager>(R.id.vp_main_pager)?.adapter?.count == 4 }
        main.findViewById<ViewPager>(R.id.vp_main_pager).currentItem = 2
        lateinit var page: Fragment
        waitFor {
            // The child fragment of FRA_Home whose "cid" argument is "102" is the page under test.
            // Until it exists, the block returns false.
            page = main.supportFragmentManager.findFragmentByTag("FRA_Home")!!.childFragmentManager.fragments
                .filterIsInstance<FRA_HomeBesidesCarefullyChosen>().firstOrNull { it.arguments?.getString("cid") == "102" } ?: return@waitFor false
            // The goods come below the menus.
            page.view?.findViewById<RecyclerView>(R.id.recyclerview)?.scrollToPosition(1)
            // Scrolling to position 1 on every try lays out the feed rows. The wait ends at three
            // goods rows.
            page.view?.let { goods(it).size == 3 } == true
        }
        val view = page.requireView()
        fun shown() = goods(view)
        assertEquals(listOf("红烧牛肉面 55.00", "苏打饼干 400g 39.00", "香辣牛肉面 58.00"), shown())
        // Sub-categories come first in the menu, then brands.
        assertEquals(listOf("方便面", "饼干", "面道", "麦香"), titles(view, R.id.item_menu_title))
        assertEquals("苏打饼干 400g", addToCart(view, "苏打饼干 400g"))
        shownCartDialog().dismiss()
        view.findViewById<View>(R.id.price_sort_rl).performClick()
        // Price sort orders high to low: 58.00, 55.00, 39.00.
        waitFor { shown() == listOf("香辣牛肉面 58.00", "红烧牛肉面 55.00", "苏打饼干 400g 39.00") }

        view.findViewById<View>(R.id.screened_rl).performClick()
        // 50 over 40 is refused with a toast.
        price(view, 50, 40, R.id.down_price_et, R.id.height_price_et)
        view.findViewById<View>(R.id.confirm_tv).performClick()
        assertEquals("请输入大于最低价", ShadowToast.getTextOfLatestToast())
        // A minimum alone has no upper bound, also after a refused range.
        price(view, 50, -1, R.id.down_price_et, R.id.height_price_et)
        view.findViewById<View>(R.id.confirm_tv).performClick()
        // With a minimum of 50 and no maximum, 58.00 and 55.00 remain, still in the price order
        // chosen earlier.
        waitFor { shown() == listOf("香辣牛肉面 58.00", "红烧牛肉面 55.00") }
        price(view, 0, 57, R.id.down_price_et, R.id.height_price_et)
        // The range 0 to 57 together with the sub-category leaves only the 55.00 row.
        pick(view, R.id.rv_goods_class_sub, "方便面")
        view.findViewById<View>(R.id.confirm_tv).performClick()
        waitFor { shown() == listOf("红烧牛肉面 55.00") }
        // Reset restores all three rows, still sorted by price.
        view.findViewById<View>(R.id.reset_tv).performClick()
        waitFor { shown() == listOf("香辣牛肉面 58.00", "红烧牛肉面 55.00", "苏打饼干 400g 39.00") }
        // A sub-category of the menu opens its goods list.
        view.findViewById<RecyclerView>(R.id.recyclerview).scrollToPosition(0)
        // The sub-category label is found by its text. The icon under the same parent is the one
        // tapped.
        fun menu() = all(view, R.id.item_menu_title).firstOrNull { (it as TextView).text.toString().trim() == "饼干" }
        waitFor { menu() != null }
        (menu()!!.parent as View).findViewById<View>(R.id.item_menu_icon).performClick()
        val list = open(nextScreen())
        assertEquals(listOf("苏打饼干 400g 39.00"), goods(list.findViewById(R.id.rv_show)))
        // The restored page makes its menu pages again.
        controller.recreate()
    }
}
