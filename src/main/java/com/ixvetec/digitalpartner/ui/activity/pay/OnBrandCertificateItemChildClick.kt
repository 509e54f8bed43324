/*
 * Handles taps inside the certificate list on the offline info screen, working on the activity's
 * shared brandQualificationCertificateList and its adapter. While there is room, the list keeps an
 * empty upload slot as its last entry. Deleting removes a picture and restores that slot, and the
 * upload button opens a camera-or-gallery sheet whose choice is handled by OnPhotoSourceItemClick.
 * The confirm button is restyled and made unclickable whenever only the slot remains.
 */
package com.ixvetec.digitalpartner.ui.activity.pay

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.forjrking.drawable.Shape
import com.github.forjrking.drawable.ShapeBuilder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.SupplierBrandQualificationCertificateBean
import com.ixvetec.modulebase.widget.ActionSheet

class OnBrandCertificateItemChildClick(val activity: ACT_OffLine_Info) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.iv_brand_qualification_certificate_del -> {
                activity.brandQualificationCertificateList.removeAt(position)
                // One entry left after removal means only the empty slot, so there is nothing to
                // submit.
                if (activity.brandQualificationCertificateList.size == 1) {
                    activity.findViewById<AppCompatTextView>(R.id.rt_confirm).background =
                        ShapeBuilder()
                            .shape(Shape.RECTANGLE)
                            .corner(25f)
                            .solid(R.color.color_login_privacy_agreement)
                            .build()
                    activity.findViewById<AppCompatTextView>(R.id.rt_confirm).isClickable = false
                }
                // Put the empty upload slot back when the last entry holds a picture
                if (activity.brandQualificationCertificateList[activity.brandQualificationCertificateList.size - 1].ifHavePic) {
                    val b = SupplierBrandQualificationCertificateBean(false, "")
                    activity.brandQualificationCertificateList.add(b)
                }
                activity.brandQualificationCertificateAdapter.setNewData(activity.brandQualificationCertificateList)
            }

            R.id.iv_upload_brand_qualification_certificate -> {
                ActionSheet(activity, 18).apply {
                    setCancelButtonTitle(activity.getString(R.string.str_disagree))
                    // Offers camera or gallery. The choice goes to OnPhotoSourceItemClick.
                    addItems(
                        activity.getString(R.string.str_take),
                        activity.getString(R.string.str_choice_photo)
                    )
                    setItemClickListener(
                        OnPhotoSourceItemClick(activity)
                    )
                    setCancelableOnTouchMenuOutside(true)
                    showMenu()
                }
            }
        }
    }
}
