/*
 * Modal dialog for editing an order quantity. Callers configure it with the chained setNum and
 * setPosition calls, show it, and receive the checked count on confirm. onCreate inflates the
 * layout, binds the views, fills the edit field from num, wires the two buttons and sizes the
 * window. On confirm, the typed value is checked against quantity and, for type 1, against
 * minCount. It is then passed to OnClickBottomListener along with the stored first, second and
 * positionChild values. Neither button dismisses the dialog, so the listener decides when it
 * closes.
 */
package com.ixvetec.digitalpartner.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.ixvetec.digitalpartner.R
import com.ixvetec.modulebase.utils.ScreenUtils
import com.ixvetec.modulebase.utils.ToastKit

/**
 * 修改数量dialog
 */
class CommonCartDialog(context: Context?) : Dialog(context!!, R.style.EditCustomDialog) {
    private var onClickBottomListener: OnClickBottomListener? = null
    private var quantity = 0
    private var num = 0
    private var minCount = 0
    private var type = 0
    private var first = 0
    private var second = 0
    private var positionChild = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common_edit_cart)
        setCanceledOnTouchOutside(true)
        setCancelable(false)
        initView()
        refreshView()
        initEvent()
        changeLayoutParmas()
        changeDialogStyle()
    }

    private fun changeLayoutParmas() {
        val contantId = findViewById<LinearLayout>(R.id.constantId)
        // The cast requires constantId to sit directly inside a FrameLayout.
        val layoutParams = contantId.layoutParams as FrameLayout.LayoutParams
        // Each margin is 50/375 of the first value from ScreenUtils.getScreenSize, multiplied
        // before dividing to keep integer precision. For example, 1080 gives 50*1080/375 = 144 per
        // side and a width of 1080 - 288 = 792.
        layoutParams.leftMargin = 50 * ScreenUtils.getScreenSize(context)[0] / 375
        layoutParams.rightMargin = 50 * ScreenUtils.getScreenSize(context)[0] / 375
        layoutParams.width =
            ScreenUtils.getScreenSize(context)[0] - layoutParams.leftMargin - layoutParams.rightMargin
        contantId.layoutParams = layoutParams
    }

    private fun changeDialogStyle() {
        window?.let { window ->
            val lp: WindowManager.LayoutParams? = window.attributes
            lp?.gravity = Gravity.CENTER
            lp?.height = WindowManager.LayoutParams.MATCH_PARENT
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = lp
        }
    }

    private fun initEvent() {
        tv_agree!!.setOnClickListener {
            // Clicks do nothing while no listener is set.
            if (onClickBottomListener != null) {
                if (edit?.text.toString().isEmpty()) {
                    ToastKit.showShort(context, "请输入订购数量")
                    return@setOnClickListener
                }
                val count: Int = Integer.parseInt(edit?.text.toString())
                // Over-stock input only warns here. It is clamped below, after the type 1 minimum
                // check, which can still reject it.
                if (count > quantity) {
                    ToastKit.showShort(context, "该商品只剩${quantity}件")
                }
                // Only type 1, set through the four-argument setNum, enforces minCount. A value
                // that is too small clears the field and stops without calling the listener.
                if (type == 1) {
                    if (count < minCount) {
                        ToastKit.showShort(context, "请输入大于最低数量")
                        edit?.setText("")
                        return@setOnClickListener
                    }
                }
                val positiveInt: Int
                // Example with quantity 5, minCount 2 and type 1: typing 8 warns and sends 5,
                // typing 3 sends 3, and typing 1 clears the field and sends nothing.
                positiveInt = if (count > quantity) {
                    quantity
                } else {
                    Integer.parseInt(edit?.text.toString())
                }
                onClickBottomListener!!.onPositiveClick(
                    positiveInt, first, second, positionChild
                )
            }
        }
        tv_disagree!!.setOnClickListener {
            if (onClickBottomListener != null) {
                onClickBottomListener!!.onNegtiveClick()
            }

        }
    }

    /**
     * Resets the field to num and moves the cursor to the end. Because show calls this again, an
     * unconfirmed edit is replaced by num each time the dialog reappears, and setNum calls made
     * after creation take effect on the next show.
     */
    private fun refreshView() {
        edit?.setText(num.toString())
        edit?.text?.length?.let { edit?.setSelection(it) }

    }

    fun setPosition(firsts: Int, seconds: Int, positionChild: Int) {
        first = firsts
        second = seconds
        this.positionChild = positionChild
    }

    /**
     * Changes only first; second and positionChild keep whatever values were set before.
     */
    fun setPosition(position: Int) {
        first = position
    }

    override fun show() {
        super.show()
        refreshView()
    }

    fun setOnClickBottomListener(onClickBottomListener: OnClickBottomListener?): CommonCartDialog {
        this.onClickBottomListener = onClickBottomListener
        return this
    }

    private var tv_disagree: TextView? = null
    private var tv_agree: TextView? = null

    private var edit: AppCompatEditText? = null

    private fun initView() {
        tv_disagree = findViewById<TextView>(R.id.tv_disagree)
        tv_agree = findViewById<TextView>(R.id.tv_agree)

        edit = findViewById<AppCompatEditText>(R.id.edit)
    }

    /**
     * Leaves minCount and type untouched, so a dialog given type 1 earlier keeps enforcing its
     * minimum.
     */
    fun setNum(nums: Int, quantitys: Int): CommonCartDialog {
        this.quantity = quantitys
        this.num = nums
        return this
    }

    fun setNum(nums: Int, quantitys: Int, minCounts: Int, types: Int): CommonCartDialog {
        this.num = nums
        this.quantity = quantitys
        this.minCount = minCounts
        this.type = types
        return this
    }

    interface OnClickBottomListener {
        fun onPositiveClick(count: Int, first: Int, seconds: Int, positionChild: Int)
        fun onNegtiveClick()
    }
}
