/*
 * Robolectric tests of the settings screen against the test backend, signed in as a store owner
 * before each test. One test logs out and expects the login screen, an empty Constant.USERID and a
 * closing settings screen. The other walks from settings into the password screen and checks the
 * new password in the stub server's state.
 */
package com.ixvetec.digitalpartner

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.ui.activity.login.ACT_Login
import com.ixvetec.digitalpartner.ui.activity.login.ACT_UpdatePassword
import com.ixvetec.digitalpartner.ui.activity.setting.ACT_Setting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingTest : BackendTest() {

    @Before
    fun signIn() {
        signInStoreOwner()
    }

    @Test
    fun logoutForgetsTheUser() {
        val setting = Robolectric.buildActivity(ACT_Setting::class.java).setup().get()
        setting.findViewById<View>(R.id.tv_out_login).performClick()
        assertEquals(ACT_Login::class.java.name, nextScreen().component!!.className)
        assertEquals("", Constant.USERID)
        assertTrue(setting.isFinishing)
    }

    @Test
    fun passwordChangeReachesTheServer() {
        Robolectric.buildActivity(ACT_Setting::class.java).setup().get()
            .findViewById<View>(R.id.rl_modify_password).performClick()
        val change = Robolectric.buildActivity(ACT_UpdatePassword::class.java, nextScreen()).setup().get()
        // The new password is typed into the field with id et_verification_code, and the test
        // expects that text to be saved as the password.
        change.findViewById<EditText>(R.id.et_verification_code).setText("newpass1")
        change.findViewById<View>(R.id.btn_confirm).performClick()
        // A finished screen is taken as the sign that the request was answered; reading the server
        // earlier could still see the old password.
        waitFor { change.isFinishing }
        assertEquals("newpass1", server.state().users.first { it.mobile == "13800000002" }.password)
    }
}
