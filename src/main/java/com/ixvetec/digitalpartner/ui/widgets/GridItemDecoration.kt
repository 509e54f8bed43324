package com.ixvetec.digitalpartner.ui.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Leaves [spacing] px between the columns of a grid and below each row; the outer edges get no
 * space, so every column keeps the same width.
 */
class GridItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val (spanCount, column) = when (val lm = parent.layoutManager) {
            is StaggeredGridLayoutManager ->
                lm.spanCount to (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
            is GridLayoutManager ->
                lm.spanCount to (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
            else -> 1 to 0
        }
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        outRect.bottom = spacing
    }
}
