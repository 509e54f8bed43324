/*
 * Renders each registered category or brand as a text chip whose name is always shown and whose
 * colors follow the item's choose flag.
 */
package com.ixvetec.digitalpartner.ui.adapter.home

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.SupplierRegisteredCategoryOrBrandBean

class SupplierCategoryOrBrandAdapter(layoutResId : Int) : BaseQuickAdapter<SupplierRegisteredCategoryOrBrandBean, BaseViewHolder>(layoutResId){
    override fun convert(helper: BaseViewHolder?, item: SupplierRegisteredCategoryOrBrandBean?) {
        if (helper != null && item != null) {
            helper.setText(R.id.tv_supplier_category_or_brand,item.name)
            // Both branches set text color and background together, because a recycled holder
            // would otherwise keep the previous row's selected or unselected look.
            if (item.choose){
                //选中
                helper.getView<AppCompatTextView>(R.id.tv_supplier_category_or_brand)
                    .setTextColor(ContextCompat.getColor(mContext,R.color.color_FFFFFF))
                helper.getView<AppCompatTextView>(R.id.tv_supplier_category_or_brand)
                    .setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_supplier_category_or_brand_item_selected))
            }else{
                //没选中
                helper.getView<AppCompatTextView>(R.id.tv_supplier_category_or_brand)
                    .setTextColor(ContextCompat.getColor(mContext,R.color.color_user_center_text_color))
                helper.getView<AppCompatTextView>(R.id.tv_supplier_category_or_brand)
                    .setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_supplier_category_or_brand_item_unselected))
            }
        }
    }
}
