/*
 * Shows the order-confirmation screen for the account passed in the intent and submits the order.
 * The account's provider bills and promotions fill two lists. Loading the address list starts a
 * chain of presenter callbacks: the address triggers a freight query and a coupon query, and both
 * results trigger a deduction request whose answer sets the rebate and the displayed totals. Every
 * total is computed from shared fields: allMoney minus activityMoney, plus logisticsMoney, minus
 * couponMoney, minus rebateMoney when isRebate is set. The commit button builds a
 * ConfirOrderInfoBean from these fields and the selected address, and the presenter's reply opens
 * the pay screen.
 */
package com.ixvetec.digitalpartner.ui.activity.pay

import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.FreightListBean
import com.ixvetec.digitalpartner.bean.GoodsInfoBean
import com.ixvetec.digitalpartner.bean.cart.AccountBaseBean
import com.ixvetec.digitalpartner.bean.cart.AccountBean
import com.ixvetec.digitalpartner.bean.cart.Active
import com.ixvetec.digitalpartner.bean.cart.Good
import com.ixvetec.digitalpartner.bean.coupon.CouponBean
import com.ixvetec.digitalpartner.bean.pay.AddressBean
import com.ixvetec.digitalpartner.bean.pay.ConfirOrderInfoBean
import com.ixvetec.digitalpartner.bean.pay.ConfirmOrderTimeBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.dialog.GoodShopInfoDialog
import com.ixvetec.digitalpartner.dialog.pay.ShopCouponDialog
import com.ixvetec.digitalpartner.event.AddAddressEvent
import com.ixvetec.digitalpartner.event.GetAddressEvent
import com.ixvetec.digitalpartner.event.GetCouponEvent
import com.ixvetec.digitalpartner.interface_.OnDifferentListener
import com.ixvetec.digitalpartner.presenter.contract.pay.PayContractNew
import com.ixvetec.digitalpartner.presenter.contract.pay.present.PayPresenterNew
import com.ixvetec.digitalpartner.ui.adapter.pay.OrderPromotionMoneyAdapter
import com.ixvetec.digitalpartner.ui.adapter.pay.OrderShoppingFirstAdapter
import com.ixvetec.digitalpartner.utils.MoneyHelperUtil
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.clickNoRepeat
import com.ixvetec.digitalpartner.utils.setDifferentTextColor
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.ScreenUtils
import com.ixvetec.modulebase.utils.StatusBarUtils
import com.ixvetec.modulebase.utils.ToastKit

import java.math.BigDecimal

