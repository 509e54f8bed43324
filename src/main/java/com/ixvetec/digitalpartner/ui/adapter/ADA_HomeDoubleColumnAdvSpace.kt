/*
 * Binds an advertisement cell by loading only its thumbnail into the image view, rounded to radius
 * 6, with a new-product image as the placeholder; no text or click handling is set here.
 */
package com.ixvetec.digitalpartner.ui.adapter

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.ActivityAdvBean
import com.ixvetec.digitalpartner.utils.glideLoadRadius

class ADA_HomeDoubleColumnAdvSpace(layoutResId: Int) :
    BaseQuickAdapter<ActivityAdvBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: ActivityAdvBean) {
        val ivDefault: Drawable? = ContextCompat.getDrawable(
            mContext,
            R.mipmap.icon_new_product_one
        )
        glideLoadRadius(item.thumbnail, helper!!.getView(R.id.iv_project), 6, ivDefault!!)
    }
}
