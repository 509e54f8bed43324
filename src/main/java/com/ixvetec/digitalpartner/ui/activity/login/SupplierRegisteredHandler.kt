/*
 * The handler drives ACT_SupplierRegistered's data loading. MSG_LOAD_DATA runs initJsonData on a
 * background thread, at most once. MSG_LOAD_SUCCESS sets isLoaded. MSG_LOAD_FAILED and any other
 * message are ignored.
 */
package com.ixvetec.digitalpartner.ui.activity.login

import android.os.Handler
import android.os.Message

class SupplierRegisteredHandler(val registered: ACT_SupplierRegistered) : Handler() {
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            registered.MSG_LOAD_DATA -> if (registered.thread == null) { //如果已创建就不再重新创建子线程了
                registered.thread = Thread(Runnable {
                    registered.initJsonData()
                })
                registered.thread!!.start()
            }
            registered.MSG_LOAD_SUCCESS -> registered.isLoaded = true
            registered.MSG_LOAD_FAILED -> {
            }
            else -> {
            }
        }
    }
}
