/*
 * Shows a full-screen, bottom-anchored dialog with a merchant's coupons in two tabs, usable and
 * unusable, that share one RecyclerView by swapping adapters. The caller passes a CouponBean to
 * setData(CouponBean). It copies both lists into the dialog, sets the tab captions, opens the
 * usable tab and preselects the first usable ticket. Tapping an item's choose control toggles that
 * ticket and updates ticketId and money, and confirm passes these two strings to
 * OnClickBottomListener. setData(CouponBean) uses adapters built in onCreate, so it must run after
 * the dialog is created.
 */
package com.ixvetec.digitalpartner.dialog.pay

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.coupon.AvailableTicket
import com.ixvetec.digitalpartner.bean.coupon.CouponBean
import com.ixvetec.digitalpartner.bean.coupon.UnavailableTicket
import com.ixvetec.digitalpartner.utils.visibleOrGone

/**商户优惠券
 */
class ShopCouponDialog(context: Context) : Dialog(context, R.style.NoTitleDialog){
    private  var cantTv : AppCompatTextView? = null//不可用tv
    private  var canTv : AppCompatTextView ? =  null//可用tv
    private  var canView: View? = null//可用view
    private  var cantView : View? = null//不可用view
    private  var confirmTv : AppCompatTextView? = null//确定按钮
    private  var rv_discount : RecyclerView? = null//recyclerView
    private  var  ivClose: ImageView? = null // 关闭弹窗
    private lateinit var adapterCanUseCouponAdapter: CanUseCouponAdapter//可用adapter
    private lateinit var adapterCantUseCouponAdapter : CantUseCouponAdapter//不可以使用adapter

    /**
     * The dialog owns these lists. setData(CouponBean) clears and refills them, and the tab
     * switcher hands them to the adapters.
     */
    private var canList = mutableListOf<AvailableTicket>()//可用数据源
    private var cantList = mutableListOf<UnavailableTicket>()//不可用数据源

