/*
 * Binds one page of a paged brand grid: every page holds the same full brand list and shows a
 * window of at most 8 entries, starting at index 8 times the page. Each cell shows the brand name
 * and its logo with corner radius 8. Tapping the logo calls ArouteHelper.goFenLeiDetail with cid
 * and the brand id, which is passed both as a single id and as the only entry of a list. It then
 * navigates with the result when that result is not null.
 */
package com.ixvetec.digitalpartner.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.fenlei.BrandBean
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiInfoBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.utils.loadRadius

class ADA_HomeBrandMenu(
    context: Context,
    page: Int,
    private var dataList: List<BrandBean>,
    var cid: String
) : RecyclerView.Adapter<ADA_HomeBrandMenu.HomeBrandMenuViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Page index that sets both the window offset in onBindViewHolder and the count in
     * getItemCount; after it changes, the RecyclerView must be told the data changed or cells keep
     * the old window.
     */
    var mPage = page
    var mContext = context

    inner class HomeBrandMenuViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HomeBrandMenuViewHolder {
        val view = inflater.inflate(R.layout.item_home_brand_menu_item, parent, false)
        return HomeBrandMenuViewHolder(view)
    }

    override fun onBindViewHolder(holder: HomeBrandMenuViewHolder, position: Int) {
        // Each page starts 8 items further into the list
        val datePosition = (8 * mPage) + position
        // The index is absolute in dataList: page 2, position 3 reads entry 19.
        holder.itemView.findViewById<TextView>(R.id.item_menu_title).text = dataList[datePosition].name
        val ivDefault = ContextCompat.getDrawable(mContext, R.mipmap.icon_default_menu)
        val url = dataList[datePosition].logoUrl
        loadRadius(url, holder.itemView.findViewById(R.id.item_menu_icon), 8)
        // The listener captures this bind's index, and rebinding a recycled holder replaces it.
        holder.itemView.findViewById<ImageView>(R.id.item_menu_icon).setOnClickListener {
            val mArrayList2 = ArrayList<String>()
            mArrayList2.add(dataList[datePosition].id)
            val mFenLeiInfoBean = FenLeiInfoBean()
            mFenLeiInfoBean.synthesisSort = "sort"
            mFenLeiInfoBean.priceSort = ""
            mFenLeiInfoBean.brandIdList = mArrayList2
            ArouteHelper.goFenLeiDetail(
                false,
                1,
                1,
                "",
                "",
                dataList[datePosition].id,
                "",
                "",
                Constant.SERVICEID,
                cid, ArrayList(), mArrayList2, ArrayList(), ArrayList()
            )?.navigation()
        }
    }

    /**
     * Counts the items from this page's offset, at most 8; with 20 brands, page 1 reports 8 and
     * page 2 reports 4.
     */
    override fun getItemCount(): Int {
        return (dataList.size - 8 * mPage).coerceAtMost(8)
    }
}
