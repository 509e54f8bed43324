/*
 * Tests the city manager's screens against the class-shared stub server, signed in as the seed's
 * city manager. opened and page each take the next started Intent. opened reduces it to its
 * activity's simple class name. page fetches the address the Intent points at over HTTP and
 * returns the page text. contracts reads one tab's fragment of the contract screen. The
 * customer-details tests reject a pending customer, send and open contracts, and follow the
 * details screen's links. Because the server is shared, a test may see what another has changed,
 * so the home test counts the listed matters from the page instead of using a fixed number.
 */
package com.ixvetec.digitalpartner

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.ui.activity.citymanager.ACT_CityManagerContractManagement
import com.ixvetec.digitalpartner.ui.activity.citymanager.ACT_CityManagerHome
import com.ixvetec.digitalpartner.ui.activity.citymanager.ACT_CityManagerSetting
import com.ixvetec.digitalpartner.ui.activity.citymanager.ACT_CustomerDetails
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class CityManagerTest : BackendTest() {

    @Before
    fun signIn() {
        signInCityManager()
    }

    /**
     * Takes the next started Intent, so each call moves on to the following screen.
     */
    private fun opened() = nextScreen().component!!.className.substringAfterLast('.')

    /** The page at the address the app opened last (a web view's "url", else the intent's data). */
    private fun page() = nextScreen().let { URL(it.getStringExtra("url") ?: it.dataString).readText() }

    @Test
    fun homeShowsTheCountsOpensEachTileAndLogsOut() {
        ArouteHelper.goCityMangerHome()!!.navigation()
        val home = Robolectric.buildActivity(ACT_CityManagerHome::class.java, nextScreen()).setup().get()
        // The header joins the role and the signed-in user's name.
        assertEquals("城市经理 - 李经理", text(home.window.decorView, R.id.tv_user_name))
        val tiles = home.findViewById<RecyclerView>(R.id.rv_city_manger)
        // Tile 5's count has come from the server once its label reads "(2)", so the other tiles'
        // counts can be checked after this.
        waitFor { text(children(tiles)[5], R.id.tv_text) == "白名单管理(2)" }

        children(tiles)[0].performClick()
        assertTrue(page().contains("DD202406080003 待付款 ¥72.0"))
        // The matters to handle are those the audit page lists (another test may have audited 王家小超市).
        children(tiles)[4].performClick()
        val matters = page()
        assertTrue(matters.contains("无效合同：经销商合作协议（刘氏烟酒店）"))
        // Splitting on "<p>" gives one more piece than there are tags. A page with three <p>
        // splits into four pieces, so the tile must read 异常处理(3).
        assertEquals("异常处理(${matters.split("<p>").size - 1})", text(children(tiles)[4], R.id.tv_text))
        // Tiles 1, 2, 3 and 5 are tapped one after another, and each tap's screen is taken before
        // the next tap.
        val screens = listOf(1, 2, 3, 5).map { children(tiles)[it].performClick(); opened() }
        assertEquals(listOf("ACT_CityManagerContractManagement", "ACT_TouristPerformanceAnalysis", "ACT_CityManagerCustomerManagement", "ACT_WhiteList"), screens)
        home.findViewById<View>(R.id.iv_message).performClick()
        assertEquals("ACT_UserMessageManagement", opened())

        home.findViewById<View>(R.id.rl_user_top).performClick()
        val setting = Robolectric.buildActivity(ACT_CityManagerSetting::class.java, nextScreen()).setup().get()
        // Signing out leads to ACT_Login and empties the stored Constant.USERID.
        setting.findViewById<View>(R.id.tv_out_login).performClick()
        assertEquals("ACT_Login", opened())
        assertEquals("", Constant.USERID)
    }

    /**
     * Returns the controller rather than the activity, so the test can later pause, stop and
     * destroy the screen.
     */
    private fun openContracts(shopId: String) = ArouteHelper.goCityManagerContractManagement(shopId)!!.navigation().let {
        Robolectric.buildActivity(ACT_CityManagerContractManagement::class.java, nextScreen()).setup()
    }

    /** Selects the tab of contracts with that status and waits until its rows ("contract shop status") pass the check. */
    private fun contracts(screen: ACT_CityManagerContractManagement, tab: Int, check: (List<String>) -> Boolean) {
        screen.findViewById<TabLayout>(R.id.tl_contract_tab).getTabAt(tab)!!.select()
        val page = screen.supportFragmentManager.fragments.first { it.arguments?.getString("cid") == "${tab + 1}" }
        waitFor {
            // The page's view is null until its fragment has been created, so the check is retried
            // until it exists.
            val view = page.view ?: return@waitFor false
            check(if (view.findViewById<View>(R.id.noDataTV).isShown) emptyList()
            else children(view.findViewById(R.id.recyclerView)).filter { it.findViewById<View>(R.id.tv_customer_name) != null }
                .map { listOf(R.id.tv_customer_name, R.id.tv_store_name, R.id.tv_audit_status).joinToString(" ") { id -> text(it, id) } })
        }
    }

    @Test
    fun contractsAreListedByTabAndSearchedInEveryTab() {
        val opened = openContracts("")
        val screen = opened.get()
        contracts(screen, 0) { it == listOf("伙伴店合作协议 张记便利店 已生效") }
        contracts(screen, 1) { "新品推广补充协议 张记便利店 待签约" in it }

        // The search is set once and every tab is then checked against it: tab 1 and tab 0 show
        // nothing, and tab 2 shows only 刘氏烟酒店.
        screen.findViewById<EditText>(R.id.et_edit).setText("刘氏")
        screen.findViewById<View>(R.id.iv_search).performClick()
        contracts(screen, 1) { it.isEmpty() }
        contracts(screen, 2) { it == listOf("经销商合作协议 刘氏烟酒店 无效合同") }
        contracts(screen, 0) { it.isEmpty() }
        val page = screen.supportFragmentManager.fragments.first { it.arguments?.getString("cid") == "3" }
        children(page.requireView().findViewById(R.id.recyclerView))[0].performClick()
        // Tapping the row opens a page whose text carries the contract's status.
        assertTrue(page().contains("状态：无效合同"))

        // The search stays with the screen it was made on.
        opened.pause().stop().destroy()
        // A new screen shows the full first tab again, so the keyword did not carry over from the
        // destroyed screen.
        contracts(openContracts("").get(), 0) { it == listOf("伙伴店合作协议 张记便利店 已生效") }
        // Opened for shop 2003, only tab 2 lists a contract: the one with 刘氏烟酒店.
        val ofShop = openContracts("2003").get()
        contracts(ofShop, 2) { it == listOf("经销商合作协议 刘氏烟酒店 无效合同") }
        contracts(ofShop, 1) { it.isEmpty() }
        contracts(ofShop, 0) { it.isEmpty() }
    }

    private fun openDetails(status: String, shopId: String): ACT_CustomerDetails {
        ArouteHelper.goCityManagerCustomerDetails(status, shopId)!!.navigation()
        val details = Robolectric.buildActivity(ACT_CustomerDetails::class.java, nextScreen()).setup().get()
        // Waits for the store name, which is filled only after the details have loaded.
        waitFor { text(details.window.decorView, R.id.tv_store_name).isNotEmpty() }
        return details
    }

    @Test
    fun pendingCustomerIsRejectedWithItsReason() {
        val details = openDetails("2", "2002")
        val refresh = details.findViewById<SmartRefreshLayout>(R.id.sr_contract_status)
        // autoRefresh reports whether it started a refresh; it must start one here, and looping
        // until a second call also starts one means the first refresh has ended.
        assertTrue(refresh.autoRefresh())
        waitFor { refresh.autoRefresh() }

        details.findViewById<View>(R.id.btn_disagree).performClick()
        details.findViewById<View>(R.id.btn_disagree).performClick()
        assertTrue(details.findViewById<View>(R.id.rl_reason).isShown)
        details.findViewById<EditText>(R.id.et_reason).setText("门头照不符")
        details.findViewById<View>(R.id.btn_confirm_to_submit).performClick()
        waitFor { details.isFinishing }
        // Reads the store straight through the app's API service, blocking, to check what the
        // server stored.
        val store = ApiRequest.cityManagerService.getStoreInfo("2002").blockingFirst().data!!
        assertEquals("3 门头照不符", "${store.signStatus} ${store.reasonRejection}")
    }

    @Test
    fun approvedCustomerGetsAndShowsItsContractAndOpensItsScreens() {
        // A browser, so that the contract pages open.
        val browser = ComponentName("test.browser", "test.browser.Browser")
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packages.addActivityIfNotPresent(browser)
        // startActivity resolves an implicit intent only through filters that carry
        // CATEGORY_DEFAULT, so the filter matches http VIEW intents with that category.
        packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
        })

        val fresh = openDetails("7", "2005")
        fresh.findViewById<View>(R.id.btn_send_the_contract).performClick()
        val sent = page()
        assertTrue(sent.contains("赵记副食店合作协议") && sent.contains("请阅读后签署本合同"))

        // Built and left stopped. When it is resumed at the end, the next started screen carries
        // the customer's contractShopId.
        val home = Robolectric.buildActivity(ACT_CityManagerHome::class.java).setup().pause().stop()
        val details = openDetails("7", "2001")
        details.findViewById<View>(R.id.btn_look_at_customer_contract).performClick()
        assertTrue(page().contains("伙伴店合作协议"))
        val screens = listOf(R.id.tv_hbt_auto_good, R.id.tv_provider, R.id.tv_good_activity).map {
            details.findViewById<View>(it).performClick()
            // Each screen is named by its class and its int "appType" extra, which is 0 when
            // missing; for example "ACT_CustomerGood1".
            nextScreen().let { s -> s.component!!.className.substringAfterLast('.') + s.getIntExtra("appType", 0) }
        }
        assertEquals(listOf("ACT_CustomerGood1", "ACT_CustomerGood2", "ACT_CustomerActivity0"), screens)

        details.findViewById<View>(R.id.tv_contact_phone_number).performClick()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // Depth-first search of the sheet for the TextView that shows exactly the customer's phone
        // number.
        fun find(v: View): View? = if (v is TextView && v.text == "13800000002") v else (v as? ViewGroup)?.let { g -> children(g).firstNotNullOfOrNull { find(it) } }
        find(sheet)!!.performClick()
        // Tapping the number starts a tel: intent with that number.
        assertEquals("tel:13800000002", nextScreen().dataString)

        // The customer's contracts open in contract management, from the home.
        details.findViewById<View>(R.id.tv_customer_contract).performClick()
        home.restart().start().resume()
        assertEquals("2001", nextScreen().getStringExtra("contractShopId"))
    }
}
