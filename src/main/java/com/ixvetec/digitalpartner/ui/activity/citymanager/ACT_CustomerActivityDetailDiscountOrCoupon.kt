/*
 * Shows one customer activity's details for a shop and lets the user add the shop to the activity
 * or remove it. initView builds one main list whose adapter carries two header views, a rule
 * header and a goods header, and each header holds its own nested list and adapter. initData asks
 * the presenter for the detail by activityId, and getData then fills the shared listCoupon and
 * goodList and refreshes the adapters. Tapping the title bar's right text either calls the
 * presenter at once or shows a confirmation dialog first. The success callbacks flip bean.joinType
 * and the label, so the next tap does the opposite action.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import android.view.LayoutInflater

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.lxj.xpopup.XPopup
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.CustomerActivityDetailBean
import com.ixvetec.digitalpartner.bean.CustomerActivityGoods
import com.ixvetec.digitalpartner.bean.CustomerActivityPutParamsBean
import com.ixvetec.digitalpartner.bean.RuleListBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.databinding.ActCustoumerActivityDetailDiscountOrCouponBinding
import com.ixvetec.digitalpartner.databinding.ItemAddHeadCustomerActivityCouponRuleBinding
import com.ixvetec.digitalpartner.databinding.ItemAddHeadCustomerActivityGoodBinding
import com.ixvetec.digitalpartner.dialog.RemoveGoodDialog
import com.ixvetec.digitalpartner.presenter.citymanager.CustomerActivityDetailPresenter
import com.ixvetec.digitalpartner.presenter.contract.citymanager.CustomerActivityDetailView
import com.ixvetec.digitalpartner.ui.adapter.ADA_CustomerActivityBottom
import com.ixvetec.digitalpartner.ui.adapter.ADA_ItemAddHeadCustomerGood
import com.ixvetec.digitalpartner.ui.adapter.ADA_itemAddHeadCostomerCoupon
import com.ixvetec.digitalpartner.ui.widgets.CustomerActivityAddFailPopup
import com.ixvetec.digitalpartner.ui.widgets.CustomerActivityAddSuccessPopup
import com.ixvetec.digitalpartner.ui.widgets.LinearItemDecoration
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.clickNoRepeat
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.MVPActivity

class ACT_CustomerActivityDetailDiscountOrCoupon :
    MVPActivity<CustomerActivityDetailView, CustomerActivityDetailPresenter>(),
    CustomerActivityDetailView {
    private lateinit var dataBinding: ActCustoumerActivityDetailDiscountOrCouponBinding

    /**
     * Binding of the goods header; getData either hides its ll or changes its title, depending on
     * the rule's joinType.
     */
    lateinit var goodDataBinding: ItemAddHeadCustomerActivityGoodBinding

    lateinit var ruleDataBinding: ItemAddHeadCustomerActivityCouponRuleBinding
    private lateinit var headGoodAdapter: ADA_ItemAddHeadCustomerGood
    private lateinit var couponAdapter: ADA_itemAddHeadCostomerCoupon
    private lateinit var adapter: ADA_CustomerActivityBottom

    @JvmField
    var bean: CustomerActivityPutParamsBean = CustomerActivityPutParamsBean()

    @JvmField
    var activityId: String = ""

    @JvmField
    var activityName: String = ""

    /**
     * Read once in initView; a value of 5 retitles the rule header.
     */
    @JvmField
    var activityType: Int=0

    var listCoupon: MutableList<RuleListBean> = mutableListOf()
    /**
     * This is the same list object handed to headGoodAdapter, so getData appends to it and then
     * calls notifyDataSetChanged instead of passing a new list.
     */
    var goodList: MutableList<CustomerActivityGoods> = mutableListOf()
    private lateinit var removeGoodDialog: RemoveGoodDialog
    override fun initView() {
        // Reads the bean from the intent again, replacing the default instance; the cast requires
        // the "bean" extra to be present.
        bean = intent.getSerializableExtra("bean") as CustomerActivityPutParamsBean
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // joinType 1 means the shop is already in the activity, so the label offers removal; 2
        // offers joining. Any other value leaves the label's text as it is.
        when (bean.joinType) {
            1 -> {
                dataBinding.titlebar.rightTx?.text = "移除"
            }
            2 -> {
                dataBinding.titlebar.rightTx?.text = "加入"
            }
        }
        removeGoodDialog = RemoveGoodDialog(this)
        adapter =
            ADA_CustomerActivityBottom(R.layout.item_customer_activity_bottom)
        //优惠券头部局
        val viewHeadCoupon = LayoutInflater.from(this)
            .inflate(R.layout.item_add_head_customer_activity_coupon_rule, null)
        // The inflated header must be a data-binding layout, because a null binding fails the !!.
        ruleDataBinding = DataBindingUtil.bind(viewHeadCoupon)!!
        couponAdapter =
            ADA_itemAddHeadCostomerCoupon(R.layout.item_add_head_coustomer_coupon_list)
        RecycleViewMangerUtil.setRecycleViewLl(
            ruleDataBinding.rvCouponList, this, 1, couponAdapter
        )
        val decoration =
            LinearItemDecoration(this).color(ContextCompat.getColor(mContext, R.color.color_DEDEDE))
                .height(0.5f)
        ruleDataBinding.rvCouponList.addItemDecoration(decoration)
        //商品标题头部局
        val viewHeadGoods = LayoutInflater.from(this)
            .inflate(R.layout.item_add_head_customer_activity_good, null)
        goodDataBinding = DataBindingUtil.bind(viewHeadGoods)!!
        headGoodAdapter = ADA_ItemAddHeadCustomerGood(this, goodList)
        if (activityType==5){//优惠活动规则是活动门槛
            ruleDataBinding.tvTitle.text = "活动门槛"
        }
        RecycleViewMangerUtil.setRecycleViewLl(
            goodDataBinding.rvGoodList, this, 1, headGoodAdapter
        )
        // The coupon header goes in first, so it sits above the goods header; getData may append a
        // third header after both.
        adapter.addHeaderView(viewHeadCoupon)
        adapter.addHeaderView(viewHeadGoods)
        RecycleViewMangerUtil.setRecycleViewLl(
            dataBinding.rvCustomerActivityDetail, this, 1, adapter
        )
        initEvent()
    }

    private fun initEvent() {
        dataBinding.titlebar.rightTx?.clickNoRepeat {
            // Shop name, contact name and phone are joined with "、" to form the text of the
            // confirmation dialog.
            val shopInfoText = bean.shopName + "、" + bean.name + "、" + bean.linkPhone
            when (bean.joinType) {
                1 -> {
                    // When Constant.removeTip is true, the confirmation dialog is skipped and the
                    // presenter is called directly.
                    if (Constant.removeTip) {
                        presenter.deleteCustomerActivityGood(bean.shopId, activityId)
                    } else {
                        // activityId is passed to the dialog along with the text, so the positive
                        // click can hand it back.
                        removeGoodDialog.setChangePriceText(
                            shopInfoText, ")从(", activityName, ")移除？", activityId
                        )
                        removeGoodDialog.show()

                    }
                }
                2 -> {
                    if (Constant.removeTip) {
                        presenter.addCustomerActivityGood(activityId, bean)
                    } else {
                        removeGoodDialog.setChangePriceText(
                            shopInfoText, ")添加到(", activityName, ")?", activityId
                        )
                        removeGoodDialog.show()
                    }
                }
            }

        }
        /**加入/移除店铺活动弹窗*/
        removeGoodDialog.setOnClickBottomListener(object :
            RemoveGoodDialog.OnClickBottomListener {
            // The id comes from the dialog; both setChangePriceText calls above pass activityId.
            // joinType is read again here, so it reflects any change made by earlier success
            // callbacks.
            override fun onPositiveClick(id: String) {
                when (bean.joinType) {
                    1 -> { presenter.deleteCustomerActivityGood(bean.shopId, id) }
                    2 -> { presenter.addCustomerActivityGood(id,bean)}
                }

            }
        })
    }

    override fun initData() {
        super.initData()
        // The detail request runs after the base initialization. The presenter answers through
        // getData.
        presenter.getData(activityId)
    }

    override fun onError() {

    }

    override fun createPresenter() = CustomerActivityDetailPresenter()


    override fun getData(data: CustomerActivityDetailBean) {
        // Only the first rule is used. If there is no rule, or it has no description list, the
        // whole rule area is hidden and none of the labels or lists are filled.
        if (data.ruleList.isEmpty() || data.ruleList[0].ruleDescribeList == null) {
            dataBinding.rlView.visibleOrGone(false)
        } else {
            // For joinType 1, the goods header's contents are hidden and an extra all-goods header
            // is appended below it. For joinType 3, the goods header is retitled to say the listed
            // goods are excluded. Other values keep the default goods title.
            when (data.ruleList[0].joinType) {
                1 -> {
                    goodDataBinding.ll.visibleOrGone(false)
                    val viewHeadGoods = LayoutInflater.from(this)
                        .inflate(R.layout.item_add_head_customer_activity_all_good, null)
                    adapter.addHeaderView(viewHeadGoods)
                }
                3 -> goodDataBinding.tvTitle.text = "指定商品不参加"

            }
            dataBinding.tvActivityName.text = data.activityName
            dataBinding.tvStartTime.text = data.startTime
            dataBinding.tvEndTime.text = data.endTime
            // ruleDescribeList was checked non-null above. addAll appends, so a second getData
            // call would list every rule and good twice.
            listCoupon.addAll(data.ruleList[0].ruleDescribeList!!)
            couponAdapter.setNewData(listCoupon)
            goodList.addAll(data.ruleList[0].goodsList)
            // The type is set before the refresh so that the rows render according to
            // activityType.
            headGoodAdapter.type = data.activityType
            headGoodAdapter.notifyDataSetChanged()
            // The main adapter is refreshed as well, so the header views resize to fit their newly
            // filled nested lists.
            adapter.notifyDataSetChanged()
        }
    }

    override fun deleteFail() {
        removeGoodDialog.dismiss()
        XPopup.Builder(this@ACT_CustomerActivityDetailDiscountOrCoupon)
            .asCustom(CustomerActivityAddFailPopup(this@ACT_CustomerActivityDetailDiscountOrCoupon, "")).show()
    }

    override fun deleteSuccess() {
        removeGoodDialog.dismiss()
        // The shop has left the activity, so the next tap on the label offers joining again.
        bean.joinType = 2
        dataBinding.titlebar.rightTx?.text = "加入"
        XPopup.Builder(this@ACT_CustomerActivityDetailDiscountOrCoupon)
            .asCustom(CustomerActivityAddSuccessPopup(this@ACT_CustomerActivityDetailDiscountOrCoupon, "移除成功")).show()
    }

    override fun addSuccess() {
        removeGoodDialog.dismiss()
        XPopup.Builder(this@ACT_CustomerActivityDetailDiscountOrCoupon)
            .asCustom(CustomerActivityAddSuccessPopup(this@ACT_CustomerActivityDetailDiscountOrCoupon, "添加成功")).show()
        // This mirrors deleteSuccess: after joining, the next tap offers removal.
        bean.joinType = 1
        dataBinding.titlebar.rightTx?.text = "移除"
    }

    /**
     * The presenter's message is shown in the failure popup; deleteFail passes an empty message
     * instead.
     */
    override fun addFail(string: String) {
        removeGoodDialog.dismiss()
        XPopup.Builder(this@ACT_CustomerActivityDetailDiscountOrCoupon)
            .asCustom(CustomerActivityAddFailPopup(this@ACT_CustomerActivityDetailDiscountOrCoupon, string)).show()
    }

    override fun getLayoutId() = R.layout.act_custoumer_activity_detail_discount_or_coupon

    override fun showLoadingDialog() = showLoadingDialogs()
    override fun dismissLoadingDialog() = dismissLoadingDialogs()
}
