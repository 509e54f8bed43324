/*
 * Binds a ClassifiedOrBrandADVBean to an advertisement row, showing a shortened goods name, the
 * purchase price and a product picture loaded through glideLoadRadius with a fallback icon.
 */
package com.ixvetec.digitalpartner.ui.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.ClassifiedOrBrandADVBean
import com.ixvetec.digitalpartner.utils.glideLoadRadius

class ADA_ClassifiedOrBrandAdv(layoutId: Int) : BaseQuickAdapter<ClassifiedOrBrandADVBean, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder?, item: ClassifiedOrBrandADVBean) {
        helper?.run {
            item.run {
                // Names longer than six characters keep their first five plus an ellipsis, so
                // "ABCDEFG" becomes "ABCDE..."; a six-character name is shown whole.
                val strName = if (this.goodsName.length > 6)
                this.goodsName.substring(0, 5) + "..."
            else
                this.goodsName
                setText(R.id.tv_product_name, strName)
                setText(R.id.tv_product_price, this.purchasePrice)

                // The !! makes a missing drawable throw here instead of passing null on.
                val defaultDrawable: Drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_home_product)!!
                glideLoadRadius(this.url, getView<ImageView>(R.id.iv_product), 6, defaultDrawable)
            }
        }
    }
}
