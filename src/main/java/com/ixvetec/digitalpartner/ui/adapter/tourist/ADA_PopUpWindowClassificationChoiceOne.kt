/*
 * Lists top-level classification entries by name and highlights those whose choose flag is set
 * with a distinct text colour and background. Selection state lives on the item beans, so each
 * convert call redraws a row from its bean alone. Changing the highlight means updating choose and
 * refreshing the adapter.
 */
package com.ixvetec.digitalpartner.ui.adapter.tourist

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.ProprietaryOrSupplierGoodsClassifyTreeBeanListOne

class ADA_PopUpWindowClassificationChoiceOne(layoutResId: Int) :
    BaseQuickAdapter<ProprietaryOrSupplierGoodsClassifyTreeBeanListOne, BaseViewHolder>(layoutResId) {
    override fun convert(
        helper: BaseViewHolder?,
        item: ProprietaryOrSupplierGoodsClassifyTreeBeanListOne?
    ) {
        if (helper != null && item != null) {
            helper.setText(R.id.tv_name, item.name)
            // Both branches set the colour and background, so a recycled row never keeps the
            // highlighted look of an earlier item.
            if (item.choose) {
                // Passing a colour resource to getDrawable yields a solid-colour drawable that
                // fills the row background.
                helper.getView<AppCompatTextView>(R.id.tv_name)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_00B2B3))
                (helper.getView<AppCompatTextView>(R.id.tv_name)).background =
                    ContextCompat.getDrawable(mContext, R.color.color_FAFBFB)
            } else {
                helper.getView<AppCompatTextView>(R.id.tv_name)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_303333))
                (helper.getView<AppCompatTextView>(R.id.tv_name)).background =
                    ContextCompat.getDrawable(mContext, R.color.color_FFFFFF)
            }
        }
    }
}
