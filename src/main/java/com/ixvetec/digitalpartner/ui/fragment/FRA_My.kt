/*
 * The account screen: it shows the shop name, the avatar, badges for order status, a coupon count,
 * a rebate amount and a five-cell grid of links. initView binds the views and builds the grid
 * adapter, initEvent attaches the listeners, and initData fills the grid. Each onResume asks
 * MyPresenter for the badges, the coupon count and the rebate, and the results come back through
 * getCorner, getCoupon and getRebateDetail. Clicks go to ARouter routes or web pages. Order pages
 * first pass checkLogin, and they open only while Constant.USERID is non-empty.
 */
package com.ixvetec.digitalpartner.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ruffian.library.widget.RImageView
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.CornerBean
import com.ixvetec.digitalpartner.bean.RebateDetailBean
import com.ixvetec.digitalpartner.bean.UserMyBean
import com.ixvetec.digitalpartner.bean.home.HomeDetailCouponBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.config.ConstantApi
import com.ixvetec.digitalpartner.presenter.contract.my.MyContract
import com.ixvetec.digitalpartner.presenter.my.MyPresenter
import com.ixvetec.digitalpartner.ui.adapter.my.ADA_User_My
import com.ixvetec.digitalpartner.utils.glideLoadRadius
import com.ixvetec.digitalpartner.utils.goToWeb
import com.ixvetec.digitalpartner.utils.goToWebTitle
import com.ixvetec.digitalpartner.utils.MoneyHelperUtil
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.AppManager
import com.ixvetec.modulebase.base.MVPFragment
import com.ixvetec.modulebase.utils.StatusBarUtils

/**
 * Description：我的页面 Fragment
 */
class FRA_My : MVPFragment<MyContract.View, MyPresenter>(), MyContract.View, View.OnClickListener {

    private lateinit var ivSetting: AppCompatImageView
    private lateinit var ivMessage: AppCompatImageView
    private lateinit var ivUserHead: RImageView
    private lateinit var rlCoupons: RelativeLayout
    private lateinit var tvPaidCount: AppCompatTextView
    private lateinit var tvShippedCount: AppCompatTextView
    private lateinit var tvReceivedCount: AppCompatTextView
    private lateinit var tvMore: AppCompatTextView
    private lateinit var rlPaid: RelativeLayout
    private lateinit var rlShipped: RelativeLayout
    private lateinit var rlReceiver: RelativeLayout
    private lateinit var rlRefund: RelativeLayout
    private lateinit var tvCompanyName: TextView
    private lateinit var rv_user_my: RecyclerView
    private lateinit var tvRebateMoney: TextView
    private lateinit var rlRebate: RelativeLayout
    /**
     * Grid rows, paired by index with the positions handled in the adapter click listener.
     */
    private val list = mutableListOf<UserMyBean>()
    private lateinit var adapter: ADA_User_My
    /**
     * Holds the last rebate amount received. It starts at 0.0, is kept when a null result arrives,
     * and is forwarded to goMyRebate.
     */
    private var rebateMoney = 0.0
    override fun createPresenter(): MyPresenter = MyPresenter()


    /**
     * Pushes the top header down by the status bar height, then binds every view field.
     */
    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        val rlTop = rootView?.findViewById<RelativeLayout>(R.id.rl_top_user)
        val barHeight = context?.let { StatusBarUtils.getStatusBarHeight(it) }
        (rlTop?.layoutParams as RelativeLayout.LayoutParams).apply {
            barHeight?.let {
                topMargin = barHeight
            }
        }.run {
            rlTop.layoutParams = this
        }
        // Every lateinit view field is assigned only inside this block. initEvent and the
        // presenter callbacks read them afterwards, so a null rootView would make those calls
        // fail.
        rootView?.let {
            tvCompanyName = rootView.findViewById(R.id.tv_user_my_company)
            rv_user_my = rootView.findViewById(R.id.rv_my_user)
            ivSetting = rootView.findViewById(R.id.iv_setting)
            ivMessage = rootView.findViewById(R.id.iv_my_message)
            ivUserHead = rootView.findViewById(R.id.iv_user_head)
            rlCoupons = rootView.findViewById(R.id.rl_coupon)
            tvPaidCount = rootView.findViewById(R.id.tv_paid_count)
            tvShippedCount = rootView.findViewById(R.id.tv_shipped_count)
            tvReceivedCount = rootView.findViewById(R.id.tv_received_count)

            // The shop name is set once when the view is created and is not refreshed in onResume.
            tvCompanyName.text = Constant.SHOPNAME
            tvMore = rootView.findViewById(R.id.tv_to_view_more)
            rlPaid = rootView.findViewById(R.id.rl_to_be_paid)
            rlShipped = rootView.findViewById(R.id.rl_to_be_shipped)
            rlReceiver = rootView.findViewById(R.id.rl_to_be_received)
            rlRefund = rootView.findViewById(R.id.rl_to_be_refund)
            rootView.findViewById<View>(R.id.rl_to_be_audited).setOnClickListener(this)
            tvRebateMoney = rootView.findViewById(R.id.tv_rebate_money)
            rlRebate = rootView.findViewById(R.id.rl_rebate)
        }


