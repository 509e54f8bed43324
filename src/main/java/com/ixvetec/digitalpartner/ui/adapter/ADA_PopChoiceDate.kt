/*
 * Shows date options in a choice popup. The row at the stored layout position gets the highlighted
 * background and white text, and the other rows get the plain date background and darker text.
 */
package com.ixvetec.digitalpartner.ui.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R

class ADA_PopChoiceDate(layoutRes: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutRes) {

    /**
     * The default is 1, so the second row starts out selected, unlike the other popup adapters,
     * which start at 0.
     */
    private var position = 1

    fun getPositions(): Int = position

    fun setPosition(positions: Int) {
        // Only stores the value; the new highlight appears when rows are rebound.
        position = positions
    }

    override fun convert(helper: BaseViewHolder?, item: String?) {
        if(helper!=null && item!=null){

            if(getPositions()==helper.layoutPosition){
                helper.getView<AppCompatTextView>(R.id.tv_text).background = ContextCompat.getDrawable(
                    mContext,R.drawable.shape_date_or_tank_choice)

                helper.setTextColor(R.id.tv_text,ContextCompat.getColor(mContext,R.color.white))
            }else{
                helper.getView<AppCompatTextView>(R.id.tv_text).background = ContextCompat.getDrawable(
                    mContext,R.drawable.shape_tourist_choice_date)

                helper.setTextColor(R.id.tv_text,ContextCompat.getColor(mContext,R.color.color_303333))
            }

            helper.setText(R.id.tv_text,item)
        }
    }
}
