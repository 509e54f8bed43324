package com.ixvetec.digitalpartner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.ui.activity.login.ACT_Login
import com.ixvetec.digitalpartner.ui.activity.login.ACT_UserSigningStatus
import com.ixvetec.digitalpartner.ui.activity.login.ACT_WelcomeToJoinUs
import com.ixvetec.stubserver.State
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
class RegisterTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication()

    /** The screen that a link of the login screen opens. */
    private fun <T : Activity> fromLogin(link: Int, type: Class<T>): T {
        val login = Robolectric.buildActivity(ACT_Login::class.java).setup().get()
        login.findViewById<View>(link).performClick()
        return Robolectric.buildActivity(type, nextScreen()).setup().get()
    }

    private fun type(screen: Activity, id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)

    /** Taps the items with these texts, one after the other, in the menu or picker shown last. */
    private fun choose(vararg texts: String) {
        val shown = views(ShadowDialog.getLatestDialog().window!!.decorView)
        val picker = shown.filterIsInstance<ListView>().singleOrNull()
            ?: return shown.filterIsInstance<TextView>().first { it.text == texts.single() }.performClick().let {}
        for (text in texts) {
            val p = (0 until picker.adapter.count).first { picker.adapter.getItem(it) == text }
            picker.performItemClick(picker.adapter.getView(p, null, picker), p, p.toLong())
        }
    }

    /** Taps the field until its picker opens (the screen asks the server again while it has no list yet). */
    private fun openPicker(screen: Activity, id: Int) = waitFor {
        screen.findViewById<View>(id).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.isShowing && views(dialog.window!!.decorView).any { it is ListView }
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Taps the slot, chooses the album and hands back a picture through the system picker; the bytes sent. */
    private fun upload(screen: Activity, slot: Int, name: String): ByteArray {
        val picture = File(app.cacheDir, name).apply { writeBytes(name.toByteArray()) }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        screen.findViewById<View>(slot).performClick()
        choose("从相册选择")
        val pick = shadowOf(screen).nextStartedActivityForResult
        started.nextStartedActivity // the same request, as the application saw it
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        return picture.readBytes()
    }

    /** Reads the agreement to its end and agrees. */
    private fun agree() {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<WebView>(R.id.webview_agreement).scrollTo(0, 10)
        dialog.findViewById<View>(R.id.btn_agree).performClick()
        assertFalse(dialog.isShowing)
    }

    private fun shop(phone: String): State.Shop = server.state().shops.single { it.linkPhone == phone }

    @Test
    fun storeRegistersAndGoesToSigningStatus() {
        val form = fromLogin(R.id.btn_apply_for, ACT_WelcomeToJoinUs::class.java)
        agree()
        type(form, R.id.et_store_name, "好邻居超市")
        form.findViewById<View>(R.id.tv_company_type).performClick()
        choose("会员店")
        openPicker(form, R.id.tv_sales_department)
        choose("幸福城供应链服务有限公司")
        openPicker(form, R.id.tv_the_city_manager)
        choose("李经理")
        type(form, R.id.et_enterprise_name, "好邻居商贸有限公司")
        waitFor { form.isLoaded }
        form.findViewById<View>(R.id.tv_provincial_city).performClick()
        choose("浙江省", "杭州市", "西湖区")
        type(form, R.id.et_store_detailed_address, "文三路 8 号")
        type(form, R.id.et_contact_name, "周老板")
        type(form, R.id.et_user_phone, "13900000011")
        form.findViewById<View>(R.id.btn_resend).performClick()
        waitFor { server.state().codes.containsKey("13900000011") }
        type(form, R.id.et_verification_code, server.state().codes["13900000011"]!!)
        val licence = upload(form, R.id.iv_business_license_uploaded_pic, "licence.jpg")
        waitFor { form.findViewById<View>(R.id.iv_business_license_del).visibility == View.VISIBLE }
        upload(form, R.id.iv_for_store_uploaded_pic, "front.jpg")
        waitFor { form.findViewById<View>(R.id.iv_for_store_uploaded_pic_del).visibility == View.VISIBLE }
        upload(form, R.id.iv_in_store_uploaded_pic, "inside.jpg")
        waitFor { form.findViewById<View>(R.id.iv_in_store_uploaded_pic_del).visibility == View.VISIBLE }
        form.findViewById<CheckBox>(R.id.check_box_agree_terms).isChecked = true
        assertTrue(form.findViewById<View>(R.id.btn_confirm).isEnabled)
        form.findViewById<View>(R.id.btn_confirm).performClick()

        val status = nextScreen()
        assertEquals(ACT_UserSigningStatus::class.java.name, status.component!!.className)
        val shop = shop("13900000011")
        assertEquals(shop.id, status.getStringExtra("userStoreID"))
        assertEquals(shop.id, Constant.SHOPID)
        assertEquals(listOf("好邻居超市", "4", "1002", "好邻居商贸有限公司", "浙江省杭州市西湖区", "文三路 8 号", "周老板", "120.130396,30.259242"),
            listOf(shop.name, shop.type, shop.managerId, shop.enterpriseName, shop.province + shop.city + shop.area, shop.address, shop.linkName, shop.longitude + "," + shop.latitude))
        assertArrayEquals(licence, URL(shop.licenseUrl).readBytes())
        assertEquals(1, server.state().account("13900000011", "2").goTo)
    }
}
