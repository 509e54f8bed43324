/*
 * Declares the one Retrofit call that posts a caller-built body to the app version check and
 * decodes a wrapped AppVersionBean.
 */
package com.ixvetec.digitalpartner.api.service

import com.ixvetec.digitalpartner.bean.AppVersionBean
import com.ixvetec.digitalpartner.network.response.BaseResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface AppService {


    @POST("basic/api/v1/common/checkAppVersion")
    fun updateCheck(@Body body: RequestBody): Observable<BaseResponse<AppVersionBean>>

}
