/*
 * Checks the store owner's My tab against the backend's figures and where its entries lead, then
 * the contract list and the settings screen. Pages the app opens as web pages are fetched with
 * page(), which reads the Intent's url extra and downloads the text served there. The assertions
 * therefore look at the served content rather than at a WebView. A change made through
 * server.state() shows that the tab follows the server's orders.
 */
package com.ixvetec.digitalpartner

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.ui.activity.ACT_Main
import com.ixvetec.digitalpartner.ui.activity.my.ACT_ContractManger
import com.ixvetec.digitalpartner.ui.activity.setting.ACT_Setting
import com.ixvetec.digitalpartner.ui.activity.setting.ACT_StoreInfo
import com.ixvetec.digitalpartner.ui.widgets.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class MyTest : BackendTest() {

    @Before
    fun signIn() {
        signInStoreOwner()
    }

    /** The class name of the screen the app asked for last. */
    private fun opened() = nextScreen().component!!.className.substringAfterLast('.')

    /** The page the app opened last, as the stub server serves it. */
    private fun page() = URL(nextScreen().getStringExtra("url")).readText()

    @Test
    fun myTabShowsTheServersFiguresAndOpensItsPages() {
        // The controller is kept so that the activity can be paused and resumed later; child 3 of
        // tgv_group is the My tab.
        val main = Robolectric.buildActivity(ACT_Main::class.java).setup()
        val tabs = main.get().findViewById<ViewGroup>(R.id.tgv_group)
        tabs.getChildAt(3).performClick()
        waitFor { main.get().supportFragmentManager.findFragmentByTag("FRA_My")?.view != null }
        val my = main.get().supportFragmentManager.findFragmentByTag("FRA_My")!!.requireView()
        // Waits until all three figures match together, since they fill in after the tab shows.
        waitFor { text(my, R.id.tv_paid_count) == "4" && text(my, R.id.tv_coupon_size) == "1" && text(my, R.id.tv_rebate_money) == "175.00" }
        assertEquals("张记便利店", text(my, R.id.tv_user_my_company))
        assertEquals(listOf("1", "1"), listOf(text(my, R.id.tv_received_count), text(my, R.id.tv_shipped_count)))

        // The badges follow the orders on the server each time the tab shows again.
        server.state().orders.first { it.id == "8003" }.status = 2
        // Moving order 8003 to status 2 shifts one order between the badges: shipped goes from 1
        // to 2 and paid from 4 to 3, and this shows only after the tab is paused and resumed.
        main.pause().resume()
        waitFor { text(my, R.id.tv_shipped_count) == "2" && text(my, R.id.tv_paid_count) == "3" }

        my.findViewById<View>(R.id.rl_to_be_shipped).performClick()
        val shipped = page()
        assertTrue(shipped.contains("DD202406080003 待发货 ¥72.0") && shipped.contains("柠檬汽水 330ml x2"))
        // The to-be-shipped page must not list the completed order DD202406010001.
        assertFalse(shipped.contains("DD202406010001"))
        my.findViewById<View>(R.id.rl_to_be_audited).performClick()
        assertTrue(page().contains("DD202406010001 已完成"))
        my.findViewById<View>(R.id.rl_to_be_refund).performClick()
        assertTrue(page().contains("DD202406050002 待收货 ¥160.0 退款 ¥80.0"))

        // Switching tabs keeps the grid's five entries.
        tabs.getChildAt(0).performClick()
        tabs.getChildAt(3).performClick()
        // children gives the list's laid-out rows; entry 2 opens the contract list and entry 4
        // opens a page containing the agreement text.
        val grid = children(my.findViewById(R.id.rv_my_user))
        assertEquals(5, grid.size)
        grid[2].performClick()
        assertEquals("ACT_ContractManger", opened())
        grid[4].performClick()
        assertTrue(page().contains("合作协议"))
        my.findViewById<View>(R.id.rl_coupon).performClick()
        assertEquals("ACT_Coupon", opened())
        my.findViewById<View>(R.id.rl_rebate).performClick()
        // The rebate screen gets the amount as a double extra, 175.0, the figure the tab shows as
        // "175.00".
        assertEquals(175.0, nextScreen().getDoubleExtra("money", 0.0), 0.0)
        my.findViewById<View>(R.id.iv_my_message).performClick()
        assertEquals("ACT_UserMessageManagement", opened())
        my.findViewById<View>(R.id.iv_setting).performClick()
        assertEquals("ACT_Setting", opened())
    }

    @Test
    fun contractsAreListedByTabSearchedAndOpened() {
        ArouteHelper.goContractManger()!!.navigation()
        val screen = Robolectric.buildActivity(ACT_ContractManger::class.java, nextScreen()).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_contract_manger)
        // The first tab lists one contract through its tv_title_success view; the other tab's rows
        // use the *_successing ids instead.
        waitFor { children(list).map { text(it, R.id.tv_title_success) } == listOf("伙伴店合作协议") }

        screen.findViewById<View>(R.id.ll_sign_successing).performClick()
        waitFor { children(list).map { text(it, R.id.tv_title_successing) } == listOf("新品推广补充协议") }
        assertEquals("2024/06/01-2024/12/31", text(children(list)[0], R.id.tv_time_successing))
        children(list)[0].performClick()
        val contract = page()
        // The contract page served for the row includes the store line and the prompt to read
        // before signing.
        assertTrue(contract.contains("门店：张记便利店") && contract.contains("请阅读后签署本合同"))

        val search = screen.findViewById<EditText>(R.id.edit)
        search.setText("合作")
        // The search starts on the IME search action after the text is set; searching for "合作"
        // here ends with the no-data view shown.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // isShown needs the view and all of its ancestors to be visible.
        waitFor { screen.findViewById<View>(R.id.tv_no_data).isShown }
    }

    @Test
    fun settingsShowTheVersionAndOpenTheirPages() {
        ArouteHelper.goSetting()!!.navigation()
        val setting = Robolectric.buildActivity(ACT_Setting::class.java, nextScreen()).setup().get()
        // Read through the decor view, so the version is found wherever it sits in the window.
        assertEquals("3.2.0", text(setting.window.decorView, R.id.tv_version))
        setting.findViewById<View>(R.id.rl_policy).performClick()
        assertTrue(page().contains("隐私政策"))
        setting.findViewById<View>(R.id.rl_agreement).performClick()
        assertTrue(page().contains("平台服务协议"))
        setting.findViewById<View>(R.id.rl_about).performClick()
        assertTrue(page().contains("关于我们"))
        setting.findViewById<View>(R.id.rl_info).performClick()
        val info = Robolectric.buildActivity(ACT_StoreInfo::class.java, nextScreen()).setup().get()
        // The store info screen is built from the Intent that the rl_info tap produced; its title
        // bar's centre text is checked.
        assertEquals("店铺详情", info.findViewById<TitleBar>(R.id.titlebar).centerTx!!.text.toString())
    }
}
