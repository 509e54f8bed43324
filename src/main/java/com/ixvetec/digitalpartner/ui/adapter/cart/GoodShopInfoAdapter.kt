/*
 * Binds an order goods row in one of two layouts chosen by item.free. Paid goods fill rl_good_shop
 * with image, name, spec, price and count and open a detail page when tapped. Free goods show only
 * the rl_has_gift block with image, a gift caption and count. Each branch hides the other block,
 * so a recycled holder never shows both.
 */
package com.ixvetec.digitalpartner.ui.adapter.cart

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.cart.Good
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.utils.load
import com.ixvetec.digitalpartner.utils.visibleOrGone

class GoodShopInfoAdapter(res: Int) :
    BaseQuickAdapter<Good, BaseViewHolder>(res) {

    override fun convert(helper: BaseViewHolder?, item: Good?) {
        if (helper == null || item == null) return
        // A non-free item uses the regular goods layout; free items go to the gift branch below.
        if (!item.free) {
            helper.getView<RelativeLayout>(R.id.rl_good_shop).visibleOrGone(true)
            helper.getView<RelativeLayout>(R.id.rl_has_gift).visibleOrGone(false)
            val thumbnail = item.thumbnail
            val rlGoodShopImg = helper.getView<ImageView>(R.id.iv_img)
            load(thumbnail, rlGoodShopImg)
            helper.setText(R.id.tv_title, item.goodsName)
            helper.setText(R.id.tv_describe, item.goodsSpecStr) //规格
            helper.setText(R.id.tv_price, "${item.price}") //价格
            // The count is prefixed with "X ", so a count of 3 shows "X 3".
            helper.setText(R.id.tv_num, "X " + "${item.count}")  //数量 x
            // The listener is replaced on every bind and captures the current item, so a recycled
            // row navigates for the goods it now shows. It passes goodsId and a one-element list
            // holding providerId, and navigates only when goHomeDetail returns a non-null result.
            helper.getView<RelativeLayout>(R.id.rl_good_shop).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    val arrayList = arrayListOf<String>()
                    arrayList.add(item.providerId)
                    ArouteHelper.goHomeDetail(item.goodsId, arrayList)?.navigation()
                }
            })
        } else {
            helper.getView<RelativeLayout>(R.id.rl_good_shop).visibleOrGone(false)
            helper.getView<RelativeLayout>(R.id.rl_has_gift).visibleOrGone(true)
            val thumbnail = item.thumbnail
            val rlGiftImg = helper.getView<ImageView>(R.id.iv_gift_img)
            load(thumbnail, rlGiftImg)

            // The gift caption is a fixed Chinese prefix followed by the goods name. Price and
            // spec are not shown for gifts.
            helper.setText(R.id.tv_send_gift_describe, "赠送" + item.goodsName)
            helper.setText(R.id.tv_count, "X " + "${item.count}")
        }
    }
}
