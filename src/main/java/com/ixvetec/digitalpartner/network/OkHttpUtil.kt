/*
 * Provides one lazily built OkHttpClient through the process-wide mInstance. The client uses
 * 10-second connect and write timeouts, a 30-second read timeout, full body logging and a header
 * interceptor. Building the instance also ensures a cache directory exists and creates an 8 MB
 * Cache.
 */
package com.ixvetec.digitalpartner.network

import com.parkingwang.okhttp3.LogInterceptor.LogInterceptor

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class OkHttpUtil private constructor() {
    private var okHttpClient: OkHttpClient? = null

    private val okHttpLog: OkHttpLog by lazy {
        return@lazy OkHttpLog()
    }

    companion object {
        /**
         * Created on first access under a lock, so every caller shares one instance.
         */
        val mInstance: OkHttpUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { OkHttpUtil() }
    }

    private val connectionTime: Long = 10
    private val writeTime: Long = 10
    private val readTime: Long = 30

    private val cacheFile = File("")
    /**
     * 8 * 1024 * 1024 is 8,388,608 bytes.
     */
    private val maxSize: Long = 8 * 1024 * 1024

    init {
        if (!cacheFile.exists()) {
            cacheFile.mkdir()
        }
    }


    private var cache: Cache = Cache(cacheFile, maxSize)

    /**
     * The first call builds and stores the client; later calls return the same object.
     */
    fun getHttpClient(): OkHttpClient {
        if (okHttpClient == null) {
            var logging: HttpLoggingInterceptor = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BODY

            okHttpClient = OkHttpClient.Builder()
                .connectTimeout(connectionTime, TimeUnit.SECONDS)
                .readTimeout(readTime, TimeUnit.SECONDS)
                .writeTimeout(writeTime, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .addInterceptor(HeadIntercept())
                .build()
        }
        return okHttpClient!!
    }


    class HeadIntercept : Interceptor {
        /**
         * A null chain yields a null response; otherwise the request proceeds with one fixed
         * header added.
         */
        override fun intercept(chain: Interceptor.Chain?): Response? {
            return chain?.proceed(
                chain.request().newBuilder()
                    .addHeader("key", "key")
                    .build()
            )
        }

    }

    class OkHttpLog : LogInterceptor.Logger {
        /**
         * Discards every message.
         */
        override fun log(message: String?) {

        }

    }


}
