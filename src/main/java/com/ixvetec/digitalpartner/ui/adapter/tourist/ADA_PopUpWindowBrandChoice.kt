/*
 * Binds each brand entry's name into the tv_name view of the given item layout, skipping rows
 * where the helper or item is null.
 */
package com.ixvetec.digitalpartner.ui.adapter.tourist

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.ProprietaryOrSupplierGoodsBrandBeanList

/**
 * The layoutResId passed in must contain a view with id tv_name.
 */
class ADA_PopUpWindowBrandChoice(layoutResId: Int) :
    BaseQuickAdapter<ProprietaryOrSupplierGoodsBrandBeanList, BaseViewHolder>(layoutResId) {
    override fun convert(
        helper: BaseViewHolder?,
        item: ProprietaryOrSupplierGoodsBrandBeanList?
    ) {
        if (helper != null && item != null) {
            helper.setText(R.id.tv_name, item.name)
        }
    }
}
