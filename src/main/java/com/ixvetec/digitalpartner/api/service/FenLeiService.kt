/*
 * Declares the Retrofit calls behind category browsing, goods lists and the shopping cart:
 * category and brand lookups, goods listings, cart add, delete, multi-add and count changes,
 * reading the cart for a user and shop, billing, and supplier classification. Three cart writes
 * decode into the same JsonRootBean, and two calls take parameter beans for the converter instead
 * of a caller-built RequestBody.
 */
package com.ixvetec.digitalpartner.api.service

import com.ixvetec.digitalpartner.bean.AddCartInfoBean
import com.ixvetec.digitalpartner.bean.AddCartInfoParmasBean
import com.ixvetec.digitalpartner.bean.DateAndTankBean
import com.ixvetec.digitalpartner.bean.DateAndTankParmasBean
import com.ixvetec.digitalpartner.bean.SupplierClassBean
import com.ixvetec.digitalpartner.bean.cart.AccountBaseBean
import com.ixvetec.digitalpartner.bean.cart.CartBean
import com.ixvetec.digitalpartner.bean.cart.JsonRootBean
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiDetailBean
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiFirstBean
import com.ixvetec.digitalpartner.bean.fenlei.FenLeiListBean
import com.ixvetec.digitalpartner.network.response.BaseResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FenLeiService {

    /**
     * Absolute path, resolved from the host root; compare getDetail, whose relative path is
     * appended to the base URL's path. HomePageService fetches a same-named list under
     * goods-service into a different bean.
     */
    @GET("/goods/api/v1/goodsBusinessApp/getFirstClassifyList")
    fun getFenLei(): Observable<BaseResponse<MutableList<FenLeiFirstBean>>>

    @POST("/goods/api/v1/goodsBusinessApp/getClassifyAndBrandListById")
    fun getFenLeiList(@Body body : RequestBody): Observable<BaseResponse<FenLeiListBean>>

    @POST("/market/api/v1/home/getHomeCategoryBrandFilter")
    fun getHomeCategoryBrandFilter(@Body body : RequestBody): Observable<BaseResponse<FenLeiListBean>>

    @POST("goods/api/v1/goodsBusinessApp/getGoodsBusinessList")
    fun getDetail(@Body body : RequestBody): Observable<BaseResponse<FenLeiDetailBean>>

    @POST("market/api/v1/home/getHomeCategoryBrandGoods")
    fun getDetailDoubt(@Body body : RequestBody): Observable<BaseResponse<FenLeiDetailBean>>

    @GET("/basic/api/v1/hbt/user/getGoodsLabelList")
    fun getFirstBrandList(): Observable<BaseResponse<MutableList<FenLeiFirstBean>>>

    /**
     * Shares the cart path with getData: POST adds goods described in the caller's body and
     * returns only a String, while GET reads the cart back.
     */
    @POST("order/api/v1/b/cart")
    fun addShopCart(@Body body : RequestBody): Observable<BaseResponse<String>>

    @POST("order/api/v1/b/cart/d")
    fun delete(@Body body: RequestBody): Observable<BaseResponse<JsonRootBean>>

    @POST("order/api/v1/b/cart/multi")
    fun addAgainCart(@Body body: RequestBody): Observable<BaseResponse<JsonRootBean>>

    /**
     * Despite its name, this posts to the cart count sub-path and returns the same JsonRootBean as
     * delete and addAgainCart, so the three cart writes share one response type.
     */
    @POST("order/api/v1/b/cart/count")
    fun add(@Body body: RequestBody): Observable<BaseResponse<JsonRootBean>>


    /**
     * The cart is requested by user id and shop id, both sent as query parameters.
     */
    @GET("order/api/v1/b/cart")
    fun getData(
        @Query("userId") userId: String, @Query("shopId") shopId: String

    ): Observable<BaseResponse<CartBean>>


    @POST("order/api/v1/b/bill")
    fun account(@Body body: RequestBody): Observable<BaseResponse<AccountBaseBean>>

    @GET("/goods/api/v1/c/provider/classify")
    fun getSupplierClassList(@Query("providerId") providerId: String): Observable<BaseResponse<MutableList<SupplierClassBean>>>

    /**
     * The parameter bean is serialised by the registered converter; whatever the name says, the
     * request is a POST to the goods assign path.
     */
    @POST("/goods/api/v1/c/goods/assign")
    fun getDateAndTankInfo(@Body body : DateAndTankParmasBean): Observable<BaseResponse<DateAndTankBean>>

    @POST("/goods/api/v1/c/goods/batch")
    fun getCartInfo(@Body bean: AddCartInfoParmasBean): Observable<BaseResponse<AddCartInfoBean>>


}
