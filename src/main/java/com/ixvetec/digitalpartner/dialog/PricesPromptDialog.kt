/*
 * Shows a full-screen, centered prompt with a customer name and a commodity name that the user
 * closes through the close area. onCreate sets the layout, fills the views from the constructor
 * strings, wires the close click and then resizes the window. The close click dismisses first and
 * then notifies an optional listener, which is set through a chainable setter.
 */
package com.ixvetec.digitalpartner.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView

import com.ixvetec.digitalpartner.R

/**
 * 类描述：价差提独弹框dialog
 */
class PricesPromptDialog(context: Context?, val customerStr: String, val commodityStr: String)  :
    Dialog(context!!, R.style.CustomDialog) {

    private var closeRL: RelativeLayout? = null
    private var currentCustomerTV: AppCompatTextView? = null
    private var currentCommodityTV: AppCompatTextView? = null

    // 点击关闭回调接口
    private var onClickBottomListener: OnClickBottomListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_prices_prompt)
        setCanceledOnTouchOutside(true)
        // setCanceledOnTouchOutside(true) also turns cancelable on, so this later call is what
        // leaves the dialog not cancelable and keeps the back key from closing it.
        setCancelable(false)
        initView()
        initEvent()
        changeDialogStyle()

    }
    /**
     * 调整dialog的大小和位置。
     */
    private fun changeDialogStyle() {
        val window: Window? = window
        val params = window?.attributes

        // 设置显示位置
        params?.gravity = Gravity.CENTER
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        params?.width = WindowManager.LayoutParams.MATCH_PARENT

        // Assigning the attributes back is what applies the edited gravity and size to the window.
        window?.attributes = params

    }

    /**
     * 条目在dialog中显示的内容
     */
    private fun initView() {
        closeRL = findViewById(R.id.rl_close)
        currentCustomerTV = findViewById(R.id.tv_current_customer)
        currentCommodityTV = findViewById(R.id.tv_current_commodity)
        currentCustomerTV!!.text = customerStr
        currentCommodityTV!!.text = commodityStr
    }

    /**
     * dialog中控件的事件监听。
     */
    private fun initEvent() {
        closeRL!!.setOnClickListener {
            this.dismiss()
            if (onClickBottomListener != null) {
                onClickBottomListener?.onCancelClick()
            }
        }
    }

    /**
     * 向外暴露一个方法设置客户名称和商品名称
     */
    fun setCustomerAndCommodityName(customerStr:String, commodityStr:String) {
        // The views are looked up in onCreate, so this works only after the dialog has been shown
        // once; before that the null views make it throw.
        currentCustomerTV!!.text = customerStr
        currentCommodityTV!!.text = commodityStr
    }

    /**
     * 给自定义dialog设置接口方法事件。
     */
    fun setOnClickBottomListener(onClickBottomListener: OnClickBottomListener?): PricesPromptDialog {
        // Returns the dialog itself so the call can be chained; passing null leaves the close
        // click with nothing to notify.
        this.onClickBottomListener = onClickBottomListener
        return this
    }

    /**
     * 点击关闭按钮返回事件的接口
     */
    interface OnClickBottomListener {

        fun onCancelClick()
    }

}
