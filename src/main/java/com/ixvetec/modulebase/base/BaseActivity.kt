/*
 * Base for screens. onCreate locks portrait orientation, resets the configuration to defaults,
 * injects router arguments, styles a white light status bar, inflates getLayoutId(), registers
 * with AppManager, and then calls initView and initData in that order. A transparent loading
 * dialog is built on first use and reused after that; onDestroy dismisses it and removes the
 * activity from AppManager.
 */
package com.ixvetec.modulebase.base

import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.ixvetec.modulebase.AppManager
import com.ixvetec.modulebase.R
import com.ixvetec.modulebase.dialog.BaseLoadingView
import com.ixvetec.modulebase.utils.StatusBarUtils

abstract class BaseActivity : AppCompatActivity() {

    abstract fun getLayoutId(): Int

    abstract fun initView()
    lateinit var mContext:Context
        protected set

    private var loadingDialog: Dialog? = null
    private var baseLoadingView: BaseLoadingView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestedOrientation= ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // A fresh default Configuration replaces the current one, so the user's font scale and
        // similar settings are ignored.
        val configuration = Configuration()
        configuration.setToDefaults()
        resources.updateConfiguration(configuration, resources.displayMetrics)

        //注入路由
        ARouter.getInstance().inject(this)
        StatusBarUtils.immersion(this,true)
        StatusBarUtils.setStatusBarColor(this,R.color.color_FFFFFF)
        StatusBarUtils.setAndroidNativeLightStatusBar(this,true)


        setContentView(getLayoutId())
        // mContext is assigned before initView and initData, which may read it.
        mContext = this
        AppManager.appManager!!.addActivity(this)
        initView()
        initData()
    }

    open fun initData(){

    }

    open fun showLoadingDialogs(){
        // The dialog is built once per activity, and calling this while it is already showing does
        // nothing.
        if(loadingDialog == null) {
            loadingDialog = Dialog(this, R.style.transparent_dialog)
            loadingDialog!!.setContentView(R.layout.dialog_loading)
            loadingDialog!!.setCanceledOnTouchOutside(false)
        }
        if (!loadingDialog!!.isShowing()) {
            loadingDialog!!.show()
        }
    }

    open fun dismissLoadingDialogs(){
        if(loadingDialog != null){
            if (loadingDialog!!.isShowing()) {
                loadingDialog!!.dismiss()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        if(loadingDialog!=null)
            loadingDialog!!.dismiss()
        loadingDialog = null
        // Removes this activity from AppManager's stack, which keeps the stack in step with the
        // activities that are still alive.
        AppManager.appManager!!.finishActivity(this)
    }
}
