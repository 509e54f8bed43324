/*
 * Presents a full-screen dialog, with its panel held at the bottom, where the shopper picks a
 * production batch, then a sales unit allowed for that batch, then a quantity, and then confirms
 * adding to the cart. Callers pass goods data through setData and then call show. Show registers
 * for address events and rebuilds every list and label from that data, and dismiss unregisters
 * again. Picking a unit sends a server request whose answer sets the unit price, stock and
 * purchase limit. Stock and limit are divided by the unit's multiple, and the shown price is
 * multiplied by it. The plus and minus buttons, the typed-number sub-dialog and the confirm button
 * all work on the shared count num and check it against those limits.
 */
package com.ixvetec.digitalpartner.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.bean.AddCartInfoBean
import com.ixvetec.digitalpartner.bean.AddressBook
import com.ixvetec.digitalpartner.bean.Batche
import com.ixvetec.digitalpartner.bean.DateAndTankBean
import com.ixvetec.digitalpartner.bean.DateAndTankParmasBean
import com.ixvetec.digitalpartner.bean.GoodsDialogInfo
import com.ixvetec.digitalpartner.bean.UnitBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.databinding.DialogCommonAddCarLayoutBinding
import com.ixvetec.digitalpartner.event.GetAddressEvent
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.ui.adapter.dialogAdapter.ChoiceDateAndTankAdapter
import com.ixvetec.digitalpartner.ui.adapter.dialogAdapter.DateAdapter
import com.ixvetec.digitalpartner.ui.adapter.dialogAdapter.TankAdapter
import com.ixvetec.digitalpartner.utils.MoneyHelperUtil
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.clickNoRepeat
import com.ixvetec.digitalpartner.utils.load
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.AppManager
import com.ixvetec.modulebase.base.BaseActivity
import com.ixvetec.modulebase.utils.ToastKit
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The dialog is built on whatever activity AppManager reports as current, so it must be created
 * while an activity is in front; the same activity is cast to BaseActivity to show and hide the
 * loading indicator.
 */
