/*
 * Renders HTML into a TextView with remote images. The ImageGetter hands Html an empty placeholder
 * drawable for each image straight away, and Glide fills it in later. After that the text is
 * reassigned so the view draws the loaded picture.
 */
package com.ixvetec.digitalpartner.utils

import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

object RichTextUtils {
    /**
     * Shows html in textView. Each <img> starts empty and is filled in when Glide has loaded it,
     * scaled to the text view's width if wider.
     */
    fun showRichHtmlWithImageContent(textView: TextView, html: String?) {
        val imageGetter = Html.ImageGetter { source ->
            val holder = LevelListDrawable()
            Glide.with(textView).load(source).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    var width = resource.intrinsicWidth
                    var height = resource.intrinsicHeight
                    val maxWidth = textView.width - textView.paddingLeft - textView.paddingRight
                    // Scales down only when the view has been laid out (content width at least 1)
                    // and the image is wider. For example, a 1200×800 image in a 600 px content
                    // width becomes 600×400, because 800 * 600 / 1200 = 400 in integer division.
                    if (maxWidth in 1 until width) {
                        height = height * maxWidth / width
                        width = maxWidth
                    }
                    // The picture goes in as level 1 and the level is switched to 1, so the holder
                    // drew nothing before the load and draws the picture from now on.
                    holder.addLevel(1, 1, resource)
                    holder.setBounds(0, 0, width, height)
                    holder.level = 1
                    // Setting the text to itself makes the TextView refresh, so the holder's new
                    // bounds and level are drawn.
                    textView.text = textView.text
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
            holder
        }
        textView.text = Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY, imageGetter, null)
    }
}
