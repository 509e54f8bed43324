/*
 * A single shared click listener that logs out: it clears stored user info, finishes every
 * activity tracked by AppManager, then navigates to login.
 */
package com.ixvetec.digitalpartner.ui.activity.login

import android.view.View

import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.modulebase.AppManager

/**
 * 初始化监听的点击事件：清除用户信息并跳转登录
 */
internal object WelcomeToJoinUsInitViewClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        Constant.clearUserInfo()
        AppManager.getAppManager()?.finishAllActivity()
        ArouteHelper.goLogin()?.navigation()
    }
}
