/*
 * Holds the app's ARouter page paths and helper functions that open them. Each const holds a path
 * string, and each go* function builds a Postcard for one of those paths and attaches its
 * arguments as Bundle extras. Nothing is navigated here: the caller gets the Postcard back and
 * must still call navigation() on it to open the page. The extra key names each function writes
 * form the contract with the destination page, which must read the same key with the same value
 * type. The object holds no mutable state, so the functions can be called in any order.
 */
package com.ixvetec.digitalpartner.config

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.ixvetec.digitalpartner.bean.CustomerActivityPutParamsBean
import com.ixvetec.digitalpartner.bean.SupplierClassBean
import com.ixvetec.digitalpartner.bean.TouristHBTPutParamsBean
import com.ixvetec.digitalpartner.bean.cart.AccountBean
import com.ixvetec.digitalpartner.bean.pay.AddressBean
import com.ixvetec.digitalpartner.bean.pay.OffLineBean
import com.ixvetec.digitalpartner.bean.pay.OffLineSuccessBean

/**
 * Every path begins with /user/, and ARouter takes the group from the first path segment when none
 * is given, so all these routes fall into one group. The string value, not the constant's name, is
 * what must equal the destination's registered path; for example, USER_SCREEN_DETAIL is
 * "/user/detail" while USER_DETAIL is "/user/home_detail".
 */
object ArouteHelper {
    //闪屏
    const val USER_SPLASH = "/user/splash"

    //登陆
    const val USER_LOGIN = "/user/login"

    //忘记密码
    const val USER_FORGET_PASSWORD = "/user/forget_password"

    //更新密码
    const val USER_UPDATE_PASSWORD = "/user/update_password"

    //欢迎入驻
    const val USER_WELCOME_TO_JOIN_US = "/user/welcome_to_join_us"

    //供应商注册
    const val USER_SUPPLIER_REGISTERED = "/user/supplier_registered"

    //输入验证码页面
    const val USER_INPUT_VERIFICATION_CODE = "/user/input_verification_code"

    //签约状态页面
    const val USER_SIGNING_STATUS = "/user/signing_status"

    //注册信息审核
    const val USER_IDENTIFICATION = "/user/identification"

    //首页
    const val USER_MAIN = "/user/main"

    //商品搜索
    const val USER_SEARCH = "/user/search"

    //账单明细
    const val USER_ACCOUNT_GOOD = "/user/account_good"

    //分类明细
    const val USER_FENLEI_DETAIL = "/user/fenlei_detail"

    //首页详情
    const val USER_DETAIL = "/user/home_detail"

    //简约版筛选
    const val USER_SCREEN_DETAIL = "/user/detail"

    //新增地址
    const val USER_ADD_ADDRESS = "/user/add_address"

    //收货地址、发票地址
    const val USER_SHOP_ADDRESS = "/user/shop_address"

    //确定自采/自送商品
    const val USER_PAY_CONFIRM = "/user/pay_confirm"

    //设置
    const val USER_SETTING = "/user/setting"

    //消息中心
    const val USER_MESSAGE = "/user/message"

    //门店信息
    const val USER_STORE_INFO = "/user/store_info"

    //服务详情
    const val USER_SERVICE = "/user/service"

    //意见反馈
    const val USER_FEEDBACK = "/user/feedback"

    //优惠券
    const val USER_COUPON = "/user/coupon"

    //城市经理首页
    const val USER_CITY_MANGER = "/user/city_manger"

    //城市经理客户管理
    const val USER_CITY_MANGER_CUSTOMER = "/user/city_manager_customer"

    //城市经理客户管理详情
    const val USER_CITY_MANGER_CUSTOMER_DETAILS = "/user/city_manager_customer_details"

    //城市经理客户白名单
    const val USER_CITY_MANGER_WHITE_LIST = "/user/city_manager_customer_white_list"

    //城市经理客户白名单添加
    const val USER_CITY_MANGER_ADD_WHITE_LIST = "/user/city_manager_customer_add_white_list"

    //城市经理客户供应商详情
    const val USER_CITY_MANGER_SUPPLIER_DETAIL = "/user/city_manager_supplier_detail"

    //城市经理客户合同管理
    const val USER_CITY_MANGER_CONTRACT = "/user/city_manager_contract"

    //城市经理我的设置
    const val USER_CITY_MANGER_SETTING = "/user/city_manager_setting"

