/*
 * Checks the store owner's feedback screen end to end. The screen is opened through its route and
 * its feedback types are waited for, while the server's stored feedback is read over HTTP with the
 * same query before and after an action. The main test picks the second type, types text, attaches
 * a file through the album menu and the picker result, and commits. It then compares the stored
 * opinion, type, shop and uploaded picture bytes. The other test commits with no text and expects
 * the stored count unchanged.
 */
package com.ixvetec.digitalpartner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.ui.activity.my.ACT_Feedback
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class FeedbackTest : BackendTest() {
    /**
     * Kept so its shadow can grant permissions and give the activity the route just started.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        signInStoreOwner()
    }

    /** The feedback screen as the store owner opens it from the "My" tab, its types loaded. */
    private fun open(): ACT_Feedback {
        ArouteHelper.goFeedback()!!.navigation()
        // The activity is built from the intent the route just started. Types load after setup, so
        // open() returns only once at least one type row is shown.
        val feedback = Robolectric.buildActivity(ACT_Feedback::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { types(feedback).isNotEmpty() }
        return feedback
    }

    private fun types(screen: Activity): List<TextView> {
        val rv = screen.findViewById<RecyclerView>(R.id.rv_report)
        // Only the RecyclerView's attached children are read, each row's tv_report label in layout
        // order.
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById(R.id.tv_report) }
    }

    /** The feedback the server holds from the user, as a back office reads it. */
    private fun held(userId: String): List<JsonObject> {
        // Reads the list directly from the test server with the user id in the query and parses
        // its "data" array into objects.
        val answer = Gson().fromJson(URL(server.baseUrl() + "basic/api/v1/c/feedback/list?userId=$userId").readText(), JsonObject::class.java)
        return answer.getAsJsonArray("data").map { it.asJsonObject }
    }

    @Test
    fun feedbackWithPictureReachesTheServer() {
        // The count taken before opening the screen is the reference: after the commit the server
        // must hold exactly one more entry for user 1001.
        val before = held("1001").size
        val screen = open()
        assertEquals(listOf("功能异常", "商品问题", "订单配送", "其他建议"), types(screen).map { it.text.toString() })
        (types(screen)[1].parent as View).performClick()
        screen.findViewById<EditText>(R.id.et_feedback_content).setText("酱油到货时瓶子破了两瓶")

        // The picture: the add cell opens the menu, the album item the system picker, which hands back a file.
        val picture = File(app.cacheDir, "broken.jpg").apply { writeBytes(ByteArray(256) { it.toByte() }) }
        // The image permission is granted before the add cell is tapped; the test then expects the
        // album choice to start a GET_CONTENT activity for result.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val pictures = screen.findViewById<RecyclerView>(R.id.rv_publish_img)
        pictures.getChildAt(0).findViewById<View>(R.id.rl_add).performClick()
        // The menu is the first child of the latest dialog's content view. Its children are read
        // as TextViews, and the one with the album text is tapped.
        val menu = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (0 until menu.childCount).map { menu.getChildAt(it) as TextView }.first { it.text == "从相册选择" }.performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Hands the file URI back as a successful result for the same intent, as the system picker
        // would.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The picture grid grows from one cell to two once the result is taken in.
        waitFor { pictures.childCount == 2 }

        screen.findViewById<View>(R.id.button_commit).performClick()
        waitFor { screen.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        val sent = held("1001")
        assertEquals(before + 1, sent.size)
        val feedback = sent.last()
        assertEquals("酱油到货时瓶子破了两瓶", feedback["opinion"].asString)
        assertEquals(2, feedback["opinionType"].asInt)
        assertEquals("2001", feedback["shopId"].asString)
        // single() fails unless exactly one URL was stored. The bytes fetched from it must equal
        // the local file's.
        val url = feedback.getAsJsonArray("urls").single().asString
        assertArrayEquals(picture.readBytes(), URL(url).readBytes())
    }

    @Test
    fun emptyTextIsNotSent() {
        val before = held("1001").size
        val screen = open()
        // Nothing is typed, so the commit must only toast. The server count is read again so that
        // an empty opinion sent anyway would also fail the test.
        screen.findViewById<View>(R.id.button_commit).performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        assertEquals(before, held("1001").size)
    }
}
