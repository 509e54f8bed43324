/*
 * Renders a list of performance cards, each either a new-customer card or a repurchase card,
 * chosen by the bean's type field. onBindViewHolder fills the shared header (title, icon,
 * background colour), shows the section for that card kind and hides the other. It then pushes the
 * bean's per-brand list into a nested RecyclerView whose adapter is created lazily and kept on the
 * view holder. Tapping a card calls one shared listener with no position.
 */
package com.ixvetec.digitalpartner.ui.adapter.tourist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.ADA_TouristPerformanceBean
import com.ixvetec.digitalpartner.bean.BrandCount
import com.ixvetec.digitalpartner.bean.RebuyCount
import com.ixvetec.digitalpartner.ui.adapter.ADA_ItemBrandTouristPerformance
import com.ixvetec.digitalpartner.ui.adapter.ADA_ItemTouristPerformance
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.clickNoRepeat
import com.ixvetec.digitalpartner.utils.visibleOrGone

import java.util.ArrayList

class ADA_TouristPerformance(
    var context: Context,
    var data: MutableList<ADA_TouristPerformanceBean>
) :
    RecyclerView.Adapter<ADA_TouristPerformance.TouristPerformanceViewHolder>() {
    /**
     * Optional callback; while it is null, tapping a card does nothing.
     */
    var listener: onTouristClickListener? = null
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TouristPerformanceViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        return TouristPerformanceViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_tourist_performance, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: TouristPerformanceViewHolder, position: Int) {
        // Only type 1 selects the new-customer card; every other value, including 0 or unknown
        // codes, falls through to the repurchase branch.
        if (data[position].type == 1) {
            holder.tv_top_name.text = "新客"
            holder.tv_tourist.text = data[position].newCustomerInfo.newCustomerTotal.toString()
            holder.img_type.setImageResource(R.mipmap.icon_tourist_new_customer)
            holder.ll_tourist.visibleOrGone(true)
            holder.rl_top.setBackgroundColor(ContextCompat.getColor(context, R.color.color_EEFDFD))
            // Hide the repurchase-only views explicitly, because a recycled holder may last have
            // shown a repurchase card.
            holder.rvBrand.visibleOrGone(false)
            holder.ll_repuy.visibleOrGone(false)
            holder.ll_rebuy_brand.visibleOrGone(false)
            // The grid adapter is built once per holder with 2 columns and reused on every later
            // bind of that holder.
            if (holder.adapter == null) {
                holder.adapter =
                    ADA_ItemTouristPerformance(R.layout.item_tourist_performance_grid)
                RecycleViewMangerUtil.setRecycleViewGrid(
                    holder.rvTourist, context, 2, holder.adapter
                )
                holder.brandList.clear()
                holder.brandList.addAll(data[position].newCustomerInfo.brandCountList)
                holder.adapter!!.setNewData(holder.brandList)
            }
            // The nested adapter is handed the holder-owned list, which is cleared and refilled
            // from this bean on each bind, so rows never mix data from two positions.
            holder.brandList.clear()
            holder.brandList.addAll(data[position].newCustomerInfo.brandCountList)
            holder.adapter!!.setNewData(holder.brandList)
        } else {
            holder.tv_top_name.text = "复购"
            holder.tv_rebuy_num.text = data[position].rebuyInfo.rebuyMemberTotal.toString()
            holder.tv_rebuy_count_num.text = data[position].rebuyInfo.rebuyTotal.toString()
            holder.rl_top.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFF2E7))
            holder.img_type.setImageResource(R.mipmap.icon_tourist_rebug)
            // Mirror of the new-customer branch: hide the grid section and show the repurchase
            // counters and brand list.
            holder.ll_tourist.visibleOrGone(false)
            holder.rvBrand.visibleOrGone(true)
            holder.ll_repuy.visibleOrGone(true)
            holder.ll_rebuy_brand.visibleOrGone(true)
            // Like the grid adapter, this list adapter is created only on the holder's first
            // repurchase bind and then reused.
            if (holder.brandAdapter == null) {
                holder.brandAdapter =
                    ADA_ItemBrandTouristPerformance(R.layout.item_brand_tourist_performance)
                RecycleViewMangerUtil.setRecycleViewLl(
                    holder.rvBrand, context, 1, holder.brandAdapter
                )
                holder.reBuyList.clear()
                holder.reBuyList.addAll(data[position].rebuyInfo.rebuyCountList)
                holder.brandAdapter!!.setNewData(holder.reBuyList)
            }
            // An empty rebuyCountList leaves the nested list with no rows rather than keeping the
            // previous card's rows.
            holder.reBuyList.clear()
            holder.reBuyList.addAll(data[position].rebuyInfo.rebuyCountList)
            holder.brandAdapter!!.setNewData(holder.reBuyList)
        }
        // The click handler is set again on every bind; listener is read when the click happens,
        // so a listener set after binding still takes effect.
        holder.ll_all.clickNoRepeat {
            listener?.onTouristClick()
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setOnTouristClickListener(listener: onTouristClickListener) {
        this.listener = listener
    }

    /**
     * Caches view lookups plus per-holder nested adapters and backing lists, all of which persist
     * while the holder is rebound to different positions.
     */
    class TouristPerformanceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ll_tourist: LinearLayout = itemView.findViewById(R.id.ll_tourist)
        var ll_repuy: LinearLayout = itemView.findViewById(R.id.ll_repuy)
        var ll_all: LinearLayout = itemView.findViewById(R.id.ll_all)
        var ll_rebuy_brand: LinearLayout = itemView.findViewById(R.id.ll_rebuy_brand)
        var tv_top_name: AppCompatTextView = itemView.findViewById(R.id.tv_top_name)
        var tv_rebuy_num: AppCompatTextView = itemView.findViewById(R.id.tv_rebuy_num)
        var tv_tourist: AppCompatTextView = itemView.findViewById(R.id.tv_tourist)
        var tv_rebuy_count_num: AppCompatTextView = itemView.findViewById(R.id.tv_rebuy_count_num)
        var rl_top: RelativeLayout = itemView.findViewById(R.id.rl_top)
        var img_type: AppCompatImageView = itemView.findViewById(R.id.img_type)
        var adapter: ADA_ItemTouristPerformance? = null
        var brandAdapter: ADA_ItemBrandTouristPerformance? = null
        var rvTourist: RecyclerView = itemView.findViewById(R.id.item_tourist_performance)
        var rvBrand: RecyclerView = itemView.findViewById(R.id.item_brand)
        /**
         * These two lists belong to the holder and back the nested adapters; their contents are
         * replaced on each bind.
         */
        var brandList: MutableList<BrandCount> = ArrayList()
        var reBuyList: MutableList<RebuyCount> = ArrayList()
    }

    /**
     * The callback carries no position or bean, so a receiver cannot tell which card was tapped.
     */
    interface onTouristClickListener {
        fun onTouristClick()
    }
}