    //城市经理导游业绩分析企业门店
    const val USER_CITY_MANGER_TOURIST_PERFORMANCE_ANALYSIS_ENTERPRISE = "/user/tourist_performance_analysis_enterprise"

    //城市经理导游业绩分析新客复购
    const val USER_CITY_MANGER_NEW_CUSTOMERS = "/user/city_manager_new_customers"

    //城市经理导游业绩分析复购
    const val USER_CITY_MANGER_REPURCHASE = "/user/city_manager_repurchase"

    //选择付款方式
    const val USER_PAY = "/user/pay"

    //付款结果
    const val USER_PAY_RESULT = "/user/pay_result"

    //付款失败结果
    const val USER_PAY_FAIL_RESULT = "/user/pay_fail_result"

    //我的返利
    const val USER_REBATE_MY = "/user/rebate_my"

    //测试
    const val USER_REBATE_TEST = "/user/rebate_test"

    //明细
    const val USER_REBATE_DETAIL = "/user/rebate_detail"

    //历史
    const val USER_REBATE_HISTORY = "/user/rebate_history"

    //绩效指标
    const val USER_PERFORMANCE_TARGET = "/user/performance_target"

    //合同管理页面
    const val USER_CONTRACT_MANGER = "/user/contract_mange"

    //首页管控商品
    const val USER_CONTROL_GOOD = "/user/home_control_good"

    //首页管控详情
    const val USER_CONTROL_DETAIL = "/user/home_control_detail"

    //首页管控关联商家
    const val USER_RELATION_CLIENT = "/user/home_relation_client"

    //首页管控失败
    const val USER_SIGN_FAIL = "/user/home_sign_fail"

    //线下刷卡
    const val USER_OFFLINE = "/user/off_line"

    //线下刷卡结果页面
    const val USER_OFFLINE_RESULT = "/user/off_line_result"

    //导游业绩统分析
    const val USER_TOURIST_PERFORMANCE_ANALYSIS = "/user/tourist_performance_analysis"

    //导游业绩统分析周边搜索订单
    const val USER_TOURIST_PERFORMANCE_SEARCH = "/user/tourist_performance_search"

    //导游业绩统分析携程未下单门店
    const val USER_TOURIST_PERFORMANCE_SHOP = "/user/tourist_performance_shop"

    //客户商品列表
    const val USER_CUSTOMER_GOOD = "/user/customer_good"

    //客户活动
    const val USER_CUSTOMER_ACTIVITY = "/user/customer_activity"

    //客户活动详情
    const val USER_CUSTOMER_ACTIVITY_DETAIL = "/user/customer_activity_detail"

    //客户活动详情优惠券和采购折扣
    const val USER_CUSTOMER_ACTIVITY_DETAIL_DISCOUNT_OR_COUPON =
        "/user/customer_activity_detail_discount_or_coupon"

    //新增客户商品
    const val USER_ADD_CUSTOMER_GOOD = "/user/add_customer_good"

    //新增客户活动
    const val USER_ADD_CUSTOMER_ACTIVITY = "/user/customer_add_activity"

    //选择方案
    const val USER_PRICE_SCHEME = "/user/price_scheme"

    //导游业绩统分析未开店门店
    const val USER_NOT_PLACE_SHOP = "/user/not_place_shop"

    //导游业绩统分析携程关联门店
    const val USER_SHOP_NAME = "/user/shop_name"

    /**
     * Routes with no arguments return the bare Postcard from build(). The nullable return type
     * only makes callers use a safe call such as goSplash()?.navigation().
     */
    fun goSplash(): Postcard? {
        return ARouter.getInstance().build(USER_SPLASH)
    }

    fun goLogin(): Postcard? {
        return ARouter.getInstance().build(USER_LOGIN)
    }

    /**
     * The phone number travels under the key "phone". An empty string is still put into the
     * Bundle, so the receiver gets "" rather than a missing key.
     */
    fun goForgetPassword(phone: String): Postcard? {
        return ARouter.getInstance().build(USER_FORGET_PASSWORD).withString("phone", phone)
    }

    /**
     * Each with* call returns the same Postcard, which is why the phone String and the "close"
     * Boolean can be chained onto one builder.
     */
    fun goUpdatePassword(phone: String, close: Boolean): Postcard? {
        return ARouter.getInstance().build(USER_UPDATE_PASSWORD).withString("phone", phone)
            .withBoolean("close", close)
    }

