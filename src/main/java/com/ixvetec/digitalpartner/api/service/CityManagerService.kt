/*
 * Declares the Retrofit endpoints behind the manager screens: dashboard counts, store and customer
 * detail, contracts, shop and brand statistics, goods control and white lists, price schemes,
 * customer activities and report summaries. Each method only describes a request; Retrofit
 * generates the implementation, and with the RxJava adapter nothing is sent until the returned
 * Observable is subscribed, once per subscription. Most calls take a RequestBody the caller has
 * already encoded, so field names and format are set by the caller; the two white-list writes
 * instead pass a bean for the registered converter to serialise. Every response is decoded into
 * BaseResponse wrapping the named bean.
 */
package com.ixvetec.digitalpartner.api.service

import com.ixvetec.digitalpartner.bean.AddCustomerActivityBean
import com.ixvetec.digitalpartner.bean.AddWhiteListParmasBean
import com.ixvetec.digitalpartner.bean.AllUserContractInfoListBean
import com.ixvetec.digitalpartner.bean.AllUserCustomerInfoListBean
import com.ixvetec.digitalpartner.bean.CityListCountBean
import com.ixvetec.digitalpartner.bean.CustomerActivityBean
import com.ixvetec.digitalpartner.bean.CustomerActivityDetailBean
import com.ixvetec.digitalpartner.bean.CustomerGoodBean
import com.ixvetec.digitalpartner.bean.CustomerStoreInfoDetailBean
import com.ixvetec.digitalpartner.bean.HBTBrandListBean
import com.ixvetec.digitalpartner.bean.HBTPlaceShopBean
import com.ixvetec.digitalpartner.bean.HBTShopBean
import com.ixvetec.digitalpartner.bean.HBTShopListBean
import com.ixvetec.digitalpartner.bean.MemberOrderDetailBean
import com.ixvetec.digitalpartner.bean.PriceSchemeListBean
import com.ixvetec.digitalpartner.bean.ProprietaryOrSupplierGoodsBrandBean
import com.ixvetec.digitalpartner.bean.ProprietaryOrSupplierGoodsClassifyTreeBean
import com.ixvetec.digitalpartner.bean.ShopNameBean
import com.ixvetec.digitalpartner.bean.ShopReportDetailBean
import com.ixvetec.digitalpartner.bean.StoreInfoBean
import com.ixvetec.digitalpartner.bean.TouristBrandBean
import com.ixvetec.digitalpartner.bean.TouristPerformanceBean
import com.ixvetec.digitalpartner.bean.TouristPerformanceSearchBean
import com.ixvetec.digitalpartner.bean.TouristPerformanceShopBean
import com.ixvetec.digitalpartner.bean.UserMessageBean
import com.ixvetec.digitalpartner.bean.WhiteListBean
import com.ixvetec.digitalpartner.network.response.BaseResponse

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CityManagerService {

    /**
     * A leading slash makes Retrofit resolve the path from the host root and drop any path in the
     * base URL; paths without one are appended to the base URL's path. With a base URL whose path
     * is /app/, this call goes to /order/api/..., while getStoreInfo below goes to
     * /app/basic/api/....
     */
    @GET("/order/api/v1/c/order/manager/dashboard")
    fun getCityList(@Query("userId") userId: String): Observable<BaseResponse<MutableList<CityListCountBean>>>

    /**
     * This and getCustomerDetail send the shop id in the query string rather than a body, and the
     * non-null String type keeps callers from passing null.
     */
    @GET("basic/api/v1/hbt/user/getShopMessage")
    fun getStoreInfo(@Query("shopId") shopId: String): Observable<BaseResponse<StoreInfoBean>>

    @POST("basic/api/v1/hbt/message/listCustomerMessage")
    fun getUserMessage(@Body body: RequestBody): Observable<BaseResponse<UserMessageBean>>

    @POST("/order-service/api/v1/b/order/service/statistics/queryManagerBrand")
    fun getHBTBrandList(@Body body: RequestBody): Observable<BaseResponse<ArrayList<HBTBrandListBean>>>

    @POST("basic/api/v1/hbt/sign/listManagerContract")
    fun getAllUserContractInfo(@Body body: RequestBody): Observable<BaseResponse<AllUserContractInfoListBean>>

    /**
     * Shares the findAllClients path with getTouristPerformanceSearch, but this one sits under the
     * relative basic prefix and that one under the absolute basic-service prefix, so they reach
     * different URLs and decode into different beans.
     */
    @POST("basic/api/v1/hbt/user/findAllClients")
    fun getAllUserCustomerInfo(@Body body: RequestBody): Observable<BaseResponse<AllUserCustomerInfoListBean>>

    /**
     * The payload is a plain String, so no data bean is decoded for this audit write.
     */
    @POST("basic/api/v1/hbt/managerAuditCustomer")
    fun managerAuditCustomer(@Body body: RequestBody): Observable<BaseResponse<String>>

    @POST("/order-service/api/v1/b/order/service/statistics/getHomeStatistics")
    fun getHBTData(@Body body: RequestBody): Observable<BaseResponse<HBTShopBean>>

    @POST("/order-service/api/v1/b/order/service/statistics/getShopBrandStatistics")
    fun getHBTOrNotPlaceSHopShow(@Body body: RequestBody): Observable<BaseResponse<HBTPlaceShopBean>>

    @GET("basic/api/v1/hbt/customer/getCustomerDetail")
    fun getCustomerDetail(@Query("shopId") shopId: String): Observable<BaseResponse<CustomerStoreInfoDetailBean>>

    /**
     * This call and getNotPlaceShopData decode into the same HBTShopListBean, so callers can
     * handle the shop statistics list and the no-order shop list with one bean type.
     */
    @POST("/order-service/api/v1/b/order/service/statistics/getShopStatisticsList")
    fun getHBTShopList(@Body body: RequestBody): Observable<BaseResponse<HBTShopListBean>>

    @POST("/order-service/api/v1/b/order/service/statistics/queryNotExistOrderShop")
    fun getNotPlaceShopData(@Body body: RequestBody): Observable<BaseResponse<HBTShopListBean>>

    @POST("/order-service/api/v1/b/order/service/statistics/getShopStatisticsOrder")
    fun getShopNameData(@Body body: RequestBody): Observable<BaseResponse<ShopNameBean>>

    @POST("/member/api/v1/report/memberOrderDetail")
    fun getMemberOrderDetail(@Body body: RequestBody): Observable<BaseResponse<MemberOrderDetailBean>>

    @POST("/member/api/v1/report/shopReportDetail")
    fun getShopReportDetail(@Body body: RequestBody): Observable<BaseResponse<ShopReportDetailBean>>


    @POST("/goods-service/api/v1/goods/control/deleteBusinessTemplateGoods")
    fun deleteSupplyGood(@Body body: RequestBody): Observable<BaseResponse<String>>

    @POST("/goods-service/api/v1/goods/queryGoodsSuppliersControl")
    fun getSupplyGoodList(@Body body: RequestBody): Observable<BaseResponse<CustomerGoodBean>>

    /**
     * Paging and filters go in the query string: pageNum and pageSize as Ints and status as any
     * Number, which Retrofit turns into text with toString, so 1 becomes status=1 and 1.0 becomes
     * status=1.0.
     */
    @GET("/goods/api/v1/c/goods/control")
    fun getWhiteList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("status") status: Number,
        @Query("userId") userId: String
    ): Observable<BaseResponse<WhiteListBean>>

    /**
     * Same path as getWhiteList but POST, and the bean is serialised by the registered converter
     * rather than being prebuilt like the RequestBody calls.
     */
    @POST("/goods/api/v1/c/goods/control")
    fun supplyWhite(@Body bean: AddWhiteListParmasBean): Observable<BaseResponse<String>>

    /**
     * Posts the same parameter bean type as supplyWhite, but to the toggle sub-path.
     */
    @POST("/goods/api/v1/c/goods/control/toggle")
    fun getAddWhiteList(@Body bean: AddWhiteListParmasBean): Observable<BaseResponse<String>>

    @POST("/goods-service/api/v1/goodsSign/getGoodsControlList")
    fun getGoodList(@Body body: RequestBody): Observable<BaseResponse<CustomerGoodBean>>

    /**
     * This path has no leading slash, unlike the other goodsSign calls around it, so it is
     * appended to the base URL's path instead of starting at the host root.
     */
    @POST("goods-service/api/v1/goodsSign/getGoodsUnAllotControlList")
    fun getAddGoodList(@Body body: RequestBody): Observable<BaseResponse<CustomerGoodBean>>

    /**
     * One endpoint serves both removal and addition of controlled goods, so whatever tells them
     * apart must be inside the caller's body.
     */
    @POST("/goods-service/api/v1/goodsSign/addGoodsControl")
    fun deleteAndAddGoodList(@Body body: RequestBody): Observable<BaseResponse<String>>

    @POST("/goods/api/v1/goodsmanagement/goodsClassifyTreeByShopId")
    fun getProprietaryGoodsClassifyTreeByShopId(@Body body: RequestBody): Observable<BaseResponse<ProprietaryOrSupplierGoodsClassifyTreeBean>>

    @POST("/goods/api/v1/goodsmanagement/goodsLabelList")
    fun getProprietaryGoodsLabelList(@Body body: RequestBody): Observable<BaseResponse<ProprietaryOrSupplierGoodsBrandBean>>

    @POST("/goods-service/api/v1/scheme/getCustomerPriceSchemeList")
    fun getPriceSchemeList(@Body body: RequestBody): Observable<BaseResponse<PriceSchemeListBean>>

    /**
     * Pairs with getPriceSchemeList: the list supplies the schemes a caller can pick, and this
     * post applies the change, returning only a String payload.
     */
    @POST("/goods-service/api/v1/scheme/changePriceScheme")
    fun changePriceScheme(@Body body: RequestBody): Observable<BaseResponse<String>>

    @POST("/market-service/api/v4/activity/getAssignedActivityByShopId")
    fun getCustomerActivityList(@Body body: RequestBody): Observable<BaseResponse<CustomerActivityBean>>

    @POST("/market-service/api//v4/activity/updateAssignStatusV4")
    fun deleteCustomerActivityGood(@Body body: RequestBody): Observable<BaseResponse<Int>>

    @POST("/market-service/api/v4/activity/getAssignedActivityDetails")
    fun getCustomerActivity(
        @Query("activityId") activityId: String
    ): Observable<BaseResponse<CustomerActivityDetailBean>>

    /**
     * Uses the v1 updateAssign path while the neighbouring activity calls use v4, and decodes a
     * list of AddCustomerActivityBean rather than a status value.
     */
    @POST("/market-service/api/v1/activity/updateAssign")
    fun addCustomerActivityGood(@Body body: RequestBody): Observable<BaseResponse<MutableList<AddCustomerActivityBean>>>

    @GET("/goods/api/v3/goodsmanagement/getBrandList")
    fun getTouristPerformanceAnalysisBrandList(): Observable<BaseResponse<TouristBrandBean>>

    @GET("")
    fun getTouristPerformanceAnalysisEnterpriseInfo(): Observable<BaseResponse<String>>

    /**
     * Same getBrandList path as getTouristPerformanceAnalysisBrandList but under goods-service
     * instead of goods; both decode into TouristBrandBean.
     */
    @GET("/goods-service/api/v3/goodsmanagement/getBrandList")
    fun getTouristBrandList(): Observable<BaseResponse<TouristBrandBean>>

    @POST("/member-service/api/v1/report/summary")
    fun getTouristPerformance(@Body body: RequestBody): Observable<BaseResponse<TouristPerformanceBean>>

    /**
     * getTouristPerformance fetches the overall summary while this call fetches the per-shop
     * summary, each with its own bean.
     */
    @POST("/member-service/api/v1/report/shopReportSummary")
    fun getTouristPerformanceShop(@Body body: RequestBody): Observable<BaseResponse<TouristPerformanceShopBean>>

    @POST("/basic-service/api/v1/hbt/user/findAllClients")
    fun getTouristPerformanceSearch(@Body body: RequestBody): Observable<BaseResponse<TouristPerformanceSearchBean>>
}
