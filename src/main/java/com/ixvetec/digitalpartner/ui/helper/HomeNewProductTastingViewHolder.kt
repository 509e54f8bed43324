/*
 * Binds the new-product tasting block of the home list in its constructor. The block is hidden
 * unless the item's activity data has a product list and its show flag is set; otherwise it gets a
 * three-column staggered grid of products. Tapping either the block or any product opens
 * ACT_NewProductTasting with the activity's advId under "id", so the tapped position never changes
 * the destination.
 */
package com.ixvetec.digitalpartner.ui.helper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.ActivityProductBean
import com.ixvetec.digitalpartner.bean.home.HomeParentRecyclerViewBean
import com.ixvetec.digitalpartner.ui.activity.home.ACT_NewProductTasting
import com.ixvetec.digitalpartner.ui.adapter.ADA_HomeNewProductTasting
import com.ixvetec.digitalpartner.ui.widgets.PersistentStaggeredGridLayoutManager
import com.ixvetec.digitalpartner.utils.visibleOrGone

/*
* @Description: 新品尝鲜Holder
*
*/

class HomeNewProductTastingViewHolder(helper: BaseViewHolder?, item: HomeParentRecyclerViewBean?, context: Context?) {
    private val mContext = context!!

    init {
        val activityData = item!!.activityData


        // The container listener is set before the visibility check, so it is attached even when
        // the block ends up hidden; activityData is only dereferenced when tapped.
        helper!!.getView<RelativeLayout>(R.id.rl_new_product_tasting_bag).apply {
            this.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("id", activityData!!.advId)
                val intent = Intent(mContext, ACT_NewProductTasting::class.java)
                intent.putExtras(bundle)
                mContext.startActivities(arrayOf(intent))

            }
        }


        // 判断 商品列表是否为空
        if (activityData?.activityProductList == null || !activityData.show) {
            helper.getView<RelativeLayout>(R.id.rl_new_product_tasting_bag).visibleOrGone(false)
        } else {
            helper.getView<RelativeLayout>(R.id.rl_new_product_tasting_bag).visibleOrGone(true)
            // 新商品试用
            val rv = helper.getView<RecyclerView>(R.id.rv_new_product_tasting)

            // 3代表有三列，即瀑布流
            val layoutManager = PersistentStaggeredGridLayoutManager(3)
            rv.layoutManager = layoutManager


            // 准备适配器
            val mAdapter = ADA_HomeNewProductTasting(R.layout.item_home_new_product_tasting_item)
            rv?.adapter = mAdapter

            // 除最后一项外都显示分割线
            val data = ArrayList<ActivityProductBean>()
            for (originCoupon in activityData.activityProductList.indices) {
                // Every product but the last gets ifShowLine true; with three products the flags
                // become true, true, false. The beans themselves are changed and then copied into
                // a new list for the adapter.
                activityData.activityProductList[originCoupon].ifShowLine = originCoupon != activityData.activityProductList.size - 1
                data.add(activityData.activityProductList[originCoupon])
            }

            // 开始填充
            mAdapter.setNewData(data)


            mAdapter.setOnItemClickListener { adapter, view, position ->

                val bundle = Bundle()
                bundle.putString("id", activityData.advId)
                val intent = Intent(mContext, ACT_NewProductTasting::class.java)
                intent.putExtras(bundle)
                mContext.startActivities(arrayOf(intent))
            }
        }
    }
}