    fun goWelcomeToJoinUs(userStoreID: String): Postcard? {
        return ARouter.getInstance().build(USER_WELCOME_TO_JOIN_US).withString(
            ("userStoreID"),
            userStoreID
        )
    }

    fun goSupplierRegistered(): Postcard? {
        return ARouter.getInstance().build(USER_SUPPLIER_REGISTERED)
    }

    //1供应商 2客户
    fun goInputVerificationCode(
        userType: Int,
        phoneNum: String,
        type: Int,
        confirmText: String
    ): Postcard? {
        // userType and type are two separate Int extras, and phoneNum and confirmText are Strings,
        // so the receiver reads four values. Swapping the two Int arguments at a call site still
        // compiles but delivers each value under the other key.
        return ARouter.getInstance().build(USER_INPUT_VERIFICATION_CODE).withInt(
            "userType",
            userType
        ).withString("phoneNum", phoneNum).withString("confirmText", confirmText).withInt(
            ("type"),
            type
        )
    }

    /**
     * userSigningStatus goes in as an Int here, whereas goCityManagerCustomerDetails writes a key
     * of the same name as a String. Each destination has to read it with the type its own helper
     * writes.
     */
    fun goUserSigningStatus(userSigningStatus: Int, userStoreID: String): Postcard? {
        return ARouter.getInstance().build(USER_SIGNING_STATUS).withInt(
            "userSigningStatus",
            userSigningStatus
        ).withString("userStoreID", userStoreID)
    }

    fun goUserIdentification(): Postcard? {
        return ARouter.getInstance().build(USER_IDENTIFICATION)
    }

    fun goMain(): Postcard? {
        return ARouter.getInstance().build(USER_MAIN)
    }


    fun goSearch(): Postcard? {
        return ARouter.getInstance().build(USER_SEARCH)
    }

    fun goAccountGood(): Postcard? {
        return ARouter.getInstance().build(USER_ACCOUNT_GOOD)
    }

    fun goFenLeiDetail(
        supplier: Boolean,
        type: Int,
        joinType: Int,
        name: String,
        title: String,
        brandId: String,
        classId: String,
        goodsId: String,
        serviceProvideId: String,
        categoryId: String,
        goodsIdList: ArrayList<String>,
        brandIdList: ArrayList<String>,
        subCategoryIdList: ArrayList<String>,
        supplierList: ArrayList<SupplierClassBean>
    ): Postcard? {
        // Fourteen arguments become fourteen extras, each under a key equal to its parameter name:
        // two Ints, seven Strings, one Boolean, three String lists and one Serializable list.
        // supplierList is sent whole through withSerializable, so every SupplierClassBean in it
        // must be serializable when the Bundle is written.
        return ARouter.getInstance().build(USER_FENLEI_DETAIL).withInt("type", type).withInt(
            "joinType",
            joinType
        ).withString("serviceProvideId", serviceProvideId).withString(
            "name",
            name
        ).withString("title", title).withString("brandId", brandId).withString(
            "classId",
            classId
        ).withString("goodsId", goodsId)
            .withString("categoryId", categoryId)
            .withBoolean("supplier", supplier)
            .withStringArrayList(
                "goodsIdList",
                goodsIdList
            ).withStringArrayList("brandIdList", brandIdList).withStringArrayList(
                "subCategoryIdList",
                subCategoryIdList
            ).withSerializable("supplierList", supplierList)
    }

    /**
     * goodIds is passed as one String while providers is a String list; both keys keep the
     * parameter names.
     */
    fun goHomeDetail(goodIds: String, providers: ArrayList<String>): Postcard? {
        return ARouter.getInstance().build(USER_DETAIL).withString("goodIds", goodIds)
            .withStringArrayList("providers", providers)
    }

    fun goScreenDetail(): Postcard? {
        return ARouter.getInstance().build(USER_SCREEN_DETAIL)
    }

    //1供应商 2客户
    fun goAddAddress(type: Int, send: Int, id: String, data: AddressBean?): Postcard? {
        // data may be null. Bundle.putSerializable accepts null, so the "data" key is then present
        // with a null value, and the receiver must allow for that.
        return ARouter.getInstance().build(USER_ADD_ADDRESS).withInt("type", type).withInt(
            "send",
            send
        ).withString("id", id).withSerializable("data", data)
    }

