package com.ixvetec.digitalpartner.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.fenlei.GoodsClassify
import com.ixvetec.digitalpartner.ui.adapter.ADA_HomeClassificationMenu

/**
 * Grid page of category items; dataList and cid are passed straight to the adapter. Their empty
 * defaults give the no-argument constructor that a recreated fragment manager calls.
 */
class FRA_HomeClassificationMenu(
        var dataList: List<GoodsClassify> = listOf(),
        var cid: String = "",
        )
    : Fragment(R.layout.fra_menu_grid) {
    /**
     * Read once in onViewCreated, so a change must come before the view is created.
     */
    var page: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Four columns per row.
        requireView().findViewById<RecyclerView>(R.id.menu_recyclerview).layoutManager =
                GridLayoutManager(activity, 4)
        requireView().findViewById<RecyclerView>(R.id.menu_recyclerview).adapter =
                ADA_HomeClassificationMenu(
                        activity!!, page, dataList, cid)
    }
}
