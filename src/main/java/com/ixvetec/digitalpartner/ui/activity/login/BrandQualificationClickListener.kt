/*
 * The listener handles taps inside items of ACT_SupplierRegistered's brand qualification
 * certificate grid. Deleting removes the tapped entry. If the new last entry holds a picture, an
 * empty placeholder (ifHavePic false) is appended so an upload slot stays at the end. The adapter
 * is then reset and the section is placed again below the basic info block. Tapping upload sets
 * tagForPic to 5 before opening the photo action sheet.
 */
package com.ixvetec.digitalpartner.ui.activity.login

import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.SupplierBrandQualificationCertificateBean

class BrandQualificationClickListener(val registered: ACT_SupplierRegistered) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, position: Int) {
        when (view.id) {
            R.id.iv_brand_qualification_certificate_del -> {
                registered.brandQualificationCertificateList.removeAt(position)
                val brandQualificationCertificateBean =
                    registered.brandQualificationCertificateList[registered.brandQualificationCertificateList.size - 1]
                if (brandQualificationCertificateBean.ifHavePic) {
                    val bean = SupplierBrandQualificationCertificateBean(false, "")
                    registered.brandQualificationCertificateList.add(bean)
                }
                registered.runOnUiThread {
                    registered.brandQualificationCertificateAdapter.setNewData(registered.brandQualificationCertificateList)
                    // The section's layout params are rebuilt each time the list changes. They use
                    // full width, wrap-content height, and keep it anchored below
                    // cl_basic_info_step_two.
                    val params = RelativeLayout
                        .LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                    val basicInfoLayout = registered.findViewById<ConstraintLayout>(R.id.cl_basic_info_step_two)
                    params.addRule(RelativeLayout.BELOW, basicInfoLayout.id)
                    val personalCertificate = registered.findViewById<RelativeLayout>(R.id.rl_supplier_brand_qualification_certificate)
                    personalCertificate.layoutParams = params
                }
            }
            R.id.iv_upload_brand_qualification_certificate -> {
                registered.tagForPic = 5
                registered.showChoosePhotoActionSheet(registered)
            }
        }
    }
}
