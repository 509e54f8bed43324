/*
 * Shows a customer-activity settings screen from a CustomerActivityPutParamsBean passed in the
 * intent extra "bean". initView reads the bean first, because setTopText and the
 * FraCustomerActivity placed in frame both depend on it. The title bar's right text opens this
 * same route again through ArouteHelper with a copied bean whose joinType is 2.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import androidx.databinding.DataBindingUtil
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.CustomerActivityPutParamsBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.databinding.ActCustoumerActivityBinding
import com.ixvetec.modulebase.base.BaseActivity

class ACT_AddCustomerActivity : BaseActivity() {

    private lateinit var dataBinding : ActCustoumerActivityBinding

    var fragment: FraCustomerActivity?  = null


    @JvmField
    var bean  = CustomerActivityPutParamsBean()


    override fun initView() {
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId())

        dataBinding.titlebar.centerTx?.setText(getString(R.string.str_setting_customer_activity))
        // The extra must hold a CustomerActivityPutParamsBean, because the header texts and the
        // fragment are both built from this value.
        bean = intent.getSerializableExtra("bean") as CustomerActivityPutParamsBean
        setTopText()
        fragment = FraCustomerActivity().newInstance(bean)
        supportFragmentManager.beginTransaction()
            .apply {
                fragment?.let { add(R.id.frame, it) }
            }
            .commit()



        initEvent()
    }

    private fun setTopText() {
        dataBinding.apply {
            // Screens opened by the right button always carry joinType 2, so this blanks the right
            // label on those screens.
            if (bean.joinType == 2){
                titlebar.rightTx?.text = ""
            }
            tvCurrentLinkPhone.text = bean.linkPhone
            tvCurrentShopName.text = bean.shopName
            tvCurrentName.text =bean.name
        }
    }

    private fun initEvent() {
        dataBinding.apply {
            titlebar.rightTx?.setOnClickListener {
                // Copies the identifying fields into a fresh bean rather than passing the current
                // one, so joinType 2 is set without changing this screen's bean.
                ArouteHelper.goAddCustomerActivity(CustomerActivityPutParamsBean().apply {
                    joinType = 2
                    linkPhone = bean.linkPhone
                    shopName = bean.shopName
                    serviceProviderId = bean.serviceProviderId
                    shopId = bean.shopId
                    name = bean.name
                    type = bean.type
                    shopCode = bean.shopCode
                })?.navigation()
            }
        }
    }

    override fun getLayoutId() = R.layout.act_custoumer_activity


}
