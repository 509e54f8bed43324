/*
 * Binds BrandBean items to title rows and highlights the row at itemPosition, which the caller
 * sets and then rebinds. The highlight's look depends on the brand's isClick flag. constantId is
 * registered for child clicks on every row.
 */
package com.ixvetec.digitalpartner.ui.adapter.fenlei

import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.fenlei.BrandBean

class ADA_FenLeiDetailClassBrand(layoutResId: Int) :
    BaseQuickAdapter<BrandBean, BaseViewHolder>(layoutResId) {
    /**
     * -1 leaves all rows plain until the caller sets a real index.
     */
    var itemPosition=-1
    override fun convert(helper: BaseViewHolder?, item: BrandBean?) {
        helper?.let { itemViewHolder ->
            item?.let {
                helper.setText(R.id.tv_title, item.name)

                // Only the selected row checks isClick. With isClick true it turns
                // white-on-default_click; with isClick false it keeps the same black plain style
                // as every unselected row.
                if(itemPosition == helper.layoutPosition){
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
                }else{
                    (helper.getView<View>(R.id.constantId) as RelativeLayout).background =
                        mContext.getDrawable(R.drawable.shape_fen_lei_detail_click)
                    helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.black))
                }

            }
            helper.addOnClickListener(R.id.constantId)

        }
    }

}
