/*
 * Declares the Retrofit calls for checkout: placing an order, payment data and results, the
 * offline payment path, address add, list and delete, freight, and coupons usable for the cart.
 * Every call is a POST with a caller-built RequestBody, and absolute paths resolved from the host
 * root sit beside relative ones appended to the base URL's path.
 */
package com.ixvetec.digitalpartner.api.service

import com.ixvetec.digitalpartner.bean.FreightListBean
import com.ixvetec.digitalpartner.bean.coupon.CouponBean
import com.ixvetec.digitalpartner.bean.pay.AddressBean
import com.ixvetec.digitalpartner.bean.pay.ConfirmOrderTimeBean
import com.ixvetec.digitalpartner.bean.pay.HsyAliPayBean
import com.ixvetec.digitalpartner.bean.pay.OffLineSuccessBean
import com.ixvetec.digitalpartner.bean.pay.PayAliOrderBean
import com.ixvetec.digitalpartner.bean.pay.PayResultBean
import com.ixvetec.digitalpartner.network.response.BaseResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface PayService {


    @POST("/order/api/v1/b/order")
    fun confirmOrder(@Body body: RequestBody): Observable<BaseResponse<ConfirmOrderTimeBean>>

    /**
     * Despite the parameter name, the address id is sent inside a caller-built request body, not
     * as a query or path value.
     */
    @POST("/basic/api/v1/c/user/address/d")
    fun deleteAddress(@Body addressId: RequestBody): Observable<BaseResponse<String>>

    @POST("order/api/v1/b/order/pay/result")
    fun getPayResult(@Body body: RequestBody): Observable<BaseResponse<PayResultBean>>

    /**
     * gotoPay and getOffLine post to the same pay/data path but decode its data into different
     * beans, so the method chosen decides how the response is parsed.
     */
    @POST("order/api/v1/b/order/pay/data")
    fun gotoPay(@Body requestBody: RequestBody): Observable<BaseResponse<HsyAliPayBean>>

    @POST("order/api/v1/b/order/pay/data")
    fun getOffLine(@Body body: RequestBody): Observable<BaseResponse<PayAliOrderBean>>


    /**
     * Offline payment is confirmed on a separate c order path and decodes into OffLineSuccessBean.
     */
    @POST("order/api/v1/c/order/pay/offline")
    fun offline(@Body body: RequestBody): Observable<BaseResponse<OffLineSuccessBean>>


    @POST("/order/api/v1/b/order/pay/data")
    fun pay(@Body body: RequestBody): Observable<BaseResponse<AddressBean>>

    //添加地址
    @POST("/basic/api/v1/c/user/address")
    fun addAddress(@Body body: RequestBody): Observable<BaseResponse<String>>

    //获取地址列表
    @POST("/basic/api/v1/c/user/address/list")
    fun getAddress(@Body body: RequestBody): Observable<BaseResponse<MutableList<AddressBean>>>


    @POST("order/api/v1/c/freight")
    fun getFreight(@Body body: RequestBody): Observable<BaseResponse<MutableList<FreightListBean>>>

    @POST("market/api/v1/ticket/getTicketListByShopCart")
    fun getCoupon(@Body body: RequestBody): Observable<BaseResponse<CouponBean>>
}