class CommonAddCarDialog : Dialog(AppManager.appManager?.currentActivity()!!, R.style.CustomDialog) {
    /**
     * Units offered for the goods; each entry's isClick says whether it can be picked under the
     * current batch and sold-out state.
     */
    private var listAll = arrayListOf<UnitBean>()
    /**
     * Production batches taken from the goods data and shown by dateAdapter.
     */
    private var listDate = mutableListOf<Batche>()
    /**
     * Batch sent with the stock request; starts as an empty placeholder until one is picked or
     * auto-selected.
     */
    var choiceDate = Batche("", "", arrayListOf(), false, false)
    /**
     * Holds the multiple of the selected unit, not a list position: it multiplies the price and
     * divides server stock and limit. Example: multiple 12 with price 2.5 gives 30 per selected
     * unit.
     */
    var choicePosition = 0
    /**
     * Price per base unit from the last successful stock response; zero until then and after each
     * reset.
     */
    private var choicePrice = 0.0
    private var bean: AddCartInfoBean? = null
    /**
     * Quantity in selected units; tvNum and tvCount mirror it, and setTextMoney reads the tvNum
     * copy, so the number and the text must be kept in step.
     */
    var num = 0
    /**
     * Stock counted in selected units, the server quantity divided by the multiple; zero blocks
     * plus, typing and confirm.
     */
    private var moreNum = 0
    /**
     * Purchase limit in selected units; zero is treated as no limit by the plus button and by the
     * typed-number check.
     */
    private var purchaseLimit = 0
    private lateinit var datBingding: DialogCommonAddCarLayoutBinding
    /**
     * Minimum order count for proprietary goods; goodsInfo sets it to 0 for other goods.
     */
    private var atLeastNum = 0
    /**
     * Sub-dialog for typing a quantity; its positive callback validates and applies the number.
     */
    private var editDialog: CommonCartDialog = CommonCartDialog(context)
    /**
     * Chips for the current choice: slot 0 holds the batch's produce date, slot 1 the multiple
     * followed by the unit name, so entries are only replaced or removed at those positions.
     */
    private var list = mutableListOf<String>()
    private var hasAddress = false
    private var unitName = ""
    /**
     * True after the latest stock request succeeded, false after it failed.
     */
    var isFinished = false
    /**
     * Filled with the goods id returned by the stock request.
     */
    var goodsId = ""
    /**
     * Provider ids sent with every stock request; replaced by setData.
     */
    var providerId = ArrayList<String>()
    var activity = AppManager.appManager?.currentActivity() as BaseActivity
    lateinit var dateAdapter: DateAdapter
    lateinit var tankAdapter: TankAdapter
    private lateinit var choiceDateAndTank: ChoiceDateAndTankAdapter
    /**
     * For proprietary goods the first plus jumps straight to atLeastNum; set back to true when
     * minus stops at that minimum and to false once a number is typed in.
     */
    private var isFirstAdd = true//当社用户第一次点击加号按钮
    /**
     * Written on each unit tap with the unit's multiple, keyed by name, id and multiple joined
     * together.
     */
    private var joinMap = hashMapOf<String, Int>()
    private var goodId = ""

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.dialog_common_add_car_layout, null)
        setContentView(inflate)
        // The root consumes every touch; a release above the top of the ll_add panel counts as a
        // tap on the blank area and closes the dialog.
        inflate.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                //判断点击区域的位置：点击空白处我们的dialog退出
                val top = findViewById<LinearLayout>(R.id.ll_add).top
                if (event.y.toInt() < top) {
                    this.dismiss()
                }
            }
            return@setOnTouchListener true
        }
        changeDialogStyle()
        // Binds to the root view already inflated and set as content, so the binding and the touch
        // listener share one view tree.
        datBingding = DataBindingUtil.bind<DialogCommonAddCarLayoutBinding>(inflate)!!
        // initView must run before initEvent, because initEvent attaches listeners to the lateinit
        // adapters that initView creates.
        initView()
        initEvent()
        initData()
    }

    /**
     * Stretches the window to fill the screen with bottom gravity and no decor padding, so the
     * layout places the panel itself and the blank area above it can catch taps.
     */
    private fun changeDialogStyle() {
        val layoutParams = this.window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.BOTTOM
        this.window!!.decorView.setPadding(0, 0, 0, 0)
        //设置弹出动画
        this.window!!.setWindowAnimations(R.style.down_in_and_out_anim)
    }

    private fun initData() {

    }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    private fun initView() {
        tankAdapter = TankAdapter(R.layout.item_date_or_tank)
        dateAdapter = DateAdapter(R.layout.item_date_or_tank)
        choiceDateAndTank = ChoiceDateAndTankAdapter(R.layout.item_has_choice_date_and_tank)
        RecycleViewMangerUtil.setRecycleViewGrid(datBingding.rvDate, context, 4, dateAdapter)
        RecycleViewMangerUtil.setRecycleViewGrid(datBingding.rvTank, context, 4, tankAdapter)
        RecycleViewMangerUtil.setRecycleViewGrid(datBingding.rvChoiceDateOrTank, context, 2,
            choiceDateAndTank)
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    private fun initEvent() {
        datBingding.ivClose.setOnClickListener {
            this.dismiss()
        }
        //点击加号
        datBingding.rlAdd.setOnClickListener {
            // Plus requires, in order, a batch, a unit and nonzero stock; each failed check shows
            // its own toast and stops.
            if (!dateAdapter.first) {
                ToastKit.showShort(context, context.getString(R.string.str_choice_date))
                return@setOnClickListener;
            }
            if (!tankAdapter.first) {
                ToastKit.showShort(context, context.getString(R.string.str_select_specification))
                return@setOnClickListener;
            }
            if (moreNum == 0) {
                ToastKit.showShort(context, context.getString(R.string.str_no_inventory))
                return@setOnClickListener
            }
            //当前用户是社用户进入
            if (bean!!.goodsInfo.isProprietary) {
                // At the stock ceiling the tap is ignored without a toast.
                if (num == moreNum) {
                    return@setOnClickListener
                }
                //第一次点击加号
                if (isFirstAdd) {
                    isFirstAdd = false
                    // Example: minimum 5 and stock 20 take num from 0 to 5; with stock 3 the jump
                    // is refused and num goes back to 0.
                    num += atLeastNum
                    //社用户最大购买量大于库存
                    if (num > moreNum) {
                        ToastKit.showShort(context,
                            context.getString(R.string.str_over_max_stock))
                        num -= atLeastNum
                        return@setOnClickListener;
                    }
                } else {
                    num += 1
                    //社用户最大购买量大于库存
                    if (num > moreNum) {
                        ToastKit.showShort(context,
                            context.getString(R.string.str_over_max_stock))
                        num -= 1
                        return@setOnClickListener;
                    }
                }
            } else
            //当前用户不是社用户进入
            {
                // Other goods step by one; with stock 4 and num 4 the step to 5 is rolled back
                // with a toast.
                num += 1
                //超大库存
                if (num > moreNum) {
                    ToastKit.showShort(context,
                        context.getString(R.string.str_over_max_stock))
                    num -= 1
                    return@setOnClickListener;
                }
                //达到最大库存
                if (num == moreNum) {
                    // Greys plus once num equals the stock.
                    datBingding.rlAdd.background =
                        context.getDrawable(R.drawable.shape_shopping_ll_cut_down)
                }
            }
            //当前拥有限购数量
            if (purchaseLimit != 0) {
                //点击后的数量大于限购数量，数量不变且变为灰色
                if (num > purchaseLimit) {
                    // Going over the limit undoes one step, refreshes the labels and leaves plus
                    // greyed.
                    num -= 1
                    datBingding.tvNum.text = num.toString()
                    datBingding.tvCount.text = num.toString()
                    datBingding.tvAllMoney.text = setTextMoney()
                    datBingding.rlAdd.background =
                        context.getDrawable(R.drawable.shape_shopping_ll_cut_down)
                    return@setOnClickListener
                }
                // Reaching the limit exactly keeps the new count and greys plus, but returns
                // early, so this path does not re-enable minus.
                if (num == purchaseLimit) {
                    datBingding.tvNum.text = num.toString()
                    datBingding.tvCount.text = num.toString()
                    datBingding.tvAllMoney.text = setTextMoney()
                    datBingding.rlAdd.background =
                        context.getDrawable(R.drawable.shape_shopping_ll_cut_down)
                    return@setOnClickListener
                }
            }
            // Plus is also greyed when the multiple times num equals moreNum, for example multiple
            // 2, num 3 and moreNum 6.
            if (choicePosition * num == moreNum) {
                datBingding.rlAdd.background =
                    context.getDrawable(R.drawable.shape_shopping_ll_cut_down)
            }
            // Any step that gets this far makes minus active again; tvNum is written before the
            // total because setTextMoney reads that text.
            datBingding.rlCutDown.background = context.getDrawable(R.drawable.shape_shopping_ll_add)
            datBingding.tvNum.text = num.toString()
            datBingding.tvCount.text = num.toString()
            datBingding.tvAllMoney.text = setTextMoney()
        }
        //点击减号
        datBingding.rlCutDown.setOnClickListener {
            // Minus does nothing until a batch is picked; the count is read from the tvNum text
            // rather than from num.
            if (!dateAdapter.first) {
                return@setOnClickListener
            } //表示没有选择生产批次
            val parseInt = datBingding.tvNum.text.toString().toInt()
            if (parseInt == 0) {
                return@setOnClickListener
            }
            //如果是社用户进入
            if (bean!!.goodsInfo.isProprietary) {
                // Proprietary goods cannot drop below their minimum by minus: at the minimum the
                // tap only re-arms isFirstAdd, so the next plus jumps by the minimum again.
                // Example: minimum 5 and count 5 stay at 5.
                if (parseInt == atLeastNum) {
                    isFirstAdd = true
                    datBingding.rlCutDown.background =
                        context.getDrawable(R.drawable.shape_shopping_ll_cut_down)
                    return@setOnClickListener
                }
            } else {
                if (parseInt == 0) {
                    datBingding.rlCutDown.background =
                        context.getDrawable(R.drawable.shape_shopping_ll_cut_down)
                    return@setOnClickListener
                }
            }
            // Otherwise one is removed; reaching atLeastNum, which is 0 for other goods, greys
            // minus, and plus is re-enabled since there is room again.
            num -= 1
            if (num == atLeastNum) {
                datBingding.rlCutDown.background =
                    context.getDrawable(R.drawable.shape_shopping_ll_cut_down)
            }
            datBingding.rlAdd.background = context.getDrawable(R.drawable.shape_shopping_ll_add)
            datBingding.tvNum.text = num.toString()
            datBingding.tvCount.text = num.toString()
            datBingding.tvAllMoney.text = setTextMoney()
        }
        // The two address rows get separate listeners, one for adding an address and one for
        // picking a shop address.
        datBingding.rlGoAddAddress.setOnClickListener(AddAddressClickListener)
        datBingding.rlAddress.setOnClickListener(QueryShopAddressClickListener)
        // A tap on the only batch while it is already chosen is ignored, as is any tap on a
        // disabled batch.
        dateAdapter.setOnItemClickListener { adapter, view, position ->
            if (dateAdapter.first && listDate.size == 1) {
                return@setOnItemClickListener;
            } //只用一个批次，点击无效果
            if (listDate[position].disable) {
                return@setOnItemClickListener;
            } //不可选状态
            // Enables only units whose multiple appears among the batch's sales units. Example:
            // sales units with multiples 1 and 12 leave a unit with multiple 6 unselectable.
            val arrayList = arrayListOf<Int>()
            for (i in 0 until listDate[position].salesUnits.size) {
                arrayList.add(listDate[position].salesUnits[i].multiple)
            }
            for (i in 0 until listAll.size) {
                listAll[i].isClick = arrayList.contains(listAll[i].multiple)
            }
            // The date chip goes into slot 0, replacing the old date if a batch was already
            // chosen.
            if (dateAdapter.first) {
                list[0] = listDate[position].produceDate
            } else {
                list.add(listDate[position].produceDate)
            }
            // A new batch clears the quantity and the unit highlight, drops the unit chip from
            // slot 1 and restores the price range label.
            resetData()
            dateAdapter.first = true
            dateAdapter.setPosition(position)
            dateAdapter.notifyDataSetChanged()
            tankAdapter.setPosition(-1)
            tankAdapter.setNewData(listAll)
            // The chosen batch becomes the one sent with the next stock request.
            choiceDate = listDate[position]
            if (list.size > 1) {
                list.removeAt(1)
            }
            choiceDateAndTank.setNewData(list)
            datBingding.tvMoney.text = getHightAndLowPrice()
        }
        // A unit tap only acts after a batch is chosen and when the unit is enabled. It stores the
        // multiple, clears the quantity and requests stock, passing num, which resetData has just
        // set to 0. The unit is only marked chosen when the response arrives.
        tankAdapter.setOnItemClickListener { _, _, position ->
            joinMap[listAll[position].unitName + listAll[position].unitId + listAll[position].multiple] =
                listAll[position].multiple
            if (dateAdapter.first) {
                if (!listAll[position].isClick) {
                    return@setOnItemClickListener
                }
                choicePosition = listAll[position].multiple
                resetData()
                getBaseData(num, listAll[position], position)
            } else {
                ToastKit.showShort(context, context.getString(R.string.str_choice_date))
            }
        }
        // Position 0 is the date chip, and removing it clears both batch and unit; any other
        // position removes only the unit chip. Either way every unit becomes selectable again, the
        // quantity resets and the minimum and limit row is hidden.
        choiceDateAndTank.setOnItemClickListener { adapter, view, position ->
            if (position == 0) {
                list.clear()
                dateAdapter.setPosition(-1)
                dateAdapter.first = false
                tankAdapter.setPosition(-1)
                tankAdapter.first = false
                tankAdapter.notifyDataSetChanged()
                dateAdapter.notifyDataSetChanged()
            } else {
                list.removeAt(position)
                tankAdapter.setPosition(-1)
                tankAdapter.first = false
                tankAdapter.notifyDataSetChanged()
            }
            for (i in listAll) {
                i.isClick = true
            }
            resetData()
            datBingding.tvMoney.text = getHightAndLowPrice()
            val rlAtLeastAndPurchase = datBingding.rlAtLeastAndPurchase
            rlAtLeastAndPurchase.visibleOrGone(false)
            choiceDateAndTank.setNewData(list)
        }
        // Confirm needs a batch, a unit and a count from 1 up to the stock; it then passes this
        // dialog to AddToCartClick and calls the result with the clicked view.
        datBingding.tvConfirm.clickNoRepeat {
            if (dateAdapter.first && tankAdapter.first) {
                if (moreNum >= num && num != 0) {
                    AddToCartClick(this)(it)
                } else {
                    ToastKit.showShort(context, context.getString(R.string.str_no_inventory))
                }
            } else {
                ToastKit.showShort(context, context.getString(R.string.str_choice_date))
            }
        }
        //点击输入框的num
        datBingding.tvNum.setOnClickListener {
            if (!dateAdapter.first) {
                ToastKit.showShort(context, context.getString(R.string.str_choice_date))
                return@setOnClickListener;
            }
            if (!tankAdapter.first) {
                ToastKit.showShort(context, context.getString(R.string.str_choice_specification))
                return@setOnClickListener

            }
            if (moreNum == 0) {
                ToastKit.showShort(context, context.getString(R.string.str_no_inventory))
                return@setOnClickListener
            }
            editDialog.setNum(datBingding.tvNum.text.toString().toInt(), moreNum)
            editDialog.show()
        }
        editDialog.setOnClickBottomListener(object : CommonCartDialog.OnClickBottomListener {
            // The typed count is stored in num and isFirstAdd is cleared before any check. The
            // count is refused if it is above the stock or above a nonzero limit, and for
            // proprietary goods also if it is zero or below the minimum. Refusal only shows a
            // toast and leaves the sub-dialog open; for example, limit 10 and count 12 is refused.
            @SuppressLint("UseCompatLoadingForDrawables")
            override fun onPositiveClick(count: Int, first: Int, seconds: Int, positionChild: Int) {
                num = count
                isFirstAdd = false
                if (num > moreNum) {
                    ToastKit.showShort(context, context.getString(R.string.str_over_max_stock))
                    return
                }
                if (count > moreNum) {
                    ToastKit.showShort(
                        context, context.getString(R.string.str_over_max_stock)
                    )
                    return
                }
                if (count > purchaseLimit && purchaseLimit != 0) {
                    ToastKit.showShort(
                        context, context.getString(R.string.str_over_limit_stock)
                    )
                    return
                }
                if (bean!!.goodsInfo.isProprietary) {
                    if (count == 0) {
                        ToastKit.showShort(
                            context, context.getString(R.string.str_input_order_good_num)
                        )
                        return
                    }
                    if (count < atLeastNum) {
                        ToastKit.showShort(
                            context,
                            context.getString(R.string.str_input_cart_min_num)
                        )
                        return
                    }
                }
                // Once accepted, the labels and total are refreshed; minus is greyed at the
                // minimum, and plus is greyed at the stock and otherwise active.
                datBingding.tvNum.text = num.toString()
                datBingding.tvCount.text = num.toString()
                datBingding.tvAllMoney.text = setTextMoney()
                datBingding.rlCutDown.background =
                    context.getDrawable(R.drawable.shape_shopping_ll_add)
                if (num == atLeastNum) {
                    datBingding.rlCutDown.background =
                        context.getDrawable(R.drawable.shape_shopping_ll_cut_down)
                }
                if (num == moreNum) {
                    datBingding.rlAdd.background =
                        context.getDrawable(R.drawable.shape_shopping_ll_cut_down)
                } else {
                    datBingding.rlAdd.background =
                        context.getDrawable(R.drawable.shape_shopping_ll_add)
                }
                editDialog.dismiss()
            }

            // Cancel only closes the sub-dialog.
            override fun onNegtiveClick() {
                editDialog.dismiss()
            }
        })
    }

    //当重新选择生产批次时进行初始化操作
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun resetData() {
        // Called on every batch or unit change and from refreshView. It leaves plus active and
        // minus greyed because the count is zero, and it recomputes the total after tvNum is set
        // to "0", so the total shows zero.
        num = 0
        choicePrice = 0.0
        datBingding.tvCount.text = "0"
        datBingding.tvNum.text = "0"
        datBingding.tvPurchasing.visibleOrGone(false)
        datBingding.tvAllMoney.text = setTextMoney()
        datBingding.tvInventory.text = String.format(context.getString(R.string.str_inventory, "0"))
        datBingding.rlAdd.background = context.getDrawable(R.drawable.shape_shopping_ll_add)
        datBingding.rlCutDown.background =
            context.getDrawable(R.drawable.shape_shopping_ll_cut_down)
    }

    //计算总金额：数量 × 单价 × 规格倍数
    @SuppressLint("SetTextI18n")
    private fun setTextMoney(): String {
        // Takes the count from the tvNum text, so callers must update that text first. Example:
        // tvNum 3, price 2.5 and multiple 12 give 90 before MoneyHelperUtil.decimal formats it.
        return MoneyHelperUtil.decimal(
            BigDecimal(datBingding.tvNum.text.toString()).multiply(BigDecimal(choicePrice))
                .multiply(BigDecimal(choicePosition)).toDouble()
        )
    }

    /**
     * Requests price, stock and purchase limit for the chosen batch and unit, showing the loading
     * dialog until a response or error arrives. The unit only becomes selected, with its chip in
     * slot 1, inside the success callback.
     */
    @SuppressLint("SetTextI18n")
    private fun getBaseData(nums: Int, unitBean: UnitBean, position: Int) {
        activity.showLoadingDialogs()
        ApiRequest.getFenLeiService().getDateAndTankInfo(
            DateAndTankParmasBean(choiceDate, unitBean, bean?.goodsInfo?.goodsId, nums,
                Constant.USERID, Constant.SHOPID, Constant.SERVICEID, providerId
            )
        ).compose(RxUtils.observableTransformer()).subscribe(object : BaseObserver<DateAndTankBean>() {
            override fun onSuccess(data: DateAndTankBean?) {
                isFinished = true
                activity.dismissLoadingDialogs()
                if (data != null) {
                    this@CommonAddCarDialog.goodsId = data.goodsId
                    choicePrice = data.price
                    // Server figures become counts of the chosen unit by integer division.
                    // Example: quantity 25 with multiple 12 gives stock 2, and the shown price is
                    // the price times the multiple.
                    moreNum = data.quantity / choicePosition
                    datBingding.tvMoney.text =
                        MoneyHelperUtil.decimal(choicePrice * choicePosition)
                    datBingding.tvInventory.text = String.format(
                        context.getString(
                            R.string.str_inventory, (data.quantity / choicePosition).toString()
                        )
                    )
                    // For proprietary goods with minimum 1 the count is preset to 1 with minus
                    // greyed; larger minimums show the at-least text instead.
                    if (bean?.goodsInfo!!.isProprietary) {
                        bean?.run {
                            if (goodsInfo.minCount == 1) {
                                datBingding.tvAtLeast.visibleOrGone(false)
                                this@CommonAddCarDialog.num = 1
                                datBingding.tvNum.text = num.toString()
                                datBingding.rlCutDown.background =
                                    context.getDrawable(R.drawable.shape_shopping_ll_cut_down)
                            } else {
                                datBingding.tvAtLeast.text = String.format(
                                    context.getString(R.string.str_num_order,
                                        goodsInfo.minCount.toString())
                                )
                                datBingding.tvAtLeast.visibleOrGone(true)
                            }
                        }
                    }
                    //限购数量
                    purchaseLimit = data.purchaseLimit / choicePosition
                    // The limit is divided the same way, so 30 with multiple 12 gives 2; the label
                    // is hidden only when the server limit is zero.
                    purchaseLimit = data.purchaseLimit / choicePosition
                    if (data.purchaseLimit == 0) {
                        datBingding.tvPurchasing.visibleOrGone(false)
                    } else {
                        datBingding.tvPurchasing.visibleOrGone(true)
                        datBingding.tvPurchasing.text = " " + context.getString(R.string.str_restricted_purchase,
                            purchaseLimit.toString())
                    }
                    datBingding.rlAtLeastAndPurchase.visibleOrGone(true)
                } else
                //当接口返回 null 时，默认库存为 0
                {
                    // A null body is reported as no stock, and the inventory label shows 0.
                    ToastKit.showShort(context, context.getString(R.string.str_no_inventory))
                    datBingding.tvInventory.text =
                        String.format(context.getString(R.string.str_inventory, "0"))
                }
                // Only when the unit is still enabled is its chip added or replaced, the unit
                // highlighted, and the total and count labels refreshed.
                if (listAll[position].isClick) {
                    if (list.size == 1) {
                        list.add(listAll[position].multiple.toString() + listAll[position].unitName)
                    } else {
                        list[1] = listAll[position].multiple.toString() + listAll[position].unitName
                    }
                    tankAdapter.first = true
                    tankAdapter.setPosition(position)
                    tankAdapter.notifyDataSetChanged()
                    choiceDateAndTank.setNewData(list)
                    findViewById<AppCompatTextView>(R.id.tv_all_money).text = setTextMoney()
                    datBingding.tvCount.text = datBingding.tvNum.text.toString()
                }
            }

            // On failure the loading dialog closes and isFinished is cleared; this callback
            // commits no unit selection.
            override fun onError(e: Throwable) {
                super.onError(e)
                activity.dismissLoadingDialogs()
                isFinished = false
            }
        })
    }

    /**
     * super.show creates the view on first use, so the binding exists before refreshView runs.
     * Registration is guarded because EventBus rejects registering the same subscriber twice.
     */
    override fun show() {
        super.show()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        refreshView()
    }

    /**
     * Must be called before show, because refreshView dereferences bean with !!. It resets the
     * count and the first-plus flag for the new goods.
     */
    fun setData(beans: AddCartInfoBean, providerIds: ArrayList<String>) {
        bean = beans
        isFirstAdd = true
        num = 0
        providerId = providerIds
    }


    /**
     * Rebuilds the dialog from the current bean on every show. A missing or empty address list
     * shows the add-address row instead of an address.
     */
    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    private fun refreshView() {
        if (bean?.address == null) {
            datBingding.rlAddress.visibleOrGone(false)
            datBingding.rlGoAddAddress.visibleOrGone(true)
        } else {
            if (bean?.address!!.isEmpty()) {
                datBingding.rlAddress.visibleOrGone(false)
                datBingding.rlGoAddAddress.visibleOrGone(true)
            } else {
                datBingding.rlAddress.visibleOrGone(true)
                datBingding.rlGoAddAddress.visibleOrGone(false)
                bean?.address
                datBingding.tvAddress.text = setAddress(bean?.address!!)
            }
        }
        bean?.batches
        listDate.clear()
        bean?.batches?.let { listDate.addAll(it) }
        dateAdapter.setNewData(listDate)
        bean?.units
        // Units are reloaded, all disabled when sold out and otherwise all enabled; then every
        // selection and the chip list are cleared.
        listAll.clear()
        bean?.units?.let { listAll.addAll(it) }
        unitName = bean?.units?.get(0)?.unitName.toString()
        if (bean!!.soldOut) {
            for (i in 0 until listAll.size) {
                listAll[i].isClick = false
            }
        } else {
            for (i in 0 until listAll.size) {
                listAll[i].isClick = true
            }
        }
        resetData()
        list.clear()
        choiceDateAndTank.notifyDataSetChanged()
        dateAdapter.setPosition(-1)
        dateAdapter.first = false
        dateAdapter.notifyDataSetChanged()
        tankAdapter.setPosition(-1)
        tankAdapter.first = false
        tankAdapter.setNewData(listAll)

        //判断只有一个生产批次，一个规格
        if (listDate.size == 1 && listAll.size == 1 && listDate[0].salesUnits.isNotEmpty() && !listDate[0].disable && listDate[0].salesUnits[0].multiple == listAll[0].multiple) {
            // With one enabled batch whose first sales unit matches the only unit, both are picked
            // automatically and stock is requested at once, so the shopper goes straight to the
            // quantity.
            choiceDate = listDate[0]
            choicePosition = listAll[0].multiple
            dateAdapter.setPosition(0)
            dateAdapter.first = true
            tankAdapter.first = true
            dateAdapter.notifyDataSetChanged()
            listAll[0].isClick = true
            list.add(listDate[0].produceDate)
            getBaseData(num, listAll[0], 0)
        }
        // Sold-out goods swap the purchase controls for the out-of-stock notice.
        if (bean!!.soldOut) {
            datBingding.llSoldOut.visibleOrGone(false)
            datBingding.tvOutOfStock.visibleOrGone(true)
        } else {
            datBingding.llSoldOut.visibleOrGone(true)
            datBingding.tvOutOfStock.visibleOrGone(false)
        }
        // goodsInfo runs last and sets atLeastNum; for proprietary goods with minimum 1 it also
        // presets the count to 1 after resetData cleared it.
        goodsInfo(bean?.goodsInfo)
    }

    /**
     * Joins province, city, district and detail of the first address with no separator; the caller
     * only passes a non-empty list.
     */
    private fun setAddress(address: List<AddressBook>): String {
        return address[0].province + address[0].city + address[0].district + address[0].detail
    }

    /**
     * Applies minimum count, price range, image, title and spec. Proprietary goods hide the stock
     * label and use minCount as their minimum; other goods show stock and have minimum 0.
     */
    @SuppressLint("SetTextI18n")
    private fun goodsInfo(goodsInfo: GoodsDialogInfo?) {
        atLeastNum = goodsInfo!!.minCount
        goodsInfo.highPrice
        datBingding.tvMoney.text ="${getHightAndLowPrice()}"

        load(goodsInfo.thumbnail, datBingding.ivImg)
        datBingding.tvTitle.text = goodsInfo.goodsName
        datBingding.tvSpecifications.text = goodsInfo.goodsSpec
        if (goodsInfo.isProprietary) {
            if (goodsInfo.minCount == 1) {
                datBingding.tvAtLeast.visibleOrGone(false)
                this@CommonAddCarDialog.num = 1
                datBingding.tvNum.text = num.toString()
                datBingding.rlCutDown.background =
                    context.getDrawable(R.drawable.shape_shopping_ll_cut_down)
            } else {
                datBingding.tvAtLeast.text = String.format(
                    context.getString(R.string.str_num_order, goodsInfo.minCount.toString())
                )
                datBingding.tvAtLeast.visibleOrGone(true)
            }
            datBingding.tvInventory.visibleOrGone(false)
        } else {
            atLeastNum = 0
            datBingding.tvAtLeast.visibleOrGone(false)
            datBingding.tvInventory.visibleOrGone(true)
        }
    }

    /**
     * Delivered on the main thread while registered, between show and dismiss; a non-null event
     * replaces the shown address with the one it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getAddressEvent(event: GetAddressEvent?) {
        hasAddress = true
        if (event != null) {
            datBingding.rlGoAddAddress.visibleOrGone(false)
            datBingding.rlAddress.visibleOrGone(true)
            bean?.address
            datBingding.tvAddress.text =
                event.beans.province + event.beans.city + event.beans.district + event.beans.detail
        }
    }

    /**
     * A high price of 0.0 means a single price, so templatePrice is shown alone; otherwise the
     * label is the low price and the high price joined by a dash.
     */
    private fun getHightAndLowPrice(): String {
        if (bean?.goodsInfo?.highPrice == 0.0)
        {
            return "${bean?.goodsInfo?.templatePrice?.let { MoneyHelperUtil.decimal(it) }}"
        }
        return "${bean?.goodsInfo?.lowPrice?.let { MoneyHelperUtil.decimal(it) }}-${bean?.goodsInfo?.highPrice?.let { MoneyHelperUtil.decimal(it) }}"
    }

    /**
     * The close icon and taps above the panel both end here, so the subscriber registered in show
     * is removed.
     */
    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this)
    }

}
