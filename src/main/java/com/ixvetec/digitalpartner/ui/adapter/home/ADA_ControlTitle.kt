/*
 * Draws a row of category titles. The row whose layout position equals the stored index gets a
 * highlight background and text colour, and every other row gets the plain style.
 */
package com.ixvetec.digitalpartner.ui.adapter.home

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.ControlTitleBean

class ADA_ControlTitle(layoutResId: Int) :
    BaseQuickAdapter<ControlTitleBean, BaseViewHolder>(layoutResId) {
    /**
     * Index of the selected title. It starts at 0, so the first row is highlighted before any call
     * to setPosition.
     */
    private var positions = 0
    /**
     * Only records the index; rows keep their current look until the adapter rebinds them, for
     * example after a notify call.
     */
    fun setPosition(position: Int) {
        this.positions = position
    }

    override fun convert(helper: BaseViewHolder?, item: ControlTitleBean?) {
        if (helper != null) {
            if (item != null) {
                helper.setText(R.id.tv_title, item.name)
                if (positions == helper.layoutPosition) {
                    val controlSelect = helper.getView<AppCompatTextView>(R.id.tv_title)
                    controlSelect.background =
                        ContextCompat.getDrawable(mContext, R.drawable.shape_control_title_choice)
                    helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color_00B2B3));
                } else {
                    val controlSelect = helper.getView<AppCompatTextView>(R.id.tv_title)
                    controlSelect.background =
                        ContextCompat.getDrawable(mContext, R.drawable.shape_control_title_unchoice)
                    helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color_303333));
                }
            }
            // Registered outside the null check, so every title row forwards taps to the
            // child-click listener.
            helper.addOnClickListener(R.id.tv_title)
        }

    }


}
