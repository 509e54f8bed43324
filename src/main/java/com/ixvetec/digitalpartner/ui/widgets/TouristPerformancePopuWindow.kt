/*
 * A dropdown filter panel for performance data, with a grid of preset date ranges, start and end
 * date pickers, and an optional category and brand area. Callers build it, chain setters such as
 * setClassData, setBrandData or setBrandAutoAndThirdData, setOpen and setHasChoice, then call
 * showLocation. Taps on presets, pickers and lists only update shared fields: strStart, strEnd,
 * getStart, getEnd, type, str, brandBean and classificationBean. Tapping confirm passes those
 * fields to OnConfirmListener and dismisses the panel. Load the category and brand lists before
 * confirming, resetting or calling setHBT with the area open, because those paths read index 0 and
 * use non-null assertions on the selections.
 */
package com.ixvetec.digitalpartner.ui.widgets

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.TouristBrandListBean
import com.ixvetec.digitalpartner.databinding.ItemPopuwindowTouristBinding
import com.ixvetec.digitalpartner.interface_.OnCancelListener
import com.ixvetec.digitalpartner.interface_.OnClickDayListener
import com.ixvetec.digitalpartner.ui.adapter.ADA_PopChoiceBrand
import com.ixvetec.digitalpartner.ui.adapter.ADA_PopChoiceClassification
import com.ixvetec.digitalpartner.ui.adapter.ADA_PopChoiceDate
import com.ixvetec.digitalpartner.utils.DialogUtil
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.utils.ScreenUtils
import com.ixvetec.modulebase.utils.TimeHelper
import com.ixvetec.modulebase.utils.showToast

/**
 * Describe: 业绩筛选弹窗
 */
class TouristPerformancePopuWindow(var context: Context, height: Int) : View.OnClickListener {
    /**
     * Every use goes through ?., so if binding is null all view wiring and label updates are
     * skipped.
     */
    var binding: ItemPopuwindowTouristBinding? = null
    lateinit var popuWindow: PopupWindow
    var listener: OnConfirmListener? = null
    lateinit var dateAdapter: ADA_PopChoiceDate
    lateinit var brandAdapter: ADA_PopChoiceBrand
    lateinit var classificationAdapter: ADA_PopChoiceClassification
    /**
     * Inflated with no parent. It is the popup's content and also the view handed to the date
     * click listener by setHasChoice.
     */
    var view: View = LayoutInflater.from(context).inflate(R.layout.item_popuwindow_tourist, null)

    /**
     * strStart and strEnd are what confirm hands to the listener. getStart and getEnd are returned
     * by getStart() and getEnd() and build the custom-range label. Both pairs start at the month
     * start through now, matching the preselected 本月 cell.
     */
    var strStart: String = TimeHelper.transferLongToDateYMD(TimeHelper.getTimeOfMonthStart())
    var strEnd: String = TimeHelper.transferLongToDateYMD(System.currentTimeMillis())
    var getStart: String = TimeHelper.transferLongToDateYMD(TimeHelper.getTimeOfMonthStart())
    var getEnd: String = TimeHelper.transferLongToDateYMD(System.currentTimeMillis())//结束时间

    //带品牌 分类
    private var cancelListener: OnCancelListener? = null //取消监听
    /**
     * Gates the end-date picker. Tapping the start picker or calling setAutoTime sets it; a preset
     * tap or reset clears it.
     */
    var isClickDate: Boolean = false
    private var isOpen: Boolean = false
    /**
     * When true, brand taps read from the list chosen by hbtType instead of always from brandList.
     */
    var isHBTData: Boolean = false
    var brandBean: TouristBrandListBean? = null
    var classificationBean: String? = null

    /**
     * Backs the five-cell date grid, so index 4 is the default 本月.
     */
    var listDate: List<String> = arrayListOf("全部", "今天", "昨天", "本周", "本月")
    var classDate: List<String> = arrayListOf("全部", "今天", "昨天", "7天", "30天")
    /**
     * Label sent to the listener: the preset name, or "getStart-getEnd" for a custom range.
     */
    var str: String = "本月"
    var strClass: String = "分类"
    /**
     * Encodes the date choice as the preset position plus one (1–5), or 6 for a custom range.
     * Example: tapping 昨天 at position 2 gives type 3. The default 5 matches 本月.
     */
    var type = 5
    /**
     * brandList, proprietaryList and thirdList are the three sources the brand grid can show;
     * hbtType records which one is in the adapter.
     */
    var brandList: MutableList<TouristBrandListBean> = ArrayList()
    var proprietaryList: MutableList<TouristBrandListBean> = ArrayList()
    var thirdList: MutableList<TouristBrandListBean> = ArrayList()
    var classList: MutableList<String> = ArrayList()

