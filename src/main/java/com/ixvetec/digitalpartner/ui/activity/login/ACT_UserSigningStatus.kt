/*
 * Shows a store's signing status after login, switching between a data-review panel and a
 * registration-result panel according to userSigningStatus, and fills the detail texts from the
 * presenter's StoreInfoBean. onCreate draws the panel from the routed status and asks the
 * presenter for store info, and pull-to-refresh repeats that request. refreshView then overwrites
 * the status and contractID and redraws the panels. The buttons act on that latest status: sign,
 * open real-name identification, call the manager, edit data or log out.
 */
package com.ixvetec.digitalpartner.ui.activity.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.GetUrlBean
import com.ixvetec.digitalpartner.bean.StoreInfoBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.presenter.contract.login.UserSigningStatusContract
import com.ixvetec.digitalpartner.presenter.login.UserSigningStatusPresenter
import com.ixvetec.digitalpartner.ui.webview.WebViewActivity
import com.ixvetec.digitalpartner.ui.widgets.TitleBar
import com.ixvetec.digitalpartner.utils.callPhone
import com.ixvetec.digitalpartner.utils.goToMain
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.AppManager
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.StatusBarUtils

/**
 * 用户签约状态页
 */
class ACT_UserSigningStatus :
    MVPActivity<UserSigningStatusContract.View, UserSigningStatusPresenter>(),
    UserSigningStatusContract.View, View.OnClickListener {
    private var refreshLayout: SmartRefreshLayout? = null

    /**
     * Route extra filled by the ARouter injector from the "userStoreID" key. It stays "" when the
     * extra is absent.
     */
    @Autowired
    @JvmField
    var userStoreID = ""

    /**
     * Default 1 is used when the "userSigningStatus" extra is missing. refreshView later replaces
     * it with the server's signStatus.
     */
    @Autowired
    @JvmField
    var userSigningStatus = 1

    /**
     * Stays empty until refreshView stores data.contractId, so signing before the first response
     * passes "" to getSkipUrl.
     */
    private var contractID: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setView()
        // The panels are first drawn from the routed status; the response to this request redraws
        // them through refreshView.
        presenter.getUserStoreInfo(userStoreID.toString())
    }

    /**
     * This empty override swallows the system back press. The user leaves through the title-bar
     * back image or the logout button, and both clear the user.
     */
    override fun onBackPressed() {
    }

    override fun createPresenter(): UserSigningStatusPresenter {
        return UserSigningStatusPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_user_signing_status
    }

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, R.color.color_FFFFFF)
        // The title-bar back image clears user info, finishes every activity tracked by AppManager
        // and opens login, the same steps as btn_logout.
        findViewById<TitleBar>(R.id.titlebar).backImage!!.setOnClickListener {
            Constant.clearUserInfo()
            AppManager.getAppManager()?.finishAllActivity()
            ArouteHelper.goLogin()?.navigation()
        }
        refreshLayout = findViewById(R.id.sr_signing_status)
        refreshLayout?.setEnableRefresh(true)//是否启用下拉刷新功能
        // Only pull-down refresh is used, so onLoadMore below stays empty.
        refreshLayout?.setEnableLoadMore(false)//是否启用上拉加载功能
        findViewById<Button>(R.id.btn_call)?.setOnClickListener(this)
        findViewById<Button>(R.id.btn_logout)?.setOnClickListener(this)
        findViewById<Button>(R.id.btn_immediately_signed)?.setOnClickListener(this)
        findViewById<Button>(R.id.btn_goto_update_data)?.setOnClickListener(this)
    }


    override fun showLoadingDialog() {
    }

    override fun initData() {
        super.initData()
        setListener()
    }

    private fun setListener() {
        // No listener is attached if refreshLayout is still null, that is, if initView has not
        // assigned it yet.
        refreshLayout?.setOnRefreshListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh reuses the initial request. The spinner stops in refreshView or in
                // finishRefreshView.
                presenter.getUserStoreInfo(userStoreID.toString())
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }
        })
    }

    override fun dismissLoadingDialog() {

    }

    /**
     * Starts from the review panel, then the when chooses: 7 leaves for the main page, 3 shows
     * registration results, and any other value shows data review with its title.
     */
    private fun setView() {
        (findViewById<RelativeLayout>(R.id.rl_data_review)).visibleOrGone(true)
        (findViewById<RelativeLayout>(R.id.rl_registration_results)).visibleOrGone(false)
        when (userSigningStatus) {
            //当签约状态为7时，跳转首页
            7 -> {
                // Status 7 goes to the main page and finish removes this screen. A refresh that
                // reports 7 also reaches this branch.
                goToMain(this)
                finish()
            }
            //当签约状态为注册结果
            3 -> {
                findViewById<TitleBar>(R.id.titlebar).centerTx!!.text = "注册结果"
                (findViewById<RelativeLayout>(R.id.rl_data_review)).visibleOrGone(false)
                (findViewById<RelativeLayout>(R.id.rl_registration_results)).visibleOrGone(true)
            }
            //其余状态为资料审核
            else -> {
                findViewById<TitleBar>(R.id.titlebar).centerTx!!.text = "资料审核"
                (findViewById<RelativeLayout>(R.id.rl_data_review)).visibleOrGone(true)
                (findViewById<RelativeLayout>(R.id.rl_registration_results)).visibleOrGone(false)
            }
        }
    }

    /**
     * 完成刷新
     */
    override fun finishRefreshView() {
        // Stops the pull-to-refresh spinner without changing the panels or the status.
        refreshLayout?.finishRefresh()
    }

    /**
     * 刷新UI
     */
    override fun refreshView(data: StoreInfoBean) {
        refreshLayout?.finishRefresh()
        // signStatus must be a decimal integer string, or parseInt throws NumberFormatException.
        // For example, "3" becomes 3 and selects the registration-results panel.
        userSigningStatus = Integer.parseInt(data.signStatus)
        //切换UI
        setView()
        //合同id
        contractID = data.contractId
        //驳回理由
        findViewById<TextView>(R.id.tv_reson).text = data.reasonRejection
        //店铺名称
        findViewById<TextView>(R.id.tv_store_name).text = data.name
        //客户类型
        when (data.customerType) {
            "1" -> {
                // Codes "1" to "4" each map to a fixed label. Any other code leaves the text
                // view's previous content unchanged.
                findViewById<TextView>(R.id.tv_customer_type).text = "战略连锁"
            }
            "2" -> {
                findViewById<TextView>(R.id.tv_customer_type).text = "伙伴店"
            }
            "3" -> {
                findViewById<TextView>(R.id.tv_customer_type).text = "经销商"
            }
            "4" -> {
                findViewById<TextView>(R.id.tv_customer_type).text = "会员店"
            }
        }
        //公司名称
        findViewById<TextView>(R.id.tv_enterprise_name).text = data.enterpriseName
        //统一社会信用代码
        findViewById<TextView>(R.id.tv_unified_social_credit_code).text =
            data.unifiedSocialCreditCode
        //法人姓名
        findViewById<TextView>(R.id.tv_name_of_a_legal_person).text = data.nameLegalPerson
        //法人身份证号
        findViewById<TextView>(R.id.tv_corporate_id_card).text = data.corporateIdCard
        //联系人
        findViewById<TextView>(R.id.tv_the_contact).text = data.linkName
        //联系号码
        findViewById<TextView>(R.id.tv_contact_phone_number).text = data.linkPhone
        //所属区域
        findViewById<TextView>(R.id.tv_area).text =
            "${data.province}${data.city}${data.area}"
        //店铺详细地址
        findViewById<TextView>(R.id.tv_store_detailed_address).text = data.address
        //所属伙伴店
        findViewById<TextView>(R.id.tv_huobantong_store_name).text = data.serviceProviderName
        //合同名称
        findViewById<TextView>(R.id.tv_contract_name).text = data.contractName
        //县区经理姓名
        findViewById<TextView>(R.id.tv_city_manager).text = data.managerName
        //县区经理电话
        findViewById<TextView>(R.id.tv_city_manager_phone).text = data.managerPhone
        //签署截止日期
        findViewById<AppCompatTextView>(R.id.tv_contract_signing_time).text =
            "签署截止日期:${data.contractSigningTime}"
    }

    /**
     * The edit-data path finishes only this screen, while logout finishes every tracked activity.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_goto_update_data -> {
                //去修改资料
                ArouteHelper.goWelcomeToJoinUs(userStoreID)?.navigation()
                // Opens the join-us page for the same store id and closes this screen.
                finish()
            }
            R.id.btn_logout -> {
                //退出登录
                Constant.clearUserInfo()
                AppManager.getAppManager()?.finishAllActivity()
                ArouteHelper.goLogin()?.navigation()
            }
            R.id.btn_call -> {
                //拨打电话
                clickCall()
            }
            R.id.btn_immediately_signed -> {
                //立即签约
                clickBtnImmediatelySigned()
            }
        }
    }

    /**
     * 点击拨打电话
     */
    private fun clickCall() {
        // Dials whatever the manager-phone view shows: data.managerPhone from the last
        // refreshView, or the layout's own text before any response.
        callPhone(this, findViewById<TextView>(R.id.tv_city_manager_phone).text.toString())
    }

    /**
     *立即签约
     */
    private fun clickBtnImmediatelySigned() {
        // Uses the latest status. 1 does nothing, 3, 5 and 6 request a signing link, 2 and 4 open
        // real-name identification, and all others go to the main page.
        when (userSigningStatus) {
            //签约状态为1时不处理
            1 -> {

            }
            //获取签约链接
            5, 6, 3 -> {
                // The link comes back through openWeb.
                presenter.getSkipUrl(userStoreID.toString(), contractID)
            }
            //去实名认证
            2, 4 -> {
                ArouteHelper.goUserIdentification()?.navigation()
            }
            //其余状态跳转首页
            else -> {
                goToMain(this)
                finish()
            }
        }
    }

    /**
     * 打开网页
     */
    override fun openWeb(data: GetUrlBean) {
        // The link in data.value is passed to WebViewActivity under the "url" extra key.
        val bundle = Bundle()
        bundle.putString("url", data.value)
        val intent = Intent(this, WebViewActivity().javaClass)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
