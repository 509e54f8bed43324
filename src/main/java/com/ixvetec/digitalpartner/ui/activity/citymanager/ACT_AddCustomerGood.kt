/*
 * Opens an add-customer screen whose title is "添加" followed by the injected name. initView
 * measures the top bar without size limits. It packs that height, the injected serId, shopId and
 * appType, and fixed values into a CustomerPutParamsBean for a FraCustomerGood placed in frame.
 * The back button closes the activity.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import android.view.View
import androidx.databinding.DataBindingUtil
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.CustomerPutParamsBean
import com.ixvetec.digitalpartner.databinding.ActAddCustoumerGoodBinding
import com.ixvetec.digitalpartner.utils.clickNoRepeat
import com.ixvetec.modulebase.base.BaseActivity

class ACT_AddCustomerGood : BaseActivity() {

    private lateinit var dataBinding: ActAddCustoumerGoodBinding
    var fragment: FraCustomerGood? = null
    @JvmField
    var serId = ""
    @JvmField
    var name = ""
    @JvmField
    var shopId = ""
    @JvmField
    var appType = 1

    override fun initView() {

        dataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // With the default empty name, the title reads just "添加".
        dataBinding.name.text = "添加" + name

        val w = View.MeasureSpec.makeMeasureSpec(0,
            View.MeasureSpec.UNSPECIFIED)
        val h = View.MeasureSpec.makeMeasureSpec(0,
            View.MeasureSpec.UNSPECIFIED)
        //不限制宽高测量顶部栏，以取得其实际高度
        dataBinding.rlTop.measure(w, h)
        // The measured height is in pixels and reaches the fragment only through bean.height.
        var height: Int = dataBinding.rlTop.getMeasuredHeight()
        val bean = CustomerPutParamsBean()
        bean.height = height
        bean.key = 1
        bean.isVisable = false
        bean.linkName = ""
        bean.serId = serId
        bean.shopId = shopId
        bean.appType = appType
        fragment = FraCustomerGood().newInstance(bean)
        supportFragmentManager.beginTransaction()
            .apply {
                fragment?.let { add(R.id.frame, it) }
            }
            .commit()


        initEvent()
    }

    private fun initEvent() {
        dataBinding.apply {
            ivBack.clickNoRepeat { finish() }
        }
    }

    override fun getLayoutId() = R.layout.act_add_custoumer_good


}
