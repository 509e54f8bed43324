/*
 * Shows an activity's rules in one RecyclerView whose adapter holds header views for a coupon-rule
 * list and a goods list, filled from a serialized Rule. initView must run before initData, because
 * initData writes into the bindings and adapters that initView creates. The Rule arrives under the
 * "bean" argument set by newInstance. A rule without ruleDescribeList hides the list and shows the
 * no-data view instead. joinType decides whether an all-goods header replaces the goods section
 * and how that section is titled.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.CustomerActivityGoods
import com.ixvetec.digitalpartner.bean.Rule
import com.ixvetec.digitalpartner.bean.RuleListBean
import com.ixvetec.digitalpartner.databinding.FraCustomerActivityDetailRuleBinding
import com.ixvetec.digitalpartner.databinding.ItemAddHeadCustomerActivityCouponRuleBinding
import com.ixvetec.digitalpartner.databinding.ItemAddHeadCustomerActivityGoodBinding
import com.ixvetec.digitalpartner.dialog.RemoveGoodDialog
import com.ixvetec.digitalpartner.ui.adapter.ADA_CustomerActivityBottom
import com.ixvetec.digitalpartner.ui.adapter.ADA_ItemAddHeadCustomerGood
import com.ixvetec.digitalpartner.ui.adapter.ADA_itemAddHeadCostomerCoupon
import com.ixvetec.digitalpartner.ui.widgets.LinearItemDecoration
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.BaseFragment

//活动规则
class FraCustomerActivityRule : BaseFragment() {
    var beanParams: Rule? = null
    private var dataBinding: FraCustomerActivityDetailRuleBinding? = null
    private lateinit var adapter: ADA_CustomerActivityBottom
    lateinit var ruleDataBinding: ItemAddHeadCustomerActivityCouponRuleBinding
    lateinit var goodDataBinding: ItemAddHeadCustomerActivityGoodBinding
    private lateinit var couponAdapter: ADA_itemAddHeadCostomerCoupon
    private lateinit var headGoodAdapter: ADA_ItemAddHeadCustomerGood
    /**
     * Filled by initData with addAll and never cleared, so its entries accumulate across calls.
     */
    var listCoupon: MutableList<RuleListBean> = java.util.ArrayList()
    private lateinit var removeGoodDialog: RemoveGoodDialog
    /**
     * The same list instance is handed to headGoodAdapter, so appending here and notifying is
     * enough to refresh the goods header.
     */
    var goodList: MutableList<CustomerActivityGoods> = java.util.ArrayList()

    /**
     * Builds a separate fragment whose arguments carry the rule under "bean", the key initData
     * reads back.
     */
    fun newInstance(bean: Rule): FraCustomerActivityRule {
        val fragment = FraCustomerActivityRule()
        val bundle = Bundle()
        bundle.putSerializable("bean", bean)
        fragment.arguments = bundle
        return fragment
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        dataBinding = rootView?.let { DataBindingUtil.bind<FraCustomerActivityDetailRuleBinding>(it) }
        adapter = ADA_CustomerActivityBottom(R.layout.item_customer_activity_bottom)
        removeGoodDialog = RemoveGoodDialog(getContext()!!)
        val childview =
            LayoutInflater.from(getContext())
                .inflate(R.layout.item_add_head_customer_activity_coupon_rule, null)
        // The header layouts are inflated without a parent and bound directly, since the outer
        // adapter attaches them as headers rather than a container.
        ruleDataBinding = DataBindingUtil.bind(childview)!!
        couponAdapter = ADA_itemAddHeadCostomerCoupon(R.layout.item_add_head_coustomer_coupon_list)
        RecycleViewMangerUtil.setRecycleViewLl(ruleDataBinding.rvCouponList, getContext(), 1, couponAdapter)
        var linearItemDecoration: LinearItemDecoration = LinearItemDecoration(getContext()!!)
            .color(ContextCompat.getColor(mContext, R.color.color_DEDEDE))
            .height(0.5f)
        ruleDataBinding.rvCouponList.addItemDecoration(linearItemDecoration)
        val childGood =
            LayoutInflater.from(getContext()).inflate(R.layout.item_add_head_customer_activity_good, null)
        goodDataBinding = DataBindingUtil.bind(childGood)!!
        headGoodAdapter = ADA_ItemAddHeadCustomerGood(getContext()!!, goodList)
        RecycleViewMangerUtil.setRecycleViewLl(goodDataBinding.rvGoodList, getContext(), 1, headGoodAdapter)
        // Coupon rules come first, then goods; initData may append an all-goods header after these
        // two.
        adapter.addHeaderView(childview)
        adapter.addHeaderView(childGood)
        RecycleViewMangerUtil.setRecycleViewLl(dataBinding!!.rvCustomerActivity, getContext(), 1, adapter)
    }

    override fun initData() {
        if (arguments != null) {
            beanParams = arguments!!.getSerializable("bean") as Rule
        }
        // Returning here leaves both headers empty and skips the joinType handling below.
        if (beanParams?.ruleDescribeList == null) {
            dataBinding?.rvCustomerActivity?.visibleOrGone(false)
            dataBinding?.tvNoData?.visibleOrGone(true)
            return
        }
        val joinType = beanParams?.joinType
        // For joinType 1 the per-goods section is hidden and a separate all-goods header is
        // appended after the existing two.
        if (joinType != null && joinType == 1) {
            goodDataBinding.ll.visibleOrGone(false)
            val childAllGood = LayoutInflater.from(getContext())
                .inflate(R.layout.item_add_head_customer_activity_all_good, null)
            adapter.addHeaderView(childAllGood)

        } else {
            // For joinType 3 the title reads that the listed goods do not take part; any other
            // value, null included, gets the default title.
            if (joinType != null && joinType == 3) {
                goodDataBinding.tvTitle.setText("指定商品不参加")
            } else {
                goodDataBinding.tvTitle.setText(getString(R.string.str_activity_good))
            }
        }
        if (beanParams?.ruleDescribeList == null) {
            ruleDataBinding.llCount.visibleOrGone(false)
        } else {
            // Copies the rule lines into listCoupon, which then becomes the coupon adapter's data.
            listCoupon.addAll(beanParams!!.ruleDescribeList)
            couponAdapter.setNewData(listCoupon)
        }
        goodList.addAll(beanParams!!.goodsList)
        // The goods adapter's type is set only when joinType is present; otherwise it keeps its
        // previous value.
        beanParams?.joinType?.let { headGoodAdapter.type = it }
        headGoodAdapter.notifyDataSetChanged()
        // Refreshes the outer adapter so the headers, including any added all-goods header, are
        // redrawn.
        adapter.notifyDataSetChanged()
    }

    override fun getLayoutResId(): Int =
        R.layout.fra_customer_activity_detail_rule
}
