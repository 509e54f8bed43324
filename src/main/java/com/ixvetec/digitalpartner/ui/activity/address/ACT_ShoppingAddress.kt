/*
 * Shows the user's shipping addresses in a pull-to-refresh list and lets the user pick, edit,
 * delete or toggle the default address. The activity is the view for AddressPresent: loads go out
 * through presenter.getAddress, and results come back through getAddress, which refills the shared
 * mBean list that the adapter displays. A row tap either posts a GetAddressEvent and finishes,
 * opens the add/edit route, flips the default flag, or asks for confirmation before deleting;
 * addressId and data hold the chosen row until the dialog answers. Default changes, deletes and
 * incoming EditAddressEvent posts each trigger a fresh reload. EventBus registration in initView
 * is paired with unregistering in onDestroy.
 */
package com.ixvetec.digitalpartner.ui.activity.address

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.pay.AddressBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.dialog.CommonDialog
import com.ixvetec.digitalpartner.event.AddAddressEvent
import com.ixvetec.digitalpartner.event.EditAddressEvent
import com.ixvetec.digitalpartner.event.GetAddressEvent
import com.ixvetec.digitalpartner.presenter.contract.pay.PayContractNew
import com.ixvetec.digitalpartner.presenter.contract.pay.present.AddressPresent
import com.ixvetec.digitalpartner.ui.adapter.ADA_ShoppingAddress
import com.ixvetec.digitalpartner.ui.widgets.TitleBar
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.StatusBarUtils
import com.ixvetec.modulebase.utils.ToastKit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  description :购物地址
 *
 */
class ACT_ShoppingAddress : MVPActivity<PayContractNew.addRess, AddressPresent>(), PayContractNew.addRess {

    private lateinit var adaAddaddress: ADA_ShoppingAddress

    /**
     * Backing list for the adapter. getAddress refills this same instance, so the row positions
     * from click callbacks index straight into it.
     */
    private var mBean: MutableList<AddressBean> = ArrayList()

    private lateinit var rvAddress: RecyclerView

    private var commonDialog: CommonDialog? = null

    private var positions = 0

    /**
     * Copy of the row last chosen for default toggle, edit or delete. For delete, it is passed to
     * presenter.deleteAddress once the dialog is confirmed.
     */
    private var data: AddressBean? = null

    /**
     * Id of the row awaiting delete confirmation; it is set together with data before the dialog
     * is shown.
     */
    private var addressId: String = ""

    /**
     * Time in milliseconds of the last delete-success toast, used to throttle repeated toasts.
     */
    private var time: Long = 0

