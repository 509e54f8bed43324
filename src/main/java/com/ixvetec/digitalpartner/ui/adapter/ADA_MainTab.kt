/*
 * Supplies TabGroupView with one bottom tab per TabBean. Each tab is inflated from the same layout
 * and given the bean's icon and text resources.
 */
package com.ixvetec.digitalpartner.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.TabBean
import com.ixvetec.digitalpartner.ui.widgets.TabGroupView

class ADA_MainTab(private val mContext: Context, val mData: List<TabBean>) : TabGroupView.TabAdapter {
    private val mLayoutInflater: LayoutInflater

    override fun getCount(): Int {
        return mData.size
    }

    override fun getTabView(position: Int, parent: ViewGroup?): View {
        val bean = mData[position]
        // The tab is inflated against parent for its layout params but not attached to it.
        // textResID goes to the resource-id overload of setText, so it must be a string resource.
        val view = mLayoutInflater.inflate(R.layout.layout_bottom_tab_defalut, parent, false)
        (view.findViewById<View>(R.id.bottom_tab_icon) as ImageView).setImageResource(bean.iconResID)
        (view.findViewById<View>(R.id.bottom_tab_text) as TextView).setText(bean.textResID)
        return view
    }

    init {
        mLayoutInflater = LayoutInflater.from(mContext)
    }
}
