/*
 * Loads each image string into the row's iv_image through the load helper. Null items are skipped,
 * leaving the recycled image in place.
 */
package com.ixvetec.digitalpartner.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.utils.load

class ADA_ShoppingReceiptsImage(layoutRes: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutRes) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (helper != null && item != null) {
            var image = helper.getView<ImageView>(R.id.iv_image)
            load(item, image)
        }
    }
}
