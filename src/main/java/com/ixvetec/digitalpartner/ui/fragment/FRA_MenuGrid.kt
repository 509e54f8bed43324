/*
 * Shows one page of menu entries as a five-column grid; the owner sets dataList and page, and both
 * go to ADA_MenuGrid when the view is created.
 */
package com.ixvetec.digitalpartner.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.HomeBannerAndMenuBean
import com.ixvetec.digitalpartner.ui.adapter.ADA_MenuGrid

// The empty default gives the no-argument constructor that a recreated fragment manager calls.
class FRA_MenuGrid(var dataList: List<HomeBannerAndMenuBean> = listOf()) :
    Fragment(R.layout.fra_menu_grid) {
    /**
     * Read only once, in onViewCreated, so it must be set before the view is created to take
     * effect.
     */
    var page = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.menu_recyclerview)
            .layoutManager = GridLayoutManager(activity, 5)
        requireView().findViewById<RecyclerView>(R.id.menu_recyclerview)
            .adapter = ADA_MenuGrid(activity!!, page, dataList)
    }
}
