/*
 * Adapts Glide to PictureSelector's ImageEngine. Each method loads a url into the given view: the
 * grid and folder loaders at fixed sizes, and the preview loader through a bitmap target that
 * chooses between the normal and the long-image view once the size is known. The object is a
 * single instance, and createGlideEngine returns that same instance. Glide.with ties each request
 * to the given context's lifecycle.
 */
package com.ixvetec.digitalpartner.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * The image loader handed to PictureSelector.
 */
object GlideEngine : ImageEngine {
    fun createGlideEngine(): GlideEngine = this

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * Preview: a long image goes to longImageView, which can scroll and zoom it; any other image to
     * imageView. callback shows a loading state until the image is ready or has failed.
     */
    override fun loadImage(
        context: Context, url: String, imageView: ImageView,
        longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?
    ) {
        callback?.onShowLoading()
        // asBitmap gives the decoded width and height, which the long-image check below needs
        // before a view is chosen.
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback?.onHideLoading()
                // A long image also needs a non-null longImageView. Without one, the bitmap always
                // goes to imageView.
                val isLong = longImageView != null && MediaUtils.isLongImg(resource.width, resource.height)
                // Exactly one of the two views is left visible, so a preview never shows both.
                longImageView?.visibility = if (isLong) View.VISIBLE else View.GONE
                imageView.visibility = if (isLong) View.GONE else View.VISIBLE
                if (isLong) {
                    // The center-crop minimum scale lets the long image fill the view instead of
                    // shrinking to fit its full height.
                    longImageView!!.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                    longImageView.setImage(ImageSource.cachedBitmap(resource), ImageViewState(0f, PointF(0f, 0f), 0))
                } else {
                    imageView.setImageBitmap(resource)
                }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // Failure only hides the loading state, and both views keep their previous
                // visibility and content.
                callback?.onHideLoading()
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // The 180×180 px override times the 0.5 multiplier decodes at 90×90 px. The result is then
        // centre-cropped, and its corners are rounded by 8 px.
        Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8)).into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        // Always decoded at 200×200 px and centre-cropped, whatever the cell's size.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
    }
}
