/*
 * Shows a list of price schemes. Each row holds the scheme name, a two-column grid of price detail
 * strings drawn by ADA_CurrentPriceScheme, an apply label and a no-price label. On each bind the
 * row's priceList is copied into the holder's own list and handed to the nested adapter. Tapping
 * apply sends the scheme name and schemeId to the listener given through
 * setOnUserPriceSchemeListener. Tapping the no-price label opens a PositionPopup showing str
 * beside it.
 */
package com.ixvetec.digitalpartner.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.GoodPriceList
import com.ixvetec.digitalpartner.ui.widgets.PositionPopup
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.clickNoRepeat
import com.ixvetec.digitalpartner.utils.visibleOrGone

/**
 * data is read by index on every bind and click, and str is the only text given to the no-price
 * popup.
 */
class ADA_PriceSchemeList(var mContext: Context, var data: ArrayList<GoodPriceList>,var goodsName:String,val str:String) :
    RecyclerView.Adapter<ADA_PriceSchemeList.ADA_PriceSchemeListViewHolde>() {

    /**
     * Stays null until setOnUserPriceSchemeListener is called, and until then apply taps do
     * nothing because of the safe call.
     */
    private var listener: OnUserPriceSchemeListener?=null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ADA_PriceSchemeListViewHolde {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_price_scheme_list, parent, false)
        return ADA_PriceSchemeListViewHolde(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ADA_PriceSchemeListViewHolde, position: Int) {

        /*** 当前价格方案名称 */
        holder.tvPriceScheme.text = data[position].name

        /*** 价格方案明细数据 */
        if (holder.adapter == null) {
            // The nested adapter and its grid are built only once per holder, and a recycled
            // holder reuses them through the else branch.
            holder.adapter = ADA_CurrentPriceScheme(R.layout.item_current_price_scheme)
            RecycleViewMangerUtil.setRecycleViewGrid(holder.rv, mContext, 2, holder.adapter)
            // The holder keeps its own list for the nested adapter, and clearing it first stops a
            // recycled row from keeping the previous scheme's prices.
            holder.list.clear()
            holder.list.addAll(data[position].priceList)
            holder.adapter!!.setNewData(holder.list)
        } else {
            holder.list.clear()
            holder.list.addAll(data[position].priceList)
            holder.adapter!!.setNewData(holder.list)
        }


        /*** 判断是否有价格方案明细 */
        if (data[position].priceList.isEmpty()) {
            holder.tvNoPrice.visibleOrGone(true)
            holder.rv.visibleOrGone(false)
            holder.tvUser.visibleOrGone(false)
        } else {
            holder.tvNoPrice.visibleOrGone(false)
            holder.rv.visibleOrGone(true)
            holder.tvUser.visibleOrGone(true)
        }

        /*** 点击事件 */
        /*** 应用价格方案 */
        holder.tvUser.clickNoRepeat {
            // Uses the position captured at this bind, so the callback gets that row's name and
            // schemeId.
            listener?.userPriceSchemeListener(data[position].name,data[position].schemeId)
        }
        /*** 暂无此价格方案 */
        holder.tvNoPrice.clickNoRepeat {
            // The popup is anchored to the tapped label and uses a scale-and-fade animation.
            XPopup.Builder(mContext)
                .atView(holder.tvNoPrice)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(PositionPopup(mContext,str))
                .show()
        }
    }

    /**
     * Caches the row's views once, and keeps list and adapter alive across rebinds of the same
     * holder.
     */
    class ADA_PriceSchemeListViewHolde(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvPriceScheme:AppCompatTextView = itemView.findViewById(R.id.tv_price_scheme_name)
        var tvUser:AppCompatTextView = itemView.findViewById(R.id.tv_user_scheme)
        var tvNoPrice:AppCompatTextView = itemView.findViewById(R.id.tv_no_price)
        var rv:RecyclerView = itemView.findViewById(R.id.item_rv_price_scheme)
        var list:ArrayList<String> = ArrayList<String>()
        var adapter: ADA_CurrentPriceScheme?=null
    }

    /**
     * Replaces any listener set before.
     */
    fun setOnUserPriceSchemeListener(listener: OnUserPriceSchemeListener)
    {
        this.listener = listener
    }

    /**
     * 点击事件
     */
    interface OnUserPriceSchemeListener{
        /**
         * Receives the name and schemeId of the row whose apply label was tapped.
         */
        fun userPriceSchemeListener(priceSchemeName:String,schemeId:String)
    }
}
