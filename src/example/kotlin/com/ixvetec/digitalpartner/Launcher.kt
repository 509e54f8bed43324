/*
 * Runs the app from its first screen under Robolectric and prints what each screen shows. The
 * class hooks start a StubServer before the test and stop it afterwards. The test builds
 * ACT_Splash and waits through waitFor until a dialog is showing. It prints that dialog, clicks
 * its agree button, then builds the activity the click started, passing the same intent. texts
 * walks the view tree depth first.
 */
package com.ixvetec.digitalpartner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixvetec.digitalpartner.ui.activity.ACT_Splash
import com.ixvetec.stubserver.StubServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The start, with the host's part done here: the stub backend runs on this machine, Robolectric
 * plays the device, and each screen's visible texts are printed. Run with `mvn test -Dtest=Launcher`.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {
    companion object {
        /**
         * Shared by the two class hooks: start assigns it before any test runs and stop reads it
         * afterwards.
         */
        lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun start() {
            server = startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            server.stop()
        }
    }

    @Test
    fun launch() {
        // setup() takes the activity through its lifecycle up to resume, so its window and views
        // exist before they are printed.
        val splash = Robolectric.buildActivity(ACT_Splash::class.java).setup().get()
        show(splash)
        // getLatestDialog is null until some dialog has been created, so the test waits for one
        // that is showing before reading it.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        println("== dialog ${dialog.javaClass.simpleName}")
        texts(dialog.window!!.decorView)
        // The ?. makes a dialog without btn_agree a silent no-op; no activity then starts, and the
        // wait below never succeeds.
        dialog.findViewById<View>(R.id.btn_agree)?.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication())
        waitFor { started.peekNextStartedActivity() != null }
        val next = started.nextStartedActivity
        // The intent names its activity only by class name, so the class is loaded by that name
        // and built with the same intent, keeping its extras.
        show(Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get())
    }

    private fun show(activity: Activity) {
        println("== screen ${activity.javaClass.simpleName}")
        texts(activity.window.decorView)
    }

    private fun texts(view: View) {
        // isShown is false when this view or any ancestor is hidden, so returning here skips the
        // whole hidden subtree.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i))
    }
}
