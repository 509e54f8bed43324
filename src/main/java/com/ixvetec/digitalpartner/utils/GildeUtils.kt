/*
 * Loads images into ImageViews through Glide, always bound to the application context, so requests
 * are not paused or cleared with an activity's lifecycle. Each loader that takes a url treats null
 * or an empty string as no image and shows a bundled icon at once instead of making a request.
 * Otherwise it loads the url with a placeholder and error image, rounded corners via
 * RoundedCorners, or original-size decoding for long images, depending on the variant.
 */
package com.ixvetec.digitalpartner.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.ixvetec.digitalpartner.MyApplication
import com.ixvetec.digitalpartner.R

/**
 * The default icon serves three roles here: the image for a missing url, the placeholder while the
 * url loads, and the image if that load fails.
 */
fun load(url: String?, view: ImageView) {
    if (url == null || url == "") {
        Glide.with(MyApplication.context)
            .load(R.mipmap.icon_load_default)
            .into(view)
    } else {
        Glide.with(MyApplication.context)
            .load(url)
            .placeholder(R.mipmap.icon_load_default)
            .error(R.mipmap.icon_load_default)
            .into(view)
    }
}

/**
 * radius goes to RoundedCorners as a corner radius in pixels; with an empty url the default icon
 * is shown unrounded.
 */
fun loadRadius(url: String?, view: ImageView, radius: Int) {
    if (url == null || url == "") {
        Glide.with(MyApplication.context)
            .load(R.mipmap.icon_load_default)
            .into(view)
    } else {
        Glide.with(MyApplication.context)
            .load(url)
            .placeholder(R.mipmap.icon_load_default)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(radius)
                )
            )
            .error(R.mipmap.icon_load_default)
            .into(view)
    }
}

fun loadLongImg(url: String?, view: ImageView) {
    if (url == null || url == "") {
        Glide.with(MyApplication.context)
            .load(R.mipmap.icon_load_default)
            .into(view)
    } else {
        // SIZE_ORIGINAL for width and height makes Glide decode at the image's own pixel size
        // rather than scaling to the view, so a tall image keeps full detail but also its full
        // memory cost.
        Glide.with(MyApplication.context).load(url)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .placeholder(R.mipmap.icon_load_default)
            .error(R.mipmap.icon_load_default)
            .into(view)
    }
}

fun loadLongImgRadius(url: String?, view: ImageView, radius: Int) {
    if (url == null || url == "") {
        Glide.with(MyApplication.context)
            .load(R.mipmap.icon_load_default)
            .into(view)
    } else {
        // No placeholder or error image is set on this branch, so no bundled icon appears while
        // loading or after a failure.
        Glide.with(MyApplication.context)
            .load(url)
            .centerCrop()
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(radius)
                )
            )
            .into(view)
    }
}

/**
 * Takes no url and always shows the default icon.
 */
fun loadImg(view: AppCompatImageView) {
    Glide.with(MyApplication.context)
        .load(R.mipmap.icon_load_default)
        .into(view)
}

/**
 * @param url    资源路径
 * @param view   控件
 * @param radius 圆角
 */
fun glideLoadRadius(
    url: String?,
    view: ImageView,
    radius: Int,
    errorDrawable: Drawable
) {
    // A missing url still gets rounded corners here, unlike loadRadius, which shows the default
    // icon unrounded.
    if (url == null || url == "") {
        Glide.with(MyApplication.context)
            .load(R.mipmap.icon_load_default)
            .centerCrop()
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(
                        radius
                    )
                )
            )
            .into(view)
    } else {
        // The caller's errorDrawable is used both while loading and on failure, in place of the
        // bundled default icon.
        Glide.with(MyApplication.context)
            .load(url)
            .centerCrop()
            .placeholder(errorDrawable)
            .error(errorDrawable)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(
                        radius
                    )
                )
            )
            .into(view)
    }
}

/**
 * @param url    资源路径
 * @param view   控件
 * @param radius 圆角
 */
fun glideLoadNormalRadius(
    url: String?,
    view: ImageView,
    radius: Int,
    errorDrawable: Drawable
) {
    // Differs from glideLoadRadius in using icon_control_empty for a missing url and in applying
    // no centerCrop on the url branch.
    if (url == null || url == "") {
        Glide.with(MyApplication.context)
            .load(R.mipmap.icon_control_empty)
            .centerCrop()
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(
                        radius
                    )
                )
            )
            .into(view)
    } else {
        Glide.with(MyApplication.context)
            .load(url)
            .placeholder(errorDrawable)
            .error(errorDrawable)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(
                        radius
                    )
                )
            )
            .into(view)
    }
    fun glideLoadNormalRadius(
        url: String?,
        view: ImageView,
        radius: Int,
        errorDrawable: Drawable
    ) {
        if (url == null || url == "") {
            Glide.with(MyApplication.context)
                .load(R.mipmap.icon_control_empty)
                .centerCrop()
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            radius
                        )
                    )
                )
                .into(view)
        } else {
            Glide.with(MyApplication.context)
                .load(url)
                .placeholder(errorDrawable)
                .error(errorDrawable)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            radius
                        )
                    )
                )
                .into(view)
        }
    }
}
