/*
 * Shows supplier categories. Each row holds the category name and a three-column grid of its sub
 * entries drawn by ADA_FenLeiSupplier. On each bind the category's sub list is copied into the
 * holder's own list and given to the nested adapter. A tap on a grid cell reports both the outer
 * category position and the inner cell position to the SupplierOnClickListener set through
 * setOnClickListener.
 */
package com.ixvetec.digitalpartner.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.Sub
import com.ixvetec.digitalpartner.bean.SupplierClassBean
import com.ixvetec.digitalpartner.interface_.SupplierOnClickListener
import com.ixvetec.digitalpartner.ui.adapter.fenlei.ADA_FenLeiSupplier
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil

class ADA_Supplier_class(
    var context: Context,
    var title: String,
    var id: String,
    var list: List<SupplierClassBean>
) : RecyclerView.Adapter<ADA_Supplier_class.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This is the holder's own copy of the bound category's sub entries, and it is what the
         * nested adapter displays.
         */
        var sub: MutableList<Sub> = arrayListOf()
        var rv:RecyclerView =  itemView.findViewById(R.id.rv_item)
        var tv: AppCompatTextView = itemView.findViewById(R.id.tv_text)
        var adapter: ADA_FenLeiSupplier? = null
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = LayoutInflater.from(context).inflate(R.layout.item_supplier_class, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tv.text=list[position].name
        // On first bind the holder is new and sub is still empty, so no clear is needed, and the
        // grid layout is set only here.
        if (holder.adapter==null){
            holder.adapter= ADA_FenLeiSupplier(R.layout.item_fen_lei_detail)
            RecycleViewMangerUtil.setRecycleViewGrid(holder.rv,context,3,holder.adapter)
            holder.sub.addAll(list[position].sub)
            holder.adapter!!.setNewData(holder.sub)

        }else{
            // On a recycled holder, clearing first stops the previous category's entries from
            // piling up with the new ones.
            holder.sub.clear()
            holder.sub.addAll(list[position].sub)
            holder.adapter!!.setNewData(holder.sub)
        }

        // The click listener is set again on every bind, so it captures this bind's category
        // position.
        holder.adapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                view: View?,
                position1: Int
            ) {
                // Tapping the third cell of the second category calls SupplierClickListener(1, 2).
                listener?.SupplierClickListener(position,position1)
            }
        })

    }

    /**
     * Stays null until setOnClickListener is called, and until then cell taps are ignored.
     */
    var listener: SupplierOnClickListener? = null

    public fun setOnClickListener(listeners: SupplierOnClickListener) {
        listener = listeners
    }

}
