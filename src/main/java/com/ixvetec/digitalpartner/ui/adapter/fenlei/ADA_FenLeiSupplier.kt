/*
 * Binds Sub items to title rows whose look comes only from each item's isClick flag. There is no
 * stored selection index and no click registration in convert.
 */
package com.ixvetec.digitalpartner.ui.adapter.fenlei

import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.Sub

class ADA_FenLeiSupplier(layoutResId: Int) :
    BaseQuickAdapter<Sub, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder?, item: Sub?) {
        helper?.let { itemViewHolder ->
            item?.let {
                helper.setText(R.id.tv_title, item.name)
                // isClick true gives the default_click drawable with white text; false gives the
                // plain drawable with black text. To change the highlighted row, update isClick on
                // the items and rebind the rows.
                if (item.isClick) {
                    (helper.getView<View>(R.id.constantId) as RelativeLayout).background =
                        mContext.getDrawable(R.drawable.shape_fen_lei_detail_default_click)
                    helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.white))
                } else {
                    (helper.getView<View>(R.id.constantId) as RelativeLayout).background =
                        mContext.getDrawable(R.drawable.shape_fen_lei_detail_click)
                    helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.black))
                }
            }
        }
    }

}
