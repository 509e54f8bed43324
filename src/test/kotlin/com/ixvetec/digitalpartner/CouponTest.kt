/*
 * Tests the coupon centre and "My coupons" against the class-shared stub server, signed in as the
 * store owner. Both lists are read as "amount condition button" strings, taken only from rows that
 * have a button. tapButton finds a coupon by its exact amount text. A coupon received in one test
 * stays received on the server, so expiredCouponCannotBeReceived checks only that the expired
 * coupon is absent, not the whole list.
 */
package com.ixvetec.digitalpartner

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.ui.activity.my.ACT_Coupon
import com.ixvetec.digitalpartner.ui.activity.my.ACT_CouponCenter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CouponTest : BackendTest() {

    @Before
    fun signIn() {
        signInStoreOwner()
    }

    private fun openCentre(): ACT_CouponCenter {
        val centre = Robolectric.buildActivity(ACT_CouponCenter::class.java).setup().get()
        // Waits until at least one coupon row has arrived from the server.
        waitFor { rows(centre, R.id.rv_center_coupon).isNotEmpty() }
        return centre
    }

    /** "My coupons" as the store owner opens it from the "My" tab. */
    private fun openMine(): ACT_Coupon {
        ArouteHelper.goCoupon()!!.navigation()
        waitFor { started.peekNextStartedActivity() != null }
        // Builds "My coupons" from the Intent the route started, as nextScreen would.
        val mine = Robolectric.buildActivity(ACT_Coupon::class.java, started.nextStartedActivity).setup().get()
        waitFor { rows(mine, R.id.rv_coupon).isNotEmpty() }
        return mine
    }

    /** Each shown coupon as "amount condition button"; the centre's header row has no coupon. */
    private fun rows(screen: Activity, list: Int): List<String> {
        val rv = screen.findViewById<RecyclerView>(list)
        // Rows without a tv_get button, such as the centre's header row, are dropped.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.findViewById<View>(R.id.tv_get) != null }
            .map { row -> listOf(R.id.tv_price, R.id.tv_full_can, R.id.tv_get).joinToString(" ") { row.findViewById<TextView>(it).text } }
    }

    /**
     * Compares the amount text for equality, so "10" matches only the coupon whose amount is
     * exactly "10". Rows with no tv_price are passed over through the safe calls.
     */
    private fun tapButton(screen: Activity, list: Int, startsWith: String) {
        val rv = screen.findViewById<RecyclerView>(list)
        (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_price)?.text?.toString() == startsWith }
            .findViewById<View>(R.id.tv_get).performClick()
    }

    @Test
    fun receivedCouponShowsInMyCoupons() {
        // Before any coupon is received, the owner holds only the used 5 coupon.
        assertEquals(listOf("5 无门槛 已经使用"), rows(openMine(), R.id.rv_coupon))
        val centre = openCentre()
        assertEquals(listOf("10 满100可用 立即领券", "5 无门槛 已经使用", "20 满200可用 已失效", "15 满50可用 立即领券"), rows(centre, R.id.rv_center_coupon))
        tapButton(centre, R.id.rv_center_coupon, "10")
        // Once the server accepts, the button of the 10 coupon turns from 立即领券 to 立即使用.
        waitFor { rows(centre, R.id.rv_center_coupon).first() == "10 满100可用 立即使用" }
        assertEquals("领券成功", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("10 满100可用 立即使用", "5 无门槛 已经使用"), rows(openMine(), R.id.rv_coupon))
    }

    @Test
    fun expiredCouponCannotBeReceived() {
        val centre = openCentre()
        tapButton(centre, R.id.rv_center_coupon, "20")
        // An expired coupon only gets a toast, and it never reaches "My coupons".
        assertEquals("券已失效～", ShadowToast.getTextOfLatestToast())
        assertEquals(false, rows(openMine(), R.id.rv_coupon).any { it.startsWith("20") })
    }
}
