package com.ixvetec.digitalpartner.ui.widgets

import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * A vertical staggered grid whose items keep their columns: gap handling is off, so items are not
 * moved between columns when the list scrolls back or is laid out again.
 */
class PersistentStaggeredGridLayoutManager(spanCount: Int) :
    StaggeredGridLayoutManager(spanCount, VERTICAL) {
    init {
        gapStrategy = GAP_HANDLING_NONE
    }
}
