/*
 * Shows a customer's details header and hosts a FraCustomerActivity below it, both fed from the
 * bean passed in the "bean" intent extra. initView binds the layout, reads the bean, fills the
 * header, attaches the fragment and then wires the title bar. The title bar's right button opens
 * the add-customer screen with a copy of the current customer.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import androidx.databinding.DataBindingUtil
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.CustomerActivityPutParamsBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.databinding.ActCustoumerActivityBinding
import com.ixvetec.modulebase.base.BaseActivity

class ACT_CustomerActivity: BaseActivity() {

    private lateinit var dataBinding: ActCustoumerActivityBinding
    var fragment: FraCustomerActivity? = null
    @JvmField
    var bean: CustomerActivityPutParamsBean =
        CustomerActivityPutParamsBean()

    override fun getLayoutId(): Int {
        return R.layout.act_custoumer_activity
    }

    override fun initView() {
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // This reads the same extra the injector sets, so bean is filled even if injection never
        // ran. A missing extra makes this cast throw.
        bean = intent.getSerializableExtra("bean") as CustomerActivityPutParamsBean
        setTopText()
        val existing = supportFragmentManager.findFragmentById(R.id.frame) as? FraCustomerActivity
        // After recreation, the FragmentManager restores the earlier fragment into R.id.frame, so
        // that fragment is reused instead of a second one being built from bean.
        fragment = existing ?: FraCustomerActivity().newInstance(bean)
        val transaction = supportFragmentManager.beginTransaction()
        // The fragment is added to R.id.frame only when none has been restored there.
        if (existing == null) fragment?.let { transaction.add(R.id.frame, it) }
        transaction.commit()
        initEvent()
    }

    private fun setTopText(){
        dataBinding.tvCurrentLinkPhone.text = bean.linkPhone
        dataBinding.tvCurrentShopName.text = bean.shopName
        dataBinding.tvCurrentName.text = bean.name
    }

    private fun initEvent(){
        dataBinding.titlebar.rightTx?.setOnClickListener {
            // The local bean shadows the field, so the field is reached through
            // this@ACT_CustomerActivity. The listed fields are copied from the current customer,
            // and joinType is set to 2.
            val bean = CustomerActivityPutParamsBean().apply {
                joinType = 2
                linkPhone = this@ACT_CustomerActivity.bean.linkPhone
                shopName = this@ACT_CustomerActivity.bean.shopName
                serviceProviderId = this@ACT_CustomerActivity.bean.serviceProviderId
                shopId = this@ACT_CustomerActivity.bean.shopId
                name = this@ACT_CustomerActivity.bean.name
                type = this@ACT_CustomerActivity.bean.type
                shopCode = this@ACT_CustomerActivity.bean.shopCode
            }
            ArouteHelper.goAddCustomerActivity(bean)?.navigation()
        }
    }

}
