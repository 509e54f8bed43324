/*
 * Binds each AllUserContractInfoBean to a contract list row with its names, an optional validity
 * range and a coloured status label. The cid given at construction decides, for every row, whether
 * the validity views appear. The status code picks both the label and the colour.
 */
package com.ixvetec.digitalpartner.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.AllUserContractInfoBean

class ADA_CityManagerContractManagement(layoutResId: Int, var cid: String) : BaseQuickAdapter<AllUserContractInfoBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: AllUserContractInfoBean) {
        helper?.setText(R.id.tv_customer_name, item.contractName)
        helper?.setText(R.id.tv_store_name, item.shopName)
        helper?.setText(R.id.tv_company_name, item.managerName)
        // In this adapter, setGone with false hides the view, so when cid is "1" or "3" both
        // validity views are removed from the row.
        if(cid=="1" || cid=="3"){

            helper?.setGone(R.id.tv_validity_for_contract_time, false)
            helper?.setGone(R.id.tv_validity_for_contract_default, false)
        }else{

            helper?.setGone(R.id.tv_validity_for_contract_time, true)
            helper?.setGone(R.id.tv_validity_for_contract_default, true)

            // Each time string must contain a space, and only the part before the first space is
            // kept, so "a b" becomes "a". The two parts are then joined with "  -  ".
            var startDate = item.updateTime
            startDate = startDate.substring(0,startDate.indexOf(" "))
            var endDate =item.overTime
            endDate = endDate.substring(0,endDate.indexOf(" "))
            helper?.setText(R.id.tv_validity_for_contract_time, "$startDate  -  $endDate")
        }
        // The status is compared as a string, so its numeric type does not matter. Any code other
        // than 0, 2, 6 or 7, including 1, falls to the default label.
        when (item.status.toString()) {
            "0" -> {
                helper?.setText(R.id.tv_audit_status, "无效合同")
                helper?.setTextColor(R.id.tv_audit_status,ContextCompat.getColor(mContext, R.color.color_default_orange))
            }
            "2" -> {
                helper?.setText(R.id.tv_audit_status, "等待客户签约")
                helper?.setTextColor(R.id.tv_audit_status,ContextCompat.getColor(mContext, R.color.color_default_green))
            }
            "6" ->
            {
                helper?.setText(R.id.tv_audit_status, "等待盖章")
                helper?.setTextColor(R.id.tv_audit_status,ContextCompat.getColor(mContext, R.color.color_default_green))
            }
            "7" ->
            {
                helper?.setText(R.id.tv_audit_status, "已生效")
                helper?.setTextColor(R.id.tv_audit_status,ContextCompat.getColor(mContext, R.color.color_default))
            }
            else ->{
                helper?.setText(R.id.tv_audit_status, "待签约")
                helper?.setTextColor(R.id.tv_audit_status,ContextCompat.getColor(mContext, R.color.color_default))
            }

        }

    }
}
