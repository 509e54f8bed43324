/*
 * Robolectric tests of paying an order by offline bank transfer against the stub server.
 * payOffline opens the payment screen from the server's copy of the order and taps offline
 * transfer; openInfo follows that to the transfer screen. From there the tests upload a voucher,
 * confirm with none, or hit a closed order. order() is read twice: once to seed the payment
 * screen, and again afterwards to see which vouchers the server stored.
 */
package com.ixvetec.digitalpartner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixvetec.digitalpartner.bean.pay.ACT_OffLine_Result
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.ui.activity.pay.ACT_OffLine_Info
import com.ixvetec.digitalpartner.ui.activity.pay.ACT_PayMent
import com.ixvetec.digitalpartner.utils.MoneyHelperUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
class OfflinePayTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        signInStoreOwner()
    }

    /** The order as the server holds it, with the vouchers sent for it. */
    private fun order(code: String): JsonObject {
        // Fetches the whole JSON answer over plain HTTP and keeps only its data object; payAmount,
        // offTime and vouchers are read from it.
        val answer = Gson().fromJson(URL(server.baseUrl() + "order/api/v1/c/order/pay/offline?orderCode=$code").readText(), JsonObject::class.java)
        return answer.getAsJsonObject("data")
    }

    /** The payment screen as the confirmed order opens it, offline transfer chosen and paid. */
    private fun payOffline(code: String): ACT_PayMent {
        val order = order(code)
        // Navigation only records a started activity. The next line pulls that intent off the
        // application's queue and builds the screen from it (setup drives create, start and
        // resume), so the two calls must stay in this order.
        ArouteHelper.goPay(order["payAmount"].asDouble, order["offTime"].asLong, code, "", 0, 0)!!.navigation()
        val pay = Robolectric.buildActivity(ACT_PayMent::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The amount shown must equal the server's payAmount as formatted by
        // MoneyHelperUtil.decimal.
        assertEquals(MoneyHelperUtil.decimal(order["payAmount"].asDouble), pay.findViewById<TextView>(R.id.tv_money).text.toString())
        pay.findViewById<RadioButton>(R.id.rb_offline).performClick()
        // Pay is tapped without waiting. What it leads to, a started screen or a toast, arrives
        // later, so callers poll for it.
        pay.findViewById<View>(R.id.tv_pay).performClick()
        return pay
    }

    /** The next screen of that class that the app starts. */
    private fun started(screen: Class<*>): Intent {
        var next: Intent? = null
        // Each poll removes one intent from the started queue, so intents for other screens are
        // consumed and dropped until one of the wanted class turns up; next keeps the last
        // non-null intent polled.
        waitFor { shadowOf(app).nextStartedActivity?.also { next = it }?.component?.className == screen.name }
        // Non-null once the wait has matched.
        return next!!
    }

    /**
     * The voucher picture list; it starts out holding only the upload cell.
     */
    private fun pictures(screen: Activity) = screen.findViewById<RecyclerView>(R.id.rv_publish_img)

    /** The transfer screen that paying offline opens. */
    private fun openInfo(code: String): ACT_OffLine_Info {
        payOffline(code)
        return Robolectric.buildActivity(ACT_OffLine_Info::class.java, started(ACT_OffLine_Info::class.java)).setup().get()
    }

    @Test
    fun voucherOfOfflineTransferReachesTheServer() {
        val info = openInfo("DD20240601000001")
        assertEquals("268.50", info.findViewById<TextView>(R.id.tv_money).text.toString())
        assertEquals("数字伙伴供应链有限公司", info.findViewById<TextView>(R.id.tv_account_name_text).text.toString())
        assertEquals("中国工商银行幸福路支行", info.findViewById<TextView>(R.id.tv_account_bank_text).text.toString())
        assertEquals("6222020200112233445", info.findViewById<TextView>(R.id.tv_offline_bank_account).text.toString())

        // The voucher: the upload cell opens the menu, the album item the system picker, which hands back a file.
        val picture = File(app.cacheDir, "transfer.jpg").apply { writeBytes(ByteArray(300) { (it * 7).toByte() }) }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // While no picture is chosen, the first child of the list is the upload cell.
        pictures(info).getChildAt(0).findViewById<View>(R.id.iv_upload_brand_qualification_certificate).performClick()
        // The menu dialog's content is a ViewGroup whose children are TextView items; the album
        // item is found by its text, not by position.
        val menu = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (0 until menu.childCount).map { menu.getChildAt(it) as TextView }.first { it.text == "从相册选择" }.performClick()
        // Robolectric records the picker launch instead of running it, so the result is fed back
        // by hand on the next line.
        val pick = shadowOf(info).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // Two children means one more than the lone upload cell, so the picked picture is in the
        // list.
        waitFor { pictures(info).childCount == 2 }

        info.findViewById<View>(R.id.rt_confirm).performClick()
        // started() waits until confirming has opened the result screen, which then shows the
        // account manager's name and phone.
        val result = Robolectric.buildActivity(ACT_OffLine_Result::class.java, started(ACT_OffLine_Result::class.java)).setup().get()
        assertEquals("李经理", result.findViewById<TextView>(R.id.tv_manager).text.toString())
        assertEquals("13800000001", result.findViewById<TextView>(R.id.tv_manager_phone).text.toString())
        // single() fails unless exactly one voucher URL was stored; the file behind that URL must
        // match the picture written above.
        val url = order("DD20240601000001").getAsJsonArray("vouchers").single().asString
        assertArrayEquals(picture.readBytes(), URL(url).readBytes())
    }

    @Test
    fun confirmWithoutVoucherSendsNothing() {
        val info = openInfo("DD20240601000003")
        // Confirming with only the upload cell in the list is stopped by a toast that asks for a
        // picture first.
        info.findViewById<View>(R.id.rt_confirm).performClick()
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast())
        // openInfo's started() already consumed the transfer screen's intent, so null here means
        // confirming started nothing.
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(order("DD20240601000003").getAsJsonArray("vouchers").isEmpty)
    }

    @Test
    fun closedOrderIsRefused() {
        val pay = payOffline("DD20240601000002")
        // The refusal comes back from the server asynchronously, so the test waits for a toast
        // before checking its text.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("订单已超时关闭", ShadowToast.getTextOfLatestToast())
        // Neither does the transfer screen start, nor does the payment screen close.
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(pay.isFinishing)
    }
}
