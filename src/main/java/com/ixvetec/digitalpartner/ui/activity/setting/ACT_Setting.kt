/*
 * Builds the settings screen by setting a white status bar, the title and a fixed version label,
 * then attaching a click handler to each row. Personal info, password change and logout go through
 * ArouteHelper routes. Policy and agreement open through goToWebTitle, while About Us starts
 * WebViewActivity directly with extras. The phone row dials whatever number the layout shows.
 */
package com.ixvetec.digitalpartner.ui.activity.setting

import android.content.Intent
import android.os.Bundle
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.config.ConstantApi
import com.ixvetec.digitalpartner.ui.webview.WebViewActivity
import com.ixvetec.digitalpartner.utils.DialogUtil
import com.ixvetec.digitalpartner.utils.goToWebTitle
import com.ixvetec.modulebase.AppManager
import com.ixvetec.modulebase.base.BaseActivity
import com.ixvetec.modulebase.utils.StatusBarUtils
import kotlinx.android.synthetic.main.act_my_setting.*

class ACT_Setting : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.act_my_setting
    }

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, R.color.color_FFFFFF)
        titlebar.centerTx?.text = getString(R.string.str_my_setting)
        // The version text is a literal and is not read from the installed package, so it must be
        // edited by hand on each release.
        tv_version.text = "3.2.0"

        // 个人信息
        rl_info.setOnClickListener {
            ArouteHelper.goDoorInfo()?.navigation()
        }

        // 退出登录
        tv_out_login.setOnClickListener {
            // Stored user info is cleared first, then every activity tracked by AppManager is
            // finished, and only then is login opened, so login starts on an emptied stack.
            Constant.clearUserInfo()
            AppManager.getAppManager()?.finishAllActivity()
            ArouteHelper.goLogin()?.navigation()
        }

        // 政策
        rl_policy.setOnClickListener {
            goToWebTitle(this@ACT_Setting, ConstantApi.policyUrl(), getString(R.string.str_policy))
        }
        // 协议
        rl_agreement.setOnClickListener {
            goToWebTitle(this@ACT_Setting, ConstantApi.protocolUrl(), getString(R.string.str_agreement))
        }
        // 关于我们
        rl_about.setOnClickListener {
            // Unlike the policy and agreement rows, this row builds the extras by hand, with the
            // keys url and title and a type of 1.
            val bundle = Bundle()
            bundle.putString("url", ConstantApi.aboutUs)
            bundle.putString("title", mContext.getString(R.string.str_about_us))
            bundle.putInt("type", 1)
            val intent = Intent(this, WebViewActivity().javaClass)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // 修改密码
        rl_modify_password.setOnClickListener {
            // Passes the stored Constant.PHONE value and false to the route.
            ArouteHelper.goUpdatePassword(Constant.PHONE, false)?.navigation()
        }

        // 打电话
        ll_phone.setOnClickListener {
            // The number dialled is the current text of tv_phone, so changing the number shown in
            // the layout also changes the number called.
            DialogUtil.callPhone(this@ACT_Setting, tv_phone.text.toString())
        }
    }
}
