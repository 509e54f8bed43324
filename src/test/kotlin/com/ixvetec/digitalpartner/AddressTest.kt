/*
 * Robolectric tests for the store owner's shipping addresses: the list screen and the add/edit
 * form, run against the stub server that BackendTest starts once for the class. Each screen is
 * reached the way the app reaches it. The test fires a route or a tap, takes the Intent the app
 * asked for through nextScreen, and builds that activity from it, so the screen gets the extras
 * the app really sets. waitFor then runs the main looper until the server's answers show. The
 * server is not reset between tests, so one test's changes stay for the next, and rows are found
 * by their leading name rather than by position.
 */
package com.ixvetec.digitalpartner

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.ui.activity.address.ACT_ShoppingAddress
import com.ixvetec.digitalpartner.ui.activity.pay.ACT_Add_Address
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddressTest : BackendTest() {

    @Before
    fun signIn() {
        // Runs before every test, so each test starts with the seed's store owner and the "t1"
        // sign-in that startBackend maps to user 1001.
        signInStoreOwner()
    }

    /** The address list as the store owner opens it from the "My" tab. */
    private fun openList(): ACT_ShoppingAddress {
        // The route only records a started activity; nextScreen on the next line takes that Intent
        // so the list is built exactly as the route asks.
        ArouteHelper.goQueryShopAddress(1)!!.navigation()
        val list = Robolectric.buildActivity(ACT_ShoppingAddress::class.java, nextScreen()).setup().get()
        // Also returns once the empty-state view shows, so a list with no addresses does not run
        // into waitFor's timeout.
        waitFor { rows(list).isNotEmpty() || list.findViewById<View>(R.id.tv_no_data).visibility == View.VISIBLE }
        return list
    }

    /** Each shown row as "name phone address". */
    private fun rows(list: Activity): List<String> {
        val rv = list.findViewById<RecyclerView>(R.id.rv_add_address)
        // A hidden RecyclerView counts as no rows, even if it still holds children from an earlier
        // load.
        if (rv.visibility != View.VISIBLE) return emptyList()
        // Only rows laid out as children are read, so addresses scrolled off screen are not in the
        // result.
        return (0 until rv.childCount).map { i ->
            listOf(R.id.tv_shopping_name, R.id.tv_shopping_number, R.id.tv_shopping_address)
                .joinToString(" ") { rv.getChildAt(i).findViewById<TextView>(it).text }
        }
    }

    /**
     * Matches the first row whose joined text starts with the prefix. If no row matches,
     * indexOfFirst gives -1, getChildAt yields no view, and the test ends with an exception.
     */
    private fun rowView(list: Activity, startsWith: String, id: Int): View {
        val rv = list.findViewById<RecyclerView>(R.id.rv_add_address)
        return rv.getChildAt(rows(list).indexOfFirst { it.startsWith(startsWith) }).findViewById(id)
    }

    /**
     * setup() takes the form through create, start and resume before the test touches its views.
     */
    private fun openForm(intent: Intent): ACT_Add_Address =
        Robolectric.buildActivity(ACT_Add_Address::class.java, intent).setup().get()

    private fun fill(form: Activity, name: String, phone: String, detail: String) {
        form.findViewById<EditText>(R.id.edit_name).setText(name)
        form.findViewById<EditText>(R.id.edit_phone).setText(phone)
        form.findViewById<EditText>(R.id.edit_address_detail).setText(detail)
    }

    /** Opens the region picker and taps the given item at each level. */
    private fun pickRegion(form: ACT_Add_Address, vararg positions: Int) {
        // The region row is tapped only after the form's isLoaded flag is set.
        waitFor { form.isLoaded }
        form.findViewById<View>(R.id.rl_address).performClick()
        // The picker is the first ListView found depth-first in the latest dialog's view tree.
        val picker = findList(ShadowDialog.getLatestDialog().window!!.decorView)!!
        // Each position is tapped in turn, one per level. For example, 2, 1, 1 gives the
        // "广东省/深圳市/南山区" checked in addedAddressShowsInTheList.
        for (p in positions) picker.performItemClick(picker.adapter.getView(p, null, picker), p, p.toLong())
    }

    /**
     * Depth-first search that returns the first ListView in tree order, or null when the tree has
     * none.
     */
    private fun findList(view: View): ListView? = when (view) {
        is ListView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun addedAddressShowsInTheList() {
        val list = openList()
        list.findViewById<View>(R.id.tv_add_shopping_address).performClick()
        val form = openForm(nextScreen())
        fill(form, "王五", "13912345678", "科技园 1 号")
        pickRegion(form, 2, 1, 1)
        assertEquals("广东省/深圳市/南山区", form.findViewById<TextView>(R.id.edit_address).text.toString())
        form.findViewById<View>(R.id.tv_save).performClick()
        // Saving ends with the form finishing; the list then has to pick up the new row, so the
        // test waits for both.
        waitFor { form.isFinishing }
        waitFor { rows(list).any { it.startsWith("王五") } }
        // The address column puts spaces between the three region parts but none before the
        // detail: "南山区" + "科技园 1 号" reads "南山区科技园 1 号".
        assertEquals("王五 13912345678 广东省 深圳市 南山区科技园 1 号", rows(list).first { it.startsWith("王五") })
        // A freshly opened list must match the current one, which shows that the new address came
        // from the server and not only from local state.
        assertEquals(rows(list), rows(openList()))
    }

    @Test
    fun phoneMustBeAMobileNumber() {
        // The form comes from the add-address route; nextScreen is read only after navigation()
        // has recorded the Intent.
        val form = openForm(ArouteHelper.goAddAddress(1, 3, "", null)!!.let { it.navigation(); nextScreen() })
        // The number has 11 digits but starts with 2, so the form's mobile-number check refuses
        // it.
        fill(form, "王五", "23912345678", "科技园 1 号")
        pickRegion(form, 0, 0, 0)
        form.findViewById<View>(R.id.tv_save).performClick()
        assertEquals(form.getString(R.string.str_address_right_phone), ShadowToast.getTextOfLatestToast())
        // After the refusal the form stays open and starts no screen.
        assertFalse(form.isFinishing)
        assertNull(started.nextStartedActivity)
    }

    @Test
    fun editThenDeleteAnAddress() {
        val list = openList()
        // Edits the seed address of "张店长" through that row's own edit button.
        rowView(list, "张店长", R.id.tv_edit).performClick()
        val form = openForm(nextScreen())
        // The form opens already filled with the stored region.
        assertEquals("北京市/北京市/朝阳区", form.findViewById<TextView>(R.id.edit_address).text.toString())
        form.findViewById<EditText>(R.id.edit_name).setText("赵六")
        form.findViewById<View>(R.id.tv_save).performClick()
        waitFor { form.isFinishing }
        waitFor { rows(list).any { it.startsWith("赵六") } }
        // Only the name was changed, so the seed phone and address come back unchanged under "赵六".
        assertEquals("赵六 13800000002 北京市 北京市 朝阳区幸福路 8 号", rows(list).first { it.startsWith("赵六") })
        // The count is taken before deleting so that the wait below can look for exactly one row
        // fewer.
        val count = rows(list).size
        rowView(list, "赵六", R.id.tv_delete).performClick()
        // Deleting asks for confirmation; tv_agree confirms it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_agree).performClick()
        waitFor { rows(list).size == count - 1 }
        assertFalse(rows(list).any { it.startsWith("赵六") })
        assertEquals(list.getString(R.string.str_delete_success), ShadowToast.getTextOfLatestToast())
    }
}
