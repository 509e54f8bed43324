/*
 * Binds a cart entry row from InvalidsBean, with the thumbnail loaded into iv_img, the goods name,
 * a combined spec and date line, and goodsSpecStr.
 */
package com.ixvetec.digitalpartner.ui.adapter.cart

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.cart.InvalidsBean
import com.ixvetec.digitalpartner.utils.load

class CartEfficacyAdapter(res: Int) :
    BaseQuickAdapter<InvalidsBean, BaseViewHolder>(res) {

    override fun convert(helper: BaseViewHolder?, item: InvalidsBean?) {
        if (helper == null || item == null) return
        val thumbnail = item.thumbnail
        val helperView = helper.getView<ImageView>(R.id.iv_img)
        load(thumbnail, helperView)
        helper.setText(R.id.tv_title, item.goodsName)
        // The parts are simply concatenated. With multiple 10, unitName "box" and produceDate D,
        // the text reads spec label, "10box", two spaces, date label, ":D". A null field prints as
        // the word null.
        helper.setText(
            R.id.tv_goodSpec,
            mContext.getString(R.string.str_specification) + "${item.multiple}" + "${item.unitName}" + "  " + mContext.getString(
                R.string.str_date
            ) + ":" + "${item.produceDate}"
        ) //规格
        helper.setText(R.id.tv_specifications, item.goodsSpecStr)

    }
}
