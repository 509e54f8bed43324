/*
 * Binds each cart Good into a thumbnail cell, the grid cell used by OrderShoppingFirstAdapter for
 * up to four images per provider.
 */
package com.ixvetec.digitalpartner.ui.adapter.pay

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.cart.Good
import com.ixvetec.digitalpartner.utils.load
import com.ixvetec.digitalpartner.utils.visibleOrGone

class OrderShoppingAdapter(data: Int) : BaseQuickAdapter<Good, BaseViewHolder>(data) {
    override fun convert(helper: BaseViewHolder?, item: Good?) {
        if (helper != null && item != null) {
            // The visibility of tv_send_gift follows item.free through visibleOrGone.
            helper.getView<AppCompatTextView>(R.id.tv_send_gift)?.let { it.visibleOrGone(item.free) }
            val image = item.thumbnail
            // The view is cast to ImageView, so the layout must declare iv_img as an ImageView or
            // the cast throws.
            load(image, helper.getView<View>(R.id.iv_img) as ImageView)
        }
    }
}
