/*
 * Drives the splash screen through its startup paths against the test backend. Each test sets the
 * stub server's version record for app "3" to choose between no update, an optional update and a
 * forced one. The tests also cover the privacy dialog on first start, routing a stored user, and
 * an unreachable server. Dialogs are awaited through ShadowDialog because they appear only after
 * the startup work. ExitTrap catches the System.exit that refusing the agreement is expected to
 * cause.
 */
package com.ixvetec.digitalpartner

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.bean.UserBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.config.ConstantApi
import com.ixvetec.digitalpartner.dialog.AppVersionUpdateDialog
import com.ixvetec.digitalpartner.dialog.PrivacyAgreementDialog
import com.ixvetec.digitalpartner.ui.activity.ACT_Main
import com.ixvetec.digitalpartner.ui.activity.ACT_Splash
import com.ixvetec.digitalpartner.ui.activity.citymanager.ACT_CityManagerHome
import com.ixvetec.digitalpartner.ui.activity.login.ACT_Login
import com.ixvetec.digitalpartner.ui.activity.login.ACT_UserSigningStatus
import com.ixvetec.digitalpartner.ui.webview.WebViewActivity
import com.ixvetec.stubserver.StubServer
import com.liulishuo.okdownload.OkDownloadProvider
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
class SplashTest : BackendTest() {
    /**
     * The tests change this record in place, so setUp resets its versions before each test.
     */
    private val app = server.state().apps["3"]!!

    @Before
    fun setUp() {
        // With these defaults the tests expect no update dialog; raising latestVersion to 3.3.0 is
        // what makes one appear.
        app.latestVersion = "3.2.0"
        app.minVersion = "3.0.0"
    }

    /**
     * setup() runs create, start and resume, so the splash begins its startup work here.
     */
    private fun launch(): ACT_Splash = Robolectric.buildActivity(ACT_Splash::class.java).setup().get()

    private inline fun <reified T> shownDialog(): T {
        // The dialog must be of type T and still showing; checking only the type could pick up a
        // dialog that was already dismissed. reified lets is T see the type at run time.
        waitFor { ShadowDialog.getLatestDialog() is T && ShadowDialog.getLatestDialog().isShowing }
        return ShadowDialog.getLatestDialog() as T
    }

