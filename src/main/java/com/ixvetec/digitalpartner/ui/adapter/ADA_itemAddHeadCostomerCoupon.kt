/*
 * Binds one coupon rule row. The rule description goes into tv_text. The entries of
 * preferentialRuleList are joined one per line into tv_batch, which is shown only when the list
 * has entries.
 */
package com.ixvetec.digitalpartner.ui.adapter

import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.RuleListBean
import com.ixvetec.digitalpartner.utils.visibleOrGone

class ADA_itemAddHeadCostomerCoupon(layoutResId: Int) :
    BaseQuickAdapter<RuleListBean, BaseViewHolder>(layoutResId) {


    override fun convert(helper: BaseViewHolder?, item: RuleListBean?) {
        if (helper == null) return
        // A null item leaves the recycled views untouched, so they keep whatever the previously
        // bound item set.
        item?.let {
            val textAppCompatTextView = helper.getView<AppCompatTextView>(R.id.tv_text)
            textAppCompatTextView.text = it.rulesDescribe

            if (it.preferentialRuleList.isNotEmpty()) {
                val sb = StringBuilder()
                for (i in it.preferentialRuleList.indices) {
                    Log.e(TAG, "convert: $i" + "11" + it.preferentialRuleList.size)
                    sb.append(it.preferentialRuleList[i])
                    // A newline goes only between entries, so entries A, B, C give "A\nB\nC" with
                    // no trailing break.
                    if (i != it.preferentialRuleList.size - 1) sb.append("\n")
                }
                helper.getView<AppCompatTextView>(R.id.tv_batch).text = sb
                helper.getView<View>(R.id.tv_batch).visibleOrGone(true)
            } else {
                // Hiding explicitly matters because holders are reused; without it, a row with no
                // entries could still show another item's batch text.
                helper.getView<View>(R.id.tv_batch).visibleOrGone(false)
            }
        }
    }

}
