/*
 * Binds the new-store gift bag block of the home list in its constructor. The block shows only
 * when the item's activity data has a product list and its show flag is set. The products then
 * fill a vertical list whose item taps open product detail. The view-more icon opens
 * ACT_NewStoreGiftBag with the activity's advId under "id".
 */
package com.ixvetec.digitalpartner.ui.helper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.HomeParentRecyclerViewBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.ui.activity.home.ACT_NewStoreGiftBag
import com.ixvetec.digitalpartner.ui.adapter.ADA_HomeNewStoreGift
import com.ixvetec.digitalpartner.utils.visibleOrGone

/*
* @Description: 新店领礼包Holder
*
*/

class HomeNewStoreGiftBagViewHolder(helper: BaseViewHolder?, item: HomeParentRecyclerViewBean?,context: Context?) {

    private val mContext = context!!

    init {
        val activityData = item!!.activityData

        // Attached before the visibility check, so it exists even on a hidden block; activityData
        // is only dereferenced when tapped.
        helper!!.getView<ImageView>(R.id.iv_new_store_gift_bag_to_view_more).apply {
            this.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("id", activityData!!.advId)
                val intent = Intent(mContext, ACT_NewStoreGiftBag::class.java)
                intent.putExtras(bundle)
                mContext.startActivities(arrayOf(intent))
            }
        }

        // 判断 商品列表是否为空
        if (activityData?.activityProductList == null || !activityData.show) {
            helper.getView<RelativeLayout>(R.id.rl_new_store_gift_bag).visibleOrGone(false)
        } else {
            helper.getView<RelativeLayout>(R.id.rl_new_store_gift_bag).visibleOrGone(true)
            val rv = helper.getView<RecyclerView>(R.id.rv_new_store_gift)

            rv.layoutManager = LinearLayoutManager(mContext).apply {
                this.orientation = LinearLayoutManager.VERTICAL
            }
            //准备适配器
            val mAdapter = ADA_HomeNewStoreGift(R.layout.item_home_new_store_gift_item)
            rv?.adapter = mAdapter
            // 开始填充
            mAdapter.setNewData(activityData.activityProductList)
            mAdapter.setOnItemClickListener { adapter, view, position ->

                ArouteHelper.apply {
                    // The tapped position indexes activityProductList, the same list given to the
                    // adapter; its goodsId is the detail key and its single providerId is wrapped
                    // in a list.
                    goHomeDetail(activityData.activityProductList[position].goodsId, arrayListOf(activityData.activityProductList[position].providerId))?.navigation()
                }
            }
        }


    }


}
