/*
 * Confirmation dialog for switching a goods item to another price scheme. setChangePriceText
 * stores the scheme name, goods name and scheme id. refreshView runs in onCreate and again after
 * each show, and turns these into a message with both names highlighted. The confirm button hands
 * the stored id to OnClickBottomListener and leaves dismissal to the listener, while the cancel
 * button only dismisses. The content gets side margins of 50/375 of the screen width inside a
 * full-screen window.
 */
package com.ixvetec.digitalpartner.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ixvetec.digitalpartner.R
import com.ixvetec.modulebase.utils.ScreenUtils

class ChangePriceSchemeDialog(context: Context) : Dialog(context, R.style.CustomDialog) {
    private var negtiveTv: TextView? = null
    private var positiveTv: TextView? = null
    private var textTv: TextView? = null
    private var priceSchemeName = ""
    private var goodsName = ""
    private var id = ""
    /**
     * Button labels default to the agree and disagree strings; refreshView skips any label that is
     * empty.
     */
    private var negtiveText=context.getString(R.string.str_disagree)
    private var positiveText=context.getString(R.string.str_agree)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_change_price_scheme_layout)
        setCanceledOnTouchOutside(true)
        // This overrides the cancelable flag that the line above turned on, so neither the back
        // press nor an outside touch closes the dialog.
        setCancelable(false)
        initView()
        refreshView()
        initEvent()
        changeLayoutParmas()
        changeDialogStyle()
    }

    private fun changeLayoutParmas() {
        val layout = findViewById<LinearLayout>(R.id.constantId)
        val layoutParams: ViewGroup.LayoutParams = layout.layoutParams
        val params = layoutParams as FrameLayout.LayoutParams
        params.leftMargin = ScreenUtils.getScreenSize(context).get(0) * 50 / 375
        params.rightMargin = ScreenUtils.getScreenSize(context).get(0) * 50 / 375
        params.width = ScreenUtils.getScreenSize(context).get(0) - params.leftMargin - params.rightMargin
        layout.layoutParams = params
    }

    private fun changeDialogStyle() {
        val window = window
        val attributes = window?.attributes
        attributes?.gravity = Gravity.CENTER
        attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = attributes
    }

    private fun initEvent() {
        positiveTv!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Does not dismiss; the listener receives the scheme id from setChangePriceText,
                // or an empty string if that was never called.
                if (onClickBottomListener != null) onClickBottomListener!!.onPositiveClick(id)
            }
        })
        negtiveTv!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Cancel closes the dialog without notifying the listener, which has no cancel
                // callback.
                dismiss()
            }
        })
    }

    private fun refreshView() {
        if (negtiveText!="")
            negtiveTv?.setText(negtiveText)
        if (positiveText!="")
            positiveTv?.setText(positiveText)
        // Without a goods name the text view keeps its layout text, so setChangePriceText must run
        // before show for the message to appear.
        if (goodsName == "")
            return
        // With goods "X" and scheme "Y" the result reads 您正在切换价格方案，切换后(X)将按:(Y)执行, where "X)" and
        // "Y" carry the color_FF7400 span.
        val builder: SpannableStringBuilder = SpannableStringBuilder()
        builder.append(SpannableString("您正在切换价格方案，切换后("))
        // The closing bracket is part of the coloured span, while the scheme name's brackets stay
        // plain text.
        var goodsSpan :Spannable= SpannableString(goodsName+")")
        goodsSpan.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this.context,
                    R.color.color_FF7400
                )
            ), 0, goodsSpan.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(goodsSpan)
        builder.append(SpannableString("将按:("))
        var priceSpan=SpannableString(priceSchemeName)
        priceSpan.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this.context,
                    R.color.color_FF7400
                )
            ), 0, priceSpan.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(priceSpan)
        builder.append(SpannableString(")执行"))


        textTv?.setText(builder)
    }

    override fun show() {
        super.show()
        refreshView()
    }

    private fun initView() {
        negtiveTv = findViewById(R.id.tv_disagree)
        positiveTv = findViewById(R.id.tv_agree)
        textTv = findViewById(R.id.tv_text)

    }


     /**
      * Only stores the values; they reach the view when onCreate or show calls refreshView.
      */
     fun setChangePriceText(priceName: String, goodName: String, ids: String):ChangePriceSchemeDialog {
        priceSchemeName = priceName
        goodsName = goodName
        id = ids
        return this;
    }

    interface OnClickBottomListener {
        /**
         * 点击确定按钮事件
         */
        fun onPositiveClick(schemeId: String)
    }
  fun  setOnClickBottomListener(onClickBottomListener: OnClickBottomListener?) :ChangePriceSchemeDialog{
        this.onClickBottomListener = onClickBottomListener
        return this;
    }
    /**
     * Public, so it can also be assigned directly instead of through the chained setter.
     */
    var onClickBottomListener: OnClickBottomListener? = null
}
