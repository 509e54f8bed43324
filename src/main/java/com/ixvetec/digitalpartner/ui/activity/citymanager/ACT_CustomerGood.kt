/*
 * Shows a customer's goods screen: it sets the title from the injected fields, measures the top
 * bar, and passes that height to a FraCustomerGood hosted in R.id.frame, together with the shop,
 * provider, link name and appType. The fields must be set before initView runs, because initView
 * reads them straight away. The click handlers then switch between a normal mode and a remove
 * mode, and tell the fragment which mode is active.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import android.view.View

import androidx.databinding.DataBindingUtil

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.CustomerPutParamsBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.databinding.ActCustoumerGoodBinding
import com.ixvetec.digitalpartner.utils.clickNoRepeat
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.BaseActivity

class ACT_CustomerGood : BaseActivity() {

    @JvmField
    var linkName = ""

    @JvmField
    var name = ""

    @JvmField
    var shopId = ""

    @JvmField
    var serviceProviderId = ""

    @JvmField
    var appType = 0

    private lateinit var dataBinding: ActCustoumerGoodBinding
    var fragment: FraCustomerGood? = null

    override fun initView() {
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        dataBinding.name.text = name

        // appType 2 hides the add button; any other value leaves it as the layout defines it.
        if (appType == 2) {
            dataBinding.tvAdd.visibleOrGone(false)
        }

        // Measure the top bar so the fragment can be told its height
        val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // A size of 0 with UNSPECIFIED lets the bar report its natural height before layout has
        // happened; without this call measuredHeight would still be 0.
        dataBinding.rlTop.measure(w, h)

        val height = dataBinding.rlTop.measuredHeight

        val bean = CustomerPutParamsBean()
        bean.height = height
        bean.key = 0
        // Only appType 1 makes this flag true; 0, 2 or any other value gives false.
        bean.setVisable(appType == 1)
        bean.setLinkName(linkName)
        bean.setSerId(serviceProviderId)
        bean.setShopId(shopId)
        bean.setAppType(appType)

        // Reuses a fragment already attached to the frame, as after a configuration change, so a
        // second copy is not added; in that case the new bean is not passed in and the transaction
        // commits with nothing in it.
        val existing = supportFragmentManager.findFragmentById(R.id.frame) as? FraCustomerGood
        fragment = existing ?: FraCustomerGood().newInstance(bean)

        val transaction = supportFragmentManager.beginTransaction()
        if (existing == null) fragment?.let {
            transaction.add(R.id.frame, it)
        }
        transaction.commit()

        initEvent()
    }

    private fun initEvent() {
        dataBinding.ivBack.clickNoRepeat {
            finish()
        }
        dataBinding.tvAdd.clickNoRepeat {
            ArouteHelper.goAddCustomerGood(serviceProviderId, shopId, name, appType)
                ?.navigation()
        }
        // Remove mode swaps the add/remove bar for Cancel and gives the fragment status 1 with the
        // remove label; Cancel restores the bar and sends status 0 with an empty label.
        dataBinding.tvRemove.clickNoRepeat {
            dataBinding.llAddOrRemove.visibleOrGone(false)
            dataBinding.tvCancel.visibleOrGone(true)
            fragment?.setStatus(getString(R.string.str_remove), 1)
            fragment?.setPriceButtonDismiss(false)
        }
        dataBinding.tvCancel.clickNoRepeat {
            dataBinding.llAddOrRemove.visibleOrGone(true)
            dataBinding.tvCancel.visibleOrGone(false)
            fragment?.setStatus("", 0)
            fragment?.setPriceButtonDismiss(true)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.act_custoumer_good
    }
}
