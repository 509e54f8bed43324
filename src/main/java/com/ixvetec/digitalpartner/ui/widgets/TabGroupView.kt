/*
 * Setting the adapter clears the row and adds one view per getCount. Each view has zero width and
 * weight 1, so the views share the width equally. A tap calls onItemClickListener as it is at tap
 * time, so a listener set after the adapter still receives taps. A tap selects nothing; only
 * setSelectedPosition changes selection.
 */
package com.ixvetec.digitalpartner.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * A row of equally wide tabs made by a [TabAdapter]; a tap on a tab reports its position, and
 * [setSelectedPosition] marks one tab (and its children) selected.
 */
class TabGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface TabAdapter {
        fun getCount(): Int
        fun getTabView(position: Int, parent: ViewGroup?): View
    }

    var onItemClickListener: ((Int) -> Unit)? = null

    var adapter: TabAdapter? = null
        set(value) {
            field = value
            removeAllViews()
            // A null adapter leaves the row empty. value!! runs only inside the loop, which has
            // items only when value is non-null.
            for (i in 0 until (value?.getCount() ?: 0)) {
                val tab = value!!.getTabView(i, this)
                tab.setOnClickListener { onItemClickListener?.invoke(i) }
                addView(tab, LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
            }
        }

    init {
        orientation = HORIZONTAL
    }

    /**
     * These JVM names keep the methods from clashing with the setters Kotlin generates for the
     * onItemClickListener and adapter properties, which would have the same signatures.
     */
    @JvmName("setItemClickListener")
    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClickListener = listener
    }

    @JvmName("setTabAdapter")
    fun setAdapter(adapter: TabAdapter) {
        this.adapter = adapter
    }

    fun setSelectedPosition(position: Int) {
        for (i in 0 until childCount) {
            // Any position outside 0 until childCount, such as -1, clears every tab's selection.
            getChildAt(i).isSelected = i == position
        }
    }
}
