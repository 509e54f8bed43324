/*
 * Sets up app-wide libraries when the process starts and keeps static access to the application.
 * The constructor's init block registers default header and footer factories for
 * SmartRefreshLayout. onCreate then stores the instance and context and starts ARouter, MMKV,
 * Bugly crash reporting and the network services, in that order. The companion's context and
 * getInstance read lateinit fields, so they work only after onCreate has set them.
 */
package com.ixvetec.digitalpartner

import android.app.Application
import android.content.Context
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.config.ConstantApi
import com.ixvetec.modulebase.utils.AppUtils

class MyApplication : Application() {

    companion object {
        private lateinit var appContext: Context
        val context: Context
            get() {
                return appContext.applicationContext
            }

        private lateinit var appInstance: MyApplication

        fun getInstance(): MyApplication {
            return appInstance
        }
    }

    init {
        // These lambdas read appContext only when SmartRefreshLayout calls them, not here in the
        // constructor; if one ran before onCreate set appContext, the lateinit read would throw.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { _, _ ->
            val header = ClassicsHeader(appContext)
            header.setAccentColor(ContextCompat.getColor(appContext, R.color.color_default_black))
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { _, _ ->
            //指定为经典Footer
            val footer = ClassicsFooter(appContext)
            footer.setAccentColor(ContextCompat.getColor(appContext, R.color.color_default_black))
        }
    }

    override fun onCreate() {
        super.onCreate()
        AppUtils.getAppName(this)
        ARouter.init(this)
        // This is set only after super.onCreate, the app-name call and ARouter.init, so anything
        // reading context or getInstance before this point would throw.
        appContext = this
        appInstance = this
        initMMKV()
        initBuggly()
        initNet()
        initDB()

    }

    private fun initMMKV() {
        MMKV.initialize(this)
    }

    private fun initBuggly() {
        CrashReport.initCrashReport(this, Constant.CARSH_KEY, true)
    }


    private fun initNet() {
        // The base URL comes from ConstantApi.url, and ApiRequest.init throws if it is null.
        ApiRequest.init(url = ConstantApi.url)

    }

    override fun onTerminate() {
        super.onTerminate()
        ARouter.getInstance().destroy()
    }

    private fun initDB() {
    }
}
