/*
 * Lets a shop sign with a brand. It shows the manager's name and phone, dials the phone on tap,
 * and on confirm posts a JSON body built from brandId, brandName and the Constant shop values to
 * getOnceSign. On success the returned string is opened with goToWeb; on error the user is routed
 * to the sign-fail screen. The loading dialog is shown before the request and dismissed in both
 * callbacks. If the route supplies no brand extras, the empty defaults are sent as they are.
 */
package com.ixvetec.digitalpartner.ui.activity.home

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.utils.DialogUtil
import com.ixvetec.digitalpartner.utils.goToWeb
import com.ixvetec.modulebase.base.BaseActivity
import com.ixvetec.modulebase.utils.StatusBarUtils

import kotlinx.android.synthetic.main.act_sign_control_good.*

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Opened through ARouter at USER_RELATION_CLIENT. brandId and brandName are filled from the route extras.
 */
@Route(path = ArouteHelper.USER_RELATION_CLIENT)
class ACT_SignControlGood : BaseActivity() {

    @Autowired
    @JvmField
    var brandId: String = ""

    @Autowired
    @JvmField
    var brandName: String = ""

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, R.color.color_FFFFFF)
        tv_manger.text = Constant.MANGER_NAME
        tv_phone.text = Constant.MANGER_PHONE
        tv_phone.setOnClickListener {
            // Dials whatever text the view holds, which initView set from Constant.MANGER_PHONE
            // just above.
            DialogUtil.callPhone(this, tv_phone.text.toString())
        }

        tv_sign_confirm.setOnClickListener {
            // Shown before the body is built; onSuccess and onError each dismiss it.
            showLoadingDialogs()
            val requestBody: RequestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(hashMapOf<String, Any?>().apply {
                    put("brandId", brandId)
                    put("brandName", brandName)
                    put("shopId", Constant.SHOPID)
                    put("shopType", Constant.SHOP_TYPE)
                    put("serviceProviderId", Constant.SERVICEID)
                    put("operatType", "2")
                })
            )
            ApiRequest.getUserService().getOnceSign(requestBody)
                .compose(RxUtils.observableTransformer())
                .subscribe(object : BaseObserver<String>() {
                    override fun onSuccess(data: String?) {
                        dismissLoadingDialogs()
                        // With null data the dialog is still dismissed but nothing opens, and the
                        // user stays on this screen.
                        data?.let {
                            goToWeb(this@ACT_SignControlGood, it)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        dismissLoadingDialogs()
                        // super.onError runs first, then the dialog closes; navigation is skipped
                        // if goSignFail returns null.
                        ArouteHelper.goSignFail()?.navigation()
                    }
                })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.act_sign_control_good
    }

    override fun initData() {
        super.initData()
    }

}
