/*
 * Binds third-level classification entries into a list inside a pop-up chooser. Each entry's name
 * goes into tv_name, and its styling comes only from the item's choose flag. BaseQuickAdapter
 * calls convert once for each visible row, so the row is restyled every time it is bound.
 */
package com.ixvetec.digitalpartner.ui.adapter.tourist

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.ProprietaryOrSupplierGoodsClassifyTreeBeanListThree

class ADA_PopUpWindowClassificationChoiceThree(layoutResId: Int) :
    BaseQuickAdapter<ProprietaryOrSupplierGoodsClassifyTreeBeanListThree, BaseViewHolder>(layoutResId) {
    override fun convert(
        helper: BaseViewHolder?,
        item: ProprietaryOrSupplierGoodsClassifyTreeBeanListThree?
    ) {
        helper ?: return
        item?.let {
            helper.setText(R.id.tv_name, item.name)
            // Only the text color tells a chosen entry from an unchosen one, because both branches
            // assign the same background. Both branches set the color explicitly so a recycled row
            // never keeps the previous item's color.
            if (item.choose) {
                helper.getView<AppCompatTextView>(R.id.tv_name)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_00B2B3))
                helper.getView<AppCompatTextView>(R.id.tv_name)
                    .background = ContextCompat.getDrawable(mContext, R.color.color_F5F6F8)
            } else {
                helper.getView<AppCompatTextView>(R.id.tv_name)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_303333))
                helper.getView<AppCompatTextView>(R.id.tv_name)
                    .background = ContextCompat.getDrawable(mContext, R.color.color_F5F6F8)
            }
        }
    }

}
