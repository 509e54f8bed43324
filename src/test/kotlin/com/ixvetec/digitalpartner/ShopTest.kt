/*
 * Tests of shop screens against the test backend. Each test saves a store owner through
 * Constant.saveUserInfo, with only the provider id changing, then opens a screen and builds its
 * activity from the intent that nextScreen returns. The tests cover provider details for a known
 * provider, the server's error toast for an unknown one, and reaching the store info screen from
 * settings.
 */
package com.ixvetec.digitalpartner

import android.view.View
import android.widget.TextView
import com.ixvetec.digitalpartner.bean.UserBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.ui.activity.my.ACT_ServiceInfo
import com.ixvetec.digitalpartner.ui.activity.setting.ACT_Setting
import com.ixvetec.digitalpartner.ui.activity.setting.ACT_StoreInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShopTest : BackendTest() {

    /** Store owner 1001 of shop 2001, served by provider 3001 and looked after by manager 1002, as login stores them. */
    private fun signIn(serviceProviderId: String) {
        // The provider id is the only field the tests vary: 3001 is expected to resolve on the
        // stub server and 3999 not.
        Constant.saveUserInfo(UserBean(7, "张店长", "1001", "t1", "2", "", "13800000002", "", false, 0, "", "2001", "张记便利店",
            serviceProviderId, "", "李经理", "13800000001", "1", "", "1002"))
    }

    private fun openServiceInfo(): ACT_ServiceInfo {
        // navigation() only asks for the screen to start, and Robolectric does not launch started
        // activities on its own, so the activity is built by hand from that intent.
        ArouteHelper.goServiceInfo()!!.navigation()
        return Robolectric.buildActivity(ACT_ServiceInfo::class.java, nextScreen()).setup().get()
    }

    @Test
    fun serviceInfoShowsTheShopsProvider() {
        signIn("3001")
        val info = openServiceInfo()
        // The fields fill in only after the response arrives, so the test waits for the name
        // before reading all four.
        waitFor { text(info, R.id.tv_name).isNotEmpty() }
        assertEquals("幸福城供应链服务有限公司", text(info, R.id.tv_name))
        assertEquals("浙江省杭州市西湖区文三路 100 号", text(info, R.id.tv_address))
        // The expected company and phone equal the manager's name and mobile saved in signIn.
        assertEquals("李经理", text(info, R.id.tv_company))
        assertEquals("13800000001", text(info, R.id.tv_phone))
    }

    @Test
    fun unknownProviderShowsTheServersError() {
        signIn("3999")
        val info = openServiceInfo()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("店铺不存在", ShadowToast.getTextOfLatestToast())
        // The name is expected to stay empty when the request fails.
        assertEquals("", text(info, R.id.tv_name))
    }

    @Test
    fun storeInfoOpensFromTheSettings() {
        signIn("3001")
        Robolectric.buildActivity(ACT_Setting::class.java).setup().get().findViewById<View>(R.id.rl_info).performClick()
        val store = Robolectric.buildActivity(ACT_StoreInfo::class.java, nextScreen()).setup().get()
        assertEquals("店铺详情", store.findViewById<TextView>(R.id.custom_title_centerTx).text.toString())
    }
}
