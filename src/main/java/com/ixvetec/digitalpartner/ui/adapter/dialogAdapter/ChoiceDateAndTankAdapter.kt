/*
 * Shows a plain list of strings, writing each one into the row's tv_text view.
 */
package com.ixvetec.digitalpartner.ui.adapter.dialogAdapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R

class ChoiceDateAndTankAdapter(layoutRes: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutRes) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        // A null item leaves whatever text the row already had.
        if (helper != null && item != null) {
            helper.setText(R.id.tv_text, item)
        }
    }
}