    init {
        binding = DataBindingUtil.bind(view)
        // Full screen width and the height given to the constructor.
        popuWindow = PopupWindow(view, ScreenUtils.getDisplayMetrics(context).widthPixels, height)
        popuWindow.isOutsideTouchable = true //设置弹窗点击外部，弹窗消失

        dateAdapter = ADA_PopChoiceDate(R.layout.item_popuwindow_choice_date)
        binding?.let {
            // Five columns, so all five presets fit in one row.
            RecycleViewMangerUtil.setRecycleViewGrid(it.rvDate, context, 5, dateAdapter)
            //设置默认为本月
            dateAdapter.setPosition(listDate.size - 1)
            dateAdapter.setNewData(listDate)
            //各按钮监听
            it.tvReset.setOnClickListener(this)
            it.tvConfirm.setOnClickListener(this)
            it.tvStart.setOnClickListener(this)
            it.tvEnd.setOnClickListener(this)
            it.llBg.setOnClickListener(this)
        }

        // Handles a preset tap. setHasChoice also calls it directly to preselect a preset.
        dateAdapter.setOnItemClickListener { adapter, view, position ->
            when (position) {
                0 -> {//全部
                    // 全部 sets all four bounds to empty strings rather than to dates.
                    strStart = ""
                    strEnd = ""
                    getStart = ""
                    getEnd = ""
                }
                1 -> {//今天
                    strStart = TimeHelper.transferLongToDateYMD(System.currentTimeMillis())
                    getStart = TimeHelper.transferLongToDateYMDPoint(System.currentTimeMillis())
                    strEnd = TimeHelper.transferLongToDateYMD(System.currentTimeMillis())
                    getEnd = TimeHelper.transferLongToDateYMDPoint(System.currentTimeMillis())
                }
                2 -> {//昨天
                    // Now minus 86,400,000 ms, used for both ends, so the range covers one day.
                    strStart = TimeHelper.transferLongToDateYMD(System.currentTimeMillis() - 24 * 60 * 60 * 1000)
                    getStart = TimeHelper.transferLongToDateYMDPoint(System.currentTimeMillis() - 24 * 60 * 60 * 1000)
                    strEnd = TimeHelper.transferLongToDateYMD(System.currentTimeMillis() - 24 * 60 * 60 * 1000)
                    getEnd = TimeHelper.transferLongToDateYMDPoint(System.currentTimeMillis() - 24 * 60 * 60 * 1000)
                }
                3 -> {//本周
                    // Starts one day after the value from TimeHelper.getTimeOfWeekStart. getStart
                    // uses a different formatter here than in the other presets.
                    strStart = TimeHelper.transferLongToDateYMD(TimeHelper.getTimeOfWeekStart() + 24 * 60 * 60 * 1000)
                    getStart = TimeHelper.transferLongToDateOne(TimeHelper.getTimeOfWeekStart() + 24 * 60 * 60 * 1000)
                    strEnd = TimeHelper.transferLongToDateYMD(System.currentTimeMillis())
                    getEnd = TimeHelper.transferLongToDateYMDPoint(System.currentTimeMillis())
                }
                4 -> {//本月
                    strStart = TimeHelper.transferLongToDateYMD(TimeHelper.getTimeOfMonthStart())
                    getStart = TimeHelper.transferLongToDateYMDPoint(TimeHelper.getTimeOfMonthStart())
                    strEnd = TimeHelper.transferLongToDateYMD(System.currentTimeMillis())
                    getEnd = TimeHelper.transferLongToDateYMDPoint(System.currentTimeMillis())
                }
            }
            // Example: 本周 at position 3 gives type 4.
            type = position + 1
            // Dropping custom-range state and restoring the picker placeholders means the end
            // picker needs a new start date first.
            isClickDate = false
            clearText()
            str = listDate[position]
            dateAdapter.setPosition(position)
            dateAdapter.notifyDataSetChanged()
        }

        // isOpen is still false at this point, so the category and brand area's visibility is set
        // later by setOpen.
        if (isOpen) {
            binding?.llClassOrBrand?.let {
                it.visibleOrGone(isOpen)
            }
        }
        brandAdapter = ADA_PopChoiceBrand(R.layout.item_supplier_category_or_brand)
        binding?.let {
            val divider = LinearItemDecoration(context).color(ContextCompat.getColor(context, R.color.color_FFFFFF))
                .height(15f)
                .margin(7.5f, 7.5f)
                .itemOffsets(7.5f, 7.5f)
            it.rvBrand.addItemDecoration(divider)
            //流式布局
            it.rvBrand.layoutManager = PersistentStaggeredGridLayoutManager(4)
            it.rvBrand.adapter = brandAdapter
            //品牌
            brandAdapter.setNewData(brandList)
        }
        //点击监听
        brandAdapter.setOnItemClickListener { adapter, view, position ->
            if (isHBTData) {
                when (hbtType) {
                    0 -> {
                        brandBean = brandList[position]
                    }
                    1 -> {
                        brandBean = proprietaryList[position]
                    }
                    else -> {
                        brandBean = thirdList[position]
                    }
                }
            } else {
                brandBean = brandList[position]
            }
            // setPosition moves the highlight and notifyDataSetChanged redraws the grid.
            brandAdapter.setPosition(position)
            brandAdapter.notifyDataSetChanged()
        }

        classificationAdapter = ADA_PopChoiceClassification(R.layout.item_supplier_category_or_brand)
        binding?.let {
            val divider = LinearItemDecoration(context).color(ContextCompat.getColor(context, R.color.color_FFFFFF))
                .height(15f)
                .margin(7.5f, 7.5f)
                .itemOffsets(7.5f, 7.5f)
            it.rvClassification.addItemDecoration(divider)
            it.rvClassification.layoutManager = PersistentStaggeredGridLayoutManager(4)
            it.rvClassification.adapter = classificationAdapter
            //分类
            classificationAdapter.setNewData(classList)
        }
        //点击监听
        classificationAdapter.setOnItemClickListener { adapter, view, position ->
            if (isHBTData) {
                // Categories are matched by their literal text. Picking 自营 or 第三方 while its list is
                // empty returns early and leaves every selection unchanged.
                if ("全部" == classList[position]) {
                    hbtType = 0
                    // Index 0 is the 全部 entry inserted by setBrandData or
                    // setBrandAutoAndThirdData.
                    brandBean = brandList[0]
                    brandAdapter.setNewData(brandList)
                } else if ("自营" == classList[position]) {
                    if (proprietaryList.isEmpty()) {
                        return@setOnItemClickListener
                    }
                    hbtType = 1
                    brandBean = proprietaryList[0]
                    brandAdapter.setNewData(proprietaryList)
                } else if ("第三方" == classList[position]) {
                    if (thirdList.isEmpty()) {
                        return@setOnItemClickListener
                    }
                    hbtType = 2
                    brandBean = thirdList[0]
                    brandAdapter.setNewData(thirdList)
                }
                // Switching categories resets the brand highlight to the first entry of the newly
                // shown list.
                classificationBean = classList[position]
                classificationAdapter.setPosition(position)
                brandAdapter.setPosition(0)
                brandAdapter.notifyDataSetChanged()//品牌 刷新
                classificationAdapter.notifyDataSetChanged()//分类 刷新
            } else {
                classificationBean = classList[position]
                classificationAdapter.setPosition(position)
                classificationAdapter.notifyDataSetChanged()//分类 刷新
            }
        }
    }

