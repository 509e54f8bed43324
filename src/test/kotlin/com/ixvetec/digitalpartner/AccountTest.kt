/*
 * Robolectric tests that drive the account screens against a local backend. They fill fields,
 * click buttons, follow each intent the app starts through nextScreen, open the target with open,
 * and check toasts, the server's stored state and the pages it returns. Helpers log in by
 * password, store a seed user directly, post a manager's audit straight to the server, and pick
 * pictures through the album item of the menu the slot opens.
 */
package com.ixvetec.digitalpartner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.ixvetec.digitalpartner.bean.UserBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.ui.activity.ACT_Main
import com.ixvetec.digitalpartner.ui.activity.login.ACT_FindPassword
import com.ixvetec.digitalpartner.ui.activity.login.ACT_InputVerificationCode
import com.ixvetec.digitalpartner.ui.activity.login.ACT_Login
import com.ixvetec.digitalpartner.ui.activity.login.ACT_UpdatePassword
import com.ixvetec.digitalpartner.ui.activity.login.ACT_UserIdentification
import com.ixvetec.digitalpartner.ui.activity.login.ACT_UserSigningStatus
import com.ixvetec.digitalpartner.ui.activity.login.ACT_WelcomeToJoinUs
import com.ixvetec.digitalpartner.ui.webview.WebViewActivity
import com.ixvetec.digitalpartner.ui.widgets.TitleBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class AccountTest : BackendTest() {
    /**
     * Provides the cache directory for test pictures and the target for granted permissions.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Opens the screen that the app asked for last, as the system would. */
    private inline fun <reified T : Activity> open(): T = Robolectric.buildActivity(T::class.java, nextScreen()).setup().get()

    private fun passwordLogin(phone: String, password: String): ACT_Login {
        // Each call builds a fresh login screen, so two logins in one test use separate screens.
        val login = Robolectric.buildActivity(ACT_Login::class.java).setup().get()
        // Switches to password login, then fills the fields and ticks the terms box before the
        // button is clicked, so the click sees a complete form.
        login.findViewById<View>(R.id.tv_login_password).performClick()
        login.findViewById<EditText>(R.id.et_user_phone).setText(phone)
        login.findViewById<EditText>(R.id.et_user_password).setText(password)
        login.findViewById<CheckBox>(R.id.check_box_agree_terms).isChecked = true
        login.findViewById<Button>(R.id.btn_get_validate_code).performClick()
        return login
    }

    /** Stores a seed store owner of account.json as the signed-in user. */
    private fun signIn(goTo: Int, userId: String, mobile: String, shopId: String) = Constant.saveUserInfo(
        UserBean(goTo, "", userId, "t", "2", "", mobile, "", false, 0, "", shopId, "", "3001", "", "李经理", "13800000001", "", "", "1002"))

    /** The manager's audit of a pending shop, as the city manager's app sends it. */
    private fun audit(shopId: String, state: Int) {
        // Posts straight to the test server with HttpURLConnection, outside the app, so the shop's
        // sign state changes as if set from another app.
        val post = URL(server.baseUrl() + "basic/api/v1/hbt/managerAuditCustomer").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Content-Type", "application/json")
        // Both values are sent as JSON strings, for example {"customerId":"2002","signState":"7"}.
        post.outputStream.write("""{"customerId":"$shopId","signState":"$state"}""".toByteArray())
        // Reading the response completes the request, and the answer must carry code 200.
        assertTrue(post.inputStream.readBytes().decodeToString().contains("\"code\":200"))
    }

    @Test
    fun passwordResetStoresTheNewPassword() {
        val login = Robolectric.buildActivity(ACT_Login::class.java).setup().get()
        // The phone typed on the login screen is carried to the reset screen, which shows it in
        // the field with the et_verification_code id.
        login.findViewById<EditText>(R.id.et_user_phone).setText("13800000002")
        login.findViewById<View>(R.id.tv_forger_password).performClick()
        val find = open<ACT_FindPassword>()
        assertEquals("13800000002", text(find, R.id.et_verification_code))
        find.findViewById<View>(R.id.btn_confirm).performClick()
        val input = open<ACT_InputVerificationCode>()
        // The code is taken from the server's state for that phone instead of from a message.
        input.findViewById<EditText>(R.id.et_verification_code).setText(server.state().codes["13800000002"])
        input.findViewById<View>(R.id.btn_confirm).performClick()
        val update = open<ACT_UpdatePassword>()
        // On the update screen the same id holds the new password.
        update.findViewById<EditText>(R.id.et_verification_code).setText("newpass1")
        update.findViewById<View>(R.id.btn_confirm).performClick()
        // After saving, the app goes back to login, and the server must have stored the new
        // password.
        assertEquals(ACT_Login::class.java.name, nextScreen().component!!.className)
        assertEquals("newpass1", server.state().account("13800000002", "2").password)

        // The old password now fails with a toast, while the new one reaches ACT_Main.
        passwordLogin("13800000002", "store123")
        // The toast appears only after the server answers, hence the wait.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        passwordLogin("13800000002", "newpass1")
        assertEquals(ACT_Main::class.java.name, nextScreen().component!!.className)
    }

    @Test
    fun resetScreensCheckTheirFields() {
        ArouteHelper.goForgetPassword("")!!.navigation()
        val find = open<ACT_FindPassword>()
        val phone = find.findViewById<EditText>(R.id.et_verification_code)
        val next = find.findViewById<Button>(R.id.btn_confirm)
        // Next stays disabled until the phone has 11 digits; with 10 digits it is still off.
        assertFalse(next.isEnabled)
        phone.setText("1390000000")
        assertFalse(next.isEnabled)
        phone.setText("13900000000")
        next.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // 13900000000 is well formed but has no account, so the server's refusal shows as a toast
        // and no screen opens.
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast())
        assertNull(started.nextStartedActivity)

        // Each later screen is opened directly through the router with its arguments, skipping the
        // steps before it.
        ArouteHelper.goInputVerificationCode(2, "13800000002", 1, "下一步")!!.navigation()
        val input = open<ACT_InputVerificationCode>()
        // Two digits are fewer than a code needs, so confirm stays disabled.
        input.findViewById<EditText>(R.id.et_verification_code).setText("12")
        assertFalse(input.findViewById<Button>(R.id.btn_confirm).isEnabled)

        ArouteHelper.goUpdatePassword("13800000002", true)!!.navigation()
        val update = open<ACT_UpdatePassword>()
        // "abc12" is not accepted as a new password, so confirm stays disabled.
        update.findViewById<EditText>(R.id.et_verification_code).setText("abc12")
        assertFalse(update.findViewById<Button>(R.id.btn_confirm).isEnabled)
    }

    @Test
    fun signingStatusShowsTheShopAndLeadsOn() {
        // Owner 13800000003 logs in and lands on the signing status screen, whose shop details
        // load from the server.
        passwordLogin("13800000003", "wang123")
        val status = open<ACT_UserSigningStatus>()
        waitFor { text(status, R.id.tv_store_name).isNotEmpty() }
        assertEquals("资料审核", status.findViewById<TitleBar>(R.id.titlebar).centerTx!!.text)
        assertEquals("王家商行", text(status, R.id.tv_enterprise_name))
        assertEquals("会员店", text(status, R.id.tv_customer_type))
        assertEquals("上海市上海市长宁区", text(status, R.id.tv_area))
        assertEquals("李经理", text(status, R.id.tv_city_manager))
        // The update-data button opens the join form, with this shop's id 2002 passed as
        // userStoreID.
        status.findViewById<View>(R.id.btn_goto_update_data).performClick()
        val form = nextScreen()
        assertEquals(ACT_WelcomeToJoinUs::class.java.name, form.component!!.className)
        assertEquals("2002", form.getStringExtra("userStoreID"))

        // Reopened as the splash opens it for the stored user: sign now, then the manager's approval.
        ArouteHelper.goUserSigningStatus(2, Constant.SHOPID)!!.navigation()
        val again = open<ACT_UserSigningStatus>()
        // For goTo 2, signing now leads to the identification screen.
        again.findViewById<View>(R.id.btn_immediately_signed).performClick()
        assertEquals(ACT_UserIdentification::class.java.name, nextScreen().component!!.className)
        // After the audit sets state 7 for shop 2002, a refresh reloads the status, which opens
        // ACT_Main and finishes this screen.
        audit("2002", 7)
        again.findViewById<SmartRefreshLayout>(R.id.sr_signing_status).autoRefresh()
        assertEquals(ACT_Main::class.java.name, nextScreen().component!!.className)
        assertTrue(again.isFinishing)
    }

    @Test
    fun refusedShopShowsTheReasonSignsByItsPageAndLogsOut() {
        // The refused shop's owner is stored directly instead of logging in; goTo 3 with shop 2003
        // makes the screen show the refusal reason.
        signIn(3, "1004", "13800000004", "2003")
        ArouteHelper.goUserSigningStatus(3, "2003")!!.navigation()
        val status = open<ACT_UserSigningStatus>()
        waitFor { text(status, R.id.tv_reson).isNotEmpty() }
        assertEquals("营业执照照片不清晰", text(status, R.id.tv_reson))
        assertEquals(View.VISIBLE, status.findViewById<View>(R.id.rl_registration_results).visibility)
        // For this shop, signing now opens a web page instead of the identification screen. The
        // page's URL is fetched to check that it names the shop.
        status.findViewById<View>(R.id.btn_immediately_signed).performClick()
        val page = nextScreen()
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertTrue(URL(page.getStringExtra("url")).readText().contains("刘氏烟酒店"))
        // Logging out returns to the login screen and clears the stored user id.
        status.findViewById<View>(R.id.btn_logout).performClick()
        assertEquals(ACT_Login::class.java.name, nextScreen().component!!.className)
        assertEquals("", Constant.USERID)
    }

    /** Picks a picture for the slot through the menu's album item and the system picker, and waits for its upload. */
    private fun pick(screen: ACT_UserIdentification, slot: Int, shown: Int, name: String, meanwhile: () -> Unit = {}): File {
        // The 64 bytes depend on the name's length (11, 9 and 8 characters for the three names
        // used), so each picture's content differs and can be matched after upload.
        val picture = File(app.cacheDir, name).apply { writeBytes(ByteArray(64) { (it * name.length).toByte() }) }
        screen.findViewById<View>(slot).performClick()
        // The slot's tap shows a menu dialog whose rows are the children of its content view's
        // first child; the album row is found by its title.
        val menu = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (0 until menu.childCount).map { menu.getChildAt(it) as TextView }.first { it.text == "从相册选择" }.performClick()
        // The album row must start a GET_CONTENT picker. Its result is fed back with the picture's
        // file URI, as the system picker would return it.
        val chooser = started.nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.action)
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // meanwhile runs after the result is delivered and before the wait, so it acts while the
        // upload is in progress.
        meanwhile()
        // The slot's delete icon turning visible marks the upload as finished.
        waitFor { screen.findViewById<View>(shown).visibility == View.VISIBLE }
        return picture
    }

    private fun openIdentification(): ACT_UserIdentification {
        signIn(2, "1003", "13800000003", "2002")
        // The image permission is granted up front, so picking needs no permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        ArouteHelper.goUserIdentification()!!.navigation()
        val screen = open<ACT_UserIdentification>()
        // The company and operator fields are filled with valid values, leaving only the photos to
        // supply.
        mapOf(R.id.et_enterprise_name to "王家商行", R.id.et_unified_social_credit_code to "91310000MA1K000002",
            R.id.et_legal_person_name to "王五", R.id.tv_operator_person_name to "王老板", R.id.tv_operator_person_id to "310101199001010099")
            .forEach { (id, value) -> screen.findViewById<EditText>(id).setText(value) }
        return screen
    }

    @Test
    fun identificationUploadsThePhotosAndOpensTheReturnedPage() {
        val screen = openIdentification()
        // The licence slot's delete is tapped before a new licence picture is picked for it.
        screen.findViewById<View>(R.id.iv_business_license_del).performClick()
        val pictures = listOf(
            pick(screen, R.id.iv_business_license_uploaded_pic, R.id.iv_business_license_del, "licence.jpg"),
            // Another slot tapped while the upload runs leaves the picture where it was picked.
            pick(screen, R.id.iv_font_of_id_card, R.id.iv_font_of_id_card_del, "front.jpg") {
                screen.findViewById<View>(R.id.iv_back_of_id_card).performClick()
            },
            pick(screen, R.id.iv_back_of_id_card, R.id.iv_back_of_id_card_del, "back.jpg"))
        // Confirm submits the form; the app opens the returned web page and finishes the
        // identification screen.
        screen.findViewById<View>(R.id.btn_confirm).performClick()
        val page = nextScreen()
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertTrue(screen.isFinishing)
        val html = URL(page.getStringExtra("url")).readText()
        assertTrue(html.contains("王家商行") && html.contains("王老板"))
        // Every img src in the returned page is collected. There must be three, and each must
        // serve exactly the bytes of the picture picked for its slot, in the same order.
        val sources = Regex("src=\"([^\"]+)\"").findAll(html).map { it.groupValues[1] }.toList()
        assertEquals(3, sources.size)
        pictures.zip(sources).forEach { (file, url) -> assertArrayEquals(file.readBytes(), URL(url).readBytes()) }
    }

    @Test
    fun identificationNeedsItsFieldsAndPhotos() {
        val screen = openIdentification()
        val confirm = screen.findViewById<Button>(R.id.btn_confirm)
        // With the operator fields filled, confirm starts enabled. Choosing the legal person role
        // disables it, and switching back to agent enables it again.
        assertTrue(confirm.isEnabled)
        screen.findViewById<View>(R.id.btn_legal_person).performClick()
        assertFalse(confirm.isEnabled)
        screen.findViewById<View>(R.id.btn_agent).performClick()
        assertTrue(confirm.isEnabled)
        // Clearing the agent's id disables confirm. It comes back on only once the legal person
        // role has its own id.
        screen.findViewById<EditText>(R.id.tv_operator_person_id).setText("")
        assertFalse(confirm.isEnabled)
        screen.findViewById<View>(R.id.btn_legal_person).performClick()
        screen.findViewById<EditText>(R.id.tv_legal_person_id).setText("310101198502020022")
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        // With no photos uploaded, confirm only shows a toast about the ID card front; the screen
        // neither finishes nor opens another.
        assertEquals("请重新上传身份证正面图片", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        assertNull(started.nextStartedActivity)
    }
}