    fun goQueryShopAddress(type: Int): Postcard? {
        return ARouter.getInstance().build(USER_SHOP_ADDRESS).withInt("type", type)
    }

    fun goPayConfirm(data: AccountBean): Postcard? {
        // Unlike the other helpers, the bean goes through withObject, which turns it into a JSON
        // string via ARouter's SerializationService. An implementation of that service must be
        // registered in the app, and the receiver reads "account" back through the same service.
        return ARouter.getInstance().build(USER_PAY_CONFIRM).withObject("account", data)
    }

    fun goSetting(): Postcard? {
        return ARouter.getInstance().build(USER_SETTING)
    }

    fun goMessage(): Postcard? {
        return ARouter.getInstance().build(USER_MESSAGE)
    }

    fun goDoorInfo(): Postcard? {
        return ARouter.getInstance().build(USER_STORE_INFO)
    }

    fun goServiceInfo(): Postcard? {
        return ARouter.getInstance().build(USER_SERVICE)
    }

    fun goFeedback(): Postcard? {
        return ARouter.getInstance().build(USER_FEEDBACK)
    }

    fun goCoupon(): Postcard? {
        return ARouter.getInstance().build(USER_COUPON)
    }

    fun goCityMangerHome(): Postcard? {
        return ARouter.getInstance().build(USER_CITY_MANGER)
    }

    /**
     * Both time strings are passed exactly as given, with no parsing or check that startTime comes
     * before endTime.
     */
    fun goCityManagerCustomerManagement(startTime: String, endTime: String): Postcard? {
        return ARouter.getInstance().build(USER_CITY_MANGER_CUSTOMER)
            .withString("startTime", startTime)
            .withString("endTime", endTime)
    }

    fun goCityManagerCustomerDetails(userSigningStatus: String, userStoreID: String): Postcard? {
        return ARouter.getInstance().build(USER_CITY_MANGER_CUSTOMER_DETAILS).withString(
            "userSigningStatus",
            userSigningStatus
        ).withString("userStoreID", userStoreID)
    }

    /**
     * Declared as a non-null Postcard, unlike most helpers here, so callers can chain navigation()
     * without a safe call. goAddWhiteList and goSupplierDetail follow the same pattern.
     */
    fun goWhiteList(): Postcard {
        return ARouter.getInstance().build(USER_CITY_MANGER_WHITE_LIST)
    }

    fun goAddWhiteList(name: String): Postcard {
        return ARouter.getInstance().build(USER_CITY_MANGER_ADD_WHITE_LIST)
            .withString("name", name)
    }

    fun goSupplierDetail(id: String, title: String): Postcard {
        return ARouter.getInstance().build(USER_CITY_MANGER_SUPPLIER_DETAIL)
            .withString("id", id)
            .withString("title", title)
    }

    fun goCityManagerContractManagement(contractShopId: String): Postcard? {
        return ARouter.getInstance().build(USER_CITY_MANGER_CONTRACT)
            .withString("contractShopId", contractShopId)
    }

    fun goCityManagerSetting(): Postcard? {
        return ARouter.getInstance().build(USER_CITY_MANGER_SETTING)
    }

    fun goCityManagerTouristPerformanceAnalysisEnterprise(
        shopId: String,
        shopName: String
    ): Postcard? {
        return ARouter.getInstance()
            .build(USER_CITY_MANGER_TOURIST_PERFORMANCE_ANALYSIS_ENTERPRISE)
            .withString("shopId", shopId)
            .withString("shopName", shopName)
    }

    /**
     * This helper and the repurchase one below send the same single "id" extra and differ only in
     * path. Calling the wrong one with the right id therefore opens the other page without any
     * error.
     */
    fun goCityManagerTouristPerformanceAnalysisCustomerDetailsForNewCustomers(id: String): Postcard? {
        return ARouter.getInstance().build(USER_CITY_MANGER_NEW_CUSTOMERS)
            .withString("id", id)
    }

    fun goCityManagerTouristPerformanceAnalysisCustomerDetailsRepurchase(id: String): Postcard? {
        return ARouter.getInstance().build(USER_CITY_MANGER_REPURCHASE)
            .withString("id", id)
    }


