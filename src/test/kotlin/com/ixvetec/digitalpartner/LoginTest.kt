package com.ixvetec.digitalpartner

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.ixvetec.digitalpartner.ui.activity.login.ACT_Login
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val login = Robolectric.buildActivity(ACT_Login::class.java).setup().get()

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
        assertTrue(view<Button>(R.id.btn_get_validate_code_citymanager).isEnabled)
    }
}