        // The adapter must exist before initEvent and initData, because both of them use it. The
        // grid has five columns, so the five entries fill one row.
        adapter = ADA_User_My(R.layout.item_user_my)
        RecycleViewMangerUtil.setRecycleViewGrid(rv_user_my, getContext(), 5, adapter)
        //头像
        ContextCompat.getDrawable(mContext, R.mipmap.icon_avatar)?.let {
            // If the avatar drawable cannot be loaded, getDrawable returns null and HEAD_URL is
            // never requested.
            glideLoadRadius(Constant.HEAD_URL, ivUserHead, 60, it)
        }

        // Must run after the view lookups and the adapter setup above, or the lateinit fields
        // would be unset.
        initEvent()
    }

    private fun initEvent() {
        ivSetting.setOnClickListener(this)
        ivMessage.setOnClickListener(this)
        rlCoupons.setOnClickListener(this)
        rlPaid.setOnClickListener(this)
        rlShipped.setOnClickListener(this)
        tvMore.setOnClickListener(this)
        rlReceiver.setOnClickListener(this)
        rlRefund.setOnClickListener(this)
        rlRebate.setOnClickListener(this)
        // The positions follow the order of the lists in initData: 0 is addresses, 1 is service
        // provider information, 2 is contracts, 3 is feedback and 4 is the agreement page.
        // Reordering those lists means updating this mapping.
        adapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> {
                    ArouteHelper.goQueryShopAddress(1)?.navigation()
                }
                1 -> {
                    ArouteHelper.goServiceInfo()?.navigation()
                }
                2 -> {
                    ArouteHelper.goContractManger()?.navigation()
                }
                3 -> {
                    ArouteHelper.goFeedback()?.navigation()
                }

                4 -> {
                    context?.let {
                        goToWebTitle(
                            it, ConstantApi.h5Url + "contract",
                            getString(R.string.str_protocol_details)
                        )
                    }
                }
            }

        }
    }

    override fun initData() {
        super.initData()
        // Names and icons sit in two parallel lists, and index i of one goes with index i of the
        // other.
        val nameValue: List<String> = listOf(
            getString(R.string.str_address_management),
            getString(R.string.str_service_provider_information),
            getString(R.string.str_city_manager_contract_management),
            getString(R.string.str_problem_feedback),
            getString(R.string.str_cooperation_agreement)
        )
        val iconValue: List<Int> = listOf(
            R.mipmap.icon_address,
            R.mipmap.icon_service_provider_infor,
            R.mipmap.icon_bact,
            R.mipmap.icon_problem_feedback,
            R.mipmap.icon_cooperation_agreement
        )
        // Iterates over the indices of iconValue, so nameValue must be at least as long. Both
        // lists currently hold five items, which gives five beans.
        for (element in iconValue.indices step 1) {
            iconValue[element].let {
                nameValue[element].let { value ->
                    val bean = UserMyBean(it, value)
                    list.add(bean)
                }
            }
        }
        // The list is only appended to and never cleared here.
        adapter.setNewData(list)
    }

    /**
     * Receives order counts grouped by status.
     */
    override fun getCorner(data: List<CornerBean>) {
        // All three badges are hidden first, so a status that is missing from data leaves its
        // badge hidden. For example, data [{status 2, count 4}] shows only the to-ship badge with
        // "4".
        tvPaidCount.visibleOrGone(false)
        tvReceivedCount.visibleOrGone(false)
        tvShippedCount.visibleOrGone(false)

        data.indices.forEach {
            // Only statuses 1, 2 and 3 are shown, and any other status is ignored. If a status
            // appears twice, the later entry overwrites the earlier one.
            when (data[it].status) {
                //待支付
                1 -> {
                    tvPaidCount.text = "${data[it].count}"
                    tvPaidCount.visibleOrGone(true)
                }
                //待发货
                2 -> {
                    tvShippedCount.text = "${data[it].count}"
                    tvShippedCount.visibleOrGone(true)
                }
                //待收货
                3 -> {
                    tvReceivedCount.text = "${data[it].count}"
                    tvReceivedCount.visibleOrGone(true)
                }
            }
        }
    }

    /**
     * Closes the loading dialog before anything else. If data is null, the previous rebateMoney is
     * shown again.
     */
    override fun getRebateDetail(data: RebateDetailBean?) {
        dismissLoadingDialogs()
        data?.apply {
            rebateMoney = amount
        }
        // The amount is formatted through MoneyHelperUtil.decimal before it is displayed.
        tvRebateMoney.text = MoneyHelperUtil.decimal((rebateMoney))
    }

    override fun getCoupon(data: HomeDetailCouponBean?) {
        // The view is looked up on every call through requireView, which throws if the fragment
        // has no view at the time.
        requireView().findViewById<AppCompatTextView>(R.id.tv_coupon_size).text =
            "${data?.pageTotal}"
    }

    override fun showLoadingDialog() {
        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        dismissLoadingDialogs()
    }

    override fun onError() {

    }

    /**
     * The three requests run each time the fragment resumes, so the badges, coupons and rebate
     * refresh after returning from other screens.
     */
    override fun onResume() {
        super.onResume()
        presenter.getCorner()
        presenter.getCouponNum()
        presenter.getRebateDetail()
    }

    /**
     * Order entries pass a type to the order page: "" for view-more and to-be-audited, "1" for
     * to-be-paid, "2" for to-be-shipped and "3" for to-be-received. Refund opens the back-order
     * page instead.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_setting -> {
                ArouteHelper.goSetting()?.navigation()
            }
            R.id.tv_to_view_more -> {
                checkLogin()
                gotoWebActivity("")
            }
            R.id.rl_to_be_paid -> {
                checkLogin()
                gotoWebActivity("1")
            }
            R.id.rl_to_be_audited -> {
                checkLogin()
                gotoWebActivity("")
            }
            R.id.rl_to_be_shipped -> {
                checkLogin()
                gotoWebActivity("2")
            }
            R.id.rl_to_be_received -> {
                checkLogin()
                gotoWebActivity("3")
            }
            R.id.rl_to_be_refund -> {
                checkLogin()
                gotoSafe("")
            }
            R.id.iv_my_message -> {
                ArouteHelper.goMessage()?.navigation()
            }
            R.id.rl_coupon -> {
                ArouteHelper.goCoupon()?.navigation()
            }
            R.id.rl_rebate -> {
                ArouteHelper.goMyRebate(rebateMoney)?.navigation()
            }
            R.id.iv_setting -> {
                ArouteHelper.goSetting()?.navigation()
            }
            R.id.iv_my_message -> {
                ArouteHelper.goMessage()?.navigation()
            }
        }
    }

    /**
     * When no user id is stored, this clears the saved user info, finishes the current activity
     * through AppManager and routes to login. It returns nothing, so callers check USERID again
     * themselves.
     */
    private fun checkLogin() {
        if (Constant.USERID.isEmpty()) {
            Constant.clearUserInfo()
            AppManager.getAppManager()?.finishActivity()
            ArouteHelper.goLogin()?.navigation()
        }
    }

    private fun gotoWebActivity(type: String) {
        // Prevents the order page from opening when checkLogin has just redirected to login.
        if (Constant.USERID.isEmpty()) return
        context?.let {
            // The URL comes from ConstantApi.getOrderData, which takes the shop id, the user id
            // and the status type.
            goToWeb(
                it, ConstantApi.getOrderData(
                    Constant.SHOPID,
                    Constant.USERID,
                    type
                )
            )
        }
    }

    private fun gotoSafe(type: String) {
        if (Constant.USERID.isEmpty()) return
        context?.let {
            // Builds the back-order URL by appending the current user id as the userId query
            // parameter to h5Url.
            goToWeb(it, ConstantApi.h5Url + "back-order?userId=" + Constant.USERID)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getLayoutResId(): Int = R.layout.fra_my
}