    fun goPay(
        money: Double,
        time: Long,
        orderCodeList: String,
        msg: String,
        countDown: Long,
        position: Int
    ): Postcard? {
        // Several parameter names differ from their keys: money is stored as "payAmount", time as
        // "offTime" and orderCodeList as "orderCode". For example, goPay(128.0, t, "X1", "", 900L,
        // 2) yields payAmount=128.0, offTime=t, orderCode="X1", msg="", countDown=900 and
        // position=2.
        return ARouter.getInstance().build(USER_PAY).withDouble("payAmount", money)
            .withLong("offTime", time).withString("orderCode", orderCodeList).withString(
                "msg",
                msg
            ).withLong("countDown", countDown).withInt("position", position)
    }

    //type 1供应商 2客户   payType 微信0 支付宝 1
    fun goPayResult(
        type: Int,
        payType: Int,
        orderCodeList: String,
        payResult: Boolean,
        position: Int,
        msg: String
    ): Postcard? {
        // payType is written under "payment", not "payType", and orderCodeList under "orderCode"
        // as in goPay. The other four keys match their parameter names.
        return ARouter.getInstance().build(USER_PAY_RESULT).withInt("type", type).withInt(
            "payment",
            payType
        ).withBoolean("payResult", payResult).withString("orderCode", orderCodeList).withInt(
            "position",
            position
        ).withString("msg", msg)
    }

    /**
     * Carries only the message string, with no order code, amount or position.
     */
    fun goPayFailResult(msg: String): Postcard? {
        return ARouter.getInstance().build(USER_PAY_FAIL_RESULT).withString("msg", msg)
    }

    /**
     * The amount is passed as a Double under "money", so it keeps binary floating-point rounding;
     * no formatting happens before it is stored.
     */
    fun goMyRebate(money: Double): Postcard? {
        return ARouter.getInstance().build(USER_REBATE_MY).withDouble("money", money)
    }

    fun goTest(): Postcard? {
        // Takes no arguments and always sends the same fixed list of three equal entries under
        // "data", so the receiving page sees identical content on every call.
        val list = ArrayList<String>().apply {
            add("123")
            add("123")
            add("123")
        }
        return ARouter.getInstance().build(USER_REBATE_TEST).withStringArrayList("data", list)
    }

    fun goMyRebateDetail(): Postcard? {
        return ARouter.getInstance().build(USER_REBATE_DETAIL)
    }

    fun goMyRebateHistory(): Postcard? {
        return ARouter.getInstance().build(USER_REBATE_HISTORY)
    }

    fun goPerformancezhiTarget(): Postcard? {
        return ARouter.getInstance().build(USER_PERFORMANCE_TARGET)
    }

    fun goContractManger(): Postcard? {
        return ARouter.getInstance().build(USER_CONTRACT_MANGER)
    }

    fun goControlGood(): Postcard? {
        return ARouter.getInstance().build(USER_CONTROL_GOOD)
    }

    fun goControlDetail(
        brandId: String,
        advId: String,
        name: String,
        goodIds: String,
        show: Boolean
    ): Postcard? {
        // Sends four Strings and the Boolean "show". As in goHomeDetail, goodIds is a single
        // String rather than a list.
        return ARouter.getInstance().build(USER_CONTROL_DETAIL).withString("brandId", brandId)
            .withString("advId", advId).withString("name", name).withString(
                "goodIds",
                goodIds
            ).withBoolean("show", show)
    }

    fun goRelationClient(brandId: String, brandName: String): Postcard? {
        return ARouter.getInstance().build(USER_RELATION_CLIENT).withString("brandId", brandId)
            .withString("brandName", brandName)
    }

    fun goSignFail(): Postcard? {
        return ARouter.getInstance().build(USER_SIGN_FAIL)
    }

    //付款码
    fun goOffLine(bean: OffLineBean, orderCode: String): Postcard? {
        // The order code is stored under the short key "code", not "orderCode" as in the pay
        // helpers, while the bean goes under "bean" as a Serializable.
        return ARouter.getInstance().build(USER_OFFLINE).withSerializable(
            ("bean"),
            bean
        ).withString("code", orderCode)
    }

    fun goOffLineResult(data: OffLineSuccessBean?): Postcard? {
        // data is nullable and is stored as given, so the result page may receive null under
        // "data".
        return ARouter.getInstance().build(USER_OFFLINE_RESULT).withSerializable(("data"), data)
    }

