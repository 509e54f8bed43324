/*
 * Turns a list of ShopMessage entries into shop cards and, in type 1, makes position 0 a header
 * row whose order count and amount come from that same first entry. The type passed to the
 * constructor drives getItemViewType, onCreateViewHolder and the type-specific part of
 * onBindViewHolder, so all three must agree on what each type means. Each card embeds a nested
 * brand-statistics list through its own ADA_HBTOrNotPlaceShop, created once per view holder and
 * refilled on every bind. Expand state is stored on the ShopMessage itself (isClick), so it
 * survives recycling. Clicks either toggle that state or are passed on to the onShowClickListener
 * registered through setOnShowClickListener.
 */
package com.ixvetec.digitalpartner.ui.adapter.tourist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.HBTBrandStatisticsmountBean
import com.ixvetec.digitalpartner.bean.ShopMessage
import com.ixvetec.digitalpartner.databinding.ItemNotPlaceShopBinding
import com.ixvetec.digitalpartner.utils.MoneyHelperUtil
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.clickNoRepeat
import com.ixvetec.digitalpartner.utils.visibleOrGone

/**
 * list is indexed directly by adapter position, so in type 1 entry 0 feeds the header rather than
 * a card. type 1 adds the header and the statistics row, type 2 hides several columns, and any
 * other value binds plain cards.
 */
