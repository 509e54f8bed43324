/*
 * Shows one customer activity's start and end times and name, with one tab per activity rule, and
 * lets the user add the bean's shop to the activity or remove it. initView reads the bean from the
 * intent, connects the ViewPager2 adapter and TabLayoutMediator to the shared listTitle and
 * fragmentList, and wires the click handlers. initData then asks the presenter for details by
 * activityId. The presenter's getData callback fills both lists. The right title button and the
 * confirm dialog call the presenter's add or delete, and the success callbacks flip joinType and
 * the button label.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.CustomerActivityDetailBean
import com.ixvetec.digitalpartner.bean.CustomerActivityPutParamsBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.databinding.ActCustoumerActivityDetailBinding
import com.ixvetec.digitalpartner.dialog.RemoveGoodDialog
import com.ixvetec.digitalpartner.presenter.citymanager.CustomerActivityDetailPresenter
import com.ixvetec.digitalpartner.presenter.contract.citymanager.CustomerActivityDetailView
import com.ixvetec.digitalpartner.ui.help.ViewPager2Helper
import com.ixvetec.digitalpartner.ui.widgets.CustomerActivityAddFailPopup
import com.ixvetec.digitalpartner.ui.widgets.CustomerActivityAddSuccessPopup
import com.ixvetec.digitalpartner.utils.clickNoRepeat
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.MVPActivity

class ACT_CustomerActivityDetailSend : MVPActivity<CustomerActivityDetailView, CustomerActivityDetailPresenter>(), CustomerActivityDetailView {
    private lateinit var dataBinding: ActCustoumerActivityDetailBinding
    private lateinit var removeGoodDialog: RemoveGoodDialog
    private lateinit var adapter: ViewPager2Helper
    /**
     * joinType decides the title button: 1 shows the remove label and triggers delete, 2 shows the
     * join label and triggers add.
     */
    @JvmField
    var bean: CustomerActivityPutParamsBean = CustomerActivityPutParamsBean()

    /**
     * Not read from the intent in this class; it stays empty unless set from outside, for example
     * by the injector, before initData sends the request.
     */
    @JvmField
    var activityId: String = ""

    @JvmField
    var activityName: String = ""

    override fun initView() {
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // A plain cast, so a missing "bean" extra or one of another type throws here.
        bean = intent.getSerializableExtra("bean") as CustomerActivityPutParamsBean
        // Any joinType other than 1 or 2 leaves the label as the layout set it, and the click
        // handler then does nothing.
        when (bean.joinType) {
            1 -> dataBinding.titlebar.rightTx?.text = "移除"
            2 -> dataBinding.titlebar.rightTx?.text = "加入"
        }
        removeGoodDialog = RemoveGoodDialog(this)
        map.put(0,"一")
        map.put(1,"二")
        map.put(2,"三")
        map.put(3,"四")
        map.put(4,"五")
        map.put(5,"六")
        map.put(6,"七")
        map.put(7,"八")
        map.put(8,"九")

        // The adapter and the mediator keep these same list objects, so the rules appended later
        // in getData show up without rebuilding either of them.
        adapter = ViewPager2Helper(this, fragmentList)
        dataBinding.viewPager2.adapter = adapter

        TabLayoutMediator(dataBinding.tablayout, dataBinding.viewPager2, object : TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                // Titles come from listTitle by position, so listTitle must always get its entries
                // in step with fragmentList.
                tab.text = listTitle[position]
            }
        }
        ).attach()
        initEvent()
    }

    override fun initData() {
        super.initData()
        getData()
    }
    private fun getData() {
        showLoadingDialogs()
        // The reply comes back through the getData(data) override below.
        presenter.getData(activityId)
    }

    override fun getData(data: CustomerActivityDetailBean) {
        dataBinding.tvStartTime.text = data.startTime
        dataBinding.tvEndTime.text = data.endTime
        dataBinding.tvActivityName.text = activityName
        // With no rules, the pager area is hidden, the no-data view is shown, and the tab lists
        // stay empty.
        if (data.ruleList.isEmpty() || data.ruleList == null) {
            dataBinding.rlView.visibleOrGone(false)
            dataBinding.tvNoData.visibleOrGone(true)
        } else {
            for (i in 0 until data.ruleList.size) {

                // Indexes 0 to 8 take their numeral from map. A tenth rule (i = 9) has no map
                // entry, so its title ends in "10".
                listTitle.add("活动规则"+(map[i] ?: (i + 1).toString()))
                fragmentList.add(FraCustomerActivityRule().newInstance(data.ruleList[i]))
            }
            // Called once, after both lists are filled for every rule.
            adapter.notifyDataSetChanged()
        }


    }
    private var listTitle = mutableListOf<String>()
    private var fragmentList: MutableList<Fragment> = mutableListOf()
    // tab index -> Chinese numeral used in the tab titles
    private var map = mutableMapOf<Int,String>()
    private fun initEvent() {
        removeGoodDialog.setOnClickBottomListener(object : RemoveGoodDialog.OnClickBottomListener {
            // The id is the activityId that was passed to setChangePriceText before the dialog was
            // shown.
            override fun onPositiveClick(id: String) {
                if (bean.joinType == 1) {
                    presenter.deleteCustomerActivityGood(bean.shopId, id)
                } else if (bean.joinType == 2) {
                    presenter.addCustomerActivityGood(id, bean)
                }
            }

        })
        dataBinding.titlebar.rightTx?.clickNoRepeat {
            var name = bean.shopName + "、" + bean.name + "、" + bean.linkPhone
            if (bean.joinType == 1) {
                // When Constant.removeTip is true, the confirm dialog is skipped and the request
                // goes straight to the presenter.
                if (Constant.removeTip) {
                    presenter.deleteCustomerActivityGood(bean.shopId, activityId)
                } else {
                    removeGoodDialog.setChangePriceText(name, ")从(", activityName, ")移除？", activityId)
                    removeGoodDialog.show()
                }
            } else if (bean.joinType == 2) {
                if (Constant.removeTip) {
                    presenter.addCustomerActivityGood(activityId, bean)
                } else {
                    removeGoodDialog.setChangePriceText(name, ")添加到(", activityName, ")?", activityId)
                    removeGoodDialog.show()
                }
            }

        }
    }

    override fun deleteSuccess() {
        removeGoodDialog.dismiss()
        // Flips joinType so the next tap on the button does the opposite action.
        bean.joinType = 2
        dataBinding.titlebar.rightTx?.text = "加入"
        XPopup.Builder(this).asCustom(CustomerActivityAddSuccessPopup(this, "移除成功")).show()

    }

    override fun addSuccess() {
        removeGoodDialog.dismiss()
        bean.joinType = 1
        dataBinding.titlebar.rightTx?.text = "移除"
        XPopup.Builder(this).asCustom(CustomerActivityAddSuccessPopup(this, "添加成功")).show()

    }

    override fun deleteFail() {
        removeGoodDialog.dismiss()
        XPopup.Builder(this).asCustom(CustomerActivityAddFailPopup(this, "移除失败")).show()
    }

    override fun addFail(string: String) {
        removeGoodDialog.dismiss()
        XPopup.Builder(this).asCustom(CustomerActivityAddFailPopup(this, string)).show()
    }

    override fun showLoadingDialog() {
        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        dismissLoadingDialogs()
    }

    override fun onError() {
    }

    override fun createPresenter(): CustomerActivityDetailPresenter = CustomerActivityDetailPresenter()

    override fun getLayoutId(): Int = R.layout.act_custoumer_activity_detail
}
