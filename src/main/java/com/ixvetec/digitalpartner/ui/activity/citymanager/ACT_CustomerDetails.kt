/*
 * Shows one customer store's details and lets the user approve or reject its certification. The
 * userStoreID and userSigningStatus fields must be set before initData runs. initData lays out the
 * status sections, asks the presenter for the store info and makes pull-to-refresh repeat that
 * request. The presenter answers through the View callbacks, which copy the store's ids and
 * contact data into fields, redraw the sections through setView and enable the action buttons.
 * Clicks then read those fields to open other screens or call the presenter, or they submit the
 * audit choice made with the agree and disagree buttons.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.CustomerActivityPutParamsBean
import com.ixvetec.digitalpartner.bean.CustomerStoreInfoDetailBean
import com.ixvetec.digitalpartner.bean.GetUrlBean
import com.ixvetec.digitalpartner.bean.StoreInfoBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.config.ConstantApi
import com.ixvetec.digitalpartner.presenter.citymanager.CustomerDetailsPresenter
import com.ixvetec.digitalpartner.presenter.contract.citymanager.CustomerDetailsContract
import com.ixvetec.digitalpartner.ui.webview.WebViewActivity
import com.ixvetec.digitalpartner.utils.DialogUtil
import com.ixvetec.digitalpartner.utils.glideLoadRadius
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.AppManager
import com.ixvetec.modulebase.base.MVPActivity
import kotlinx.android.synthetic.main.act_customer_details.*

class ACT_CustomerDetails : MVPActivity<CustomerDetailsContract.View, CustomerDetailsPresenter>(), CustomerDetailsContract.View,
    View.OnClickListener {
    // Set from subsidiaryId in getUserStoreInfoSuccessful and passed on as the provider id when
    // the goods and activity screens open; it stays empty until the store info arrives.
    var serId: String = ""
        get() = field
        set (value) { field = value }
    // 门店代码
    var shopId: String = ""
        get() = field
        set (value) { field = value }

    // Set from the store info and sent in the activity signup bean; it is still empty if that
    // entry is tapped before the data loads.
    var shopCode: String = ""
        get() = field
        set (value) { field = value }

    // Bound in initView; each success callback and finishRefreshView stops its refresh animation
    // through this reference.
    private var refreshLayout: SmartRefreshLayout? = null

    // The audit choice for btn_confirm_to_submit: true submits status 7 with an empty remark,
    // false submits status 3 with the typed reason. It starts as approve.
    private var isClickAgree = true


    // 用户门店的签约状态
    @JvmField
    var userSigningStatus = ""

    // 用户门店的ID
    @JvmField
    var userStoreID = ""

    // 合同ID
    private var contractID = ""

    // 联系人姓名
    private var linkName = ""

    // 门店名称
    private var name = ""

    // 客户类型
    private var customerType = ""

    // 联系人电话
    private var linkPhone: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    // Sends every clickable view to onClick and disables the three contract buttons, which
    // getUserStoreInfoSuccessful enables once data exists.
    override fun initView() {
        // 初始化布局
        titlebar.centerTx!!.text = "客户详情"
        refreshLayout = sr_contract_status
        refreshLayout?.run { setEnableRefresh(true) }
        // Only pull-down refresh is used; the load-more callback in setListener does nothing.
        refreshLayout?.run { setEnableLoadMore(false) }
        btn_send_the_contract.setOnClickListener(this)
        btn_send_customer_order.setOnClickListener(this)
        btn_look_at_customer_contract.setOnClickListener(this)

        tv_provider.setOnClickListener(this)
        tv_hbt_auto_good.setOnClickListener(this)
        tv_good_activity.setOnClickListener(this)
        tv_customer_order.setOnClickListener(this)
        tv_customer_contract.setOnClickListener(this)
        btn_confirm_to_submit.setOnClickListener(this)
        tv_contact_phone_number.setOnClickListener(this)
        btn_agree.setOnClickListener(this)
        btn_disagree.setOnClickListener(this)
        // 数据加载前禁用按钮
        btn_send_the_contract.isEnabled = false
        btn_send_customer_order.isEnabled = false
        btn_look_at_customer_contract.isEnabled = false
        // 监听拒绝原因的字数
        et_reason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Shows the typed length against 100, so 37 characters shows "37/100"; this code
                // only counts and does not cut the text.
                tv_note_for_disagree_num_for_words.text = "${s.length}/100"
            }

        })
    }

    /**
     * 拿到拒绝的文本信息
     */
    private fun getReason(): String {
        // Trimming means a reason made only of spaces counts as empty and blocks a rejection in
        // onClick.
        return et_reason.text.trim().toString()
    }

    override fun createPresenter(): CustomerDetailsPresenter = CustomerDetailsPresenter()

    override fun getLayoutId(): Int = R.layout.act_customer_details

    // Left empty, so loading requests from the presenter show nothing on this screen.
    override fun showLoadingDialog() {

    }

    // The order matters: setView first shows the section for the status passed in by the router,
    // then the request goes out, then the refresh listener is attached. userStoreID and
    // userSigningStatus must already be injected.
    override fun initData() {
        super.initData()
        // 设置界面
        setView()
        presenter.getUserStoreInfo(userStoreID, userSigningStatus)
        // 设置监听的内容
        setListener()
    }

    // A pull-down refresh asks again with the current userSigningStatus, which
    // getUserStoreInfoSuccessful may have changed since the first load.
    private fun setListener() {
        refreshLayout?.run {
            setOnRefreshListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {

                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    presenter.getUserStoreInfo(userStoreID, userSigningStatus)
                }
            })
        }
    }

    // Hides every status section and the send button, then shows only the one for
    // userSigningStatus: "2" pending, "3" failed, "7" approved with the send-contract button. Any
    // other value leaves all of them hidden and the status label unchanged.
    private fun setView() {
        btn_send_the_contract.visibility = View.GONE
        cl_audit_success.visibility = View.GONE
        rl_waiting_for_audit.visibility = View.GONE
        rl_audit_failed.visibility = View.GONE
        when (userSigningStatus) {
            // 待认证 已提交未认证
            "2" -> {
                tv_wait_to_the_door.text = "待审核"
                tv_wait_to_the_door.setTextColor(ContextCompat.getColor(mContext, R.color.color_default_orange))
                btn_send_the_contract.visibility = View.GONE
                cl_audit_success.visibility = View.GONE
                rl_waiting_for_audit.visibility = View.VISIBLE
                rl_audit_failed.visibility = View.GONE
            }
            // 认证失败
            "3" -> {
                tv_wait_to_the_door.text = "认证失败"
                tv_wait_to_the_door.setTextColor(ContextCompat.getColor(mContext, R.color.color_default_failure))
                btn_send_the_contract.visibility = View.GONE
                cl_audit_success.visibility = View.GONE
                rl_waiting_for_audit.visibility = View.GONE
                rl_audit_failed.visibility = View.VISIBLE
            }
            // 审核成功 已认证
            "7" -> {
                tv_wait_to_the_door.text = "已审核"
                tv_wait_to_the_door.setTextColor(ContextCompat.getColor(mContext, R.color.color_00B2B3))
                btn_send_the_contract.visibility = View.VISIBLE
                cl_audit_success.visibility = View.VISIBLE
                rl_waiting_for_audit.visibility = View.GONE
                rl_audit_failed.visibility = View.GONE
            }
            else -> Unit
        }
    }

    // Stops the refresh animation when the presenter asks and leaves the shown data as it is.
    override fun finishRefreshView() {
       refreshLayout?.finishRefresh()
    }

    // Applies a fresh store record. It updates the status, redraws the sections, keeps ids and
    // contact data for later clicks, fills the text views and enables the contract buttons.
    override fun getUserStoreInfoSuccessful(data: StoreInfoBean) {
        refreshLayout?.finishRefresh()
        // 更新签约状态
        userSigningStatus = data.signStatus.toString()
        setView()
        serId = data.subsidiaryId
        shopId = data.id
        linkName = data.linkName
        linkPhone = data.linkPhone
        customerType = data.customerType
        shopCode = data.shopCode
        name = data.name
        // A null contractId keeps the earlier contractID, which starts empty, for the contract
        // detail link.
        if (data.contractId != null) {
            contractID = data.contractId
        }
        tv_store_name.text = data.name
        // 下面需要转类型
        when (data.customerType) {
            "1" -> {
                // Codes "1" to "4" map to the four customer type labels; any other code leaves the
                // label that was shown before.
                tv_customer_type.text = "战略连锁"
            }
            "2" -> {
                tv_customer_type.text = "伙伴店"
            }
            "3" -> {
                tv_customer_type.text = "经销商"
            }
            "4" -> {
                tv_customer_type.text = "会员店"
            }
        }
        tv_enterprise_name.text = data.enterpriseName
        linkName = data.linkName
        tv_the_contact.text = data.linkName
        tv_contact_phone_number.text = data.linkPhone
        // The parts are joined with no separators, so province A, city B, area C and address D
        // show as "ABCD".
        tv_store_detailed_address.text = data.province + data.city + data.area + data.address

        // The contract actions unlock only after the record for userStoreID has loaded.
        btn_send_the_contract.isEnabled = true
        btn_send_customer_order.isEnabled = true
        btn_look_at_customer_contract.isEnabled = true
        // 不通过的原因
        tv_reson.text = data.reasonRejection

    }

    // Shows a submitted store's details and photos. The status is forced to "2" so only the
    // pending review section appears. Only shopId and linkName are updated here; the other fields
    // keep their old values.
    override fun getCustomerDetailSuccessful(data: CustomerStoreInfoDetailBean) {
        refreshLayout?.finishRefresh()
        // 更新签约状态正在审核中
        userSigningStatus = "2"
        setView()
        shopId = data.id
        linkName = data.linkName
        tv_store_name.text = data.name
        // 下面需要转类型
        when (data.isStore.toString()) {
            "1" -> {
                // Same "1" to "4" mapping as in getUserStoreInfoSuccessful, but read from isStore.
                tv_customer_type.text = "战略连锁"
            }
            "2" -> {
                tv_customer_type.text = "伙伴店"
            }
            "3" -> {
                tv_customer_type.text = "经销商"
            }
            "4" -> {
                tv_customer_type.text = "会员店"
            }
        }
        tv_enterprise_name.text = data.enterpriseName
        tv_the_contact.text = data.linkName
        tv_contact_phone_number.text = data.linkPhone
        tv_store_detailed_address.text = data.province + data.city + data.area + data.address

        // runOnUiThread touches the image views on the main thread, whatever thread the callback
        // arrived on. Each image uses a corner radius of 10 and the default icon.
        runOnUiThread(object : Runnable {
            override fun run() {
                // The !! throws if the default icon resource cannot be loaded.
                val defaultDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_load_default)!!
                // 营业执照
                glideLoadRadius(data.licenseUrl, iv_license, 10, defaultDrawable)
                // 门头照
                glideLoadRadius(data.shopHeadUrl, iv_store_head_photos, 10, defaultDrawable)
                // 门内照
                glideLoadRadius(data.showUrl, iv_in_store_photos, 10, defaultDrawable)
            }
        })
    }

    // A successful audit submission closes the screen; the returned string is not used.
    override fun managerAuditCustomerSuccessful(data: String) {
        finish()
    }

    override fun dismissLoadingDialog() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_send_the_contract -> {
                // Both send buttons make the same presenter call with the store id and the current
                // user id.
                presenter.getSendContract(userStoreID, Constant.USERID)
            }
            R.id.btn_send_customer_order -> {
                presenter.getSendContract(userStoreID, Constant.USERID)
            }
            R.id.btn_look_at_customer_contract -> {
                // 获取合同详情链接
                presenter.getSkipUrl("docDetail", userStoreID, contractID)
            }
            R.id.tv_provider -> {
                // Type 2 is used for the provider entry and type 1 for the other goods entry
                // below. Each passes the tapped label and the saved ids, and navigation is skipped
                // when the helper returns null.
                ArouteHelper.goCustomerGood(2, linkName, tv_provider.text.toString(), serId, shopId)?.navigation()
            }
            R.id.tv_hbt_auto_good -> {
                ArouteHelper.goCustomerGood(1, linkName, tv_hbt_auto_good.text.toString(), serId, shopId)?.navigation()
            }
            R.id.tv_customer_order -> {
                val bundle = Bundle()
                // The query is added directly after cityUrl, giving cityUrl + "shopId=S&userId=U",
                // so cityUrl must already end with "?" or "&".
                bundle.putString("url", ConstantApi.cityUrl + "shopId=" + Constant.SERVICEID + "&userId=" + Constant.USERID)
                // WebViewActivity().javaClass creates an instance only to get the class for the
                // intent.
                val intent = Intent(this, WebViewActivity().javaClass)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            R.id.tv_good_activity -> {
                // Fills the bean with the fields saved by getUserStoreInfoSuccessful and joinType
                // 1; before that load they are all empty strings.
                val bean = CustomerActivityPutParamsBean()
                bean.joinType = 1
                bean.linkPhone = linkPhone
                bean.shopName = name
                bean.serviceProviderId = serId
                bean.shopId = shopId
                bean.name = linkName
                bean.type = customerType
                bean.shopCode = shopCode

                ArouteHelper.goCustomerActivity(bean)?.navigation()
            }
            R.id.tv_customer_contract -> {
                // Passes shopId on through a shared constant instead of an intent, then calls
                // finishLittleActivity with 2 instead of starting a screen.
                Constant.CONTRACT_SHOP_ID = shopId
                AppManager.appManager!!.finishLittleActivity(2)
            }
            R.id.btn_confirm_to_submit -> {
                var status: Int
                var remark: String
                // Example: after tapping disagree and typing " late ", the call sends status 3
                // with remark "late"; after tapping agree it sends status 7 with an empty remark.
                if (isClickAgree) {
                    // 同意
                    status = 7
                    remark = ""
                } else {
                    // 不同意
                    status = 3
                    remark = getReason()
                    // 校验内容
                    if (getReason().isEmpty()) {
                        Toast.makeText(this, "请输入拒绝原因", Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                presenter.managerAuditCustomer(userStoreID, remark, status)
            }
            R.id.tv_contact_phone_number -> {
                // Passes the number currently on screen to DialogUtil.callPhone, not the saved
                // linkPhone field.
                DialogUtil.callPhone(this, tv_contact_phone_number.text.toString())
            }
            R.id.btn_agree -> {
                clickAgreeOrDisagree(true)
            }
            R.id.btn_disagree -> {
                clickAgreeOrDisagree(false)
            }
        }
    }

    /**
     * 点击同意或拒绝事件
     */

    private fun clickAgreeOrDisagree(agree: Boolean) {
        // Each button selects its own choice: approve or reject.
        isClickAgree = agree
        changeAgreeStatus()
    }

    /**
     * 修改同意状态
     */
    private fun changeAgreeStatus() {
        // Swaps the highlight drawables and text colours between the two buttons and shows the
        // reason box only when rejecting.
        when (isClickAgree) {
            true -> {
                rl_reason.visibleOrGone(false)
                btn_agree.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                btn_agree.background = ContextCompat.getDrawable(mContext, R.drawable.selector_agree_bg)
                btn_disagree.setTextColor(ContextCompat.getColor(mContext, R.color.color_main_tab_selector_default))
                btn_disagree.background = ContextCompat.getDrawable(mContext, R.drawable.selector_disagree_bg)
            }
            false -> {
                rl_reason.visibleOrGone(true)
                btn_agree.setTextColor(ContextCompat.getColor(mContext, R.color.color_main_tab_selector_default))
                btn_agree.background = ContextCompat.getDrawable(mContext, R.drawable.selector_disagree_bg)
                btn_disagree.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                btn_disagree.background = ContextCompat.getDrawable(mContext, R.drawable.selector_agree_bg)
            }
        }
    }

    // Opens the URL from the presenter in an outside app. The resolveActivity check is needed
    // because startActivity would throw ActivityNotFoundException if no app can handle it.
    override fun openWeb(data: GetUrlBean) {
        val uri = Uri.parse(data.value)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            Toast.makeText(this, "检测不到浏览器,请先安装浏览器", Toast.LENGTH_SHORT).show()
        }
    }
}
