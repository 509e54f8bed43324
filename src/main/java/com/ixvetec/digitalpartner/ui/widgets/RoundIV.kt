/*
 * On every draw, builds a rounded-rectangle path from the view's current size and clips the canvas
 * to it around the image view's own drawing. The background is drawn before onDraw, outside the
 * clip, so it keeps square corners.
 */
package com.ixvetec.digitalpartner.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view whose picture is clipped to a rectangle with rounded corners of 20 px.
 */
class RoundIV @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private val path = Path()
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, RADIUS, RADIUS, Path.Direction.CW)
        // save and restore limit the clip to this drawing. Without the restore, the clip would
        // stay on the canvas for whatever is drawn next.
        canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()
    }

    private companion object {
        const val RADIUS = 20f
    }
}
