/*
 * Routed at USER_SIGN_FAIL, this screen shows the manager's name and phone from Constant and dials
 * that number on tap through DialogUtil.callPhone.
 */
package com.ixvetec.digitalpartner.ui.activity.home

import com.alibaba.android.arouter.facade.annotation.Route
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.utils.DialogUtil
import com.ixvetec.modulebase.base.BaseActivity

import kotlinx.android.synthetic.main.act_sign_fail.*

@Route(path = ArouteHelper.USER_SIGN_FAIL)
class ACT_SignFail : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.act_sign_fail
    }

    override fun initView() {
        tv_manger_phone.text = Constant.MANGER_PHONE
        tv_manger_name.text = Constant.MANGER_NAME
        tv_manger_phone.setOnClickListener {
            // Dials the displayed text, set from Constant.MANGER_PHONE above.
            DialogUtil.callPhone(this, tv_manger_phone.text.toString())
        }
    }
}
