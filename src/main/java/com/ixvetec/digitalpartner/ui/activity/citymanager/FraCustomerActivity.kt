/*
 * Shows one shop's activities as a paged list that can be searched and filtered, and adds the shop
 * to an activity or removes it from one. The shop parameters arrive as a serialized bundle
 * argument. initView builds the adapter, filter popup and listeners, and initData starts the first
 * load. Every reload goes through getData, which reads the shared pageNo, keyWord and activityType
 * and hands them to the presenter. The presenter answers through getActivityList, addSuccess,
 * deleteSuccess, addSuccessFail or onError. joinType decides whether the item button removes (1)
 * or adds (2).
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.ActivityList
import com.ixvetec.digitalpartner.bean.CustomerActivityBean
import com.ixvetec.digitalpartner.bean.CustomerActivityPutParamsBean
import com.ixvetec.digitalpartner.bean.ProprietaryOrSupplierGoodsBrandBeanList
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.databinding.FraCustomerActivityBinding
import com.ixvetec.digitalpartner.dialog.RemoveGoodDialog
import com.ixvetec.digitalpartner.event.ChangePriceSchemeEvent
import com.ixvetec.digitalpartner.presenter.citymanager.CustomerActivityPresenter
import com.ixvetec.digitalpartner.presenter.contract.citymanager.CustomerActivityView
import com.ixvetec.digitalpartner.ui.adapter.ADA_CustomerActivity
import com.ixvetec.digitalpartner.ui.widgets.BrandChoicePopUpWindow
import com.ixvetec.digitalpartner.ui.widgets.CustomerActivityAddFailPopup
import com.ixvetec.digitalpartner.ui.widgets.CustomerActivityAddSuccessPopup
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.clickNoRepeat
import com.ixvetec.digitalpartner.utils.hideKeyBoard
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.MVPFragment
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FraCustomerActivity : MVPFragment<CustomerActivityView, CustomerActivityPresenter>(), CustomerActivityView {
    private lateinit var adapter: ADA_CustomerActivity
    lateinit var beanParams: CustomerActivityPutParamsBean
    lateinit var brandChoicePopUpWindow: BrandChoicePopUpWindow

    /**
     * Filter id taken from the chosen popup entry; 0 matches the first entry built in addAll, and
     * the value is passed to every presenter request.
     */
    var activityType = 0
    private lateinit var removeGoodDialog: RemoveGoodDialog
    override fun getLayoutResId(): Int {
        return R.layout.fra_customer_activity
    }

    override fun createPresenter(): CustomerActivityPresenter = CustomerActivityPresenter()

    override fun showLoadingDialog() {
        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        dismissLoadingDialogs()
    }

    /**
     * Instance method, so a caller needs an existing fragment to create another; the bean is
     * stored under "bean", the key getBundle reads back.
     */
    fun newInstance(bean: CustomerActivityPutParamsBean): FraCustomerActivity {
        val fraCustomerActivity = FraCustomerActivity()
        val bundle = Bundle()
        bundle.putSerializable("bean", bean)
        fraCustomerActivity.arguments = bundle
        return fraCustomerActivity
    }

    override fun initData() {
        super.initData()
        // Registered once the presenter exists, since a sticky event reloads at once; unregistered
        // in onDestroy.
        EventBus.getDefault().register(this)
        getData(true)
    }

    override fun onResume() {
        super.onResume()
        getData(true)
    }

    private var dataBinding: FraCustomerActivityBinding? = null

    /**
     * Page last requested; getData sets it before the request is made, so it already holds the new
     * page number while the request is running.
     */
    private var pageNo = 1
    /**
     * Changes only on a search action or the clear button, so typing alone never changes what
     * getData sends.
     */
    var keyWord = ""
    /**
     * getBundle must run first because the adapter constructor reads beanParams.joinType, and
     * getData later reads shopId.
     */
    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        getBundle()
        dataBinding = rootView?.let { DataBindingUtil.bind<FraCustomerActivityBinding>(it) }
        removeGoodDialog = RemoveGoodDialog(context!!)
        initBrandPopupwindow()
        adapter = ADA_CustomerActivity(R.layout.item_customer_activity, beanParams.joinType)
        dataBinding?.let {
            RecycleViewMangerUtil.setRecycleViewLl(it.recyclerview, context, 1, adapter)
            // With no item animator, setNewData redraws rows without change animations.
            it.recyclerview.itemAnimator = null
        }
        initEvent()
    }

    /**
     * Builds the fixed filter entries; their string ids ("0", "1", "2", "5") are turned into
     * activityType with toInt in the confirm listener.
     */
    private fun addAll() {
        val data: MutableList<ProprietaryOrSupplierGoodsBrandBeanList> = mutableListOf()

        val allBean = ProprietaryOrSupplierGoodsBrandBeanList("", 0L, "0", 0, "", "全部", "", "", 0L)
        val limintBean = ProprietaryOrSupplierGoodsBrandBeanList("", 0L, "1", 0, "", "满赠", "", "", 0L)
        val giftBean = ProprietaryOrSupplierGoodsBrandBeanList("", 0L, "2", 0, "", "折扣", "", "", 0L)
        val couponBean = ProprietaryOrSupplierGoodsBrandBeanList("", 0L, "5", 0, "", "新人优惠", "", "", 0L)

        data.add(allBean)
        data.add(limintBean)
        data.add(giftBean)
        data.add(couponBean)
        brandChoicePopUpWindow.setBrandData(data, false)
    }

    /**
     * If arguments are null, beanParams stays uninitialized, and the first read of it (in
     * initView) throws UninitializedPropertyAccessException.
     */
    private fun getBundle() {
        if (arguments != null) {
            beanParams = arguments!!.getSerializable("bean") as CustomerActivityPutParamsBean
        }
    }

    private fun initBrandPopupwindow() {
        brandChoicePopUpWindow = BrandChoicePopUpWindow(context!!, ViewGroup.LayoutParams.WRAP_CONTENT)
        addAll()
    }

    /**
     * A refresh resets to page 1, and a load-more takes the next page: with pageNo at 3,
     * getData(false) requests page 4 and getData(true) requests page 1.
     */
    internal fun getData(isRefresh: Boolean) {
        pageNo = if (isRefresh) {
            1
        } else {
            pageNo + 1
        }
        presenter.getData(isRefresh, keyWord, pageNo, beanParams.shopId, activityType, beanParams.joinType)

    }

    private fun initEvent() {
        dataBinding?.let {

            // Choosing an entry sets the filter, marks the label with the entry name, green text
            // and an up arrow, and reloads from page 1.
            brandChoicePopUpWindow.setOnClickConfirmListener(object : BrandChoicePopUpWindow.OnClickConfirmListener {
                override fun onConfirmListener(datas: ProprietaryOrSupplierGoodsBrandBeanList) {
                    activityType = datas.id.toInt()
                    it.tvChoice.text = datas.name
                    it.tvChoice.setTextColor(ContextCompat.getColor(context!!, R.color.color_00B2B3))
                    it.tvChoice.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_green_up, 0)
                    getData(true)
                }
            })
            // Taps are ignored while the popup is already open; opening it switches the label to
            // the down arrow, and it is anchored under goodEdit.
            it.tvChoice.clickNoRepeat { _ ->
                if (brandChoicePopUpWindow.isShowing) {
                    return@clickNoRepeat
                }
                it.tvChoice.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_down, 0)
                brandChoicePopUpWindow.showLocation(it.goodEdit)
            }

            // Clears the text and keyword but does not reload, so the current results stay until
            // the next search or refresh.
            it.ivEditClose.setOnClickListener { _ ->
                it.edit.text?.clear()
                keyWord = ""
            }

            // Only the IME search action runs a search; returning true consumes it, while any
            // other action returns false to keep default handling.
            it.edit.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    keyWord = it.edit.text.toString()


                    hideKeyBoard(context as Activity?)
                    getData(true)
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            // Any focus change, gained or lost, closes the filter popup.
            it.edit.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                brandChoicePopUpWindow.dismiss()
            }

            it.smart.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    getData(false)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    getData(true)
                }
            })


        }

        // The confirm button repeats what the item click does directly; the id is the activityId
        // given as the last argument of setChangePriceText.
        removeGoodDialog.setOnClickBottomListener(object : RemoveGoodDialog.OnClickBottomListener {
            override fun onPositiveClick(id: String) {
                when (beanParams.joinType) {
                    1 -> {
                        presenter.deleteCustomerActivityGood(beanParams.shopId, id)
                    }
                    2 -> {
                        presenter.addCustomerActivityGood(id, beanParams)
                    }
                }


            }
        })


        // position indexes this fragment's list, the same list handed to the adapter in
        // getActivityList; names joins shop name, name and phone for the prompt text.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = list[position]
            val names = "${beanParams.shopName}、${beanParams.name}、${beanParams.linkPhone}"
            when (view.id) {
                R.id.tv_activity -> {
                    when (beanParams.joinType) {
                        1 -> {
                            //移除
                            if (Constant.removeTip) {
                                presenter.deleteCustomerActivityGood(beanParams.shopId, item.activityId)
                            } else {
                                removeGoodDialog.setChangePriceText(
                                    names,
                                    ")从(",
                                    item.activityName,
                                    ")移除？", item.activityId
                                )
                                removeGoodDialog.show()
                            }

                        }

                        2 -> {
                            //添加
                            if (Constant.removeTip) {
                                presenter.addCustomerActivityGood(item.activityId, beanParams)
                            } else {
                                removeGoodDialog.setChangePriceText(
                                    names,
                                    ")添加到(",
                                    item.activityName,
                                    ")?",
                                    item.activityId
                                )
                                removeGoodDialog.show()
                            }
                        }
                    }

                }
                R.id.tv_activity_detail -> {
                    // Type 1 opens one detail screen and types 2 and 5 open another that also
                    // receives the type; any other type does nothing, and a null route from
                    // ArouteHelper is skipped by the safe call.
                    when (item.activityType) {
                        1 -> ArouteHelper.goCustomerActivityDetail(beanParams,item.activityId,item.activityName)?.navigation()
                        2,5-> ArouteHelper.goCustomerActivityDetailDiscountOrCoupon(beanParams,item.activityId,item.activityName,item.activityType)?.navigation()

                    }

                }
            }
        }
    }

    /**
     * Reloads from page 1 so the list matches the server after removal.
     */
    override fun deleteSuccess() {
        removeGoodDialog.dismiss()
        getData(true)
    }

    /**
     * Shared with the adapter: a refresh empties it before appending, and a load-more appends to
     * the rows already shown.
     */
    private var list: MutableList<ActivityList> = ArrayList()
    /**
     * A refresh whose activityList is null leaves the list empty, so the no-data text shows and
     * the list hides; an empty load-more page keeps the existing rows.
     */
    override fun getActivityList(isRefresh: Boolean, data: CustomerActivityBean) {
        if (isRefresh) {
            list.clear()
            dataBinding?.smart?.finishRefresh(true)
        } else {
            dataBinding?.smart?.finishLoadMore(true)
        }

        data.activityList?.let { list.addAll(it) }
        adapter.setNewData(list!!)
        dataBinding?.let {
            if (list.isEmpty()) {
                it.tvNoData.visibleOrGone(true)
                it.recyclerview.visibleOrGone(false)
            } else {
                it.tvNoData.visibleOrGone(false)
                it.recyclerview.visibleOrGone(true)
            }
        }

    }

    /**
     * Shows the success popup and reloads page 1; addSuccessFail shows the message string instead
     * and does not reload.
     */
    override fun addSuccess() {
        removeGoodDialog.dismiss()
        XPopup.Builder(context).asCustom(CustomerActivityAddSuccessPopup(context!!, "添加成功"))
            .show()
        getData(true)
    }

    override fun addSuccessFail(string: String) {
        removeGoodDialog.dismiss()
        XPopup.Builder(context).asCustom(CustomerActivityAddFailPopup(context!!, string))
            .show()
    }

    /**
     * Ends both refresh and load-more as failed, because the callback does not say which one was
     * running.
     */
    override fun onError() {
        dataBinding?.smart?.finishRefresh(false)
        dataBinding?.smart?.finishLoadMore(false)
    }

    /**
     * Sticky delivery means an event posted before registration still arrives when initData
     * registers; each event reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun getChangePriceSchemeData(event: ChangePriceSchemeEvent) {

        getData(true)
    }


    /**
     * Unregisters the subscriber added in initData and closes the dialog if it is still showing,
     * so it does not stay open after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
        if (removeGoodDialog.isShowing) {
            removeGoodDialog.dismiss()
        }
    }
}
