/*
 * Declares the Retrofit HTTP endpoints for login, signing, shops, customers, rebates, coupons and
 * feedback. Each one returns an RxJava Observable that wraps the server reply in BaseResponse.
 * Retrofit's RxJava adapter sends the call only when the Observable is subscribed to, so an
 * Observable nobody subscribes to sends nothing. Methods that take a bean leave serialization to
 * the Retrofit converter, while methods that take a RequestBody send whatever bytes and content
 * type the caller built. Paths that start with a slash resolve against the host root, and the rest
 * resolve against the base URL's path, which matters if that base URL has a path segment.
 */
package com.ixvetec.digitalpartner.api.service

import com.ixvetec.digitalpartner.bean.AddImgParmasBean
import com.ixvetec.digitalpartner.bean.CornerBean
import com.ixvetec.digitalpartner.bean.CouponCenterBean
import com.ixvetec.digitalpartner.bean.CustomerBean
import com.ixvetec.digitalpartner.bean.CustomerParmasBean
import com.ixvetec.digitalpartner.bean.FeedbackTypeBean
import com.ixvetec.digitalpartner.bean.FindCityManagerBean
import com.ixvetec.digitalpartner.bean.FindServiceProviderBean
import com.ixvetec.digitalpartner.bean.GetUrlBean
import com.ixvetec.digitalpartner.bean.MemberUploadStorePictureBean
import com.ixvetec.digitalpartner.bean.PassWordBean
import com.ixvetec.digitalpartner.bean.RebateDetailBean
import com.ixvetec.digitalpartner.bean.RebateHistoryBean
import com.ixvetec.digitalpartner.bean.RebatePerformanceParmasBean
import com.ixvetec.digitalpartner.bean.RebatePerformanceTargetBean
import com.ixvetec.digitalpartner.bean.SendCodeBean
import com.ixvetec.digitalpartner.bean.ServiceInfoBean
import com.ixvetec.digitalpartner.bean.SignBean
import com.ixvetec.digitalpartner.bean.UpdatePasswordBean
import com.ixvetec.digitalpartner.bean.UserBean
import com.ixvetec.digitalpartner.bean.ValidateCodeBean
import com.ixvetec.digitalpartner.bean.home.HomeDetailCouponBean
import com.ixvetec.digitalpartner.bean.pay.PayRebateMoneyParamsBean
import com.ixvetec.digitalpartner.network.response.BaseResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Some methods share a server path. passwordLogin and userLogin both post to user/userLogin, one
 * path with a leading slash and one without. getUrl and getSkipUrl both post to sign/getUrl but
 * parse the reply as SignBean and GetUrlBean, so the method chosen decides which fields the caller
 * sees. In getRebateRecord, Retrofit leaves a null type out of the query string instead of sending
 * it empty.
 */
interface UserService {

    /**
     * Posts the whole UpdatePasswordBean as the request body, and the BaseResponse payload is only
     * a String.
     */
    @POST("/basic/api/v1/hbt/updatePassword")
    fun updatePassword(@Body bean: UpdatePasswordBean): Observable<BaseResponse<String>>

    /**
     * Posts a SendCodeBean to sendMessageByType. This is a separate endpoint from getValidateCode,
     * which posts a raw RequestBody to user/sendValidateCode and parses a ValidateCodeBean.
     */
    @POST("/basic/api/v1/hbt/sendMessageByType")
    fun sendCode(@Body bean: SendCodeBean): Observable<BaseResponse<String>>

    //密码登录
    @POST("/basic/api/v1/hbt/user/userLogin")
    fun passwordLogin(@Body bean: PassWordBean): Observable<BaseResponse<UserBean>>

    //用户登录
    @POST("basic/api/v1/hbt/user/userLogin")
    fun userLogin(@Body body: RequestBody): Observable<BaseResponse<UserBean>>

    //用户注册
    @POST("basic/api/v1/hbt/user/userRegister")
    fun userRegister(@Body body: RequestBody): Observable<BaseResponse<UserBean>>

    //发送验证码
    @POST("basic/api/v1/hbt/user/sendValidateCode")
    fun getValidateCode(@Body body: RequestBody): Observable<BaseResponse<ValidateCodeBean>>