import kotlinx.android.synthetic.main.act_confirm_order.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ACT_ConfirmOrder : MVPActivity<PayContractNew.View, PayPresenterNew>(), PayContractNew.View {

    /**
     * Order total copied from bean.amount in initData; it is the base of every money getter.
     */
    private var allMoney: Double = 0.0
    /**
     * Promotion discount taken from bean.activeAmount; it is subtracted in every total.
     */
    private var activityMoney: Double = 0.0

    /**
     * Last positive rebate reported by getRebateMoney. It is reset to 0.0 when the reported value
     * is not positive, and it is subtracted only while isRebate is true.
     */
    private var rebateMoney: Double = 0.0
    /**
     * State of the rebate switch iv_button. It is set to true before the deduction request is
     * sent, and error type 11 or a non-positive rebate result sets it back to false.
     */
    private var isRebate: Boolean = false

    private lateinit var adapterShopping: OrderShoppingFirstAdapter
    private var orderPromotionAdapter: OrderPromotionMoneyAdapter? = null

    /**
     * Order remark per provider id, kept up to date by the adapter's edit-text listener; the
     * latest text for an id replaces the earlier one.
     */
    private var remakeMap: MutableMap<String, String> = mutableMapOf()

    /**
     * Together with hasSend, gates the commit click; it is false only after an empty address list.
     */
    private var hasAddress: Boolean = true
    private var hasSend: Boolean = true

    private var address: String = ""
    /**
     * Coupon amount as text, where "" means no coupon. Each money getter turns "" into "0.0"
     * before parsing, because BigDecimal("") throws NumberFormatException.
     */
    private var couponMoney: String = ""
    /**
     * Sum of the provider freights from getFreight, added into every total.
     */
    private var logisticsMoney: Double = 0.0
    var count: Int = 0

    private var freight: Double = 0.0
    /**
     * Per-provider freights sent with the order and searched by getProprietary; getFreight
     * replaces it only with a non-empty list.
     */
    private var freightList: List<FreightListBean> = mutableListOf()

    private var city:String = ""
    private var provice:String = ""
    private var district:String = ""
    private var addressId:String = ""
    private var phone:String = ""
    private var contact:String = ""
    private var detail:String = ""

    /**
     * Id of the selected coupon; it stays "" until a coupon is preselected or chosen.
     */
    private var ticketId: String = ""

    private var addressList: MutableList<AddressBean> = mutableListOf()
    /**
     * Rebuilt on each commit tap as one single-entry map per provider remark.
     */
    private var remarkList: MutableList<MutableMap<String, String>> = mutableListOf()
    /**
     * Goods ids of proprietary providers only; this is the key used to request coupons.
     */
    private var goodsIdList: MutableList<String> = mutableListOf()

    /**
     * The same list instance is handed to adapterShopping, so filling it and calling
     * notifyDataSetChanged refreshes the shop list.
     */
    private var accountBean: MutableList<AccountBean> = mutableListOf()
    private var promotionList: MutableList<Active> = mutableListOf()
    private lateinit var goodShopInfoDialog: GoodShopInfoDialog
    private var couponBean: CouponBean? = null
    private lateinit var shopCouponDialog: ShopCouponDialog
    /**
     * Set in initData; any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bean: AccountBaseBean

    /**
     * Proprietary provider ids stored as key and value; getProprietary uses it only as a
     * membership test.
     */
    private val map: HashMap<String, String> = HashMap()
    /**
     * Runs the delayed finish in confirmOrderError; onDestroy clears pending callbacks.
     */
    private var mHandler: Handler = Handler()


    override fun createPresenter(): PayPresenterNew {
        return PayPresenterNew()
    }

    override fun getLayoutId(): Int = R.layout.act_confirm_order

    /**
     * Registers this screen on EventBus, paired with unregister in onDestroy. It also creates the
     * adapters and dialogs that initData and initEvent use, so it has to run before either of
     * them.
     */
    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, R.color.color_FFFFFF)
        EventBus.getDefault().register(this)

        titlebar.centerTx?.text = "确认订单"
        adapterShopping = OrderShoppingFirstAdapter(this, accountBean)
        orderPromotionAdapter = OrderPromotionMoneyAdapter(R.layout.item_promotion_money)
        shopCouponDialog = ShopCouponDialog(this)
        goodShopInfoDialog = GoodShopInfoDialog(this)

        RecycleViewMangerUtil.setRecycleViewLl(rv_promotion_money, this, RecyclerView.VERTICAL, orderPromotionAdapter)
        RecycleViewMangerUtil.setRecycleViewLl(rv_shop, this, RecyclerView.VERTICAL, adapterShopping)
        // Lets rv_shop lay out in full and scroll with its parent instead of scrolling by itself.
        rv_shop.isNestedScrollingEnabled = false

        initEvent()
    }

    /**
     * Fills the lists from the intent's account, shows the promotion, rebate forecast and total,
     * and ends by requesting addresses, which starts the freight, coupon and deduction chain.
     */
    override fun initData() {
        super.initData()
        // A missing or differently typed "account" extra makes this cast throw.
        bean = intent.getSerializableExtra("account") as AccountBaseBean
        allMoney = bean.amount
        accountBean.addAll(bean.providerBillVo)
        adapterShopping.notifyDataSetChanged()
        for (bean: AccountBean in bean.providerBillVo) {
            promotionList.addAll(bean.actives)
        }
        orderPromotionAdapter?.setNewData(promotionList)

        // toInt truncates toward zero, so -0.5 becomes 0 and takes the else branch. A truly
        // negative value disables commit and address selection and returns before the address
        // request, so no freight or coupon is loaded.
        if (bean.activeAmount.toInt() < 0) {
            tv_promotion_money.text = "促销价金额有误"
            tv_commit.isClickable = false
            rl_address_info.isClickable = false
            tv_commit.setBackgroundColor(ContextCompat.getColor(this, R.color.color_909999))
            return
        } else {
            activityMoney = bean.activeAmount
            if (activityMoney > 0) {
                tv_promotion_money.text = "-¥" + MoneyHelperUtil.decimal(activityMoney)
            } else {
                tv_promotion_money.text = "¥0.00"
            }
        }

        // Collects the proprietary providers into map and their goods into goodsIdList, for coupon
        // lookup and getProprietary.
        for (bean: AccountBean in bean.providerBillVo) {
            if (bean.proprietary) {
                map[bean.providerId] = bean.providerId
                for (bean: Good in bean.goods) {
                    goodsIdList.add(bean.goodsId)
                }
            }
        }

        tv_predict_money.text = setDifferentTextColor(
            "指标达成后，预计可返", "￥" + MoneyHelperUtil.decimal(bean.expectRebate), object : OnDifferentListener {
                override fun differentListener() {
                }
            }, R.color.color_FF1735, this, tv_predict_money
        )
        tv_all_money.text = "¥" + MoneyHelperUtil.decimal(bean.amount)

        presenter.getAddress(Constant.USERID)
    }

    /**
     * Attaches every click and dialog listener; it depends on adapterShopping and shopCouponDialog
     * already created in initView.
     */
    private fun initEvent() {
        // Submits the order only when an address exists and it is deliverable; a failed check
        // shows a toast and sends nothing.
        tv_commit.clickNoRepeat {
            if (!hasAddress) {
                ToastKit.showShort(this, "请先添加收货地址")
                return@clickNoRepeat
            }
            if (!hasSend) {
                ToastKit.showShort(this, "该地址不在配送范围")
                return@clickNoRepeat
            }

            val bean: ConfirOrderInfoBean = ConfirOrderInfoBean()
            bean.address = address
            bean.city = city
            bean.freights = freightList
            // Clearing the list first stops remarks from piling up across repeated taps.
            remarkList.clear()
            for (key in remakeMap) {
                remarkList.add(mutableMapOf(key.key to key.value))
            }
            bean.remarkInfo = remarkList
            bean.userId = Constant.USERID
            var goodInfoList: MutableList<GoodsInfoBean> = mutableListOf()
            // Free goods are left out, so only charged items are sent as goods.
            for (bean in this@ACT_ConfirmOrder.bean.providerBillVo) {
                for (beans in bean.goods) {
                    if (!beans.free)
                        goodInfoList.add(
                            GoodsInfoBean(
                                beans.batchNo, beans.providerId, beans.goodsId,
                                beans.multiple, beans.count, beans.produceDate
                            )
                        )
                }
            }

            bean.goodsIds = goodInfoList
            // A negative total is sent as the 0.01 minimum with no rebate. Example: allMoney 100,
            // activity 10, freight 5, coupon 20, rebate 15 gives 60 with rebateDeducte 15 when the
            // switch is on, and 75 with 0 when it is off.
            if (getAllMoney() < 0) {
                bean.payAmount = 0.01
                bean.rebateDeducte = 0.0
            } else if (isRebate) {
                bean.payAmount = getAllMoney()
                bean.rebateDeducte = rebateMoney
            } else {
                bean.rebateDeducte = 0.0
                bean.payAmount = getNeedPayMoney()
            }
            bean.province = provice
            bean.phone = phone
            bean.contact = contact
            bean.district = district
            bean.addressId = addressId
            bean.shopId = Constant.SHOPID
            bean.ticketId = ticketId
            presenter.confirmOrder(bean)
        }

        // After an address is added, the AddAddressEvent subscriber reloads the list through
        // presenter.getAddress.
        tv_no_address.clickNoRepeat {
            ArouteHelper.goAddAddress(1, 2, "", null)?.navigation()
        }

        // A chosen address comes back through the GetAddressEvent subscriber, which refreshes
        // fields and freight.
        rl_address_info.clickNoRepeat {
            ArouteHelper.goQueryShopAddress(1)?.navigation()
        }

        adapterShopping.setEditTextListener(object : OrderShoppingFirstAdapter.OnGetEditTextListener {
            override fun getEditText(str: String, provideId: String, position: Int) {
                remakeMap[provideId] = str
            }
        })

        // rl_address_info is unclickable only after initData rejects a negative promotion amount,
        // so the goods dialog is blocked in that state.
        adapterShopping.setOnClickNumClickListener(object: OrderShoppingFirstAdapter.OnNumClickListener {
            override fun OnClick(good: ArrayList<Good>, count: Int) {
                if (rl_address_info.isClickable) {
                    goodShopInfoDialog.show()
                    goodShopInfoDialog.setData(good, count)
                }
            }
        })


        // Does nothing until getCoupon has stored a CouponBean, and the dialog opens only on API
        // 23 and above.
        rl_coupon_money.clickNoRepeat {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (couponBean == null) {
                    return@clickNoRepeat
                } else {
                    shopCouponDialog.show()
                    shopCouponDialog.setData(couponBean!!)
                }
            }
        }

        // Works only when a rebate is available. Switching off recomputes the totals locally.
        // Switching on sets isRebate first and asks the presenter, and getRebateMoney applies the
        // result.
        iv_button.clickNoRepeat {
            if (rebateMoney > 0) {
                if (isRebate) {
                    isRebate = false
                    tv_can_rebate_money.text = ""
                    iv_button.setImageResource(R.mipmap.icon_slide_close)
                    tv_total_money.text = "¥" + MoneyHelperUtil.decimal(getNeedPayMoney())
                    tv_summation_money.text = MoneyHelperUtil.decimal(getNeedPayMoney()).toString()
                } else {
                    isRebate = true
                    showLoadingDialogs()
                    presenter.deduction(getProprietary(), ticketId, accountBean, true)
                }
            }
        }

        iv_rebate.clickNoRepeat {
            val popupRebateWindow = LayoutInflater.from(this)
                .inflate(R.layout.item_popuwindow_rebate, null)
            var popuWindow = PopupWindow(
                popupRebateWindow,
                ScreenUtils.getDisplayMetrics(this).widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Side padding is a share of screen width based on a 375 unit design. On a 1080 px
            // screen, 1080*65/375 = 187 and 1080*40/375 = 115 after integer division.
            popupRebateWindow.setPadding(
                ScreenUtils.getDisplayMetrics(this).widthPixels * 65 / 375,
                0,
                ScreenUtils.getDisplayMetrics(this).widthPixels * 40 / 375,
                0
            )
            popupRebateWindow.findViewById<AppCompatTextView>(R.id.tv_condition_one).text =
                String.format(getString(R.string.str_condition_one), bean.amountLimit)
            popupRebateWindow.findViewById<AppCompatTextView>(R.id.tv_condition_two).text =
                String.format(getString(R.string.str_condition_two), bean.deductPercent) + "%"
            popuWindow.isOutsideTouchable = true
            popuWindow.showAsDropDown(iv_rebate, 0, 0)
        }

        shopCouponDialog.setOnClickBottomListener(object : ShopCouponDialog.OnClickBottomListener {
            override fun onPositiveClick(s: String, money: String) {
                if (shopCouponDialog.isShowing) {
                    shopCouponDialog.dismiss()
                }
                tv_discount_money.text = "-¥" + MoneyHelperUtil.decimal(money.toDouble())
                couponMoney = money
                ticketId = s
                showLoadingDialogs()
                presenter.deduction(getProprietary(), ticketId, accountBean, false)
            }
        })
    }

    /**
     * An empty list shows the add-address prompt and disables commit. Otherwise the first address
     * is used and its freight is queried with the current total. The coupon request runs in both
     * cases.
     */
    override fun getAddress(data: List<AddressBean>) {
        if (data.isEmpty()) {
            hasAddress = false
            rl_address_info.visibleOrGone(false)
            tv_no_address.visibleOrGone(true)
            tv_freight.text = "¥0.00"
            setTotalText()
            tv_commit.isClickable = false
            tv_commit.setBackgroundColor(ContextCompat.getColor(this, R.color.color_909999))
        } else {
            hasAddress = true
            tv_commit.isClickable = true
            tv_commit.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FF1735))
            addressList.clear()
            addressList.addAll(data)
            setData(data[0])
            rl_address_info.visibleOrGone(true)
            tv_no_address.visibleOrGone(false)
            presenter.queryFreight(data[0].id, getAllMoney(), bean)
        }
        if (isPro()) {
            presenter.getCoupon(goodsIdList)
        } else {
            couponMoney = ""
            tv_discount_money.text = "暂无可用优惠券"
        }
    }

    /**
     * True if any provider bill is proprietary, the same condition under which initData filled map
     * and goodsIdList.
     */
    fun isPro(): Boolean {
        var hasProprietary: Boolean = false
        for (bean: AccountBean in bean.providerBillVo) {
            if (bean.proprietary)
                hasProprietary = true
        }
        return hasProprietary
    }

    /**
     * Copies the address into the fields read on commit and shows the default badge only when
     * isDefault is 1.
     */
    private fun setData(beans: AddressBean) {
        if (beans.isDefault == 1) {
            iv_default.visibleOrGone(true)
        } else {
            iv_default.visibleOrGone(false)
        }
        address = beans.detail
        addressId = beans.id
        city = beans.city
        provice = beans.province
        district = beans.district
        contact = beans.linkName
        phone = beans.linkPhone
        detail = beans.detail

        tv_name.text = beans.linkName
        tv_phone.text = beans.linkPhone
        tv_has_other_phone.text = beans.secondPhone
        tv_address.text = beans.province + beans.city + beans.district + beans.detail
    }

    /**
     * Opens the pay screen with the amount, deadline and voucher code from the server.
     */
    override fun confirmOrder(data: ConfirmOrderTimeBean) {
        ArouteHelper.goPay(
            data.payAmount, data.offTime, data.voucherCode,
            "", 1L, 2
        )?.navigation()
    }

    /**
     * Null data changes nothing. A provider with a null freight marks the address undeliverable
     * and returns before any deduction request. Otherwise the freights are summed, commit is
     * re-enabled only if an address exists, and a deduction is requested. Example: freights 5 and
     * 8 give 13.
     */
    override fun getFreight(data: List<FreightListBean>?) {
        var freightSum: Double = 0.0
        data?.let {
            if (it.size > 0) {
                freightList = it
            }
            for (bean: FreightListBean in it) {
                if (bean.freight == null) {
                    hasSend = false
                    tv_commit.isClickable = false
                    tv_freight.text = "¥0.00"
                    tv_has_send.visibleOrGone(true)
                    tv_commit.setBackgroundColor(ContextCompat.getColor(this, R.color.color_909999))
                    return
                } else {
                    freightSum += bean.freight!!
                }
            }
            // Commit stays disabled unless hasAddress re-enables it below; hasSend ends true in
            // either case.
            hasSend = false
            tv_commit.isClickable = false
            tv_has_send.visibleOrGone(false)
            if (hasAddress) {
                tv_commit.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FF1735))
                tv_commit.isClickable = true
            }
            hasSend = true
            freight = freightSum
            tv_freight.text = "¥" + MoneyHelperUtil.decimal(freightSum)
            logisticsMoney = freightSum
            if (couponMoney == "") {
                couponMoney = "0.0"
            }

            if(getAllMoney() < 0) {
                tv_total_money.text = "¥0.01"
                tv_summation_money.text = "0.01"
            }

            presenter.deduction(getProprietary(), ticketId, accountBean, false)
        }
    }

    /**
     * Null data just clears couponBean, which makes the coupon row inert. Otherwise the first
     * available ticket is preselected and marked clicked, and a deduction is requested with its id
     * and amount.
     */
    override fun getCoupon(data: CouponBean?) {
        couponBean = data
        data?.let {
            if (it.availableTicketList.isNotEmpty()) {
                couponBean!!.availableTicketList!![0].isClick = true
                ticketId = it.availableTicketList[0].id
                couponMoney = it.availableTicketList[0].amount
                tv_discount_money.text = "-¥" + it.availableTicketList[0].amount
                presenter.deduction(getProprietary(), ticketId, accountBean, false)
            } else {
                couponMoney = ""
                tv_discount_money.text = "暂无可用优惠券"
            }
        }
    }

    /**
     * Only type 11 is handled: the rebate switch turns off and totals are recomputed without the
     * rebate.
     */
    override fun error(type: Int) {
        if (type == 11) {
            isRebate = false
            setTotalText()
            iv_button.setImageResource(R.mipmap.icon_slide_close)
            tv_can_rebate_money.text = getString(R.string.str_cant_use)
        }
    }

    /**
     * After 500 ms the button is disabled and the screen closes; onDestroy cancels the callback if
     * the screen is already gone.
     */
    override fun confirmOrderError(msg: String) {
        mHandler.postDelayed({
            tv_commit.isClickable = false
            tv_commit.setBackgroundColor(ContextCompat.getColor(this, R.color.color_909999))
            finish()
        }, 500)
    }

    /**
     * The isRebate parameter shadows the field, so the field is written through this.isRebate. A
     * positive value is stored and either applied, when the switch is turning on, or offered
     * through the shown switch. A non-positive value clears the rebate and hides the switch. The
     * closing block then rewrites both totals from the field state, with 0.01 as the floor for a
     * negative total.
     */
    override fun getRebateMoney(data: Double?, isRebate:Boolean) {
        dismissLoadingDialogs()
        data?.let {
            if (it > 0) {
                rebateMoney = data
                if (isRebate) {
                    iv_button.setImageResource(R.mipmap.icon_slide_open)
                    tv_can_rebate_money.text = "-¥" + MoneyHelperUtil.decimal(it)
                    tv_total_money.text = "¥" + MoneyHelperUtil.decimal(getAllMoney())
                    tv_summation_money.text = MoneyHelperUtil.decimal(getAllMoney()).toString()
                } else {
                    iv_button.visibleOrGone(true)
                    tv_total_money.text =  "¥" + MoneyHelperUtil.decimal(getNeedPayMoney())
                    tv_summation_money.text = MoneyHelperUtil.decimal(getNeedPayMoney()).toString()
                }
            } else {
                rebateMoney = 0.0
                this.isRebate = false
                tv_total_money.text =  "¥" + MoneyHelperUtil.decimal(getDeduction())
                tv_summation_money.text = MoneyHelperUtil.decimal(getDeduction()).toString()
                tv_can_rebate_money.text = "不可用"
                tv_can_rebate_money.visibleOrGone(true)
                iv_button.visibleOrGone(false)
            }
        }

        if(getAllMoney() < 0) {
            tv_total_money.text = "¥0.01"
            tv_summation_money.text = "0.01"
        } else {
            setTotalText()
        }
    }

    /**
     * Returns allMoney - activityMoney + logisticsMoney - couponMoney, minus rebateMoney while
     * isRebate is set. Example: 100 - 10 + 5 - 20 = 75, then 60 with a rebate of 15. It also
     * rewrites an empty couponMoney to "0.0".
     */
    fun getAllMoney() : Double {
        if(couponMoney == "")
            couponMoney = "0.0"
        return if (isRebate)  BigDecimal(allMoney).subtract(BigDecimal(activityMoney)).add(BigDecimal(logisticsMoney)).subtract(BigDecimal(couponMoney))
            .subtract(BigDecimal(rebateMoney)).toDouble() else BigDecimal(allMoney).subtract(BigDecimal(activityMoney)).add(BigDecimal(logisticsMoney)).subtract(BigDecimal(couponMoney))
            .toDouble()
    }

    /**
     * The same sum as getAllMoney but always without the rebate.
     */
    fun getDeduction(): Double {
        if(couponMoney == "")
            couponMoney = "0.0"
        return BigDecimal(allMoney).subtract(BigDecimal(activityMoney)).add(BigDecimal(logisticsMoney)).subtract(BigDecimal(couponMoney)).toDouble()
    }

    /**
     * Uses the same terms as getDeduction in a different order, so it gives the same result; it
     * also normalizes couponMoney.
     */
    fun getNeedPayMoney(): Double {
        if(couponMoney == "")
            couponMoney = "0.0"
        return BigDecimal(allMoney).subtract(BigDecimal(couponMoney)).add(BigDecimal(logisticsMoney)).subtract(BigDecimal(activityMoney)).toDouble()
    }

    /**
     * Net amount of the proprietary bill: amount minus activeAmount, minus the coupon, plus that
     * provider's freight. Each loop overwrites its value, so only the last proprietary bill and
     * the last matching freight count. Example: 80 - 10 - 20 + 5 = 55.
     */
    fun getProprietary() : Double {

        if(couponMoney == "")
            couponMoney = "0.0"
        var freightNew: Double = 0.0
        var amount : Double = 0.0
        for (bean :AccountBean in accountBean){
            if (bean.proprietary) {
                amount = BigDecimal(bean.amount).subtract(BigDecimal(bean.activeAmount)).toDouble()
            }
        }
        for ( bean: FreightListBean in freightList) {
            if (map.containsKey(bean.providerId)) {
                freightNew = bean.freight ?: 0.0
            }
        }
        val acbean: Double =
            BigDecimal(amount).subtract(BigDecimal(couponMoney)).add(BigDecimal(freightNew)).toDouble()
        Log.e("TAG", "getProprietart: " + acbean)

        return acbean
    }

    /**
     * Writes getAllMoney into both total views, so it reflects the current isRebate state.
     */
    fun setTotalText() {
        tv_total_money.text =  "¥" + MoneyHelperUtil.decimal(getAllMoney())
        tv_summation_money.text = MoneyHelperUtil.decimal(getAllMoney()).toString()
    }
    override fun showLoadingDialog() {
        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        dismissLoadingDialogs()
    }

    /**
     * Refreshes the address fields and queries freight with allMoney minus promotion minus coupon,
     * without freight. A null event.beans throws at the query.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getAddAddressEvent(event: GetAddressEvent) {
        if (event.beans != null) {
            setData(event.beans!!)
        }

        if(couponMoney == "")
            couponMoney = "0.0"
        presenter.queryFreight(event.beans!!.id, BigDecimal(allMoney).subtract(BigDecimal(activityMoney)).subtract(BigDecimal(couponMoney)).toDouble(),bean)
    }

    /**
     * Reloads the whole address list, which restarts the freight, coupon and deduction chain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getAddressEvent(event: AddAddressEvent) {
        presenter.getAddress(Constant.USERID)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getCouponEvent(event: GetCouponEvent) {
        presenter.getCoupon(goodsIdList)
    }



    /**
     * Unregisters from EventBus and drops any pending delayed finish so nothing runs after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun getFreightNull() {
    }

}
