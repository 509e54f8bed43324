/*
 * Binds GoodsClassify items to title rows and highlights the row whose layout position equals
 * itemPosition. itemPosition is a public index that the caller sets before rebinding. The
 * highlight also depends on the item's isClick flag. Every row's constantId view is registered for
 * child-click callbacks.
 */
package com.ixvetec.digitalpartner.ui.adapter.fenlei

import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.fenlei.GoodsClassify

class ADA_FenLeiDetailClass(layoutResId: Int) :
    BaseQuickAdapter<GoodsClassify, BaseViewHolder>(layoutResId) {
    /**
     * -1 matches no row, so every row starts in the plain style.
     */
    var itemPosition = -1
    override fun convert(helper: BaseViewHolder?, item: GoodsClassify?) {
        helper?.let { itemViewHolder ->
            item?.let {
                helper.setText(R.id.tv_title, item.name)

                // If itemPosition is 3 and row 3 has isClick true, it gets the default_click
                // drawable with white text. If row 3 has isClick false, it looks the same as the
                // unselected rows: plain drawable, black text.
                if (itemPosition == helper.layoutPosition) {
                    //选中
                    if (item.isClick) {
                        (helper.getView<View>(R.id.constantId) as RelativeLayout).background =
                            mContext.getDrawable(R.drawable.shape_fen_lei_detail_default_click)
                        helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.white))
                    } else {
                        (helper.getView<View>(R.id.constantId) as RelativeLayout).background =
                            mContext.getDrawable(R.drawable.shape_fen_lei_detail_click)
                        helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.black))
                    }
                } else {
                    (helper.getView<View>(R.id.constantId) as RelativeLayout).background =
                        mContext.getDrawable(R.drawable.shape_fen_lei_detail_click)
                    helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.black))
                }

            }
            helper.addOnClickListener(R.id.constantId)
        }
    }

}