    fun getStart(): String {
        return getStart
    }

    fun getEnd(): String {
        return getEnd
    }

    fun dismiss() {
        if (popuWindow != null) {
            popuWindow.dismiss()
        }
    }

    /**
     * Anchors the popup directly below the view, with no offset.
     */
    fun showLocation(view: View): TouristPerformancePopuWindow {
        popuWindow.showAsDropDown(view, 0, 0)//位置
        return this
    }

    fun setHasChoice(datePosition: Int, brandPosition: Int, classPosition: Int): TouristPerformancePopuWindow {
        // A preset datePosition (0–4) is chosen as a tap on it would, with its dates; any other
        // leaves the date selection untouched. classPosition or brandPosition 1 leaves that adapter
        // untouched.
        if (datePosition in listDate.indices) {
            dateAdapter.onItemClickListener?.onItemClick(dateAdapter, view, datePosition)
        }
        if (classPosition != 1) {
            classificationAdapter.setPosition(classPosition)
            // getOrNull means an out-of-range position still moves the highlight but keeps the
            // previous classificationBean. The brand branch below works the same way.
            classList.getOrNull(classPosition)?.let { classificationBean = it }
            classificationAdapter.notifyDataSetChanged()
        }
        if (brandPosition != 1) {
            brandAdapter.setPosition(brandPosition)
            shownBrandList().getOrNull(brandPosition)?.let { brandBean = it }
            brandAdapter.notifyDataSetChanged()
        }
        return this
    }