    fun goTouristPerformanceAnalysis(): Postcard? {
        return ARouter.getInstance().build(USER_TOURIST_PERFORMANCE_ANALYSIS)
    }

    fun goTouristPerformanceSearch(): Postcard? {
        return ARouter.getInstance().build(USER_TOURIST_PERFORMANCE_SEARCH)
    }

    fun goTouristPerformanceShop(): Postcard? {
        return ARouter.getInstance().build(USER_TOURIST_PERFORMANCE_SHOP)
    }

    fun goCustomerGood(
        appType: Int,
        linkName: String,
        name: String,
        serviceProviderId: String,
        shopId: String
    ): Postcard? {
        // This helper and goAddCustomerGood both carry the shop id and an Int appType, but their
        // provider id keys differ: "serviceProviderId" here and "serId" there.
        return ARouter.getInstance().build(USER_CUSTOMER_GOOD)
            .withString("linkName", linkName)
            .withString("name", name)
            .withString("serviceProviderId", serviceProviderId)
            .withString("shopId", shopId)
            .withInt("appType", appType)
    }

    fun goCustomerActivity(bean: CustomerActivityPutParamsBean): Postcard? {
        // The four customer-activity helpers all put a CustomerActivityPutParamsBean under "bean",
        // so one parameter object can be handed from page to page. The detail variants add
        // activity id and name, and the discount-or-coupon variant also adds an Int activityType.
        return ARouter.getInstance().build(USER_CUSTOMER_ACTIVITY)
            .withSerializable("bean", bean)
    }

    fun goCustomerActivityDetail(
        bean: CustomerActivityPutParamsBean,
        activityId: String,
        activityName: String
    ): Postcard? {
        return ARouter.getInstance().build(USER_CUSTOMER_ACTIVITY_DETAIL)
            .withSerializable("bean", bean)
            .withString("activityId", activityId)
            .withString("activityName", activityName)
    }

    fun goCustomerActivityDetailDiscountOrCoupon(
        bean: CustomerActivityPutParamsBean,
        activityId: String,
        activityName: String,
        activityType: Int
    ): Postcard? {
        return ARouter.getInstance().build(USER_CUSTOMER_ACTIVITY_DETAIL_DISCOUNT_OR_COUPON)
            .withSerializable("bean", bean)
            .withString("activityId", activityId)
            .withString("activityName", activityName)
            .withInt("activityType", activityType)
    }

    fun goAddCustomerActivity(bean: CustomerActivityPutParamsBean): Postcard? {
        return ARouter.getInstance().build(USER_ADD_CUSTOMER_ACTIVITY)
            .withSerializable("bean", bean)
    }

    fun goAddCustomerGood(serId: String, shopId: String, name: String, appType: Int): Postcard? {
        return ARouter.getInstance().build(USER_ADD_CUSTOMER_GOOD)
            .withString("serId", serId)
            .withString("shopId", shopId)
            .withString("name", name)
            .withInt("appType", appType)
    }


    fun goPriceScheme(
        centerText: String,
        currentText: String,
        topList: ArrayList<String>,
        isPrice: Boolean,
        linkName: String,
        goodsId: String,
        serId: String,
        shopId: String,
    ): Postcard? {
        // currentText is stored as "currentPriceScheme", while the remaining arguments use their
        // own names, with topList as a String list. Kotlin allows the trailing comma after shopId
        // in the parameter list.
        return ARouter.getInstance().build(USER_PRICE_SCHEME)
            .withBoolean("isPrice", isPrice)
            .withString("centerText", centerText)
            .withString("currentPriceScheme", currentText)
            .withStringArrayList("topList", topList)
            .withString("linkName", linkName)
            .withString("goodsId", goodsId)
            .withString("serId", serId)
            .withString("shopId", shopId)
    }


    fun goNotPlaceShop(bean: TouristHBTPutParamsBean): Postcard? {
        // This helper and goShopName both put a TouristHBTPutParamsBean under "bean"; goShopName
        // also adds the shop name and id as Strings.
        return ARouter.getInstance().build(USER_NOT_PLACE_SHOP).withSerializable("bean", bean)
    }


    fun goShopName(
        shopName: String,
        shopId: String,
        bean: TouristHBTPutParamsBean
    ): Postcard? {
        return ARouter.getInstance().build(USER_SHOP_NAME).withString("shopName", shopName)
            .withString("shopId", shopId).withSerializable("bean", bean)
    }

}