class ADA_NotPlaceShop(var context: Context, var type: Int, var list: MutableList<ShopMessage>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type id 0; getItemViewType returns it only in type 1 at position 0, and
     * onCreateViewHolder checks for it only in type 1.
     */
    var TYPE_HEADER = 0
        private set

    /**
     * Optional; because it is called with safe calls, a forwarded click is dropped when it is
     * null.
     */
    var listener: onShowClickListener? = null

    val TYPE_NORMAL = 1

    /**
     * Keeps its nested adapter and backing brand list across rebinds, so a recycled holder reuses
     * them instead of rebuilding the nested list.
     */
    class NotPlaceShopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var dataBinding: ItemNotPlaceShopBinding
        var adapter: ADA_HBTOrNotPlaceShop? = null
        var shopList = mutableListOf<HBTBrandStatisticsmountBean>()

        init {
            // The !! asserts a binding exists; every construction in onCreateViewHolder passes an
            // inflated item_not_place_shop view.
            dataBinding = DataBindingUtil.bind(itemView)!!
        }
    }

    class NotPlaceShopHeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvOrderMoney = itemView.findViewById<AppCompatTextView>(R.id.tv_order_money)
        val tvOrderCount = itemView.findViewById<AppCompatTextView>(R.id.tv_order_count)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        // Branches on the adapter-wide type, not on viewType; only type 1 looks at viewType, so
        // types 2 and others always inflate the card layout.
        return when (type) {
            1 -> {
                if (viewType == TYPE_HEADER) {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_head_tourist_order_count_and_money, parent, false)
                    // This explicit return exits early; the else branch instead yields its holder
                    // as the value of the when.
                    return NotPlaceShopHeadViewHolder(view)
                } else {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_not_place_shop, parent, false)
                    NotPlaceShopViewHolder(view)
                }
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_not_place_shop, parent, false)
                NotPlaceShopViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_not_place_shop, parent, false)
                NotPlaceShopViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Fetched before the holder check; in type 1 the header at position 0 reads the same
        // element as bean.
        val bean = list[position]
        if (holder is NotPlaceShopHeadViewHolder) {
            // Header values are shown with plain toString, without the str_cart_money prefix or
            // MoneyHelperUtil formatting used for the card total below.
            holder.tvOrderCount.text = list[position].orderCount.toString()
            holder.tvOrderMoney.text = list[position].orderAmount.toString()
        } else if (holder is NotPlaceShopViewHolder) {
            holder.dataBinding.tvShop.text = bean.shopName
            holder.dataBinding.tvLinkPhone.text = bean.linkPhone
            holder.dataBinding.tvName.text = bean.linkName

            // Only types 1 and 2 change views here; for other types this section leaves the card
            // as it was.
            when (type) {
                1 -> {
                    holder.dataBinding.llAll.visibleOrGone(true)
                    holder.dataBinding.tvBuyMoney.text =
                        bean.shopBrandStatisticsVOS.totalBuyCount.toString()
                    holder.dataBinding.tvRefundMoney.text =
                        bean.shopBrandStatisticsVOS.totalRefundCount.toString()
                    holder.dataBinding.tvGoodMoney.text =
                        context.getString(R.string.str_cart_money) + MoneyHelperUtil.decimal(bean.shopBrandStatisticsVOS.totalAmount)
                }
                2 -> {
                    holder.dataBinding.ivRight.visibleOrGone(false)
                    holder.dataBinding.includeTopBrand.tvTwo.visibleOrGone(false)
                    holder.dataBinding.includeTopBrand.tvFour.visibleOrGone(false)
                    holder.dataBinding.includeTopBrand.tvThree.text = "订单"
                    holder.dataBinding.llAll.visibleOrGone(false)
                }

            }

            // Both branches set both panels, so a recycled holder never keeps the previous shop's
            // data/no-data state.
            if (bean.isSgin) {
                holder.dataBinding.llShowData.visibleOrGone(true)
                holder.dataBinding.rlNoData.visibleOrGone(false)
            } else {
                holder.dataBinding.llShowData.visibleOrGone(false)
                holder.dataBinding.rlNoData.visibleOrGone(true)
            }

            // Restores this item's own expand state, so a recycled holder does not show the
            // previous item's label or list visibility.
            if (bean.isClick) {
                holder.dataBinding.includeShow.tvShow.text = "收起"
                holder.dataBinding.llShowRvz.visibleOrGone(true)
            } else {
                holder.dataBinding.includeShow.tvShow.text = "展开"
                holder.dataBinding.llShowRvz.visibleOrGone(false)
            }

            // First bind of this holder: create the nested adapter with the same type and item
            // layout and attach it to rvBrandAndrOrder via RecycleViewMangerUtil.
            if (holder.adapter == null) {
                holder.adapter = ADA_HBTOrNotPlaceShop(
                    type,
                    R.layout.include_tourist_item_hbt
                )
                RecycleViewMangerUtil.setRecycleViewLl(
                    holder.dataBinding.rvBrandAndrOrder,
                    context, 1, holder.adapter!!
                )
                holder.shopList.clear()
                holder.shopList.addAll(bean.shopBrandStatisticsVOS.brandStatisticsmountList)
                holder.adapter!!.setNewData(holder.shopList)
            }
            // Runs on every bind, copying this shop's brand statistics into the holder-owned
            // shopList, so the nested adapter always gets the holder's list, not the bean's.
            holder.shopList.clear()
            holder.shopList.addAll(bean.shopBrandStatisticsVOS.brandStatisticsmountList)
            holder.adapter!!.setNewData(holder.shopList)

            // Not yet shown: ask the listener; otherwise toggle the brand list
            holder.dataBinding.includeShow.llShow.clickNoRepeat {
                if (bean.show) {
                    // Collapses only when expanded and the brand list is non-empty. For example,
                    // isClick true with an empty list takes the else branch and stays expanded.
                    if (bean.isClick && bean.shopBrandStatisticsVOS.brandStatisticsmountList.isNotEmpty()) {
                        holder.dataBinding.includeShow.tvShow.text = "展开"
                        bean.isClick = false
                        holder.dataBinding.llShowRvz.visibleOrGone(false)
                    } else {
                        holder.dataBinding.includeShow.tvShow.text = "收起"
                        bean.isClick = true
                        holder.dataBinding.llShowRvz.visibleOrGone(true)
                    }
                } else {
                    // Passes 2 as the first argument to mark the expand button as the source,
                    // while rlInfo passes 1. The position is the one captured at bind time.
                    listener?.onShow(2, position, bean.shopId, false, bean.shopName)
                }
            }
            holder.dataBinding.rlInfo.clickNoRepeat {
                // Info-row taps are forwarded only in type 1; other types ignore them.
                if (type != 1) {
                    return@clickNoRepeat
                }
                listener?.onShow(1, position, bean.shopId, false, bean.shopName)
            }
        }
    }

    /**
     * Replaces any earlier listener; the public listener property can also be assigned directly.
     */
    fun setOnShowClickListener(listener: onShowClickListener) {
        this.listener = listener
    }

    interface onShowClickListener {
        fun onShow(type: Int, position: Int, shopId: String, show: Boolean, shopName: String)
    }

    /**
     * In type 1 a list of 5 yields one header at position 0 plus 4 cards; types 2 and others yield
     * 5 cards.
     */
    override fun getItemViewType(position: Int): Int {
        return when (type) {
            2 -> {
                TYPE_NORMAL
            }
            1 -> {
                if (position == 0) {
                    TYPE_HEADER
                } else {
                    TYPE_NORMAL
                }
            }
            else -> {
                TYPE_NORMAL
            }
        }
    }

    /**
     * The header is not added on top, because it consumes list[0] itself.
     */
    override fun getItemCount(): Int {
        return list.size
    }
}
