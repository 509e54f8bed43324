/*
 * Drives the goods detail screen by turning view requests into network calls and sending each
 * result back to the view. Most request methods show the loading dialog and build a request from
 * the caller's arguments plus the shared ids in Constant. They then apply
 * RxUtils.observableTransformer and subscribe with a BaseObserver whose callbacks dismiss the
 * dialog and hand data or a numeric error code to the view. cartStatus either fetches cart info
 * through showCart or asks the sign service and navigates with ArouteHelper by its answer.
 * contractManger passes the returned string to toCallPhone, which offers it in an ActionSheet for
 * dialing.
 */
package com.ixvetec.digitalpartner.presenter.home

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.bean.AddCartInfoBean
import com.ixvetec.digitalpartner.bean.AddCartInfoParmasBean
import com.ixvetec.digitalpartner.bean.AddWhiteListParmasBean
import com.ixvetec.digitalpartner.bean.EmptyBean
import com.ixvetec.digitalpartner.bean.HomeDetailParmasBean
import com.ixvetec.digitalpartner.bean.home.GoodsDetail
import com.ixvetec.digitalpartner.bean.home.HomeDetailBean
import com.ixvetec.digitalpartner.bean.home.HomeDetailCouponBean
import com.ixvetec.digitalpartner.bean.home.HomeDetailFreightBean
import com.ixvetec.digitalpartner.bean.home.QueryCouponBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.presenter.contract.home.HomeDetailContract
import com.ixvetec.digitalpartner.ui.activity.home.ACT_Home_Detail
import com.ixvetec.digitalpartner.utils.callPhone
import com.ixvetec.digitalpartner.utils.setGsonBody
import com.ixvetec.modulebase.widget.ActionSheet

/**
 * 首页详情
 */
class HomeDetailPresenter : BasePresenter<HomeDetailContract.View>(), HomeDetailContract.Presenter {
    /**
     * Loads the detail for one goods id across the given providers. A null body only dismisses the
     * dialog. A failure reports error code 1, which sets it apart from the coupon (2), cart (3)
     * and freight (4) failures.
     */
    fun getHomeData(goodsId: String, providers: ArrayList<String>) {
        getView()?.showLoadingDialog()
        val mObservable = ApiRequest.homePageService
                .getHomeDetailData(setGsonBody(
                        HomeDetailParmasBean(
                                Constant.SHOPID,//商家id
                                Constant.USERID,//用户id
                                goodsId,//商品id
                                Constant.SERVICEID,//平台id
                                providers
                        )))
        mObservable.compose(RxUtils.observableTransformer()).subscribe(object : BaseObserver<HomeDetailBean>() {
            override fun onSuccess(data: HomeDetailBean?) {
                getView()?.dismissLoadingDialog();
                if (null != data) {
                    getView()?.getHomeDetailData(data);
                }
            }

            override fun onError(e: Throwable) {
                // super.onError runs first, so the base observer sees the error before the view is
                // told.
                super.onError(e)
                getView()?.dismissLoadingDialog();
                getView()?.getError(1);
            }
        })
    }

