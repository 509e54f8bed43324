/*
 * Declares the Retrofit calls that fill the home page and goods detail screens: the page itself,
 * advertised goods, immediate buy, new-user welfare, category and brand sections, the daily
 * seckill list, feed recommendations, see-more lists, controlled goods lists and brand pages, plus
 * coupon lookup and claim and the freight config. No path here starts with a slash, so each is
 * appended to the base URL's path rather than starting at the host root.
 */
package com.ixvetec.digitalpartner.api.service

import com.ixvetec.digitalpartner.bean.EmptyBean
import com.ixvetec.digitalpartner.bean.ImmediatelyBuyBean
import com.ixvetec.digitalpartner.bean.home.ActivityBean
import com.ixvetec.digitalpartner.bean.home.ClassifiedOrBrandADVBean
import com.ixvetec.digitalpartner.bean.home.ControlDetailBean
import com.ixvetec.digitalpartner.bean.home.ControlGoodBean
import com.ixvetec.digitalpartner.bean.home.ControlTitleBean
import com.ixvetec.digitalpartner.bean.home.CustomActivityBean
import com.ixvetec.digitalpartner.bean.home.DailySecKillListBean
import com.ixvetec.digitalpartner.bean.home.HomeDetailBean
import com.ixvetec.digitalpartner.bean.home.HomeDetailCouponBean
import com.ixvetec.digitalpartner.bean.home.HomeDetailFreightBean
import com.ixvetec.digitalpartner.bean.home.HomeInfoBean
import com.ixvetec.digitalpartner.bean.home.HomeRecommendGoodBean
import com.ixvetec.digitalpartner.bean.home.NewUserWelfareBean
import com.ixvetec.digitalpartner.network.response.BaseResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface HomePageService {


    /**
     * POST with no body: Retrofit sends an empty request body, so this request carries no
     * parameters from the client.
     */
    @POST("market/api/v2/home/getHomePage")
    fun getHomeInfo(): Observable<BaseResponse<HomeInfoBean>>


    @POST("market/api/v1/home/getHomeAdvGoods")
    fun getClassifiedOrBrandActivities(@Body body: RequestBody): Observable<BaseResponse<MutableList<ClassifiedOrBrandADVBean>>>

    @POST("market/api/v1/home/getImmediatelyBuy")
    fun getImmediatelyBuy(@Body body: RequestBody): Observable<BaseResponse<ImmediatelyBuyBean>>

    @POST("market/api/v1/home/getHomeWelfare")
    fun getNewUserWelfare(@Body body: RequestBody): Observable<BaseResponse<NewUserWelfareBean>>

    @POST("market/api/v1/home/getHomeCategoryBrand")
    fun getCustomActivity(@Body body: RequestBody): Observable<BaseResponse<CustomActivityBean>>

    @POST("market/api/v1/home/getHomeDailyGrab")
    fun getDailySecKill(@Body body: RequestBody): Observable<BaseResponse<DailySecKillListBean>>

    @POST("goods/api/v1/goodsBusinessApp/getGoodsBusinessById")
    fun getHomeDetailData(@Body body : RequestBody): Observable<BaseResponse<HomeDetailBean>>

    /**
     * queryCoupon lists the coupons for the goods named in the body, and getCoupon then posts to
     * receiveTicket to claim one.
     */
    @POST("market/api/v1/ticket/getTicketListByGoodsId")
    fun queryCoupon(@Body body : RequestBody): Observable<BaseResponse<HomeDetailCouponBean>>

    @POST("market/api/v1/ticket/receiveTicket")
    fun getCoupon(@Body body : RequestBody): Observable<BaseResponse<EmptyBean>>

    /**
     * Takes no parameters and reads the freight config from the order path rather than the market
     * path used by the other home calls.
     */
    @GET("order/api/v1/c/config/freight")
    fun queryFreight(): Observable<BaseResponse<HomeDetailFreightBean>>

    @POST("market/api/v2/home/getHomePageRecommend")
    fun getHomeFeedsInfo(@Body body: RequestBody): Observable<BaseResponse<HomeRecommendGoodBean>>

    /**
     * See-more pages decode into ActivityBean, while controlled goods have their own list and
     * brand-introduction detail beans.
     */
    @POST("market/api/v2/home/getHomePageSeeMore")
    fun getHomePageSeeMore(@Body body: RequestBody): Observable<BaseResponse<ActivityBean>>

    @POST("market/api/v2/home/getControlGoodsSeeMore")
    fun getControlGoodList(@Body requestBody: RequestBody): Observable<BaseResponse<ControlGoodBean>>

    @POST("market/api/v2/home/getBrandIntroductionPage")
    fun getControlGoodDetail(@Body body: RequestBody): Observable<BaseResponse<ControlDetailBean>>

    /**
     * Same getFirstClassifyList name as FenLeiService.getFenLei, but under goods-service and
     * decoded into ControlTitleBean, so the two lists are parsed independently.
     */
    @GET("goods-service/api/v1/goodsBusinessApp/getFirstClassifyList")
    fun getControlTitleList(): Observable<BaseResponse<MutableList<ControlTitleBean>>>

}
