/*
 * Shows each String item as the text of its row's tv_discount_label view.
 */
package com.ixvetec.digitalpartner.ui.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R

class ADA_CustomerActivityBottom(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (helper != null) {
            // A null item is still assigned as the text, and the safe call skips a row whose
            // layout lacks the view.
            helper.getView<AppCompatTextView>(R.id.tv_discount_label)?.text=item
        }
    }
}
