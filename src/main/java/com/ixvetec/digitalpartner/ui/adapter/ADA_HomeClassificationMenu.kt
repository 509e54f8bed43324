/*
 * Binds one page of a paged category grid: every page holds the full category list and shows at
 * most 8 entries, starting at index 8 times the page. Each cell shows the category name and its
 * logo with corner radius 3, using the default menu icon as the placeholder drawable. Tapping the
 * logo calls ArouteHelper.goFenLeiDetail with the category id in the seventh argument and as the
 * only entry of the third list. The brand grid uses the sixth argument and the second list
 * instead. The call also passes cid, and it navigates only when the call returns non-null.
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
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiInfoBean
import com.ixvetec.digitalpartner.bean.fenlei.GoodsClassify
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.utils.glideLoadRadius

class ADA_HomeClassificationMenu(
    context: Context,
    page: Int,
    private var dataList: List<GoodsClassify>,
    var cid: String
) : RecyclerView.Adapter<ADA_HomeClassificationMenu.HomeClassificationMenuViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Set at construction, and read by both getItemCount and the bind offset, so it has to equal
     * the pager position this adapter serves.
     */
    var mPage = page
    var mContext = context

    inner class HomeClassificationMenuViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HomeClassificationMenuViewHolder {
        val view = inflater.inflate(R.layout.item_home_classification_menu_item, parent, false)
        return HomeClassificationMenuViewHolder(view)
    }

    override fun onBindViewHolder(holder: HomeClassificationMenuViewHolder, position: Int) {
        // Each page starts 8 items further into the list
        val datePosition = (8 * mPage) + position
        // Page 1, position 0 reads entry 8, the first item after page 0's window.
        holder.itemView.findViewById<TextView>(R.id.item_menu_title).text =
            dataList[datePosition].name
        val ivDefault =
            ContextCompat.getDrawable(mContext, R.mipmap.icon_default_menu)

        var url = dataList[datePosition].logoUrl
        glideLoadRadius(
            url,
            holder.itemView.findViewById(R.id.item_menu_icon),
            3,
            ivDefault!!
        )
        // Each bind sets a new listener capturing this index, so a recycled holder never opens the
        // previous category.
        holder.itemView.findViewById<ImageView>(R.id.item_menu_icon).setOnClickListener {
            val mArrayList = ArrayList<String>()
            mArrayList.add(dataList[datePosition].id)
            val mFenLeiInfoBean = FenLeiInfoBean()
            mFenLeiInfoBean.synthesisSort = "sort"
            mFenLeiInfoBean.priceSort = ""
            mFenLeiInfoBean.subCategoryIdList = mArrayList
            ArouteHelper.goFenLeiDetail(
                false,
                1,
                1,
                "",
                "",
                "",
                dataList[datePosition].id,
                "",
                Constant.SERVICEID,
                cid, ArrayList(), ArrayList(), mArrayList, ArrayList()
            )?.navigation()
        }


    }

    /**
     * Counts the items from this page's offset, at most 8; 20 categories on page 2 report
     * 4.
     */
    override fun getItemCount(): Int {
        return (dataList.size - 8 * mPage).coerceAtMost(8)
    }
}
