/*
 * Shows the rebate amount passed in through `money` and routes to the rebate detail, history and
 * performance pages. A title-bar image opens WebViewActivity with a url, type 1 and a title read
 * from the bundle. A single onClick dispatches the three row clicks by view id.
 */
package com.ixvetec.digitalpartner.ui.activity.my

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.ConstantApi
import com.ixvetec.digitalpartner.ui.webview.WebViewActivity
import com.ixvetec.digitalpartner.utils.MoneyHelperUtil
import com.ixvetec.modulebase.base.BaseActivity
import com.ixvetec.modulebase.utils.StatusBarUtils
import kotlinx.android.synthetic.main.act_my_rebate.*

class ACT_Rebate : BaseActivity(), View.OnClickListener {

    // Written by the generated injector, and stays 0.0 when no "money" extra arrives.
    @JvmField
    var money: Double = 0.0

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, R.color.color_FFFFFF)
        tv_rebate_money.text = MoneyHelperUtil.decimal(money)
        initEvent()
    }

    private fun initEvent() {
        // rightImage is nullable, so no listener is set when the title bar has no right image.
        titlebar.rightImage?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("url", ConstantApi.getRebateUrl())
            val intent = Intent(this, WebViewActivity().javaClass)
            bundle.putInt("type", 1)
            bundle.putString("title", mContext.getString(R.string.str_rebate_state))
            // The bundle is attached only after all three keys are put, so the intent carries all
            // of them.
            intent.putExtras(bundle)
            startActivity(intent)
        }


        rl_rebate.setOnClickListener(this)
        rl_check_performance.setOnClickListener(this)
        rl_check_rebate_history.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view or an unmatched id falls through the when and does nothing.
        when(v?.id){
            R.id.rl_rebate ->{
                ArouteHelper.goMyRebateDetail()?.navigation()
            }
            //查看回佣记录
            R.id.rl_check_rebate_history->{
                ArouteHelper.goMyRebateHistory()?.navigation()
            }
            //业绩达成情况
            R.id.rl_check_performance->{
                ArouteHelper.goPerformancezhiTarget()?.navigation()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.act_my_rebate

}
