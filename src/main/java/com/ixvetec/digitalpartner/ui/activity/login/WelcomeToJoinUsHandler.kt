/*
 * Drives the activity's data loading on the looper of the thread that constructs this handler. A
 * load message starts initJsonData on a worker thread, success sets isLoaded, and failure is
 * ignored.
 */
package com.ixvetec.digitalpartner.ui.activity.login

import android.os.Handler
import android.os.Message

internal class WelcomeToJoinUsHandler(
    private val activity: ACT_WelcomeToJoinUs
) : Handler() {
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            activity.MSG_LOAD_DATA -> {
                // The null check means repeated load messages start at most one worker thread per
                // activity.
                if (activity.thread == null) {
                    activity.thread = Thread { activity.initJsonData() }
                    activity.thread!!.start()
                }
            }
            activity.MSG_LOAD_SUCCESS -> {
                activity.isLoaded = true
            }
            activity.MSG_LOAD_FAILED -> {
            }
        }
    }

}
