/*
 * Shows one price-scheme string per row, splitting it at colons into an optional time label and an
 * amount.
 */
package com.ixvetec.digitalpartner.ui.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.utils.visibleOrGone

class ADA_CurrentPriceScheme(layoutRes: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutRes) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.run {
            item?.run {
                // Only the first two parts are used. "Peak:12.50" shows "Peak:" and "12.50". A
                // string without a colon, including an empty one, yields a single part that fills
                // the amount and hides the time label.
                val subList :List<String> =this.split(":")
                if(subList.size > 1){
                    getView<AppCompatTextView>(R.id.tv_time).apply {
                        this.visibleOrGone(true)
                    }
                    getView<AppCompatTextView>(R.id.tv_time).text = "${subList[0]}:"
                    getView<AppCompatTextView>(R.id.tv_money).text = subList[1]
                }else{
                    getView<AppCompatTextView>(R.id.tv_money).text = subList[0]
                    getView<AppCompatTextView>(R.id.tv_time).apply {
                        this.visibleOrGone(false)
                    }
                }
            }
        }
    }
}
