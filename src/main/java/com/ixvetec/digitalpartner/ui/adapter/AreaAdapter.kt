/*
 * Binds a Scope's province, city and district into three text views. The row laid out at position
 * 1 is styled bold with color_303333, and every other row gets normal weight with color_606666.
 */
package com.ixvetec.digitalpartner.ui.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.Scope

class AreaAdapter(layoutResId: Int) :
    BaseQuickAdapter<Scope, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder?, item: Scope?) {
        if (helper == null || item == null) return
        // layoutPosition counts every row the RecyclerView lays out, header views included. So the
        // highlight follows layout position 1, not a particular Scope.
        if (helper.layoutPosition==1) {
            helper.getView<AppCompatTextView>(R.id.tv_province).paint.isFakeBoldText = true
            helper.getView<AppCompatTextView>(R.id.tv_city).paint.isFakeBoldText = true
            helper.getView<AppCompatTextView>(R.id.tv_area).paint.isFakeBoldText = true
            helper.setTextColor(R.id.tv_province, ContextCompat.getColor(mContext, R.color.color_303333))
            helper.setTextColor(R.id.tv_city, ContextCompat.getColor(mContext, R.color.color_303333))
            helper.setTextColor(R.id.tv_area, ContextCompat.getColor(mContext, R.color.color_303333))
        } else {
            // Both branches set all three views because holders are recycled. Without this reset,
            // a holder first bound at position 1 would stay bold wherever it is reused.
            helper.getView<AppCompatTextView>(R.id.tv_province).paint.isFakeBoldText = false
            helper.getView<AppCompatTextView>(R.id.tv_city).paint.isFakeBoldText = false
            helper.getView<AppCompatTextView>(R.id.tv_area).paint.isFakeBoldText = false
            helper.setTextColor(R.id.tv_province, ContextCompat.getColor(mContext, R.color.color_606666))
            helper.setTextColor(R.id.tv_city, ContextCompat.getColor(mContext, R.color.color_606666))
            helper.setTextColor(R.id.tv_area, ContextCompat.getColor(mContext, R.color.color_606666))
        }
        // The text is set after styling for every row, whichever branch ran.
        helper.setText(R.id.tv_province, item.province)
        helper.setText(R.id.tv_city, item.city)
        helper.setText(R.id.tv_area, item.district)
    }
}
