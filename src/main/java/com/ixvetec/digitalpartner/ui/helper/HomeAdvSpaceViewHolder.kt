/*
 * Binds a home-feed row that shows one advert image and opens a screen when it is tapped.
 * Construction does all the work. The init block reads the first advert from the item, loads its
 * thumbnail with a rounded-corner placeholder, and attaches a click listener. The listener routes
 * on the advert's linkType. Every screen it opens is started from the context passed in, which
 * must be non-null.
 */
package com.ixvetec.digitalpartner.ui.helper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.HomeParentRecyclerViewBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.ui.activity.home.ACT_CustomActivity
import com.ixvetec.digitalpartner.ui.activity.my.ACT_CouponCenter
import com.ixvetec.digitalpartner.ui.webview.WebViewActivity
import com.ixvetec.digitalpartner.utils.glideLoadRadius

class HomeAdvSpaceViewHolder(
    helper: BaseViewHolder?,
    item: HomeParentRecyclerViewBean?,
    context: Context?
) {

    /**
     * A null context fails here with the `!!` operator, before any view is touched.
     */
    private val mContext: Context = context!!

    init {
        val imageView = helper!!.getView<ImageView>(R.id.iv_home_adv_space_one)

        // Only the first advert is shown; an empty list throws here.
        val imageBean = item!!.activityData!!.activityAdvList[0]
        // The image loads as soon as the holder is built; the advert data is read only once, not
        // on each click.
        loadImage(imageView, imageBean.thumbnail)
        imageView.setOnClickListener {
            // Only linkType values 1 to 4 are handled; any other value makes the tap do nothing.
            when (imageBean.linkType) {
                1 -> {
                    // Builds a route to a detail screen from linkValue and a one-element list
                    // holding the advert's providerId; a null route means nothing opens.
                    val postcard = ArouteHelper.goHomeDetail(
                        imageBean.linkValue,
                        arrayListOf(imageBean.providerId)
                    )
                    postcard?.navigation()
                }
                2 -> {
                    // 跳转到外部链接
                    val bundle = Bundle()
                    bundle.putString("url", imageBean.linkValue)
                    val intent = Intent(mContext, WebViewActivity().javaClass)
                    intent.putExtras(bundle)
                    ContextCompat.startActivity(mContext, intent, null)
                }

                // linkValue is passed under the key "id" here, but under "url" in case 2.
                3 -> {
                    val bundle = Bundle()
                    bundle.putString("id", imageBean.linkValue)
                    val intent = Intent(mContext, ACT_CustomActivity().javaClass)
                    intent.putExtras(bundle)
                    ContextCompat.startActivity(mContext, intent, null)
                }
                //4为优惠券中心
                4 -> {
                    // The bundle stays empty, so the coupon center opens without any arguments.
                    val bundle = Bundle()
                    val intent = Intent(mContext, ACT_CouponCenter().javaClass)
                    intent.putExtras(bundle)
                    ContextCompat.startActivity(mContext, intent, null)

                }
            }

        }


    }

    private fun loadImage(
        imageView: ImageView,
        imageUrl: String
    ) {
        // The placeholder must exist: a missing drawable throws through `!!` before Glide is
        // called.
        val mDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_adv_space_one)!!
        glideLoadRadius(
            imageUrl, imageView, 6, mDrawable
        )
    }

}
