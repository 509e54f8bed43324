/*
 * Shows service details fetched once through CouponPresent.getInfo(). The name and the joined
 * address come from the response, and the company name and phone come from Constant. Tapping the
 * phone number passes the shown text to DialogUtil.callPhone. The coupon and error callbacks do
 * nothing on this screen.
 */
package com.ixvetec.digitalpartner.ui.activity.my

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.ServiceInfoBean
import com.ixvetec.digitalpartner.bean.home.HomeDetailCouponBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.presenter.CouponPresent
import com.ixvetec.digitalpartner.presenter.contract.CouponContract
import com.ixvetec.digitalpartner.utils.DialogUtil
import com.ixvetec.modulebase.base.MVPActivity
import kotlinx.android.synthetic.main.act_service_info.*

class ACT_ServiceInfo : MVPActivity<CouponContract.View, CouponPresent>(), CouponContract.View {
    override fun createPresenter(): CouponPresent {
        return CouponPresent()
    }

    override fun getLayoutId(): Int {
       return R.layout.act_service_info
    }

    override fun initView() {

    }

    override fun initData() {
        super.initData()
        // This is the only request. Nothing on this screen fetches the data again.
        presenter.getInfo()
    }

    override fun getInfo(data: ServiceInfoBean) {
        tv_name.text = data.name
        // The parts are joined in province, city, area, address order with no separators between
        // them.
        tv_address.text = data.province+data.city+data.area+data.address
        tv_company.text = Constant.MANGER_NAME
        tv_phone.text = Constant.MANGER_PHONE
        // The listener reads tv_phone at tap time, so it dials whatever text is shown then.
        tv_phone.setOnClickListener {
            DialogUtil.callPhone(this,tv_phone.text.toString())
        }
    }
    override fun showLoadingDialog() {
        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        dismissLoadingDialogs()
    }

    override fun onError() {

    }

    override fun getCoupon(data: HomeDetailCouponBean) {

    }
}
