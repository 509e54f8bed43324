/*
 * Holds a list of strings, but convert sets nothing, so each row shows its inflated layout
 * unchanged.
 */
package com.ixvetec.digitalpartner.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ADA_SupplierClassItem(layoutRes: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutRes) {
    override fun convert(helper: BaseViewHolder?, item: String?) {

    }

}
