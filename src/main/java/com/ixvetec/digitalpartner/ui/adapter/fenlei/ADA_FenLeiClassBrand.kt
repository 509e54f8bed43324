/*
 * Binds BrandBean items to rows with a title and a logo passed to loadRadius. constantId is
 * registered for the adapter's child-click callbacks.
 */
package com.ixvetec.digitalpartner.ui.adapter.fenlei

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.fenlei.BrandBean
import com.ixvetec.digitalpartner.utils.loadRadius

//分类二级品牌
class ADA_FenLeiClassBrand(layoutResId: Int) :
    BaseQuickAdapter<BrandBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder?, item: BrandBean?) {
        helper?.let {
            item?.let {
                helper.setText(R.id.tv_title, item.name)
                loadRadius(item.logoUrl, helper.getView(R.id.iv_img), 8)
            }
        // This sits outside the item check, so a row with a null item still reports clicks.
        helper.addOnClickListener(R.id.constantId)

        }
    }

}
