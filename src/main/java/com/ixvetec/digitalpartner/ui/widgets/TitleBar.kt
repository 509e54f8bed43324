/*
 * A custom title bar that inflates a fixed layout into itself, looks up its child views and
 * configures them from the TitleBar attributes read at construction. Only the two-argument
 * constructor runs init, so a bar built with the other constructors has null child references and
 * every getter returns null. Callers reach the children through the read-only properties, and
 * reading leftTx also makes the left text visible.
 */
package com.ixvetec.digitalpartner.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.BaseActivity

import kotlin.math.roundToInt

class TitleBar : RelativeLayout {
    private var backImageView: ImageView? = null
    private var titleBgView: View? = null
    private var leftTxView: TextView? = null
    private var rightTxView: TextView? = null
    private var rightPading = 0f
    private var centerTxView: TextView? = null
    private var rightImageView: ImageView? = null

    constructor(context: Context?) : super(context)
    /**
     * This is the only constructor that inflates the layout and applies attributes, which is the
     * one used when the bar is declared in XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun init(context: Context, attrs: AttributeSet) {
        val view = inflate(context, R.layout.layout_custom_titlebar_layout, this)
        backImageView = view.findViewById(R.id.btn_back)
        titleBgView = view.findViewById(R.id.title_bg)
        centerTxView = view.findViewById(R.id.custom_title_centerTx)
        leftTxView = view.findViewById(R.id.custom_title_leftTx)
        rightTxView = view.findViewById(R.id.custom_title_rightTx)
        rightImageView = view.findViewById(R.id.btn_right)

        //获取TitleBar中定义的属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        // Attributes are read by raw index, so each number must match its position in the
        // R.styleable.TitleBar array, or values land on the wrong view.
        val centerText = typedArray.getString(0)
        val leftText = typedArray.getString(3)
        val rightText = typedArray.getString(6)
        // The dimension comes back in pixels and is rounded for the drawable padding, so 7.6px
        // becomes 8.
        rightPading = typedArray.getDimension(5, 0f)
        val textColor = typedArray.getColor(
            7,
            ContextCompat.getColor(context, R.color.color_303333)
        )
        // The back button is shown unless the attribute is explicitly set to false.
        val isShowBack = typedArray.getBoolean(1, true)
        val backDrawable = typedArray.getDrawable(2)
        val rightImageDrawable = typedArray.getDrawable(4)
        centerTxView!!.text = centerText
        leftTxView!!.text = leftText
        rightTxView!!.text = rightText
        rightTxView!!.compoundDrawablePadding = rightPading.roundToInt()
        rightTxView!!.setTextColor(textColor)
        backImageView!!.visibility = if (isShowBack) {
            VISIBLE
        } else {
            GONE
        }
        // With no right image attribute, the right image view is removed from layout.
        if (rightImageDrawable != null) {
            rightImageView!!.setImageDrawable(rightImageDrawable)
        } else {
            rightImageView!!.visibility = GONE
        }
        // Without a custom drawable, the back icon set in the layout stays.
        if (backDrawable != null) {
            backImageView!!.setImageDrawable(backDrawable)
        }
        backImageView!!.setOnClickListener {
            // Tapping back finishes the host screen only when the context is a BaseActivity;
            // otherwise the tap does nothing.
            if (context is BaseActivity) {
                val baseActivity = context as BaseActivity
                baseActivity.finish()
            }
        }
        // Recycle only after the last read, since the array can't be used afterwards.
        typedArray.recycle()
    }

    val leftTx: TextView?
        get() {
            // Reading this property has a side effect: it makes the left text visible.
            leftTxView?.visibleOrGone(true)
            return leftTxView
        }
    val backImage: ImageView?
        get() = backImageView
    val rightTx: TextView?
        get() = rightTxView
    val centerTx: TextView?
        get() = centerTxView
    val rightImage: ImageView?
        get() = rightImageView
    val titleBg: View?
        get() = titleBgView

    /**
     * 倍数变化
     */
    fun clickToLarge(mClickImageView: ImageView) {
        mClickImageView.isFocusableInTouchMode = true
        // The animation starts only on ACTION_DOWN, and returning false lets the touch continue to
        // the view's normal click handling.
        mClickImageView.setOnTouchListener { v: View, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                v.startAnimation(
                    AnimationUtils.loadAnimation(
                        context, R.anim.normal_to_large
                    )
                )
            }
            false
        }
    }

    companion object {
        private const val TAG = "TitleBar"
    }
}
