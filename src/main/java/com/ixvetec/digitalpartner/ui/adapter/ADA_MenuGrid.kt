/*
 * Shows one page of the home menu grid, taking a slice of up to ten entries from the shared list
 * and using mPage to pick which slice. Each entry shows a title and an icon. onBindViewHolder
 * turns the adapter position into a list index, and getItemCount bounds the slice so that index
 * stays inside dataList. A tap on an icon is routed by linkType to ArouteHelper, WebViewActivity,
 * ACT_CustomActivity or ACT_CouponCenter.
 */
package com.ixvetec.digitalpartner.ui.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.HomeBannerAndMenuBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.ui.activity.home.ACT_CustomActivity
import com.ixvetec.digitalpartner.ui.activity.my.ACT_CouponCenter
import com.ixvetec.digitalpartner.ui.webview.WebViewActivity
import com.ixvetec.digitalpartner.utils.glideLoadRadius

/**
 * mPage is expected to be a page that has entries, so that mPage * 10 is less than dataList.size.
 */
class ADA_MenuGrid(context: Context, var mPage : Int, private var dataList :  List<HomeBannerAndMenuBean>) :
    RecyclerView.Adapter<ADA_MenuGrid.MenuViewHolder>() {

    var mContext: Context = context

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val view: View = inflater.inflate(R.layout.item_menu, parent, false)
        return MenuViewHolder(view)
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {

        // each page shows ten menu entries
        val index = mPage * 10 + position

        // For mPage 2 and position 3, the index is 23.
        holder.itemView.findViewById<TextView>(R.id.item_menu_title).text = dataList[index].title

        // This drawable is looked up again on every bind and is used as the fallback when the
        // thumbnail fails to load.
        val errorIcon = ContextCompat.getDrawable(mContext, R.mipmap.icon_default_menu)

        glideLoadRadius(
            dataList[index].thumbnail,
            holder.itemView.findViewById(R.id.item_menu_icon),
            3,
            errorIcon!!
        )



        // Only the icon is clickable, not the title. The listener is set again on every bind, so a
        // reused holder routes taps with the index of its current entry.
        holder.itemView.findViewById<ImageView>(R.id.item_menu_icon).setOnClickListener {
            // linkValue is sent as "url" for type 2 and as "id" for type 3. Type 4 does not use
            // it.
            val linKValue = dataList[index].linkValue

            // A linkType other than 1 to 4 makes the tap do nothing.
            when (dataList[index].linkType) {
                // 首页菜单点击事件处理
                1 -> {
                    //1：服务 详情
                    ArouteHelper.goHomeDetail(dataList[index].linkValue, arrayListOf(dataList[index].providerId))?.navigation()
                }
                2 -> {
                    //2：url 三方 h5 页面
                    val bundle = Bundle()
                    bundle.putString("url", linKValue)
                    val intent = Intent(mContext, WebViewActivity::class.java)
                    intent.putExtras(bundle) //传递参数
                    // The activity is started from mContext with no launch options.
                    ContextCompat.startActivity(mContext, intent, null)
                }
                3 -> {
                    // 3：自定义页面  首页列表
                    val bundle = Bundle()
                    bundle.putString("id", linKValue)
                    val intent = Intent(mContext, ACT_CustomActivity::class.java)
                    intent.putExtras(bundle)           //传递参数
                    ContextCompat.startActivity(mContext, intent, null)

                }
                4 -> {
                    // 4: 优惠券
                    val bundle = Bundle()
                    // ACT_CouponCenter is started with an empty bundle, so it gets no arguments
                    // from this adapter.
                    val intent = Intent(mContext, ACT_CouponCenter::class.java)
                    intent.putExtras(bundle) //传递参数
                    ContextCompat.startActivity(mContext, intent, null)
                }
            }

        }
    }

    override fun getItemCount(): Int {
        // At most ten entries from mPage * 10: 23 entries give 10, 10 and 3.
        return minOf(10, dataList.size - (mPage * 10))
    }

    /**
     * The holder caches no views, so each bind looks them up with findViewById.
     */
    inner class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
