/*
 * Keeps one lazily created Retrofit instance built on the shared OkHttp client, with Gson
 * conversion and RxJava2 call adapters. Callers get it through get() and can rebuild it against
 * another base URL with setBaseUrl.
 */
package com.ixvetec.digitalpartner.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitUtils
/**
 * 构造方法，配置Retrofit参数
 */
private constructor() {

    // 设置 BaseUrl
    private var BASE_URL = "http://203.0.113.10:9001/"
    // The same client is reused when setBaseUrl rebuilds retrofit, so only the base URL changes.
    val okHttpClient = OkHttpUtil.mInstance.getHttpClient()

    var retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    fun setBaseUrl(url: String?) {
        // A null url throws here before the rebuild, and service objects already created from the
        // previous Retrofit keep the old base URL.
        this.BASE_URL = url!!
        retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
    companion object {

        private var instance: RetrofitUtils? = null
        private val INSTANCE: RetrofitUtils
            get() {
                if (instance == null) {
                    instance = RetrofitUtils()
                }
                return instance!!
            }

        /**
         * Synchronized, so the null check in INSTANCE runs under the companion's lock and only one
         * RetrofitUtils is created.
         */
        @Synchronized
        fun get(): RetrofitUtils {
            return INSTANCE
        }
    }

}
