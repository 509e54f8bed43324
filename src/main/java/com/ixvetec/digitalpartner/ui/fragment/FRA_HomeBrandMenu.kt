/*
 * Shows a list of brands as a four-column grid inside a fragment. The list, the cid value and the
 * page number are handed to the grid adapter once the view exists.
 */
package com.ixvetec.digitalpartner.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.fenlei.BrandBean
import com.ixvetec.digitalpartner.ui.adapter.ADA_HomeBrandMenu

// The empty defaults give the no-argument constructor that a recreated fragment manager calls.
class FRA_HomeBrandMenu(var dataList:List<BrandBean> = listOf(), var cid:String = "") : Fragment(R.layout.fra_menu_grid) {

    /**
     * Read only in onViewCreated, so a new value must be set before the view is created to reach
     * the adapter.
     */
    var page = 0;

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.menu_recyclerview).layoutManager= GridLayoutManager(activity,4)
        // The adapter gets the current dataList and cid; assigning either one later does not
        // refresh the grid.
        requireView().findViewById<RecyclerView>(R.id.menu_recyclerview).adapter= ADA_HomeBrandMenu(activity!!,page,dataList,cid)
    }
}
