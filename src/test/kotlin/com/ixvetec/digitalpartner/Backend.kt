package com.ixvetec.digitalpartner

import android.os.Looper
import com.ixvetec.stubserver.StubServer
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
