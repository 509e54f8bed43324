/*
 * Signs in as a city manager, opens the message list through its route, then checks the first
 * page's rows and the loading of the next page.
 */
package com.ixvetec.digitalpartner

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.ui.activity.citymanager.ACT_UserMessageManagement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageTest : BackendTest() {

    @Before
    fun signIn() {
        signInCityManager()
    }

    private fun open(): ACT_UserMessageManagement {
        ArouteHelper.goMessage()!!.navigation()
        // The route only records an Intent; the screen is built from it with Robolectric.
        return Robolectric.buildActivity(ACT_UserMessageManagement::class.java, nextScreen()).setup().get()
    }

    private fun list(screen: Activity) = screen.findViewById<RecyclerView>(R.id.rv_project)

    /**
     * Reads only the rows laid out at that moment, in list order.
     */
    private fun titles(screen: Activity): List<String> {
        val list = list(screen)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_user_message_title).text.toString() }
    }

    @Test
    fun managerReadsTheProvidersReleasedMessages() {
        val screen = open()
        waitFor { titles(screen).isNotEmpty() }
        val first = list(screen).getChildAt(0)
        assertEquals("夏季饮品预订", titles(screen)[0])
        assertEquals("2024-06-01 09:00:00", first.findViewById<TextView>(R.id.tv_user_message_time).text.toString())
        assertEquals("夏季饮品预订，详情请咨询城市经理。", first.findViewById<TextView>(R.id.tv_user_message_content).text.toString().trim())
        assertEquals("五一放假通知", titles(screen)[1])
        // These two seeded titles must stay out of the list.
        assertFalse("六月新品预告" in titles(screen))
        assertFalse("外区调价通知" in titles(screen))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_no_data).visibility)
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val screen = open()
        waitFor { list(screen).adapter!!.itemCount == 10 }
        list(screen).scrollBy(0, 100_000)
        // Each poll scrolls to the end again, because rows appended by the load push the end
        // further down; the first page holds 10 items and the next adds one, making 11.
        waitFor { "春节配送安排" in titles(screen).also { list(screen).scrollBy(0, 100_000) } }
        assertEquals(11, list(screen).adapter!!.itemCount)
    }
}
