/*
 * Shows a settings screen titled with the user's name and a logout action. Logout clears the
 * stored user info, then calls AppManager's finishAllActivity, and finally navigates to the login
 * route.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import androidx.appcompat.widget.AppCompatTextView
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant.USER_NAME
import com.ixvetec.digitalpartner.config.Constant.clearUserInfo
import com.ixvetec.modulebase.AppManager
import com.ixvetec.modulebase.base.BaseActivity
import com.ixvetec.modulebase.utils.StatusBarUtils

/**
 * 城市经理设置
 */
class ACT_CityManagerSetting : BaseActivity() {

    override fun getLayoutId(): Int {
       return R.layout.act_city_manager_setting
    }

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this,R.color.color_FFFFFF)
      val  tvUserInfo = findViewById<AppCompatTextView>(R.id.tv_user_info)
        tvUserInfo.text = "$USER_NAME"+"的个人中心"
        findViewById<AppCompatTextView>(R.id.tv_out_login).setOnClickListener{
            clearUserInfo()
            AppManager.getAppManager()?.finishAllActivity()
            ArouteHelper.goLogin()?.navigation()
        }
    }
}