    @Test
    fun firstStartAgreeGoesToLogin() {
        val splash = launch()
        val privacy = shownDialog<PrivacyAgreementDialog>()
        privacy.findViewById<View>(R.id.btn_agree).performClick()
        assertEquals(ACT_Login::class.java.name, nextScreen().component!!.className)
        assertTrue(MMKV.defaultMMKV().decodeBool("user_is_first_open_app", false))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun storedUserOpensTheirHome() {
        // Marking the app as opened before skips the privacy dialog, so each launch goes straight
        // to routing the saved user.
        MMKV.defaultMMKV().encode("user_is_first_open_app", true)
        // Each call launches a fresh splash, so each saved user below is routed by its own launch.
        fun next(): android.content.Intent {
            launch()
            return nextScreen()
        }
        // goTo 7 with type 2 is expected to open ACT_Main. goTo 2 is expected to open the
        // signing-status screen carrying status 2 and shop 2001. Type 1 with goTo 0 is expected to
        // open the city manager home.
        Constant.saveUserInfo(user(goTo = 7, type = "2"))
        assertEquals(ACT_Main::class.java.name, next().component!!.className)
        Constant.saveUserInfo(user(goTo = 2, type = "2"))
        val status = next()
        assertEquals(ACT_UserSigningStatus::class.java.name, status.component!!.className)
        assertEquals(2, status.getIntExtra("userSigningStatus", 0))
        assertEquals("2001", status.getStringExtra("userStoreID"))
        Constant.saveUserInfo(user(goTo = 0, type = "1"))
        assertEquals(ACT_CityManagerHome::class.java.name, next().component!!.className)
    }

    private fun user(goTo: Int, type: String) = UserBean(
        goTo, "name", "1001", "token", type, "", "13800000002", "", false, 0, "", "2001", "shop",
        "3001", "", "", "", "1", "", ""
    )

    @Test
    fun refuseEndsTheApp() {
        val splash = launch()
        val privacy = shownDialog<PrivacyAgreementDialog>()
        // Creating the trap installs it at once, so it is made right before the click and released
        // in finally; otherwise later code would keep running under it.
        val exit = ExitTrap()
        try {
            privacy.findViewById<View>(R.id.btn_refuse).performClick()
        } catch (e: SecurityException) {
        } finally {
            exit.release()
        }
        // A null status would mean exit was never attempted; 0 means it was attempted with status
        // 0.
        assertEquals(0, exit.status)
        assertTrue(splash.isFinishing)
        // The default of true makes this fail if the flag was stored as true; refusing must leave
        // it false or unset.
        assertFalse(MMKV.defaultMMKV().decodeBool("user_is_first_open_app", true))
    }

    @Test
    fun optionalUpdateCanBeSkipped() {
        app.latestVersion = "3.3.0"
        launch()
        val update = shownDialog<AppVersionUpdateDialog>()
        val cancel = update.findViewById<TextView>(R.id.tv_disagree)
        assertEquals(View.VISIBLE, cancel.visibility)
        assertEquals("是否更新当前版本", update.findViewById<TextView>(R.id.tv_content).text.toString())
        // Skipping the optional update continues into the normal first start, so the privacy
        // dialog follows.
        cancel.performClick()
        shownDialog<PrivacyAgreementDialog>()
    }

    @Test
    fun updateDownloadsThePackageAndInstallsIt() {
        app.latestVersion = "3.3.0"
        // The test expects the install intent as the next screen, so permission to install
        // packages is granted first.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setCanRequestPackageInstalls(true)
        // The device starts the manifest's providers with the app; Robolectric leaves that to us.
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        launch()
        shownDialog<AppVersionUpdateDialog>().findViewById<View>(R.id.tv_agree).performClick()
        val install = nextScreen()
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The file must match, byte for byte, what the stub server serves at the app's download
        // path. The bytes are compared as lists because assertEquals has no value equality for
        // arrays.
        val apk = File(Constant.DOWNLOAD_PATH + Constant.APK)
        assertEquals(URL(server.baseUrl() + app.downloadPath()).readBytes().toList(), apk.readBytes().toList())
    }

    @Test
    fun forcedUpdateHasNoCancel() {
        app.latestVersion = "3.3.0"
        // A minimum version equal to the latest is what makes the update forced.
        app.minVersion = "3.3.0"
        launch()
        val update = shownDialog<AppVersionUpdateDialog>()
        assertEquals(View.GONE, update.findViewById<View>(R.id.tv_disagree).visibility)
        assertEquals("当前版本需要更新，请更新版本", update.findViewById<TextView>(R.id.tv_content).text.toString())
    }

    @Test
    fun agreementLinksOpenThePages() {
        launch()
        val privacy = shownDialog<PrivacyAgreementDialog>()
        val text = privacy.findViewById<TextView>(R.id.tv_privacy_agreement_dialog_tips_two)
        // Exactly two clickable spans are expected: the protocol link first and the policy link
        // second.
        val links = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
        assertEquals(2, links.size)
        links[0].onClick(text)
        val protocol = started.nextStartedActivity
        // A second tap at once is taken for a double click and opens nothing.
        links[1].onClick(text)
        assertNull(started.nextStartedActivity)
        // Waiting 2100 ms is expected to outlast the double-click window, so this tap opens the
        // page.
        Thread.sleep(2100)
        links[1].onClick(text)
        val policy = started.nextStartedActivity
        assertEquals(ConstantApi.protocolUrl(), protocol.getStringExtra("url"))
        assertEquals(ConstantApi.policyUrl(), policy.getStringExtra("url"))
        val page = Robolectric.buildActivity(WebViewActivity::class.java, policy).setup().get()
        val web = page.findViewById<android.webkit.WebView>(R.id.web_view)
        assertEquals(ConstantApi.policyUrl(), shadowOf(web).lastLoadedUrl)
        assertEquals(policy.getStringExtra("title"), page.findViewById<TextView>(R.id.custom_title_centerTx).text.toString())
        // Fetches the page straight from its URL to check that the server serves the page whose
        // title is kept in its state.
        val html = java.net.URL(ConstantApi.policyUrl()).readText()
        assertTrue(html.contains(server.state().pages["policy"]!!.title))
    }

    @Test
    fun unreachableServerClosesTheSplash() {
        // Port 0 takes any free port; stopping the server at once leaves a base URL that nothing
        // listens on, so every request fails to connect.
        val closed = StubServer.start(0)
        closed.stop()
        // ApiRequest is pointed at the dead address before launch so that the splash's first
        // request fails.
        ApiRequest.init(closed.baseUrl())
        val splash = launch()
        waitFor { splash.isFinishing }
        assertEquals("请检查网络状态", ShadowToast.getTextOfLatestToast())
    }
}

/** Turns System.exit into a SecurityException and remembers its status. */
class ExitTrap : SecurityManager() {
    /**
     * Stays null until exit is attempted, then holds the status of the latest attempt.
     */
    var status: Int? = null
    /**
     * Read before the init block below installs this manager, because initializers run in
     * declaration order, so release can put the earlier one back.
     */
    private val before = System.getSecurityManager()

    init {
        System.setSecurityManager(this)
    }

    override fun checkExit(status: Int) {
        this.status = status
        // Throwing stops the JVM from exiting; the exception unwinds through the click and is
        // caught in the test.
        throw SecurityException("exit")
    }

    /**
     * An empty check lets every other permission through, so only exiting is blocked while the
     * trap is installed.
     */
    override fun checkPermission(perm: java.security.Permission?) {
    }

    fun release() {
        System.setSecurityManager(before)
    }
}
