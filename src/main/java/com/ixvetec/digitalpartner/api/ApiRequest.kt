/*
 * Holds one shared instance of each service interface, built through an ApiRequestHelper for a
 * given base URL. init gets the helper and sets the URL. It then makes sure the HTTP client
 * carries the header and logging interceptors, and creates every service. MyApplication.onCreate
 * calls init at start, and refreshUrl repeats it to switch host. Services are read through the
 * properties or the matching get functions, and both fail until init has run.
 */
package com.ixvetec.digitalpartner.api

import com.ixvetec.digitalpartner.api.service.AppService
import com.ixvetec.digitalpartner.api.service.CityManagerService
import com.ixvetec.digitalpartner.api.service.FenLeiService
import com.ixvetec.digitalpartner.api.service.HomePageService
import com.ixvetec.digitalpartner.api.service.PayService
import com.ixvetec.digitalpartner.api.service.UserService
import com.ixvetec.digitalpartner.network.ApiRequestHelper
import com.ixvetec.digitalpartner.network.interceptor.HeaderInterceptor
import com.ixvetec.digitalpartner.network.interceptor.HttpLoggingInterceptor

/**
 * 网络接口管理
 */
object ApiRequest {

    /**
     * Stays null until init runs; every getter uses !! and throws
     * NullPointerException if init has not been called.
     */
    private var apiRequestHelper: ApiRequestHelper? = null

    /**
     * JvmName gives the property getters JVM names such as appService, so they do not clash with
     * the explicit getAppService-style functions below.
     */
    @get:JvmName("appService")
    lateinit var appService: AppService
        private set
    @get:JvmName("userService")
    lateinit var userService: UserService
        private set
    @get:JvmName("cityManagerService")
    lateinit var cityManagerService: CityManagerService
        private set
    @get:JvmName("fenLeiService")
    lateinit var fenLeiService: FenLeiService
        private set
    @get:JvmName("payService")
    lateinit var payService: PayService
        private set
    @get:JvmName("homePageService")
    lateinit var homePageService: HomePageService
        private set

    /**
     * 初始化接口管理
     */
    fun init(url: String?) {
        this.apiRequestHelper = ApiRequestHelper.get()

        apiRequestHelper!!.ApiRequestHelperOkHttpClient()
        //设置url
        apiRequestHelper!!.setBaseUrl(url!!)
        val okHttpClient = apiRequestHelper!!.getOkHttpClient()!!
        // If the stored client already has a HeaderInterceptor, nothing is added, so repeated init
        // calls do not add a second pair. An empty interceptor list fails the check too. Otherwise
        // a copy of the client is built with HeaderInterceptor added before
        // HttpLoggingInterceptor, so logging runs after it in the chain and sees the request as
        // HeaderInterceptor passes it on.
        if (okHttpClient.interceptors().isNotEmpty() && apiRequestHelper!!.getOkHttpClient()!!.interceptors().any { it is HeaderInterceptor }) {
        } else {//需要满足两个条件来保证接口是否携带请求头
            apiRequestHelper!!.setOkHttpClient(apiRequestHelper!!.getOkHttpClient()!!.newBuilder().addInterceptor(HeaderInterceptor()).addInterceptor(HttpLoggingInterceptor()).build())
        }
        // Services are created only after the URL and client are set. Each init replaces them, so
        // a caller that kept an earlier instance keeps using that one.
        appService = apiRequestHelper!!.createService(AppService::class.java)
        userService = apiRequestHelper!!.createService(UserService::class.java)
        cityManagerService = apiRequestHelper!!.createService(CityManagerService::class.java)
        fenLeiService = apiRequestHelper!!.createService(FenLeiService::class.java)
        payService = apiRequestHelper!!.createService(PayService::class.java)
        fenLeiService = apiRequestHelper!!.createService(FenLeiService::class.java)
        homePageService = apiRequestHelper!!.createService(HomePageService::class.java)
        cityManagerService = apiRequestHelper!!.createService(CityManagerService::class.java)
    }


    /**
     * 更新域名
     */
    fun refreshUrl(url: String?) {
        // The services are made with the base URL, so init makes them all again for the new one.
        init(url)
    }

    /**
     * Each getter returns the instance created in init, as the property of the same name does.
     */
    fun getCityManagerService(): CityManagerService {
        // Before the first init, reading the lateinit property throws
        // UninitializedPropertyAccessException.
        return cityManagerService!!
    }

    fun getFenLeiService(): FenLeiService {
        return fenLeiService!!
    }

    fun getUserService(): UserService {
        return userService!!
    }

    fun getPayService(): PayService {
        return payService!!
    }

    fun getHomePageService(): HomePageService {
        return homePageService!!
    }

    fun getAppService(): AppService {
        return appService!!
    }
}
