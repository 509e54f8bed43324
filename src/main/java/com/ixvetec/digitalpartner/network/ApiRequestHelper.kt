/*
 * Builds Retrofit service proxies from one singleton that holds a shared OkHttpClient and base
 * URL. The client stays null until ApiRequestHelperOkHttpClient builds the default one or
 * setOkHttpClient injects another. createService hands whatever client is current to each new
 * Retrofit, so one of those two calls must come first. A base URL change affects only services
 * created after it.
 */
package com.ixvetec.digitalpartner.network

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiRequestHelper private constructor() {
    companion object {
        private var INSTANCE: ApiRequestHelper? = null

        /**
         * get is synchronized, so concurrent first calls still create only one instance.
         */
        @Synchronized
        fun get(): ApiRequestHelper {
            if (null == INSTANCE) {
                INSTANCE =
                    ApiRequestHelper()
            }

            return INSTANCE!!
        }
    }

    private val connectionTime: Long = 10
    private val writeTime: Long = 10
    private val readTime: Long = 30

    private var okHttpClient: OkHttpClient? = null

    fun ApiRequestHelperOkHttpClient() {
        this.okHttpClient = buildOkHttpClient()
    }



    private var BASE_URL = "http://203.0.113.10:9001/"
    /**
     * 80_000 ms is 80 seconds; buildOkHttpClient applies it to connect, read and write alike.
     */
    private val DEFAULT_TIMEOUT = 80_000L
    //创建service 默认BASE_URL
    fun <S> createService(serviceClass: Class<S>): S {
        return createService(serviceClass, BASE_URL)
    }

    fun setBaseUrl(url: String) {
        BASE_URL = url
    }

    fun getBaseUrl(): String {
        return BASE_URL
    }

    /**
     * Each call builds a fresh Retrofit, so the client and base URL are read at that moment.
     * Retrofit rejects a base URL without a trailing slash.
     */
    fun <S> createService(serviceClass: Class<S>, baseUrl: String): S {
        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(baseUrl)
            .build()
        return retrofit.create(serviceClass)
    }


    //创建OkHttpClient
    private fun buildOkHttpClient(): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        // BASIC logs request and response lines only, without headers or bodies.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        val builder = OkHttpClient.Builder()
            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
            .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
            .cookieJar(object : CookieJar {
                private val cookieStore = ConcurrentHashMap<HttpUrl, List<Cookie>>()

                override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                    cookieStore[url.resolve("/")!!] = cookies
                }

                override fun loadForRequest(url: HttpUrl): List<Cookie> {
                    // A root with nothing stored yields an empty list, so the request goes out
                    // without cookies.
                    val cookies = cookieStore[url.resolve("/")!!]
                    if (cookies == null) {
                        return ArrayList()
                    } else {
                        return cookies
                    }
                }
            })
            .addInterceptor(loggingInterceptor)
        return builder.build()
    }

    fun setOkHttpClient(okhttpClient: OkHttpClient) {
        okHttpClient = okhttpClient
    }

    fun getOkHttpClient(): OkHttpClient? {
        return okHttpClient
    }


}
