/*
 * Binds UnitBean items to rows that show a quantity with its unit, styled like the date list. The
 * row at the stored position is highlighted, other rows with isClick true look unchosen, and rows
 * with isClick false look disabled. The caller sets the selected index through setPosition.
 */
package com.ixvetec.digitalpartner.ui.adapter.dialogAdapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.UnitBean

class TankAdapter(layoutRes: Int) :
    BaseQuickAdapter<UnitBean, BaseViewHolder>(layoutRes) {
    /**
     * Starts at -1 so no row matches until the caller sets one. The casts below require tv_text in
     * the layout to be an AppCompatTextView.
     */
    private var position: Int = -1
    var first: Boolean = false

    fun setPosition(positions: Int) {
        position = positions
    }

    fun getPositions(): Int = position

    override fun convert(helper: BaseViewHolder?, item: UnitBean?) {
        if (helper != null && item != null) {
            // Number and unit are joined with no separator: multiple 10 with unitName "kg" shows
            // as "10kg".
            helper.setText(R.id.tv_text, item.multiple.toString()+item.unitName)
            // A row with isClick false is drawn disabled even when its index equals position.
            if (item.isClick) {
                if (position == helper.layoutPosition) {
                    (helper.getView<View>(R.id.tv_text) as AppCompatTextView).background =
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.shape_date_or_tank_choice
                        )
                    helper.setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, R.color.white))
                } else {
                    (helper.getView<View>(R.id.tv_text) as AppCompatTextView).background =
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.shape_date_or_tank_unchoice
                        )
                    helper.setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, R.color.color_606666))
                }
            } else {
                (helper.getView<View>(R.id.tv_text) as AppCompatTextView).background =
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.shape_date_or_tank_cant_choice
                    )
                helper.setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, R.color.color_606666))
            }
        }
    }
}
