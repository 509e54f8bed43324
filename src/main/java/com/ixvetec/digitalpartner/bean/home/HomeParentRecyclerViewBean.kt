/*
 * Tags one list row with an Int view type for a multi-item adapter, which reads it through
 * getItemType. Content rides on two mutable fields, feedsData and activityData, which start null
 * and are set after construction.
 */
package com.ixvetec.digitalpartner.bean.home

import com.chad.library.adapter.base.entity.MultiItemEntity

class HomeParentRecyclerViewBean(private val fieldType: Int) : MultiItemEntity {
    /**
     * The codes skip 5 and 6, so they cannot be used as contiguous indexes.
     */
    companion object {
        /**
         * 每日秒杀
         */
        const val VIEW_TYPE_DAILY_SEC_KILL = 0

        /**
         * 广告位
         */
        const val VIEW_TYPE_ADV_SPACE = 1

        /**
         * 双列广告位
         */
        const val VIEW_TYPE_DOUBLE_COLUMN_ADV_SPACE = 2

        /**
         * 品牌广告位
         */
        const val VIEW_TYPE_BRAND_ADV_SPACE = 3


        /**
         * feeds瀑布流
         */
        const val VIEW_TYPE_FEEDS = 4

        /**
         * 管控商品
         */
        const val VIEW_TYPE_CONTROL_GOODS = 7

        /**
         * 新用户境界礼包
         */
        const val VIEW_TYPE_NEW_STORE_GIFT_BAG = 8

        /**
         * 新品试吃
         */
        const val VIEW_TYPE_NEW_PRODUCT_TASTING = 9

        /**
         * 每日必抢
         */
        const val VIEW_TYPE_DAILY_WILL_ROB = 10
    }

    var feedsData: List<RecommendBean>? = null

    var activityData: ActivityBean? = null


    /**
     * The constructor never checks fieldType against the constants above.
     */
    override fun getItemType(): Int {
        return fieldType
    }
}
