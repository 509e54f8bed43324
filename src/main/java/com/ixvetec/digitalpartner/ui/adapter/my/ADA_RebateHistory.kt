/*
 * Lists rebate ledger entries. Each row gets a title from tradeType, a description from brandName
 * plus goodsType, the creation time, a signed and colored amount, and an order number with a copy
 * button when one exists. All values come from the bound HistoryBean; nothing is kept between
 * binds.
 */
package com.ixvetec.digitalpartner.ui.adapter.my

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ruffian.library.widget.RTextView
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.HistoryBean
import com.ixvetec.digitalpartner.utils.MoneyHelperUtil
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.utils.TimeHelper
import com.ixvetec.modulebase.utils.ToastKit

class ADA_RebateHistory(layoutResId: Int) :BaseQuickAdapter<HistoryBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: HistoryBean?) {

        if (helper != null && item != null) {
            // The listener is replaced on every bind and captures this row's item, so a recycled
            // view copies the order code of the row it currently shows.
            helper.getView<RTextView>(R.id.rt_copy).setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    val cbs = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cbs.setPrimaryClip(
                        ClipData.newPlainText(
                            null,
                            item.orderCode
                        )
                    )
                    ToastKit.showShort(mContext, "复制成功")
                }
            })

            when (item.tradeType) {
                1 -> {
                    helper.setText(R.id.tv_title, "业绩达标返利")
                }
                2 -> {
                    helper.setText(R.id.tv_title, "订单退款退回")
                }
                3 -> {
                    helper.setText(R.id.tv_title, "订单抵扣")
                }
                4 -> {
                    helper.setText(R.id.tv_title, "订单退款扣除")
                }
                5 -> {
                    helper.setText(R.id.tv_title, "平台调整")
                }
            }
            // goodsType 1 and 2 give two specific rebate descriptions; every other value falls
            // back to the generic brand rebate text.
            when (item.goodsType) {
                1 -> {
                    helper.setText(R.id.tv_rebate_detail, item.brandName + "通货商品返利")
                }
                2 -> {
                    helper.setText(R.id.tv_rebate_detail, item.brandName + "控货商品返利")
                }
                else -> {
                    helper.setText(R.id.tv_rebate_detail, item.brandName + "商品返利")
                }
            }
            helper.setText(R.id.tv_rebate_time, TimeHelper.transferLongToDateSpace(item.createTime))
            // Only strictly positive amounts get a leading plus and the red color, e.g. 12.5 shows
            // as a plus followed by decimal(12.5). Zero goes to the else branch, with no added
            // sign and the dark color.
            if (item.tradeAmount>0){
                helper.setText(R.id.tv_rebate_amount,"+${MoneyHelperUtil.decimal(item.tradeAmount)}")
                helper.setTextColor(R.id.tv_rebate_amount,ContextCompat.getColor(mContext,R.color.color_FF1735))
            }else{
                helper.setText(R.id.tv_rebate_amount,"${MoneyHelperUtil.decimal(item.tradeAmount)}")
                helper.setTextColor(R.id.tv_rebate_amount,ContextCompat.getColor(mContext,R.color.color_303333))
            }

            // Empty and null order codes both hide the order number row.
            if (item.orderCode == "" || item.orderCode == null) {
                helper.getView<View>(R.id.ll_numbers).visibleOrGone(false)
            } else {
                helper.getView<View>(R.id.ll_numbers).visibleOrGone(true)
                helper.setText(R.id.tv_numbers, item.orderCode)
            }
        }
    }
}
