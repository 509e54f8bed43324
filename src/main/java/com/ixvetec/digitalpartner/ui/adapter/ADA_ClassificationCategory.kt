/*
 * Renders first-level category names so that one row, the one whose layout position equals the
 * stored clicked position, is highlighted with a white background, accent text, a visible
 * indicator and bold text, while all others are grey and normal. Calling setClickedPosition moves
 * the highlight; the default of 0 highlights the first row before any click.
 */
package com.ixvetec.digitalpartner.ui.adapter

import android.graphics.Typeface
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiFirstBean

class ADA_ClassificationCategory(layoutResId: Int) : BaseQuickAdapter<FenLeiFirstBean, BaseViewHolder>(layoutResId) {
    private var mClickedPosition = 0
    override fun convert(helper: BaseViewHolder, item: FenLeiFirstBean) {
        // The comparison uses the holder's layout position, so the value given to
        // setClickedPosition must use that same numbering.
        if (helper.layoutPosition == mClickedPosition) {
            (helper.getView(R.id.rl_bg) as RelativeLayout)
                .background = ContextCompat.getDrawable(mContext, R.color.color_FFFFFF)
            helper.setTextColor(R.id.tv_system_category, ContextCompat.getColor(mContext, R.color.color_00B2B3))
            helper.setVisible(R.id.view_indicator,true)
            helper.setTypeface(R.id.tv_system_category, Typeface.defaultFromStyle(Typeface.BOLD))
        } else {
            (helper.getView(R.id.rl_bg) as RelativeLayout).setBackground(ContextCompat.getDrawable(mContext, R.color.color_F0F4F4))
            helper.setTextColor(R.id.tv_system_category, ContextCompat.getColor(mContext, R.color.color_303333))
            helper.setVisible(R.id.view_indicator,false)
            helper.setTypeface(R.id.tv_system_category, Typeface.defaultFromStyle(Typeface.NORMAL))
        }
        helper.setText(R.id.tv_system_category,item.name)

    }

    fun setClickedPosition(position: Int) {
        mClickedPosition = position
        // A full refresh rebinds both the previously highlighted row and the new one.
        notifyDataSetChanged()
    }

    interface OnGetFirstDataListener {
        fun getFirstData()
    }
}
