/*
 * Bottom-anchored dialog that lists freight rule entries in a vertical RecyclerView. onCreate
 * inflates the layout and installs a touch listener that dismisses on a tap above the content. It
 * also makes the window full size with a slide animation and builds the adapter over the dialog's
 * own list. setData replaces that list's contents and notifies the adapter, so the adapter keeps
 * working on the same list instance.
 */
package com.ixvetec.digitalpartner.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.home.HomeDetailFreightBean
import com.ixvetec.digitalpartner.ui.adapter.home.FreightRuleAdapter

class FreightRuleDialog(context: Context?) : Dialog(context!!, R.style.NoTitleDialog) {

    private var rv: RecyclerView? = null
    private lateinit var adapter: FreightRuleAdapter
    private val data = mutableListOf<HomeDetailFreightBean.ConfigBean>()
    private var ivClose: AppCompatImageView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view =
            LayoutInflater.from(context).inflate(R.layout.dialog_freight_rule, null)
        setContentView(view)
        //点击窗口外部消失
        view.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    val ll = findViewById<LinearLayout>(R.id.ll)
                    val ll_height =
                        ll.top

                    //获取触摸坐标Y,判断是否在内容区域之上
                    val y = event.y.toInt()
                    // A release whose y lies above the top edge of ll, the content block,
                    // dismisses the dialog; releases on or below that edge do not.
                    if (y < ll_height) {
                        dismiss()
                    }
                }
            }
            // Returning true consumes every touch on the root view.
            true
        }
        //设置窗口的大小及位置
        val window = window
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.BOTTOM
        //去除窗口内边距
        window.decorView.setPadding(0, 0, 0, 0)
        window.setWindowAnimations(R.style.down_in_and_out_anim)

        initView()
        refreshView()
        initEvent()
    }

    private fun initEvent() {
        ivClose?.setOnClickListener {
            dismiss()
        }
    }


    private fun refreshView() {

    }

    override fun show() {
        super.show()
        refreshView()
    }

    private fun initView() {
        rv = findViewById(R.id.rv_freight_rule)
        ivClose = findViewById(R.id.iv_close)
        adapter = FreightRuleAdapter(data, context)
        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rv?.layoutManager = manager
        rv?.adapter = adapter
    }

    /**
     * adapter is assigned only in initView during onCreate, so this requires the dialog to have
     * been shown once. The entries are copied into data, so later changes to datas do not reach
     * the dialog.
     */
    fun setData(datas: MutableList<HomeDetailFreightBean.ConfigBean>) {
        data.clear()
        data.addAll(datas)
        adapter.notifyDataSetChanged()
    }
}