    /**
     * ticketId and money hold the current selection. Deselecting sets ticketId to "" and money to
     * "0". Until a selection or preset happens, both stay "".
     */
    private var ticketId : String = ""
    private var money : String = ""
    private var onClickBottomListener: OnClickBottomListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_shop_conpoun_layout, null)
        setContentView(view)
        // 点击内容区域上方的空白处关闭弹窗
        view.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                // Touch y is measured from the top of the root view. With ll's top at 400, a
                // release at y 250 dismisses the dialog, while a release at y 500 does not. The
                // listener returns true, so every touch on the root is consumed.
                val top: Int = findViewById<LinearLayout>(R.id.ll).top
                if (motionEvent.y.toInt() < top) {
                    dismiss()
                }
            }
            true
        }
        val window = window
        // Setting both dimensions to MATCH_PARENT and clearing the decor padding lets the root
        // view cover the whole screen. That is what gives the touch handler above an empty area
        // over ll to react to.
        val params = window!!.attributes
        params!!.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        params.gravity = Gravity.BOTTOM
        window!!.decorView.setPadding(0, 0, 0, 0)
        window!!.setWindowAnimations(R.style.down_in_and_out_anim)
        initView()
        refreshView()
        initEvent()
    }
    private fun changeDialogStyle() {
        val window: Window? = window
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params
    }
    private fun initEvent() {
        ivClose?.setOnClickListener {
            dismiss()
        }

        confirmTv?.setOnClickListener {
            // With no usable tickets, confirm only closes the dialog. Otherwise the dialog stays
            // open, and the listener gets the current ticketId and money, which may be "" and "0"
            // after a deselect.
            if(canList.isEmpty()){
                dismiss()
            }else{
                onClickBottomListener?.onPositiveClick(ticketId,money)
            }
        }

        adapterCanUseCouponAdapter.setOnItemChildClickListener { adapter, view, i ->
            when (view.id){
                // 可用优惠券条目中的选择控件
                R.id.ib_choose -> {
                    // This toggles only the tapped ticket and leaves the other tickets' isClick as
                    // they are. Selecting copies the ticket's id and amount, and deselecting
                    // clears them.
                    if(canList[i].isClick){
                        canList[i].isClick = false
                        ticketId = ""
                        money = "0"
                    }else{
                        canList[i].isClick = true
                        ticketId = canList[i].id
                        money = canList[i].amount
                    }
                    // The adapter gets the tapped index, and notifyDataSetChanged redraws every
                    // row rather than only row i.
                    adapterCanUseCouponAdapter.positions = i
                    adapterCanUseCouponAdapter.notifyDataSetChanged()
                }
            }
        }

        canTv?.setOnClickListener {
            setData(0)
        }

        cantTv?.setOnClickListener {
            setData(1)
        }
    }
    /**
     * A type of 0 opens the usable tab, and any other value opens the unusable one. Each branch
     * darkens its own caption, shows its indicator view, installs its adapter and list, and shows
     * the no-data text instead of the list when that list is empty.
     */
    private fun setData(type : Int) {
        if(type == 0) {
            cantTv?.setTextColor(context.getColor(R.color.color_606666))
            canTv?.setTextColor(context.getColor(R.color.color_303333))
            canView?.visibility = View.VISIBLE
            cantView?.visibility = View.GONE
            rv_discount?.adapter = adapterCanUseCouponAdapter
            adapterCanUseCouponAdapter.setNewData(canList)
            if(canList.isEmpty()){
                findViewById<AppCompatTextView>(R.id.tv_no_data).visibleOrGone(true)
                rv_discount?.visibleOrGone(false)
            }else{
                findViewById<AppCompatTextView>(R.id.tv_no_data).visibleOrGone(false)
                rv_discount?.visibleOrGone(true)
            }
        }else {
            cantTv?.setTextColor(context.getColor(R.color.color_303333))
            canTv?.setTextColor(context.getColor(R.color.color_606666))
            canView?.visibility = View.GONE
            cantView?.visibility = View.VISIBLE
            rv_discount?.adapter = adapterCantUseCouponAdapter
            adapterCantUseCouponAdapter.setNewData(cantList)
            if(cantList.isEmpty()){
                findViewById<AppCompatTextView>(R.id.tv_no_data).visibleOrGone(true)
                rv_discount?.visibleOrGone(false)
            }else{
                findViewById<AppCompatTextView>(R.id.tv_no_data).visibleOrGone(false)
                rv_discount?.visibleOrGone(true)
            }
        }
    }

    override fun show() {
        // On the first call, super.show() runs onCreate, so the views exist before refreshView
        // runs.
        super.show()
        refreshView()
    }
    private fun initView() {
        cantTv = findViewById(R.id.tv_cant_use) as AppCompatTextView
        canTv = findViewById(R.id.tv_can_use) as AppCompatTextView
        canView = findViewById(R.id.view_can) as View
        cantView = findViewById(R.id.view_cant) as View
        confirmTv = findViewById(R.id.tv_confirm) as AppCompatTextView
        rv_discount = findViewById(R.id.rv_discount) as RecyclerView
        ivClose = findViewById(R.id.iv_close) as ImageView
        // Both adapters are lateinit and are assigned only here. Calling setData before onCreate
        // would throw UninitializedPropertyAccessException.
        adapterCanUseCouponAdapter = CanUseCouponAdapter(R.layout.item_can_coupon)
        adapterCantUseCouponAdapter = CantUseCouponAdapter(R.layout.item_cant_coupon)
        val layoutManage = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rv_discount?.layoutManager = layoutManage
    }

    /**
     * Returns the dialog so the call can be chained after the constructor.
     */
    fun setOnClickBottomListener(onClickBottomListener: ShopCouponDialog.OnClickBottomListener? ): ShopCouponDialog {
        this.onClickBottomListener = onClickBottomListener
        return this
    }
    /**
     * Clearing before adding makes repeated calls replace the lists rather than append to them.
     * The captions use the bean's availableCount and unavailableCount, not the list sizes.
     */
    fun setData(data : CouponBean){
        cantList.clear()
        canList.clear()
        cantList.addAll(data.unavailableTicketList)
        canList.addAll(data.availableTicketList)
        canTv?.text = String.format(context.getString(R.string.str_can_use_coupon),data.availableCount.toString())
        cantTv?.text = String.format(context.getString(R.string.str_cant_use_coupon),data.unavailableCount.toString())
        setData(0)
        // Presets money and ticketId to the first usable ticket's amount and id. Both change again
        // when a ticket is tapped.
        if(!canList.isEmpty()){
            money = canList.get(0).amount
            ticketId = canList.get(0).id
        }
    }

    private fun refreshView() {
    }

    /**
     * Receives the selected ticket id and money strings exactly as the dialog holds them when
     * confirm is pressed.
     */
    interface OnClickBottomListener {
        // 点击去支付
        fun onPositiveClick(id : String, money : String)
    }
}
