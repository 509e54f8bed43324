/*
 * Runs on the UI thread once an upload responds. It reads the body, parses it as UpLoadBean,
 * builds a file URL from the returned id, and adds a picture entry to the activity's shared
 * certificate list. The adapter then gets the refreshed list, and the confirm button is turned on.
 */
package com.ixvetec.digitalpartner.ui.activity.pay

import android.util.Log

import androidx.appcompat.widget.AppCompatTextView

import com.github.forjrking.drawable.Shape
import com.github.forjrking.drawable.ShapeBuilder
import com.google.gson.Gson
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.SupplierBrandQualificationCertificateBean
import com.ixvetec.digitalpartner.bean.UpLoadBean
import com.ixvetec.digitalpartner.config.ConstantApi

import com.ixvetec.modulebase.utils.showToast
import okhttp3.Response

class UploadSuccessRunnable(
    val callback: UploadCallback,
    val response: Response
) : Runnable {
    override fun run() {
        // An OkHttp response body can be read only once, so this runnable must run at most once
        // per response.
        val responseStr = response.body()?.string()
        Log.e("TAG", "onResponse: $responseStr")
        val uploadBean: UpLoadBean? = Gson().fromJson(
            responseStr,
            UpLoadBean::class.java
        )
        // Without an id there is no picture to show, only a toast.
        if (uploadBean?.data?.id == null) {
            "上传失败".showToast(callback.activity)
            return
        }
        // For id 42 the URL is ConstantApi.url followed by "public/upload/getFile?id=42".
        val logoUrl = ConstantApi.url + "public/upload/getFile?id=" + (uploadBean?.data?.id).toString()
        val b = SupplierBrandQualificationCertificateBean(true, logoUrl)
        // At most six entries: insert before the upload slot, or replace that slot once full
        if (callback.activity.brandQualificationCertificateList.size < 6) {
            callback.activity.brandQualificationCertificateList.add(
                callback.activity.brandQualificationCertificateList.size - 1, b
            )
        } else {
            callback.activity.brandQualificationCertificateList.removeAt(callback.activity.brandQualificationCertificateList.size - 1)
            callback.activity.brandQualificationCertificateList.add(b)
        }
        callback.activity.brandQualificationCertificateAdapter.setNewData(callback.activity.brandQualificationCertificateList)
        // The list is non-empty after the add, so the button always gets the active colour and
        // becomes clickable.
        if (callback.activity.brandQualificationCertificateList.size > 0) {
            callback.activity.findViewById<AppCompatTextView>(R.id.rt_confirm).background =
                ShapeBuilder()
                    .shape(Shape.RECTANGLE)
                    .corner(25f)
                    .solid(R.color.color_1677FF)
                    .build()
            callback.activity.findViewById<AppCompatTextView>(R.id.rt_confirm).isClickable = true
        }
    }
}
