/*
 * Wires a RecyclerView to a layout manager and an adapter in one call, as a linear list or a grid.
 * A null RecyclerView makes either call do nothing.
 */
package com.ixvetec.digitalpartner.utils

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object RecycleViewMangerUtil {
    /**
     * A linear list; orientation is RecyclerView.VERTICAL (1) or HORIZONTAL (0).
     */
    fun setRecycleViewLl(recyclerView: RecyclerView?, context: Context?, orientation: Int, adapter: RecyclerView.Adapter<*>?) {
        // The layout manager is set before the adapter, and reverseLayout is false, so the first
        // item sits at the top or the left.
        recyclerView?.layoutManager = LinearLayoutManager(context, orientation, false)
        recyclerView?.adapter = adapter
    }

    /**
     * A grid of spanCount columns.
     */
    fun setRecycleViewGrid(recyclerView: RecyclerView?, context: Context?, spanCount: Int, adapter: RecyclerView.Adapter<*>?) {
        recyclerView?.layoutManager = GridLayoutManager(context, spanCount)
        recyclerView?.adapter = adapter
    }
}
