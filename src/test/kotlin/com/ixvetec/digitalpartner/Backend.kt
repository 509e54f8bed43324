package com.ixvetec.digitalpartner

import android.content.Intent
import android.os.Looper
import com.ixvetec.digitalpartner.bean.UserBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.stubserver.StubServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the stub backend and points the app at it; call before the application is created. */
fun startBackend(): StubServer {
    val server = StubServer.start(0)
    System.setProperty("digitalpartner.api.url", server.baseUrl())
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

    /** The screen the app asked for last. */
    protected fun nextScreen(): Intent {
        waitFor { started.peekNextStartedActivity() != null }
        return started.nextStartedActivity
    }
}
