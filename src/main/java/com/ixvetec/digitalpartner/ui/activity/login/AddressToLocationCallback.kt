/*
 * The class handles the OkHttp geocoding reply for supplier registration. The JSON body is parsed
 * into AddressBean, and the location of the first geocode is read as a "longitude,latitude"
 * string. Both coordinates are written onto ACT_SupplierRegistered. Then, on the UI thread, the
 * activity either moves on to step two or shows a toast asking for a correct address. A network
 * failure gives the same toast.
 */
package com.ixvetec.digitalpartner.ui.activity.login

import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.ixvetec.digitalpartner.bean.AddressBean
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class AddressToLocationCallback(val supplierRegistered: ACT_SupplierRegistered) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        supplierRegistered.runOnUiThread {
            Toast.makeText(supplierRegistered.mContext, "请填写正确的地址", Toast.LENGTH_SHORT)
                .show()
        }
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        // The body can be read only once. A missing body gives null, and Gson then yields no bean
        // instead of throwing.
        val jsonData = response.body()?.string()
        val responseData = try {
            Gson().fromJson(jsonData, AddressBean::class.java)
        } catch (e: JsonParseException) {
            null
        }
        val arrayList = responseData?.geocodes
        val cnLocation = arrayList?.getOrNull(0)?.location
        // The location comes as "longitude,latitude"
        val twoStrArray = cnLocation?.split(",")?.toTypedArray()
        // Both coordinates are assigned before the check below. A missing location leaves them
        // empty. For "116.4,39.9", longitude is "116.4" and latitude is "39.9".
        supplierRegistered.longitude = twoStrArray?.get(0) ?: ""
        supplierRegistered.latitude = twoStrArray?.getOrNull(1) ?: ""
        // Both null and an empty location count as "not found". Only a non-empty value advances
        // the flow.
        if (cnLocation != null && cnLocation != "") {
            supplierRegistered.runOnUiThread{
                supplierRegistered.jumpToStepTwo()
            }
        } else {
            supplierRegistered.runOnUiThread {
                Toast.makeText(supplierRegistered.mContext, "请填写正确的地址", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