    /*判断当前商品的归属商家 是否是和平台签约的商家 跳转*/
    fun cartStatus(showControlFlag: Boolean, goodIds: String, providers: ArrayList<String>, goodsDetail: GoodsDetail?) {
        // When showControlFlag is true the cart is shown through showCart, but only if at least
        // one provider is given; an empty list does nothing, with no dialog and no request.
        if (showControlFlag) {
            if (providers.isNotEmpty()) {
                showCart(goodIds, providers)
            }
        } else {
            getView()?.showLoadingDialog()
            val mMap = HashMap<String, Any?>()
            // toString() on a null goodsDetail or null field yields the text "null", so the brand
            // keys never hold a Kotlin null.
            mMap["brandId"] = goodsDetail?.brandId.toString();//品牌id
            mMap["brandName"] = goodsDetail?.brandName.toString();//品牌名称
            mMap["shopId"] = Constant.SHOPID//商户id
            mMap["shopType"] = Constant.SHOP_TYPE//店铺类型
            mMap["serviceProviderId"] = Constant.SERVICEID//平台类型
            mMap["operatType"] = "1"
            var mObservable = ApiRequest.userService.getOnceSign(setGsonBody(mMap))
            mObservable.compose(RxUtils.observableTransformer()).subscribe(object : BaseObserver<String>() {
                override fun onSuccess(data: String?) {
                    getView()?.dismissLoadingDialog();
                    // Only the answer "1" opens contract management. A null answer or any other
                    // string opens the relation-client route with the goods' brand, and nothing
                    // navigates if goodsDetail is null.
                    if (null == data) {
                        goodsDetail?.let {
                            ArouteHelper.goRelationClient(it.brandId, it.brandName)
                                    ?.navigation()
                        }
                    } else if (data == "1") {
                        ArouteHelper.goContractManger()
                                ?.navigation()
                    } else {
                        goodsDetail?.let {
                            ArouteHelper.goRelationClient(it.brandId, it.brandName)
                                    ?.navigation()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    getView()?.dismissLoadingDialog()
                    // A failed sign request opens the sign-failure route instead of sending an
                    // error code to the view.
                    ArouteHelper.goSignFail()?.navigation()
                }
            })
        }
    }

    /*查询优惠券接口 返回用户可用的优惠券信息*/
    override fun queryCoupon(goodsId: String) {
        getView()?.showLoadingDialog();
        // Asks for the coupons this user can use on the goods; 30 and 1 are passed to
        // QueryCouponBean by position, as given.
        val mObservable = ApiRequest.homePageService.queryCoupon(
                setGsonBody(
                        QueryCouponBean(
                                Constant.SERVICEID,
                                goodsId,
                                30,
                                1,
                                Constant.USERID
                        )
                )
        )
        mObservable.compose(RxUtils.observableTransformer()).subscribe(object : BaseObserver<HomeDetailCouponBean>() {
            override fun onSuccess(data: HomeDetailCouponBean?) {
                getView()?.dismissLoadingDialog();
                // Only the inner data list reaches the view, and a failure shares error code 2
                // with getCoupon.
                if (null != data) getView()?.queryCoupon(data.data);
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                getView()?.dismissLoadingDialog();
                getView()?.getError(2)
            }
        })
    }

    /*领取优惠券*/
    override fun getCoupon(id: String) {
        getView()?.showLoadingDialog();
        // The claim is keyed by coupon id plus the current user's phone, id and name from
        // Constant, with SERVICEID sent as companyId.
        val mMap = HashMap<String, Any?>()
        mMap["phone"] = Constant.PHONE//手机号
        mMap["userId"] = Constant.USERID//用户id
        mMap["ticketId"] = id//优惠券id
        mMap["userName"] = Constant.USER_NAME//用户名
        mMap["companyId"] = Constant.SERVICEID
        val mObservable = ApiRequest.homePageService.getCoupon(setGsonBody(mMap))
        mObservable.compose(RxUtils.observableTransformer()).subscribe(object : BaseObserver<EmptyBean>() {
            override fun onSuccess(data: EmptyBean?) {
                getView()?.dismissLoadingDialog();
                // Both branches pass data through unchanged, so an empty body reaches the view as
                // getCoupon(null) once the dialog is gone.
                if (data == null) {
                    getView()?.getCoupon(null)
                } else {
                    getView()?.getCoupon(data)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                getView()?.dismissLoadingDialog();
                getView()?.getError(2)
            }
        })
    }

    /*获取商品的购物车信息*/
    fun showCart(goodsId: String, providerIds: ArrayList<String>) {
        getView()?.showLoadingDialog();
        // Unlike the other requests here, the bean is passed directly rather than through
        // setGsonBody.
        val mObservable = ApiRequest.fenLeiService
                .getCartInfo(
                        AddCartInfoParmasBean(
                                goodsId,
                                providerIds,
                                Constant.USERID,
                                Constant.SERVICEID,
                                Constant.SHOPID
                        )
                )
        mObservable.compose(RxUtils.observableTransformer()).subscribe(object : BaseObserver<AddCartInfoBean>() {
            override fun onSuccess(data: AddCartInfoBean?) {
                getView()?.dismissLoadingDialog()//关闭 LoadingDialog
                // data is forwarded even when null, so the view's showCart can receive null; a
                // failure reports code 3.
                getView()?.showCart(data)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                getView()?.dismissLoadingDialog();
                getView()?.getError(3)
            }
        })
    }

    override fun queryFreight() {
        getView()?.showLoadingDialog()
        // Freight takes no parameters. A null body is dropped, and a failure reports code 4.
        val mObservable = ApiRequest.homePageService.queryFreight()
        mObservable.compose(RxUtils.observableTransformer()).subscribe(object : BaseObserver<HomeDetailFreightBean>() {
            override fun onSuccess(data: HomeDetailFreightBean?) {
                getView()?.dismissLoadingDialog();
                if (null != data) {
                    getView()?.getFreight(data)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                getView()?.dismissLoadingDialog();
                getView()?.getError(4);
            }
        })
    }

    /*添加客户经理白名单*/
    fun contractManger(actHomeDetail: ACT_Home_Detail, goodIds: String, providers: String) {
        // Adds the current shop and user to a whitelist for the goods without showing a dialog.
        // The returned string is the number handed to toCallPhone.
        val mObservable = ApiRequest.cityManagerService
                .supplyWhite(
                        AddWhiteListParmasBean(
                                1,
                                goodIds,
                                providers,
                                Constant.SHOPID,
                                Constant.USERID
                        )

                )
        mObservable.compose(RxUtils.observableTransformer()).subscribe(object : BaseObserver<String>() {
            override fun onSuccess(data: String?) {
                // A null body ends the flow silently, and errors only dismiss the dialog with no
                // code sent to the view.
                if (null != data) {
                    toCallPhone(data, actHomeDetail)
                }

            }

            override fun onError(e: Throwable) {
                super.onError(e)
                getView()?.dismissLoadingDialog();
            }
        })
    }

    /*执行拨打电话操作*/
    fun toCallPhone(data: String, actHomeDetail: ACT_Home_Detail) {
        // The sheet holds a single item showing the returned text, so position 0 is that number;
        // the cancel button reads str_disagree.
        val mActionSheet = ActionSheet(actHomeDetail, 18)
        mActionSheet.setCancelButtonTitle(
                actHomeDetail.getString(R.string.str_disagree)
        )
        mActionSheet.addItems(data)
        mActionSheet.setItemClickListener(object : ActionSheet.MenuItemClickListener {
            override fun onItemClick(itemPosition: Int) {
                // Only a tap on that item dials; cancelling or touching outside the menu (enabled
                // below) dials nothing.
                if (itemPosition == 0) {
                    callPhone(actHomeDetail, data)
                }
            }
        })
        mActionSheet.setCancelableOnTouchMenuOutside(true)
        mActionSheet.showMenu()
    }

}