    /**
     * Selects what a row tap does: 0 or 1 returns the address to the caller, and other values
     * ignore the tap. It is filled from the intent's type extra.
     */
    @Autowired
    @JvmField
    var type: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.act_shopping_address
    }

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, R.color.color_FFFFFF)
        EventBus.getDefault().register(this)
        adaAddaddress = ADA_ShoppingAddress(R.layout.item_shopping_address)
        rvAddress = findViewById(R.id.rv_add_address)
        commonDialog = CommonDialog(this)
        commonDialog?.setCenterText(getString(R.string.str_confirm_delete_address))
        findViewById<TitleBar>(R.id.titlebar).centerTx?.text = getString(R.string.str_shipping_address)
        commonDialog?.setNegtiveAndPositiveText(getString(R.string.str_disagree), getString(R.string.str_agree))
        rvAddress.animation = null
        RecycleViewMangerUtil.setRecycleViewLl(
            rvAddress, this, RecyclerView.VERTICAL, adaAddaddress
        )
        initEvent()
    }

    private fun initEvent() {

        // Starts the first load through the refresh listener set below. Load-more is off because
        // each load replaces the whole list.
        findViewById<SmartRefreshLayout>(R.id.smart).autoRefresh()
        findViewById<SmartRefreshLayout>(R.id.smart).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.smart).setOnRefreshListener {
            presenter.getAddress(Constant.USERID)
        }
        adaAddaddress.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                R.id.constantId -> {
                    // Types 0 and 1 both post the tapped address and close the screen; any other
                    // type leaves the tap unhandled.
                    when (type) {
                        0 -> {
                            EventBus.getDefault().post(
                                GetAddressEvent(mBean[i]))
                            finish()
                        }
                        1 -> {
                            EventBus.getDefault().post(
                                GetAddressEvent(mBean[i]))
                            finish()
                        }
                    }
                }
                R.id.iv_button_default -> {
                    val bean = mBean[i]
                    // Flips the flag on the listed bean in place: 0 becomes 1, and any other value
                    // becomes 0.
                    if (bean.isDefault == 0) {
                        bean.isDefault = 1
                    } else {
                        bean.isDefault = 0
                    }
                    // data keeps a copy built from the already toggled bean, with the final
                    // constructor argument set to false.
                    data = AddressBean(
                        bean.city,
                        bean.createTime,
                        bean.detail,
                        bean.district,
                        bean.dr,
                        bean.id,
                        bean.isDefault,
                        bean.linkName,
                        bean.linkPhone,
                        bean.province,
                        bean.secondPhone,
                        bean.updateTime,
                        bean.userId,
                        false
                    )
                    presenter.editDefaultAddress(bean, i)
                }
                R.id.tv_edit -> {
                    val bean = mBean[i]
                    val bean1 = AddressBean(
                        bean.city,
                        bean.createTime,
                        bean.detail,
                        bean.district,
                        bean.dr,
                        bean.id,
                        bean.isDefault,
                        bean.linkName,
                        bean.linkPhone,
                        bean.province,
                        bean.secondPhone,
                        bean.updateTime,
                        bean.userId,
                        false
                    )
                    data = bean1
                    // Opens the add-address route with the copy; getEditAddressEvnet reloads the
                    // list when an EditAddressEvent arrives.
                    ArouteHelper.goAddAddress(2, 3, "", data)?.navigation()
                }
                R.id.tv_delete -> {
                    val bean = mBean[i]
                    data =AddressBean(
                        bean.city,
                        bean.createTime,
                        bean.detail,
                        bean.district,
                        bean.dr,
                        bean.id,
                        bean.isDefault,
                        bean.linkName,
                        bean.linkPhone,
                        bean.province,
                        bean.secondPhone,
                        bean.updateTime,
                        bean.userId,
                        false
                    )
                    // addressId and data are kept so the confirm button can delete this row after
                    // the dialog closes.
                    addressId = mBean[i].id
                    positions = i
                    commonDialog?.show()
                }
            }
        }

        commonDialog?.setOnClickBottomListener(object : CommonDialog.OnClickBottomListener {
            override fun onPositiveClick() {
                commonDialog?.dismiss()
                presenter.deleteAddress(addressId, data)
            }

            override fun onNegtiveClick() {
                commonDialog?.dismiss()
            }

        })
        findViewById<AppCompatTextView>(R.id.tv_add_shopping_address).setOnClickListener {
            // Adding uses the same route as editing, but with a different first argument and no
            // address.
            ArouteHelper.goAddAddress(1, 3,"",null)?.navigation()
        }
    }

    override fun addAddress() {
    }

    override fun createPresenter(): AddressPresent {
        return AddressPresent()
    }

    /**
     * Called after a default toggle; the reload replaces the in-place flag change with the list
     * the presenter returns.
     */
    override fun editDefaultAddress(bean: AddressBean, position: Int) {
        ToastKit.showShort(this, getString(R.string.str_setting_default_address))
        presenter.getAddress(Constant.USERID)
    }

    override fun deleteAddress(datas: AddressBean) {
        // Toasts at most once per 1000 ms: callbacks at 0 ms and 600 ms show one toast, and one at
        // 1200 ms shows another. The reload and AddAddressEvent still happen on every call.
        if (System.currentTimeMillis() - this@ACT_ShoppingAddress.time > 1000) {
            this@ACT_ShoppingAddress.time = System.currentTimeMillis()
            ToastKit.showShort(this@ACT_ShoppingAddress, getString(R.string.str_delete_success))
        }
        presenter.getAddress(Constant.USERID)
        EventBus.getDefault().post(AddAddressEvent())
    }

    override fun error() {
        ToastKit.showShort(this, getString(R.string.str_setting_failed))
    }

    override fun getAddress(data: List<AddressBean>) {
        // Ends the pull-to-refresh spinner, then switches between the empty view and the list.
        findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh(true)
        if (data.isEmpty()) {
            (findViewById<AppCompatTextView>(R.id.tv_no_data)).visibleOrGone(true)
            (findViewById<RecyclerView>(R.id.rv_add_address)).visibleOrGone(false)
        } else {
            (findViewById<AppCompatTextView>(R.id.tv_no_data)).visibleOrGone(false)
            (findViewById<RecyclerView>(R.id.rv_add_address)).visibleOrGone(true)
        }
        // Refills the shared list rather than replacing it, so the adapter and the click handlers
        // keep using the same instance.
        mBean.clear()
        mBean.addAll(data)
        adaAddaddress.setNewData(mBean)
    }

    override fun showLoadingDialog() {
        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {

        dismissLoadingDialogs()
    }

    /**
     * Any EditAddressEvent posted while this activity is registered triggers a reload on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEditAddressEvnet(editAddressEvent: EditAddressEvent) {
        presenter.getAddress(Constant.USERID)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is dismissed before its reference is dropped, so its window does not stay
        // open past the activity.
        if (commonDialog?.isShowing!!) {
            commonDialog?.dismiss()
        }
        commonDialog = null
        // Pairs with register in initView; without it, EventBus keeps a reference to this activity
        // and keeps delivering events.
        EventBus.getDefault().unregister(this)
    }
}
