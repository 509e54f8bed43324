/*
 * Builds each row of a monthly performance target list: the month, the brand, a two-part count
 * line and a status badge whose text and background depend on iscomplete.
 */
package com.ixvetec.digitalpartner.ui.adapter.my

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.PerformanceTargetBean

class ADA_RebatePerformanceTarget(layoutResId:Int):BaseQuickAdapter<PerformanceTargetBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: PerformanceTargetBean?) {

        if (helper != null && item != null) {
            helper.setText(R.id.tv_month,item.planTime)
            val spannable = SpannableStringBuilder()
            // The first part is the str_target resource formatted with targetNum. The second is
            // resultNum followed by a unit suffix, and it is colored on its own.
            val first = SpannableString(String.format(mContext.getString(R.string.str_target),item.targetNum) )
            val second = SpannableString(item.resultNum.toString()+"件")
            spannable.append(first)
            // The span covers the whole second part, e.g. resultNum 8 gives "8件" and a range of 0
            // to 2. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncolored.
            second.setSpan(mContext?.let {
                ForegroundColorSpan(ContextCompat.getColor(
                it,R.color.color_FF1735 ))
            },0, second.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.append(second)
            helper.setText(R.id.tv_target_number,spannable)
            helper.setText(R.id.tv_category,item.brandName)
            // Only iscomplete == 1 counts as reached; 0 or any other value gets the not-reached
            // text and background.
            if (item.iscomplete == 1){
                helper.setText(R.id.tv_target,mContext.getString(R.string.str_standard))
                helper.getView<AppCompatTextView>(R.id.tv_target).background = ContextCompat.getDrawable(mContext,R.drawable.shape_performance_target_success)
            }else{
                helper.setText(R.id.tv_target,mContext.getString(R.string.str_unstandard))
                helper.getView<AppCompatTextView>(R.id.tv_target).background = ContextCompat.getDrawable(mContext,R.drawable.shape_performance_target_faile)
            }
        }
    }
}
