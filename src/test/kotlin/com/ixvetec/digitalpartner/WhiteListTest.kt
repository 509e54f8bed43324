/*
 * Tests of the city manager's white-list screens against the test backend, signed in as a city
 * manager before each test. rows reads the list's attached child views rather than the adapter's
 * data, and brands and row match rows by their tv_good_info text. openAddedTab opens the add
 * screen for a shop and waits for its first tab. It then switches to the added tab and returns
 * only once that tab has settled. One test adds a store's application and the other removes an
 * entry.
 */
package com.ixvetec.digitalpartner

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.bean.AddWhiteListParmasBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.ui.activity.citymanager.ACT_WhiteList
import com.ixvetec.digitalpartner.ui.activity.citymanager.ACT_WhiteListAdd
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

@RunWith(RobolectricTestRunner::class)
class WhiteListTest : BackendTest() {

    @Before
    fun signIn() {
        signInCityManager()
    }

    private fun rows(screen: Activity): List<View> {
        val list = screen.findViewById<RecyclerView>(R.id.rv_white_list)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun brands(screen: Activity) = rows(screen).map { text(it, R.id.tv_good_info) }

    /**
     * first throws when no row shows the brand, so a missing row fails the test here.
     */
    private fun row(screen: Activity, brand: String) = rows(screen).first { text(it, R.id.tv_good_info) == brand }

    private fun openAddedTab(): ACT_WhiteListAdd {
        ArouteHelper.goAddWhiteList("张记便利店").navigation()
        val screen = Robolectric.buildActivity(ACT_WhiteListAdd::class.java, nextScreen()).setup().get()
        assertEquals("门店：张记便利店", screen.findViewById<TextView>(R.id.tv_shop_name).text.toString())
        // Waits for the first tab's rows before switching tabs.
        waitFor { rows(screen).isNotEmpty() }
        screen.findViewById<View>(R.id.rl_has_add).performClick()
        val noData = screen.findViewById<View>(R.id.tv_no_data)
        // The switch is complete when the empty view shows or every row offers 移除; rows alone
        // could still be the first tab's.
        waitFor { noData.isShown || rows(screen).isNotEmpty() && rows(screen).all { text(it, R.id.tv_confirm) == "移除" } }
        return screen
    }

    @Test
    fun storeApplicationIsListedAndAdded() {
        // The store owner asks for the brand from the goods page, which answers the manager's phone.
        val phone = ApiRequest.cityManagerService
            .supplyWhite(AddWhiteListParmasBean(1, "504", "4002", "2001", "1001")).blockingFirst().data
        assertEquals("13800000001", phone)

        ArouteHelper.goWhiteList().navigation()
        val list = Robolectric.buildActivity(ACT_WhiteList::class.java, nextScreen()).setup().get()
        waitFor { "麦香" in brands(list) }
        val applied = row(list, "麦香")
        assertEquals("张记便利店", text(applied, R.id.tv_shop_name))
        assertEquals("申请人：张店长 13800000002", text(applied, R.id.tv_name))
        assertEquals("华东日化供应商", text(applied, R.id.tv_supplier_company))
        assertEquals("添加", text(applied, R.id.tv_confirm))
        // 畅饮 is the entry the other test finds already on the white list, so it is not expected
        // among the applications.
        assertFalse("畅饮" in brands(list))

        // Clicking the row is expected to add the brand: it leaves the applications while 清泉
        // stays, and it then shows in the added tab.
        applied.performClick()
        waitFor { "麦香" !in brands(list) }
        assertTrue("清泉" in brands(list))

        assertTrue("麦香" in brands(openAddedTab()))
    }

    @Test
    fun removedEntryLeavesTheWhiteList() {
        val added = openAddedTab()
        row(added, "畅饮").performClick()
        waitFor { "畅饮" !in brands(added) }
        // Reopening the tab reloads it, so the removal is checked against the server rather than
        // the list on screen.
        assertFalse("畅饮" in brands(openAddedTab()))
    }
}
