package com.ixvetec.digitalpartner.ui.widgets

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * A scrollable tab row whose tabs are only as wide as their content plus 8 dp on each side,
 * instead of the tab layout's minimum tab width.
 */
class MinSpacingTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabLayout(context, attrs) {

    init {
        tabMode = MODE_SCROLLABLE
    }

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        val padding = (8 * resources.displayMetrics.density).toInt()
        tab.view.minimumWidth = 0
        tab.view.setPadding(padding, 0, padding, 0)
    }
}
