/*
 * Builds a bottom menu dialog when asked. Titles and a cancel label are collected first; showMenu
 * then creates one white 50 dp row per item plus a cancel row set 8 dp lower, puts them in a
 * full-width window at the bottom, and shows it. getItem and setOnItemClickListener return the
 * sheet so calls can be chained.
 */
package com.ixvetec.modulebase.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A menu at the bottom of the screen: one row an item, then the cancel button. A tap on an item
 * closes the menu and reports the item's position, counted from 0 in the order added.
 */
class ActionSheet(context: Context, theme: Int) : Dialog(context, theme) {

    fun interface MenuItemClickListener {
        fun onItemClick(itemPosition: Int)
    }

    /**
     * Duplicate titles are kept as separate rows, each with its own position.
     */
    private val items = ArrayList<String>()
    /**
     * Used unless setCancelButtonTitle changes it before showMenu.
     */
    private var cancelTitle = "取消"
    private var listener: MenuItemClickListener? = null

    fun setCancelButtonTitle(title: String) {
        cancelTitle = title
    }

    fun addItems(vararg titles: String) {
        items.addAll(titles)
    }

    fun getItem(vararg titles: String): ActionSheet {
        addItems(*titles)
        return this
    }

    fun setItemClickListener(listener: MenuItemClickListener) {
        this.listener = listener
    }

    fun setOnItemClickListener(listener: MenuItemClickListener): ActionSheet {
        setItemClickListener(listener)
        return this
    }

    fun setCancelableOnTouchMenuOutside(cancelable: Boolean) {
        setCanceledOnTouchOutside(cancelable)
    }

    fun showMenu() {
        val density = context.resources.displayMetrics.density
        val menu = LinearLayout(context)
        menu.orientation = LinearLayout.VERTICAL
        menu.setBackgroundColor(Color.WHITE)
        // The row tree is rebuilt on every showMenu call, so items added after one show appear on
        // the next.
        items.forEachIndexed { position, title ->
            menu.addView(row(title, density) {
                // The dialog is dismissed before the listener runs; with no listener set, a tap
                // only closes the menu.
                dismiss()
                listener?.onItemClick(position)
            })
        }
        val cancel = row(cancelTitle, density) { dismiss() }
        (cancel.layoutParams as LinearLayout.LayoutParams).topMargin = (8 * density).toInt()
        menu.addView(cancel)
        setContentView(menu)
        // The grey window background shows through the gap above the cancel row.
        window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#F0F2F5")))
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        show()
    }

    /** Closes the menu. */
    fun close() {
        dismiss()
    }

    private fun row(title: String, density: Float, onClick: () -> Unit): TextView {
        val row = TextView(context)
        row.text = title
        row.textSize = 16f
        row.setTextColor(Color.parseColor("#303333"))
        row.gravity = Gravity.CENTER
        row.setBackgroundColor(Color.WHITE)
        row.setOnClickListener { onClick() }
        row.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (50 * density).toInt())
        return row
    }
}
