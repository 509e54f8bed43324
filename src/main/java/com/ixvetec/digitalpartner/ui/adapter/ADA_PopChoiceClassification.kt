/*
 * Shows category names in a choice popup, with the same selection styling as the brand list. The
 * row whose layout position equals the stored position gets white text and the selected
 * background.
 */
package com.ixvetec.digitalpartner.ui.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R

class ADA_PopChoiceClassification(layoutRes: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutRes) {

    /**
     * The first row is selected until the caller sets another position.
     */
    private var position = 0

    fun getPositions(): Int = position

    fun setPosition(positions: Int) {
        // Rows that are already bound keep their old styling until they are rebound.
        position = positions
    }

    override fun convert(helper: BaseViewHolder?, item: String?) {
        if(helper!=null && item!=null){
            helper.setText(R.id.tv_supplier_category_or_brand,item)

            if(getPositions()==helper.layoutPosition){
                helper.getView<AppCompatTextView>(R.id.tv_supplier_category_or_brand).setTextColor(ContextCompat.getColor(mContext,R.color.color_FFFFFF))

                helper.getView<AppCompatTextView>(R.id.tv_supplier_category_or_brand).background = ContextCompat.getDrawable(
                    mContext,R.drawable.shape_supplier_category_or_brand_item_selected)
            }else{
                helper.getView<AppCompatTextView>(R.id.tv_supplier_category_or_brand).setTextColor(ContextCompat.getColor(mContext,R.color.color_user_center_text_color))
                helper.getView<AppCompatTextView>(R.id.tv_supplier_category_or_brand).background = ContextCompat.getDrawable(
                    mContext,R.drawable.shape_supplier_category_or_brand_item_unselected)
            }
        }
    }
}
