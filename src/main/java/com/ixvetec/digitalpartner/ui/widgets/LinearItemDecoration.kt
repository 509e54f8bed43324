/*
 * The setters convert dp to px once, rounding up, and return the decoration, so calls can be
 * chained. getItemOffsets reserves offsetX and offsetY on every side, plus dividerSize on the
 * trailing side. onDraw paints a rectangle of dividerSize into that trailing strip for each
 * attached child. Only a LinearLayoutManager (or subclass) with horizontal orientation counts as
 * horizontal. Every other layout manager, including none, is treated as vertical.
 */
package com.ixvetec.digitalpartner.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil

/**
 * A divider of [height] dp in [color] after each item: below it in a vertical list or grid, to its
 * right in a horizontal list, inset by [margin] dp at both ends. [itemOffsets] adds space around
 * every item. All sizes are in dp.
 */
class LinearItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val density = context.resources.displayMetrics.density
    private val paint = Paint()
    private var dividerSize = 0
    private var marginStart = 0
    private var marginEnd = 0
    private var offsetX = 0
    private var offsetY = 0

    fun color(color: Int) = apply { paint.color = color }

    fun height(dp: Float) = apply { dividerSize = px(dp) }

    fun margin(start: Float, end: Float) = apply {
        marginStart = px(start)
        marginEnd = px(end)
    }

    fun itemOffsets(x: Float, y: Float) = apply {
        offsetX = px(x)
        offsetY = px(y)
    }

    /**
     * Rounding up keeps a small positive size visible. For example, 0.5 dp at density 2.75 is
     * 1.375, which becomes 2 px, not 1 or 0.
     */
    private fun px(dp: Float) = ceil(dp * density).toInt()

    private fun isHorizontal(parent: RecyclerView): Boolean {
        val lm = parent.layoutManager
        return lm is LinearLayoutManager && lm.orientation == RecyclerView.HORIZONTAL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Opposite sides get equal offsets, so two neighbours are 2 × offset apart, plus the
        // divider.
        outRect.set(offsetX, offsetY, offsetX, offsetY)
        if (isHorizontal(parent)) {
            outRect.right += dividerSize
        } else {
            outRect.bottom += dividerSize
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // With no height set, nothing is painted, though the offsets still apply.
        if (dividerSize == 0) return
        val horizontal = isHorizontal(parent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val lp = child.layoutParams as RecyclerView.LayoutParams
            if (horizontal) {
                // Starts past the child's right margin and offsetX, which is where the divider
                // strip from getItemOffsets begins. The bar spans the child's height, less
                // marginStart at the top and marginEnd at the bottom.
                val left = (child.right + lp.rightMargin + offsetX).toFloat()
                c.drawRect(left, (child.top + marginStart).toFloat(), left + dividerSize,
                    (child.bottom - marginEnd).toFloat(), paint)
            } else {
                val top = (child.bottom + lp.bottomMargin + offsetY).toFloat()
                c.drawRect((child.left + marginStart).toFloat(), top,
                    (child.right - marginEnd).toFloat(), top + dividerSize, paint)
            }
        }
    }
}
