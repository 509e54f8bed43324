package com.ixvetec.digitalpartner.ui.widgets

import androidx.recyclerview.widget.RecyclerView

/**
 * Calls [onBottom] when a downward scroll reaches the end of the list.
 */
open class RVScrollListener : RecyclerView.OnScrollListener() {

    open fun onBottom() {
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            onBottom()
        }
    }
}
