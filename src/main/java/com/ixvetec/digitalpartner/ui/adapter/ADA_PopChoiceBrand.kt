/*
 * Lists brands in a choice popup and highlights the single row whose layout position matches the
 * stored position. That row gets white text and the selected background; every other row gets the
 * unselected style.
 */
package com.ixvetec.digitalpartner.ui.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.TouristBrandListBean

class ADA_PopChoiceBrand(layoutRes: Int) : BaseQuickAdapter<TouristBrandListBean, BaseViewHolder>(layoutRes) {

    /**
     * Starts at 0, so the first row is highlighted until the caller sets another position.
     */
    private var position = 0

    fun getPositions(): Int = position

    /**
     * This only stores the value; rows change style only when they are bound again, because
     * convert reads position at bind time.
     */
    fun setPosition(positions: Int) {
        position = positions
    }

    override fun convert(helper: BaseViewHolder?, item: TouristBrandListBean?) {
        if(helper!=null && item!=null){
            helper.setText(R.id.tv_supplier_category_or_brand,item.brandName)

            // The comparison uses the holder's layoutPosition, so the stored value must use the
            // same numbering.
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
