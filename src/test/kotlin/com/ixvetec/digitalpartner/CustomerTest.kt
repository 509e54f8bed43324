/*
 * Drives the city manager's customer screens against the test backend. Each test signs in, routes
 * to the customer management list, selects a status tab and reads that tab's rows, then opens a
 * row's details screen from the click. The first test checks the names, status and address of
 * signed customers and one customer's details. The second refuses a pending customer without a
 * reason, then approves it and finds it on a freshly opened list under status "7". Every screen is
 * built from nextScreen() right after the route or click that started it, so that order must be
 * kept.
 */
package com.ixvetec.digitalpartner

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.ui.activity.citymanager.ACT_CityManagerCustomerManagement
import com.ixvetec.digitalpartner.ui.activity.citymanager.ACT_CustomerDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CustomerTest : BackendTest() {

    /**
     * Runs before each test, so the routes and list requests are made as a city manager.
     */
    @Before
    fun signIn() {
        signInCityManager()
    }

    private fun openList(): ACT_CityManagerCustomerManagement {
        // The route is navigated before nextScreen() is read, so the intent used to build the
        // activity is the one this route started.
        ArouteHelper.goCityManagerCustomerManagement("", "")!!.navigation()
        return Robolectric.buildActivity(ACT_CityManagerCustomerManagement::class.java, nextScreen()).setup().get()
    }

    /** The customer rows of the tab with that signing status, once it is selected. */
    private fun rows(list: ACT_CityManagerCustomerManagement, tab: Int, status: String): List<View> {
        // The tab is selected before its page is looked up. Pages are told apart only by their
        // "cid" argument, so the status must match the tab: 0 with "7", 1 with "2", 2 with "3".
        list.findViewById<TabLayout>(R.id.tl_customer_tab).getTabAt(tab)!!.select()
        val page = list.supportFragmentManager.fragments.first { it.arguments?.getString("cid") == status }
        lateinit var shown: List<View>
        // The block rebuilds shown on every run and turns true once the page's RecyclerView holds
        // at least one child with a tv_store_name. Children without that view are left out.
        waitFor {
            val view = page.view?.findViewById<RecyclerView>(R.id.recyclerView)
            shown = view?.let { v -> (0 until v.childCount).map { v.getChildAt(it) }.filter { it.findViewById<View>(R.id.tv_store_name) != null } }.orEmpty()
            shown.isNotEmpty()
        }
        return shown
    }

    private fun names(rows: List<View>) = rows.map { text(it, R.id.tv_store_name) }

    private fun openDetails(row: View): ACT_CustomerDetails {
        // The click starts the details route, so nextScreen() is read only after it.
        row.performClick()
        return Robolectric.buildActivity(ACT_CustomerDetails::class.java, nextScreen()).setup().get()
    }

    @Test
    fun customersAreListedByStatusAndOpen() {
        val list = openList()
        val signed = rows(list, 0, "7")
        assertEquals(listOf("张记便利店", "赵记副食店"), names(signed))
        assertEquals("已入驻", text(signed[0], R.id.tv_status))
        assertEquals("上海市上海市浦东新区幸福路 8 号", text(signed[0], R.id.tv_address))

        // Tab 2 is checked only for containing this store, not for its full list.
        assertTrue("刘氏烟酒店" in names(rows(list, 2, "3")))

        val details = openDetails(signed[0])
        waitFor { text(details.window.decorView, R.id.tv_store_name) == "张记便利店" }
        val screen = details.window.decorView
        assertEquals("已审核", text(screen, R.id.tv_wait_to_the_door))
        assertEquals("伙伴店", text(screen, R.id.tv_customer_type))
        assertEquals("张记商贸有限公司", text(screen, R.id.tv_enterprise_name))
        assertEquals("张店长", text(screen, R.id.tv_the_contact))
        assertEquals("13800000002", text(screen, R.id.tv_contact_phone_number))
        // An audited customer's details show the audit-success block.
        assertTrue(screen.findViewById<View>(R.id.cl_audit_success).isShown)
    }

    @Test
    fun pendingCustomerShowsItsDetailsAndIsApproved() {
        val pending = rows(openList(), 1, "2")
        assertEquals(listOf("王家小超市"), names(pending))
        val details = openDetails(pending[0])
        val screen = details.window.decorView
        waitFor { text(screen, R.id.tv_store_name) == "王家小超市" }
        assertEquals("待审核", text(screen, R.id.tv_wait_to_the_door))
        assertEquals("会员店", text(screen, R.id.tv_customer_type))
        assertEquals("上海市上海市长宁区长宁路 12 号", text(screen, R.id.tv_store_detailed_address))
        assertTrue(screen.findViewById<View>(R.id.rl_waiting_for_audit).isShown)

        // Refusing needs a reason: without one nothing is sent.
        details.findViewById<View>(R.id.btn_disagree).performClick()
        // Submitting after choosing refuse with no reason must only toast and leave the screen
        // open.
        details.findViewById<View>(R.id.btn_confirm_to_submit).performClick()
        assertEquals("请输入拒绝原因", ShadowToast.getTextOfLatestToast())
        assertFalse(details.isFinishing)

        details.findViewById<View>(R.id.btn_agree).performClick()
        details.findViewById<View>(R.id.btn_confirm_to_submit).performClick()
        // Approving finishes the details screen. A new list is opened afterwards, so the status
        // "7" tab is fetched again and must now include the approved store.
        waitFor { details.isFinishing }
        assertTrue("王家小超市" in names(rows(openList(), 0, "7")))
    }
}