    //每次刷新带品牌的
    fun setBrandData(brandData: List<TouristBrandListBean>): TouristPerformancePopuWindow {
        brandList.clear()
        // The cast makes the caller's list itself become brandList, with no copy. The 全部 insert
        // below therefore also changes the caller's list, and the next call's clear() empties it.
        // Example: three brands give four entries, with 全部 at index 0.
        brandList = brandData as MutableList<TouristBrandListBean>
        val bean = TouristBrandListBean("", "全部", -1)
        brandList.add(0, bean)
        // Selection resets to 全部 each time data is loaded.
        brandBean = brandList[0]
        brandAdapter.setNewData(brandList)
        return this
    }
    //每次刷新带品牌的（自营和第三方）
    var hbtType = 0
    /**
     * Only brandList gets a 全部 entry prepended; the proprietary and third lists are kept as given.
     * hbtType is not reset here.
     */
    fun setBrandAutoAndThirdData(
        brandData: List<TouristBrandListBean>,
        thirdList: List<TouristBrandListBean>,
        proList: List<TouristBrandListBean>
    ): TouristPerformancePopuWindow {
        brandList.clear()
        this.thirdList.clear()
        proprietaryList.clear()
        brandList = brandData as MutableList<TouristBrandListBean>
        this.thirdList = thirdList as MutableList<TouristBrandListBean>
        proprietaryList = proList as MutableList<TouristBrandListBean>
        val bean = TouristBrandListBean("", "全部", -1)
        brandList.add(0, bean)
        brandBean = brandList[0]
        brandAdapter.setNewData(brandList)
        return this
    }
    /**
     * The category list is taken by reference and its first entry becomes the selection, so an
     * empty classData throws at classData[0].
     */
    fun setClassData(classData: List<String>): TouristPerformancePopuWindow {
        classList.clear()
        classList = classData as MutableList<String>
        classificationBean = classData[0]
        classificationAdapter.setNewData(classList)
        return this
    }

    //设置分类选择 名字
    fun setClassText(strClasses: String): TouristPerformancePopuWindow {
        strClass = strClasses
        binding?.let {
            it.tvClass?.text = strClass
        }
        return this
    }

    /**
     * Besides showing or hiding the category and brand area, this decides which listener method
     * confirm calls and whether reset restores those selections.
     */
    fun setOpen(open: Boolean): TouristPerformancePopuWindow {
        isOpen = open
        binding?.llClassOrBrand?.let {
            it.visibleOrGone(isOpen)
        }
        return this
    }

    /**
     * Matches by exact text and stops at the first hit. Names that match nothing leave that
     * selection unchanged. Brands are searched only in brandList, whatever hbtType is.
     */
    fun setHBT(isHBT:Boolean,brandName: String, className: String):TouristPerformancePopuWindow{
        isHBTData=isHBT
        for (i in brandList.indices) {
            if (brandName == brandList[i].brandName) {
                brandBean = brandList[i]
                brandAdapter.setPosition(i)//品牌
                brandAdapter.notifyDataSetChanged()//品牌 刷新
                break
            }
        }
        for (j in classList.indices) {
            if (className == classList[j]) {
                classificationBean = classList[j]
                classificationAdapter.setPosition(j)//分类
                classificationAdapter.notifyDataSetChanged()//分类 刷新
                break
            }
        }
        return this
    }

    //传入指定时间， 不需要传入相对时间。
    fun setAutoTime(strStart: String, strEnd: String): TouristPerformancePopuWindow {
        // -1 highlights no preset cell.
        dateAdapter.setPosition(-1)
        dateAdapter.notifyDataSetChanged()
        binding?.tvStart?.text = strStart
        binding?.tvEnd?.text = strEnd
        // Confirming keeps this range until another is chosen.
        this.strStart = strStart
        this.strEnd = strEnd
        getStart = strStart.trim()
        getEnd = strEnd.trim()
        // type 6 makes confirm build the label from getStart and getEnd, and isClickDate lets the
        // end picker open.
        type = 6
        isClickDate = true
        return this
    }

