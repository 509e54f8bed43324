/*
 * Binds one double-column ad row of the home list, with all the work done in the constructor. It
 * sets a two-column staggered grid inside the row and fills the title, subtitle and ad cards from
 * the item's activity data. It keeps that bean so that a later card tap can look up the tapped ad
 * by position. The tap is then routed by link type to product detail, a web page, a custom
 * activity or the coupon center.
 */
package com.ixvetec.digitalpartner.ui.helper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat.startActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.ActivityBean
import com.ixvetec.digitalpartner.bean.home.HomeParentRecyclerViewBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.ui.activity.home.ACT_CustomActivity
import com.ixvetec.digitalpartner.ui.activity.my.ACT_CouponCenter
import com.ixvetec.digitalpartner.ui.adapter.ADA_HomeDoubleColumnAdvSpace
import com.ixvetec.digitalpartner.ui.webview.WebViewActivity
import com.ixvetec.digitalpartner.ui.widgets.GridItemDecoration
import com.ixvetec.digitalpartner.ui.widgets.PersistentStaggeredGridLayoutManager
import com.ixvetec.modulebase.utils.ScreenUtils

/*
* @Description: 双列广告位Holder
*
*/

class HomeDoubleColumnAdvSpaceViewHolder(helper: BaseViewHolder?, item: HomeParentRecyclerViewBean?, context: Context?) {

    private val mContext = context!!

    private lateinit var mAdapter: ADA_HomeDoubleColumnAdvSpace

    /**
     * Held after init so onItemClick can read activityAdvList; the adapter shows the same list, so
     * a card's position indexes both.
     */
    private var doubleColAdvBean: ActivityBean? = null

    init {
        val rv = helper!!.getView<RecyclerView>(R.id.rv_home_double_column_adv_space)
        // 2代表有两列，即瀑布流
        val layoutManager = PersistentStaggeredGridLayoutManager(2)
        rv.layoutManager = layoutManager
        //判断是否有分割线
        if (rv.itemDecorationCount > 0) {
            val itemDecoration = rv.getItemDecorationAt(0)
            if (itemDecoration == null) {
                rv.addItemDecoration(GridItemDecoration(ScreenUtils.dp2px(mContext, 8f)))
            }
        } else {
            rv.addItemDecoration(GridItemDecoration(ScreenUtils.dp2px(mContext, 8f)))
        }
        mAdapter = ADA_HomeDoubleColumnAdvSpace(R.layout.item_home_double_column_adv_space_rv_item)

        mAdapter.setOnItemClickListener { _, _, position ->
            onItemClick(position)
        }
        val tvViewMore = helper.getView<AppCompatTextView>(R.id.tv_to_view_more)
        tvViewMore.setOnClickListener {
            // The view-more label only shows a long toast and opens no screen.
            Toast.makeText(mContext, "跳转更多，但是这里不需要跳。所以我不给你跳过去", Toast.LENGTH_LONG).show()
        }
        rv?.adapter = mAdapter
        // A null activityData leaves both texts null and hands a null list to the adapter.
        doubleColAdvBean = item!!.activityData
        helper.getView<AppCompatTextView>(R.id.tv_new_product_title).apply {
            this.text = doubleColAdvBean?.title
        }
        helper.getView<AppCompatTextView>(R.id.tv_new_product_subtitle).apply {
            this.text = doubleColAdvBean?.subTitle
        }
        mAdapter.setNewData(doubleColAdvBean?.activityAdvList)
    }

    /**
     * 点击广告位
     */
    private fun onItemClick(position: Int) {
        val item = doubleColAdvBean!!.activityAdvList[position]
        // Link types: 1 opens product detail, 2 a web page, 3 a custom activity and 4 the coupon
        // center; any other value makes the tap do nothing.
        when (item.linkType) {
            1 -> { //商品锁定
                //跳转详情
                ArouteHelper.apply {
                    // linkValue serves as the product key and the single providerId is wrapped in
                    // a list; navigation runs only when goHomeDetail returns non-null.
                    goHomeDetail(item.linkValue, arrayListOf(item.providerId))?.navigation()
                }
            }
            2 -> {//链接锁定
                //1、先去html跳转
                val bundle = Bundle()
                // Here linkValue is the address handed to WebViewActivity under the "url" key.
                bundle.putString("url", item.linkValue)
                val intent = Intent(mContext, WebViewActivity::class.java)
                intent.putExtras(bundle)
                startActivity(mContext, intent, null)
            }
            3 -> { //活动锁定
                //先跳转自定义活动
                val bundle = Bundle()
                // For activities linkValue is passed as the "id" extra instead.
                bundle.putString("id", item.linkValue)
                val intent = Intent(mContext, ACT_CustomActivity::class.java)
                intent.putExtras(bundle)
                startActivity(mContext, intent, null)
            }
            4 -> {//优惠券
                //跳转优惠券
                val bundle = Bundle()
                // The coupon center gets an empty bundle, so linkValue is not used for this type.
                val intent = Intent(mContext, ACT_CouponCenter::class.java)
                intent.putExtras(bundle)
                startActivity(mContext, intent, null)
            }
        }
    }
}