    //校验手机号是否注册
    @GET("basic/api/v1/hbt/user/validPhone")
    fun getValidPhone(
        @Query("phone") phone: String,
        @Query("userType") userType: Int
    ): Observable<BaseResponse<ValidateCodeBean>>

    //获取签约地址
    @POST("basic/api/v1/hbt/sign/getUrl")
    fun getUrl(@Body body: RequestBody): Observable<BaseResponse<SignBean>>

    //获取上传的门店图片
    @GET("public/public/upload/getFile")
    fun getMemberPicture(@Query("id") id: String): Observable<BaseResponse<MemberUploadStorePictureBean>>

    //企业认证
    @POST("basic/api/v1/hbt/sign/auth")
    fun enterpriseCertification(@Body body: RequestBody): Observable<BaseResponse<GetUrlBean>>

    //   获取商家店铺信息
    @GET("basic/api/v1/hbt/shop/getShopById")
    fun getInfo(@Query("shopId") shopId: String): Observable<BaseResponse<ServiceInfoBean>>


    // 获取客户列表
    @POST("basic/api/v1/hbt/customer/getCustomerContract")
    fun getCustomerList(@Body bean: CustomerParmasBean): Observable<BaseResponse<CustomerBean>>

    //服务经理根据店铺id获取关联的城市经理信息
    @GET("/basic/api/v1/hbt/customer/listCityManager")
    fun findCityManager(@Query("shopId") shopId: String): Observable<BaseResponse<List<FindCityManagerBean>>>

    //获取服务商信息
    @POST("/basic/api/v1/hbt/customer/listServiceProvider")
    fun findServiceProvider(@Body body: RequestBody): Observable<BaseResponse<List<FindServiceProviderBean>>>

    // 获取业绩目标
    @POST("basic/api/v1/hbt/baseShopBusinessPlan/selectPage")
    fun getRebatePerformanceTarget(@Body bean: RebatePerformanceParmasBean): Observable<BaseResponse<RebatePerformanceTargetBean>>

    //创建签约合同
    @POST("basic/api/v1/hbt/sign/sendContract")
    fun getSendContract(@Body body: RequestBody): Observable<BaseResponse<GetUrlBean>>

    //判断获取跳转地址
    @POST("basic/api/v1/hbt/sign/getUrl")
    fun getSkipUrl(@Body body: RequestBody): Observable<BaseResponse<GetUrlBean>>

    //个人签约发送合同
    @POST("basic/api/v1/hbt/contract/sendContract")
    fun getOnceSign(@Body body: RequestBody): Observable<BaseResponse<String>>

    //获取返利账户
    @GET("order/api/v1/c/rebate/account")
    fun getRebateDetail(@Query("userId") userId: String): Observable<BaseResponse<RebateDetailBean>>

    //获取返利明细
    @GET("order/api/v1/c/rebate/account/record")
    fun getRebateRecord(
        @Query("type") type: Number?,
        @Query("userId") userId: String,
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") pageNum: Int
    ): Observable<BaseResponse<RebateHistoryBean>>

    //返利抵扣
    @POST("/order/api/v1/c/order/rebate/deductible")
    fun getRebateMoney(@Body bean: PayRebateMoneyParamsBean): Observable<BaseResponse<Double>>

    // 我的优惠券
    @POST("market/api/v1/ticket/myTicket")
    fun getCoupon(@Body body: RequestBody): Observable<BaseResponse<HomeDetailCouponBean>>
    // 领券中心
    @POST("market/api/v1/ticket/receiveCenter")
    fun getCenterCoupon(@Body body: RequestBody): Observable<BaseResponse<CouponCenterBean>>

    //  意见反馈
    @GET("basic/api/v1/c/feedback/types")
    fun getFeedbackType(): Observable<BaseResponse<List<FeedbackTypeBean>>>
    //  意见反馈
    @POST("basic/api/v1/c/feedback")
    fun commitFeedBack(@Body body: AddImgParmasBean): Observable<BaseResponse<String>>

    /**
     * userId and shopId are both non-null Strings, so every request carries both query parameters,
     * even when one is empty. The reply is a list of CornerBean inside BaseResponse.
     */
    @GET("order/api/v1/c/order/corner")
    fun getCorner(
        @Query("userId") userId: String,
        @Query("shopId") shopId: String
    ): Observable<BaseResponse<List<CornerBean>>>

}
