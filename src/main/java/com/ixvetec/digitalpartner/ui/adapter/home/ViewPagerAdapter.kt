/*
 * Supplies one page per image URL to a RecyclerView-backed pager, inflating item_page for each
 * holder and loading the URL at the bound position into its image view.
 */
package com.ixvetec.digitalpartner.ui.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.utils.load

class ViewPagerAdapter(val url: List<String>, val mContext: Context) :RecyclerView.Adapter<ViewPagerAdapter.ViewPagerViewHolder>(){

    inner class ViewPagerViewHolder(itemView : View) :RecyclerView.ViewHolder(itemView){
        /**
         * Looked up once when the holder is created, so each bind reuses the view instead of
         * searching the layout again.
         */
        val iv: AppCompatImageView = itemView.findViewById(R.id.iv_page)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_page,parent,false)
        return ViewPagerViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewPagerViewHolder, position: Int) {
        load(url.get(position), holder.iv)
    }

    override fun getItemCount(): Int {
        // The page count follows the list size, so an empty list yields no pages.
        return url.size
    }
}
