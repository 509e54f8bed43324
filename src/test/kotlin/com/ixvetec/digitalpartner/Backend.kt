package com.ixvetec.digitalpartner

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixvetec.digitalpartner.bean.UserBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.dialog.CommonAddCarDialog
import com.ixvetec.stubserver.StubServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Starts the stub backend (on that port, any when 0) and points the app at it; call before the
 * application is created. The seed users' stored sign-ins ("t1", "t2") are sessions on it.
 */
fun startBackend(port: Int = 0): StubServer {
    val server = StubServer.start(port)
    System.setProperty("digitalpartner.api.url", server.baseUrl())
    server.state().tokens.putAll(mapOf("t1" to "1001", "t2" to "1002"))
    return server
}

/** Runs the main looper, letting its clock move on, until the condition holds. */
fun waitFor(condition: () -> Boolean) {
    val end = System.nanoTime() + 15_000_000_000
    while (!condition()) {
        check(System.nanoTime() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}

/** The add-to-cart dialog, once a tap has opened it. */
fun shownCartDialog(): CommonAddCarDialog {
    fun shown() = ShadowDialog.getShownDialogs().filterIsInstance<CommonAddCarDialog>().lastOrNull { it.isShowing }
    waitFor { shown() != null }
    return shown()!!
}

/** The text that a view of the screen or row shows. */
fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

/** The views a list shows now, in order. */
fun children(list: ViewGroup) = (0 until list.childCount).map { list.getChildAt(it) }

/** Stores the seed's store owner 1001 (shop 2001) as the signed-in user. */
fun signInStoreOwner() =
    Constant.saveUserInfo(UserBean(7, "张店长", "1001", "t1", "2", "", "13800000002", "", false, 0, "", "2001", "张记便利店", "", "", "", "", "", "", ""))

/** Stores the seed's city manager 1002 (service provider 3001) as the signed-in user. */
fun signInCityManager() =
    Constant.saveUserInfo(UserBean(0, "李经理", "1002", "t2", "1", "", "13800000001", "", false, 0, "", "", "幸福城供应链服务有限公司", "3001", "", "", "", "", "", ""))

/** A test whose app talks to the stub backend: one server for the class, started before the app. */
abstract class BackendTest {
    companion object {
        lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    protected val started = shadowOf(RuntimeEnvironment.getApplication())

    /** Starts the server afresh from its seed, on the port the app knows. */
    protected fun restartServer() {
        val port = server.port()
        server.stop()
        server = startBackend(port)
    }

    /** The screen the app asked for last. */
    protected fun nextScreen(): Intent {
        waitFor { started.peekNextStartedActivity() != null }
        return started.nextStartedActivity
    }
}
