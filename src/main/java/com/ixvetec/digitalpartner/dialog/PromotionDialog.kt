/*
 * Shows a bottom sheet of a product's promotion rules, with rebate, discount and gift sections;
 * the gift section also lists giveaway goods. setData only stores the promotions, and refreshView
 * reads them when the dialog is created and again on each show(), so data must be set before
 * showing. A tap above the content container or on the close icon dismisses the sheet. The gift
 * adapter is created in initView and must exist before refreshView runs.
 */
package com.ixvetec.digitalpartner.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.GoodsPromotion
import com.ixvetec.digitalpartner.bean.home.GoodsSendInfo
import com.ixvetec.digitalpartner.databinding.DialogPromotionRuleBinding
import com.ixvetec.digitalpartner.ui.adapter.home.PromotionGiftAdapter
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.visibleOrGone

class PromotionDialog(context: Context?) : Dialog(context!!, R.style.NoTitleDialog) {

    private lateinit var mBing: DialogPromotionRuleBinding
    private lateinit var adapter: PromotionGiftAdapter
    private var data: List<GoodsSendInfo> = mutableListOf()
    private var list: List<GoodsPromotion> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_promotion_rule, null)
        setContentView(view)
        // bind returns null when the view is not a data-binding layout, and the non-null assertion
        // then throws.
        mBing = DataBindingUtil.bind<DialogPromotionRuleBinding>(view)!!
        //处理点击灰色区域，弹窗取消
        view.setOnTouchListener { _, event ->
            if (event!!.action == MotionEvent.ACTION_UP) {
                val mContainerLL = findViewById<LinearLayout>(R.id.ll)
                if (event.y.toInt() < mContainerLL.top)
                    dismiss()
                true
            } else
                true
        }
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.BOTTOM
        window!!.decorView.setPadding(0, 0, 0, 0)
        window!!.setWindowAnimations(R.style.down_in_and_out_anim)

        // initView must come first because refreshView hands the gift list to the adapter created
        // there.
        initView()
        refreshView()
        initEvent()
    }

    private fun initEvent() {
        mBing.ivClose.setOnClickListener {
            dismiss()
        }
    }

    private fun refreshView() {
        // Each promotion fills the section for its type: 1 is rebate, 2 is discount and any other
        // value is gift. A later entry of the same type overwrites the earlier text, and each line
        // of activityInfoList is followed by CRLF.
        for (promotion in list) {
            if (promotion.activityType == 1)
                promotion.apply {
                    // For rebates, the text is filled only when show is true, whereas the discount
                    // and gift branches set their text and adapter data regardless and use show
                    // only for visibility.
                    if (show) {
                        mBing.llRebate.visibleOrGone(true)
                        val builder = StringBuilder()
                        for (s in activityInfoList) {
                            builder.append(s)
                            builder.append("\r\n")
                        }
                        mBing.tvRebate.text = builder
                    }
                }
            else if (promotion.activityType == 2) {
                promotion.apply {
                    if (show) mBing.llDiscount.visibleOrGone(true)
                    val builder = StringBuilder()
                    for (s in activityInfoList) {
                        builder.append(s)
                        builder.append("\r\n")
                    }
                    mBing.tvDiscount.text = builder
                }

            } else {
                promotion.apply {
                    if (show) {
                        mBing.llSend.visibleOrGone(true)
                        mBing.rvGift.visibleOrGone(true)
                    }
                    val builder = StringBuilder()
                    for (s in activityInfoList) {
                        builder.append(s)
                        builder.append("\r\n")
                    }
                    mBing.tvSend.text = builder
                    adapter.setNewData(giveawayGoodsList)
                }


            }

        }
    }

    override fun show() {
        // On the first call, super.show() creates the dialog, which already runs refreshView, so
        // this rebuild repeats it; later calls pick up a list replaced through setData.
        super.show()
        refreshView()
    }

    private fun initView() {
        adapter = PromotionGiftAdapter(data)
        RecycleViewMangerUtil.setRecycleViewLl(mBing.rvGift, context, 1, adapter)
        mBing.rvGift.isNestedScrollingEnabled = false
    }

    fun setData(datas: List<GoodsPromotion>) {
        list = datas
    }

}
