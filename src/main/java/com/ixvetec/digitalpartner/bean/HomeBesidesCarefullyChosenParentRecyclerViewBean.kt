/*
 * Wraps an optional classification detail and a price-click flag as a multi-type list item whose
 * view type is fixed at construction.
 */
package com.ixvetec.digitalpartner.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiDetailBean

class HomeBesidesCarefullyChosenParentRecyclerViewBean constructor(
    private val fieldType: Int
) : MultiItemEntity {
    var classificationDetailData: FenLeiDetailBean? = null

    /**
     * The JvmName annotations keep the Java accessors named getIsClickPrice and setIsClickPrice;
     * the flag is nullable but starts false.
     */
    @get:JvmName("getIsClickPrice")
    @set:JvmName("setIsClickPrice")
    var isClickPrice: Boolean? = false

    companion object {
        const val VIEW_SCCREEN_GOODS_FEEDS: Int = 0

    }

    /**
     * Returns the constructor value unchanged, so an item's type never changes after creation.
     */
    override fun getItemType(): Int {
        return fieldType
    }

}
