/*
 * setViewPager2 stores the page count and current page. It registers one callback that updates the
 * selected dot and redraws on each page change, and a later call moves that callback to the new
 * pager. onMeasure sizes the view to the dot row plus padding. onDraw centres the row in whatever
 * size the view is given.
 */
package com.ixvetec.digitalpartner.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.ixvetec.digitalpartner.R

/**
 * A row of dots, one a page, the dot of the pager's current page highlighted.
 */
class ViewPagerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    /**
     * Dots are 6 dp across, and the gap equals a dot. At density 2, each dot is 12 px, so three
     * dots need 3·12 + 2·12 = 60 px.
     */
    private val dot = 6 * resources.displayMetrics.density
    private val gap = dot
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val normalColor = ContextCompat.getColor(context, R.color.color_DEDEDE)
    private val selectedColor = ContextCompat.getColor(context, R.color.color_00B2B3)
    private var count = 0
    private var selected = 0
    private var pager: ViewPager2? = null
    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            selected = position
            invalidate()
        }
    }

    /** Shows [pageCount] dots and follows [viewPager]'s page from now on. */
    fun setViewPager2(viewPager: ViewPager2, pageCount: Int) {
        // Unregistering from the previous pager keeps a single pager driving the dots.
        pager?.unregisterOnPageChangeCallback(callback)
        pager = viewPager
        count = pageCount
        // The count is the caller's, not read from the pager's adapter. Reading currentItem now
        // makes the first draw right before any page change.
        selected = viewPager.currentItem
        viewPager.registerOnPageChangeCallback(callback)
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With no pages the wanted width is 0. resolveSize lets an exact or at-most spec override
        // the wanted size.
        val width = if (count > 0) count * dot + (count - 1) * gap else 0f
        setMeasuredDimension(
            resolveSize(width.toInt() + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(dot.toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val total = count * dot + (count - 1) * gap
        // x starts at the first dot's centre: half the leftover width, then half a dot. At density
        // 2, with width 100 and three dots (total 60), that is 20 + 6 = 26.
        var x = (width - total) / 2 + dot / 2
        val y = height / 2f
        for (i in 0 until count) {
            paint.color = if (i == selected) selectedColor else normalColor
            canvas.drawCircle(x, y, dot / 2, paint)
            x += dot + gap
        }
    }
}
