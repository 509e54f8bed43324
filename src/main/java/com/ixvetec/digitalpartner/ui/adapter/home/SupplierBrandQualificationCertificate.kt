/*
 * Binds one brand qualification certificate slot per row, switching it between a loaded picture
 * with a delete control and an empty upload placeholder, based on ifHavePic. Each bind sets
 * visibility, image and enabled state for both controls, so a recycled row never keeps the other
 * state. Both controls are registered as child-click targets for the host's item-child click
 * listener.
 */
package com.ixvetec.digitalpartner.ui.adapter.home

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.SupplierBrandQualificationCertificateBean
import com.ixvetec.modulebase.utils.PictureUtils
import androidx.core.content.ContextCompat

class SupplierBrandQualificationCertificate(layoutResId : Int) : BaseQuickAdapter<SupplierBrandQualificationCertificateBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder?, item: SupplierBrandQualificationCertificateBean?) {
        if (helper != null && item != null) {
            // One drawable from PictureUtils serves as both the loading placeholder and the error
            // image for the Glide request.
            val drawable = PictureUtils.createColorDrawable(mContext)
            if (item.ifHavePic){
                //有图片
                helper.getView<ImageView>(R.id.iv_upload_brand_qualification_certificate)
                    .setImageDrawable(ContextCompat.getDrawable(mContext,R.color.color_FFFFFF))
                Glide.with(mContext).load(item.picUrl).placeholder(drawable).error(drawable).into(helper.getView<ImageView>(R.id.iv_upload_brand_qualification_certificate))
                // In this adapter library, setGone's flag means visible: false hides the
                // uploaded-picture marker and true shows the delete icon.
                helper.setGone(R.id.iv_brand_qualification_certificate_uploaded_pic,false)
                helper.setGone(R.id.iv_brand_qualification_certificate_del,true)
                // Upload is disabled while a picture is shown and delete is enabled; the else
                // branch reverses both, so only one of the two child clicks can fire in each
                // state.
                helper.getView<ImageView>(R.id.iv_upload_brand_qualification_certificate).isEnabled = false
                helper.getView<ImageView>(R.id.iv_brand_qualification_certificate_del).isEnabled = true
            }else{
                //没有图片
                helper.setGone(R.id.iv_brand_qualification_certificate_uploaded_pic,true)
                helper.setGone(R.id.iv_brand_qualification_certificate_del,false)
                helper.getView<ImageView>(R.id.iv_upload_brand_qualification_certificate)
                    .setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.shape_upload_pic_gray))
                helper.getView<ImageView>(R.id.iv_upload_brand_qualification_certificate).isEnabled = true
                helper.getView<ImageView>(R.id.iv_brand_qualification_certificate_del).isEnabled = false
            }
            helper.addOnClickListener(R.id.iv_upload_brand_qualification_certificate)
            helper.addOnClickListener(R.id.iv_brand_qualification_certificate_del)
        }
    }
}
