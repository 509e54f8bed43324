/*
 * Binds template goods rows showing count, spec, price and minimum count. One row is highlighted
 * as selected: a caller sets the chosen layout position through setPosition and rebinds, and
 * convert compares each row against it. Taps on the minus, plus, count and rl views are reported
 * through the adapter's child-click callback.
 */
package com.ixvetec.digitalpartner.ui.adapter.cart

import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.cart.GoodsBusinessTemplateGoods

class AddShopCartAdapter(layoutResId: Int) :
    BaseQuickAdapter<GoodsBusinessTemplateGoods, BaseViewHolder>(layoutResId) {
    /**
     * Layout position of the selected row. It starts at 0, so the first laid-out row can be
     * highlighted before any setPosition call.
     */
    private var position: Int = 0

    fun getPositions(): Int {
        return position
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    override fun convert(helper: BaseViewHolder?, item: GoodsBusinessTemplateGoods?) {
        if (helper == null || item == null) return
        helper.setText(R.id.tv_num, item.count.toString())
        helper.setText(R.id.tv_describe, item.goodsSpec)
        helper.setText(R.id.tv_price, item.templatePrice.toString())
        // Highlighting needs both a position match and item.isClick. For example, after
        // setPosition(2), an item at position 1 with isClick true falls to the else branch.
        if (helper.layoutPosition == getPositions() && item.isClick) {
            helper.getView<RelativeLayout>(R.id.rl_bg).background = mContext.getDrawable(R.drawable.shape_add_shop_cart_yes)
        } else {
            helper.getView<RelativeLayout>(R.id.rl_bg).background = mContext.getDrawable(R.drawable.shape_add_shop_cart_no)
            // Binding changes the data here: any row that is not highlighted loses its isClick
            // flag. After a selection moves, the old item stays unselected even if it is bound
            // again later.
            item.isClick = false
        }
        // The minus button's background shows whether the count can still go down; a count of 0
        // gets the cut-down drawable.
        if (item.count != 0) {
            helper.setBackgroundRes(R.id.rl_cut_down, R.drawable.shape_shopping_ll_add)
        } else {
            helper.setBackgroundRes(R.id.rl_cut_down, R.drawable.shape_shopping_ll_cut_down)
        }
        helper.getView<AppCompatTextView>(R.id.tv_min_num).text = String.format(
            mContext.getString(R.string.str_cart_min_num),
            item.minCount
        )
        helper.addOnClickListener(R.id.rl_cut_down).addOnClickListener(R.id.rl_add)
            .addOnClickListener(R.id.tv_num).addOnClickListener(R.id.rl)
    }
}