    val isShowing: Boolean get() {
        if (popuWindow == null) {
            return false
        }
        return if (popuWindow.isShowing) {
            true
        } else {
            false
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Reset returns to the 本月 defaults. With the area open, it also restores the full
            // brand list and the first category. This reads index 0, so both lists must be
            // non-empty.
            R.id.tv_reset -> {
                type = 5
                strStart = TimeHelper.transferLongToDateYMD(TimeHelper.getTimeOfMonthStart())
                strEnd = TimeHelper.transferLongToDateYMD(System.currentTimeMillis())
                getStart = TimeHelper.transferLongToDateYMD(TimeHelper.getTimeOfMonthStart())
                getEnd = TimeHelper.transferLongToDateYMD(System.currentTimeMillis())
                str = "本月"//默认为本月
                isClickDate = false
                dateAdapter.setPosition(listDate.size - 1)
                dateAdapter.notifyDataSetChanged()
                clearText()
                if (isOpen) {
                    hbtType = 0
                    brandAdapter.setNewData(brandList)
                    brandBean = brandList[0]
                    brandAdapter.setPosition(0)
                    brandAdapter.notifyDataSetChanged()//品牌 刷新

                    classificationBean = classList[0]
                    classificationAdapter.setPosition(0)
                    classificationAdapter.notifyDataSetChanged()//分类 刷新
                }
            }
            R.id.tv_confirm -> {
                if (!isOpen) {
                    // Only a custom range has type above 5. Example: getStart "A" and getEnd "B"
                    // give the label "A-B".
                    if (type > 5) {
                        str = ("$getStart-$getEnd")
                    }
                    // Arguments go end first, then start, in the order the interface declares.
                    listener?.confirmListener(strEnd, strStart,type, str)
                } else {
                    if (type > 5) {
                        str = ("$getStart-$getEnd")
                    }
                    listener?.confirmClassOrBrandListener(
                        strEnd,
                        strStart,
                        type, brandBean!!, classificationBean!!, str
                    )
                }
                dismiss()
            }
            R.id.tv_start -> {
                // Set as soon as the start picker is tapped, before a date is picked.
                isClickDate = true
                DialogUtil.showDateChoice(context, object : OnClickDayListener {
                    override fun getDayListener(year: Int, month: Int, dayOfMonth: Int) {
                        binding?.let {
                            it.tvStart?.text =  TimeHelper.getFormatDatePoint(year, month, dayOfMonth).toString()
                        }
                        // strStart uses getFormatDate, while the label and getStart use
                        // getFormatDatePoint.
                        strStart =  TimeHelper.getFormatDate(year, month, dayOfMonth).toString()
                        getStart =  TimeHelper.getFormatDatePoint(year, month, dayOfMonth).toString()
                        type = 6
                        dateAdapter.setPosition(-1)
                        dateAdapter.notifyDataSetChanged()
                        Log.e("TAG", "getDayListener: $strStart")
                    }
                })

            }
            R.id.tv_end -> {
                // The end picker stays closed until a start picker tap or setAutoTime has set
                // isClickDate.
                if (!isClickDate) {
                    "请先选择开始日期".showToast(context)
                    return
                }
                DialogUtil.showDateChoice(context, object : OnClickDayListener {
                    override fun getDayListener(year: Int, month: Int, dayOfMonth: Int) {
                        binding?.let {
                            it.tvEnd?.text = TimeHelper.getFormatDatePoint(year, month, dayOfMonth).toString()
                        }
                        strEnd =  TimeHelper.getFormatDate(year, month, dayOfMonth).toString()
                        getEnd =  TimeHelper.getFormatDatePoint(year, month, dayOfMonth).toString()
                        type = 6
                        dateAdapter.setPosition(-1)
                        dateAdapter.notifyDataSetChanged()
                    }
                })
            }
            // A tap on the background outside the panel notifies cancelListener before dismissing.
            R.id.ll_bg -> {
                if (cancelListener != null) {
                    cancelListener?.cancel()
                }
                dismiss()
            }
        }
    }

    /**
     * confirmListener is used when the category and brand area is closed, and
     * confirmClassOrBrandListener when it is open.
     */
    interface OnConfirmListener {
        fun confirmListener(strEnd: String, strStart: String,type:Int, today: String)
        fun confirmClassOrBrandListener(
            strEnd: String, strStart: String,type:Int,
            brandBean: TouristBrandListBean, classificationBean: String, strDay: String
        )
    }

    fun setOnConfirmListener(listeners: OnConfirmListener): TouristPerformancePopuWindow {
        listener = listeners
        return this
    }
    fun setCancelListener(listeners: OnCancelListener): TouristPerformancePopuWindow {
        cancelListener = listeners
        return this
    }

    /**
     * Returns the list that backs the brand grid, using the same choice as the brand click
     * handler, so setHasChoice resolves positions against what is displayed.
     */
    private fun shownBrandList(): List<TouristBrandListBean> {
        if (!isHBTData) return brandList
        return when (hbtType) {
            0 -> brandList
            1 -> proprietaryList
            else -> thirdList
        }
    }

    /**
     * Restores the placeholder text on both date pickers after a preset tap or reset.
     */
    private fun clearText() {
        binding?.let {
            it.tvStart?.text = "选择开始日期"
            it.tvEnd?.text = "选择结束日期"
        }
    }
}
