/*
 * Drives the login screen: which button is enabled for which input, the switch to the city-manager
 * form, password logins for a store owner and a city manager, a refused password, and the code
 * login. After a login it checks the Constant values the app filled in and the backend's records
 * through server.state(), such as the issued token and the stored codes.
 */
package com.ixvetec.digitalpartner

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.ui.activity.ACT_Main
import com.ixvetec.digitalpartner.ui.activity.citymanager.ACT_CityManagerHome
import com.ixvetec.digitalpartner.ui.activity.login.ACT_InputVerificationCode
import com.ixvetec.digitalpartner.ui.activity.login.ACT_Login
import org.junit.Assert.assertNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest : BackendTest() {
    /**
     * JUnit makes a new test-class instance for each test, so each test gets its own freshly
     * set-up login activity.
     */
    private val login = Robolectric.buildActivity(ACT_Login::class.java).setup().get()

    /**
     * Switches to password mode first; in that mode the same btn_get_validate_code button submits
     * the phone and password instead of asking for a code.
     */
    private fun passwordLogin(phone: String, password: String) {
        view<View>(R.id.tv_login_password).performClick()
        view<EditText>(R.id.et_user_phone).setText(phone)
        view<EditText>(R.id.et_user_password).setText(password)
        view<CheckBox>(R.id.check_box_agree_terms).isChecked = true
        view<Button>(R.id.btn_get_validate_code).performClick()
    }

    /**
     * The view type is taken from the call site; a wrong type fails with a ClassCastException
     * where the result is used.
     */
    private fun <T : View> view(id: Int): T = login.findViewById(id)

    @Test
    fun customerFormNeedsPhoneAndTerms() {
        assertEquals(View.VISIBLE, view<View>(R.id.ll_login).visibility)
        assertEquals(View.GONE, view<View>(R.id.rl_city_manager).visibility)
        val send = view<Button>(R.id.btn_get_validate_code)
        assertFalse(send.isEnabled)
        view<EditText>(R.id.et_user_phone).setText("13800000002")
        assertFalse(send.isEnabled)
        view<CheckBox>(R.id.check_box_agree_terms).isChecked = true
        assertTrue(send.isEnabled)
        // Only the leading digit changes, from 1 to 2, and the button turns off again although the
        // terms box stays checked.
        view<EditText>(R.id.et_user_phone).setText("23800000002")
        assertFalse(send.isEnabled)
    }

    @Test
    fun identitySwitchShowsCityManagerForm() {
        view<View>(R.id.rl_user_identity).performClick()
        assertEquals(View.VISIBLE, view<View>(R.id.rl_city_manager).visibility)
        assertEquals(View.GONE, view<View>(R.id.ll_login).visibility)
        assertEquals(login.getString(R.string.str_customer), view<TextView>(R.id.tv_home_user_identity).text)
        view<EditText>(R.id.et_user_phone_citymanager).setText("13800000001")
        // This form enables its button on the phone number alone; no terms box is checked here.
        assertTrue(view<Button>(R.id.btn_get_validate_code_citymanager).isEnabled)
    }

    @Test
    fun storeOwnerPasswordLoginOpensMain() {
        passwordLogin("13800000002", "store123")
        assertEquals(ACT_Main::class.java.name, nextScreen().component!!.className)
        assertEquals("1001", Constant.USERID)
        assertEquals("2001", Constant.SHOPID)
        // The token the app holds must be a key in the backend's token map, so it was issued by
        // that server.
        assertTrue(server.state().tokens.containsKey(Constant.TOKEN))
    }

    @Test
    fun wrongPasswordIsRefused() {
        passwordLogin("13800000002", "wrong-one")
        // The answer arrives asynchronously, so the toast is awaited; afterwards no screen has
        // been started and USERID is still empty.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        assertEquals("", Constant.USERID)
        assertNull(started.nextStartedActivity)
    }

    @Test
    fun cityManagerPasswordLoginOpensTheirHome() {
        view<View>(R.id.rl_user_identity).performClick()
        view<View>(R.id.tv_login_password_citymanager).performClick()
        view<EditText>(R.id.et_user_phone_citymanager).setText("13800000001")
        view<EditText>(R.id.et_user_password_citymanager).setText("city123")
        view<Button>(R.id.btn_get_validate_code_citymanager).performClick()
        assertEquals(ACT_CityManagerHome::class.java.name, nextScreen().component!!.className)
        assertEquals("3001", Constant.SERVICEID)
        assertEquals("幸福城供应链服务有限公司", Constant.SHOPNAME)
    }

    @Test
    fun codeLoginTakesTheCodeSent() {
        view<EditText>(R.id.et_user_phone).setText("13800000002")
        view<CheckBox>(R.id.check_box_agree_terms).isChecked = true
        view<Button>(R.id.btn_get_validate_code).performClick()
        val codeScreen = nextScreen()
        assertEquals(ACT_InputVerificationCode::class.java.name, codeScreen.component!!.className)
        val input = Robolectric.buildActivity(ACT_InputVerificationCode::class.java, codeScreen).setup().get()
        // The code is read from what the backend stored for the phone; after the confirm it is
        // gone from that map.
        val code = server.state().codes["13800000002"]!!
        input.findViewById<EditText>(R.id.et_verification_code).setText(code)
        input.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals(ACT_Main::class.java.name, nextScreen().component!!.className)
        assertFalse(server.state().codes.containsKey("13800000002"))
    }
}
