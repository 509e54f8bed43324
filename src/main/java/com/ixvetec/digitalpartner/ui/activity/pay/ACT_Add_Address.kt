/*
 * Screen for entering a shipping address, either as a new one (type 1) or by editing one passed in
 * the "data" extra (type 2); type, send and id take their values from intent extras. initData
 * fills the form and posts MSG_LOAD_DATA. The handler then starts one background thread that
 * parses province.json into three parallel lists and posts MSG_LOAD_SUCCESS, which unlocks the
 * region picker. The picker writes the chosen province, city and area into the form. The save
 * button checks the form, builds an AddressBean and hands it to the presenter, whose addAddress or
 * editDefaultAddress callback posts EventBus events and may close the screen.
 */
package com.ixvetec.digitalpartner.ui.activity.pay

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.google.gson.Gson
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.ProvincialCityBean
import com.ixvetec.digitalpartner.bean.pay.AddressBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.event.AddAddressEvent
import com.ixvetec.digitalpartner.event.EditAddressEvent
import com.ixvetec.digitalpartner.event.GetAddressEvent
import com.ixvetec.digitalpartner.presenter.contract.pay.PayContractNew
import com.ixvetec.digitalpartner.presenter.contract.pay.present.AddressPresent
import com.ixvetec.digitalpartner.ui.activity.login.ACT_WelcomeToJoinUs
import com.ixvetec.digitalpartner.ui.widgets.TitleBar
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.RegexToolsUtils
import com.ixvetec.modulebase.utils.StatusBarUtils
import com.ixvetec.modulebase.utils.ToastKit

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray

class ACT_Add_Address : MVPActivity<PayContractNew.addRess, AddressPresent>(), PayContractNew.addRess {

    /**
     * Assigned only by the save click; the addAddress callback posts this same instance, so it
     * relies on save having run first.
     */
    private lateinit var bean: AddressBean
    /**
     * Lateinit and assigned only in edit mode, so every read of it is guarded by type == 2.
     */
    private lateinit var data: AddressBean
    private var isDefault = 0 // 新增时使用，0为不默认，1为默认
    /**
     * Written on the main thread when MSG_LOAD_SUCCESS arrives; until then a tap on the region row
     * only shows a toast.
     */
    var isLoaded = false
    /**
     * Stays non-null after the first MSG_LOAD_DATA, so a repeated message never starts a second
     * parse that would append duplicate cities and areas.
     */
    var thread: Thread? = null
    val MSG_LOAD_DATA: Int = 0x0001
    /**
     * parseData sends this on a parse error, but the handler ignores it, and initJsonData still
     * sends MSG_LOAD_SUCCESS with whatever was parsed.
     */
    val MSG_LOAD_FAILED: Int = 0x0003
    val MSG_LOAD_SUCCESS: Int = 0x0002

    /**
     * Parallel to options1Items: for province i, options2Items[i] lists its city names and
     * options3Items[i][c] lists the area names of city c. A province with 2 cities gives
     * options2Items[i].size == 2 and options3Items[i].size == 2.
     */
    private val options2Items = ArrayList<ArrayList<String>>()
    private val options3Items = ArrayList<ArrayList<ArrayList<String>>>()
    private var options1Items: MutableList<ProvincialCityBean> = ArrayList()
    /**
     * The three region names sent on save. In edit mode they start from the passed address, and
     * each picker selection overwrites them.
     */
    private var provincialStr = ""
    private var cityStr = ""
    private var areaStr = ""
    /**
     * Display text of the last picker selection, in the form "province/city/area".
     */
    private var tx = ""

    @JvmField
    var type = 1 // 1 新增地址；2、编辑地址

    /**
     * Selects what editDefaultAddress does: 1 posts a sticky GetAddressEvent, 2 posts
     * AddAddressEvent, and 3 posts EditAddressEvent and closes the screen. Any other value does
     * nothing.
     */
    @JvmField
    var send = 1
    /**
     * Filled from the "id" extra and left at "" when that extra is missing.
     */
    @JvmField
    var id = ""

    override fun createPresenter(): AddressPresent {
        return AddressPresent()
    }

    /**
     * Sets the status bar color and attaches the click listeners.
     */
    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, R.color.color_FFFFFF)
        initEvent()
    }

    override fun initData() {
        super.initData()
        // New mode only changes the titles. Any type other than 1 or 2 keeps the layout's texts
        // and leaves data unset.
        if (type == 1) {
            findViewById<AppCompatTextView>(R.id.tv_save).setText("保存并使用")
            findViewById<TitleBar>(R.id.titlebar).centerTx?.setText("新增收货地址")
        } else if (type == 2) {
            // The edit caller must supply a Serializable AddressBean under "data"; the cast fails
            // otherwise.
            data = intent.getSerializableExtra("data") as AddressBean
            findViewById<AppCompatEditText>(R.id.edit_name).setText(data.linkName)
            findViewById<AppCompatEditText>(R.id.edit_phone).setText(data.linkPhone)
            // Seeds the region fields so that saving without reopening the picker keeps the
            // existing province, city and district.
            cityStr = data.city
            provincialStr = data.province
            areaStr = data.district

            // Uses the same slash-joined format the picker writes. A non-empty value here also
            // passes the region check on save.
            findViewById<AppCompatTextView>(R.id.edit_address).setText("${data.province}/${data.city}/${data.district}")
            findViewById<AppCompatEditText>(R.id.edit_address_detail).setText(data.detail)

            // 1 为默认地址
            if (data.isDefault == 1) {
                findViewById<AppCompatImageButton>(R.id.iv_button).setImageResource(R.mipmap.icon_slide_open)
            }else {
                findViewById<AppCompatImageButton>(R.id.iv_button).setImageResource(R.mipmap.icon_slide_close)
            }
            findViewById<TitleBar>(R.id.titlebar).centerTx?.setText("编辑收货地址")
            findViewById<AppCompatTextView>(R.id.tv_save).setText("确认修改")
        }
        // 默认加载省市数据
        mHandler.sendEmptyMessage(MSG_LOAD_DATA)
    }

    /**
     * Created during construction on the main thread, so messages posted from the parsing thread
     * are handled on the main thread.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_LOAD_DATA -> {
                    if (thread == null) { //如果已创建就不再重新创建子线程了
                        thread = Thread {
                            initJsonData()
                        }
                        thread!!.start()
                    }
                }
                // Because the flag flips only here, the picker can never open with lists that are
                // still being filled.
                MSG_LOAD_SUCCESS -> isLoaded = true
                MSG_LOAD_FAILED -> {

                }
            }
        }
    }

    /**
     * 解析省市区 file: *.json文件
     */
    fun initJsonData() {
        // Reads the whole province.json text through GetJsonDataUtil; this runs on the background
        // thread.
        val jsonData: String =
                ACT_WelcomeToJoinUs.GetJsonDataUtil().getJson(this, "province.json") //读取 province.json 数据
        // Replaces the list reference. Provinces that fail to parse are simply missing, and the
        // city and area lists are built only from what remains.
        options1Items = parseData(jsonData) // 用Gson 辅助实体类获取数据, 解析数据

        // Province indices stay aligned across the three lists because exactly one city list and
        // one area list are appended per province.
        for (i in options1Items.indices) {
            val cityList = ArrayList<String>() //该省的城市列表（第二级）
            val provinceAreaList = ArrayList<ArrayList<String>>() //该省的所有地区列表（第三级）
            // A province with a null city list counts as zero cities, which gives it an empty city
            // list and an empty area list.
            val cityCount = options1Items[i].getCityList()?.size ?: 0

            for (c in 0 until cityCount) {   // 遍历该省份的所有城市
                val cityName: String = options1Items[i].getCityList()!![c].name!!
                cityList.add(cityName) //添加城市
                val cityAreaList = ArrayList<String>() //该城市的所有地区列表
                // Each city needs a non-null area list and non-null names; a missing one throws on
                // this background thread.
                for (element in options1Items[i]
                        .getCityList()!![c].area!!.indices) {
                    val areaName = options1Items[i].getCityList()!![c].area!![element].name!!
                    cityAreaList.add(areaName)
                }
                provinceAreaList.add(cityAreaList) //添加该城市的地区数据
            }

            // 添加城市数据
            options2Items.add(cityList)

            // 添加地区数据
            options3Items.add(provinceAreaList)
        }

        //通知解析完成
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS)
    }

    /**
     * 解析省市区 JSON 数组
     *
     * @param result
     * @return
     */
    private fun parseData(result: String): ArrayList<ProvincialCityBean> { //Gson 解析
        // On an exception, the provinces parsed before the failing element are still returned.
        val detail = ArrayList<ProvincialCityBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()) {
                // Each array element is turned back into JSON text and mapped by Gson onto
                // ProvincialCityBean.
                val entity = gson.fromJson(data.optJSONObject(i).toString(), ProvincialCityBean::class.java)
                detail.add(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED)
        }
        return detail
    }

    /**
     * Wires the save button, the region row and the default switch.
     */
    private fun initEvent() {
        findViewById<AppCompatTextView>(R.id.tv_save).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Checks run in order, and the first failing one shows its toast and stops the
                // save.
                if (findViewById<AppCompatEditText>(R.id.edit_name).text.isNullOrEmpty()) {
                    ToastKit.showShort(this@ACT_Add_Address, resources.getString(R.string.str_address_name))
                    return
                }
                // Phones shorter than 11 characters are rejected before the regex check. For
                // example, "1380013" fails here and never reaches isMobileNumber.
                if (findViewById<AppCompatEditText>(R.id.edit_phone).text.isNullOrEmpty() || findViewById<AppCompatEditText>(R.id.edit_phone).text.toString().length < 11) {
                    ToastKit.showShort(this@ACT_Add_Address, resources.getString(R.string.str_address_phone))
                    return
                }
                if (!RegexToolsUtils.isMobileNumber(findViewById<AppCompatEditText>(R.id.edit_phone).text)) {
                    ToastKit.showShort(this@ACT_Add_Address, resources.getString(R.string.str_address_right_phone))
                    return
                }
                // An empty region text means no region has been chosen yet.
                if (findViewById<AppCompatTextView>(R.id.edit_address).text.isEmpty() ) {
                    ToastKit.showShort(this@ACT_Add_Address, resources.getString(R.string.str_address_province))
                    return
                }
                if (findViewById<AppCompatEditText>(R.id.edit_address_detail).text.isNullOrEmpty() ) {
                    ToastKit.showShort(this@ACT_Add_Address, resources.getString(R.string.str_address_detail))
                    return
                }
                if (type == 2) {

                    // The edit bean reuses the original id and the possibly toggled
                    // data.isDefault. The name is trimmed but the phone is not.
                    bean = AddressBean(
                            cityStr,
                            "",
                            findViewById<AppCompatEditText>(R.id.edit_address_detail).text.toString(),
                            areaStr,
                            0,
                            data.id,
                            data.isDefault,
                            findViewById<AppCompatEditText>(R.id.edit_name).text?.trim().toString(),
                            findViewById<AppCompatEditText>(R.id.edit_phone).text.toString(),
                            provincialStr,
                            findViewById<AppCompatEditText>(R.id.edit_address_other).text.toString(),
                        "",
                            Constant.USERID,
                            false
                    )
                    // The presenter is expected to answer through editDefaultAddress, which uses
                    // send to choose the follow-up.
                    presenter.editDefaultAddress(bean ,0)

                }else {
                    // A new address has an empty id and takes its default flag from the switch
                    // state in isDefault.
                    bean = AddressBean(
                            cityStr,
                            "",
                            findViewById<AppCompatEditText>(R.id.edit_address_detail).text.toString(),
                            areaStr,
                            0,
                            "",
                            isDefault ,
                            findViewById<AppCompatEditText>(R.id.edit_name).text?.trim().toString(),
                            findViewById<AppCompatEditText>(R.id.edit_phone).text.toString(),
                            provincialStr,
                            findViewById<AppCompatEditText>(R.id.edit_address_other).text.toString(),
                            "",
                            Constant.USERID,
                            false
                    )
                    // The presenter is expected to answer through addAddress, which posts this
                    // bean.
                    presenter.addAddress(bean)
                }
            }
        })
        findViewById<RelativeLayout>(R.id.rl_address).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Blocks the picker until the background parse has reported success.
                if (isLoaded){
                    showPickerView()
                }
                else{
                    Toast.makeText(mContext, "Please waiting until the data is parsed", Toast.LENGTH_SHORT).show()
                }
            }
        })

        findViewById<AppCompatImageButton>(R.id.iv_button).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // In edit mode the switch changes data.isDefault, which the save button reads. In
                // new mode it changes isDefault.
                if (type == 2){
                    if (data.isDefault  == 1) {
                        data.isDefault = 0
                        findViewById<AppCompatImageButton>(R.id.iv_button).setImageResource(R.mipmap.icon_slide_close)
                    }else {
                        data.isDefault = 1
                        findViewById<AppCompatImageButton>(R.id.iv_button).setImageResource(R.mipmap.icon_slide_open)
                    }
                }else {
                    if (isDefault == 1) {
                        isDefault = 0
                        findViewById<AppCompatImageButton>(R.id.iv_button).setImageResource(R.mipmap.icon_slide_close)
                    }else {
                        isDefault = 1
                        findViewById<AppCompatImageButton>(R.id.iv_button).setImageResource(R.mipmap.icon_slide_open)
                    }
                }
            }
        })
    }
    private fun showPickerView() { //弹出选择器
        // Hides the soft keyboard of the focused view so it does not cover the picker.
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            val view = (mContext as Activity).currentFocus
            if (view != null) {
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        // The listener receives the selected index at each level. For example, (0, 1, 2) gives
        // province options1Items[0], city options2Items[0][1] and area options3Items[0][1][2].
        val pvOptions = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                //返回的分别是三个级别的选中位置
                val p = if (options1Items.isNotEmpty()) options1Items[options1].pickerViewText else ""
                // Falls back to an empty city or area name when that level has no entries, so a
                // province without cities still yields "province//".
                val c = if (options2Items.size > 0 && options2Items[options1].size > 0) options2Items[options1][options2] else ""
                val a = if (options2Items.size > 0
                        && options3Items[options1].size > 0
                        && options3Items[options1][options2].size > 0) options3Items[options1][options2][options3] else ""

                tx = "$p/$c/$a"
                // Also writes the names used on save, so the next save sends this selection.
                provincialStr = p.toString()
                cityStr = c
                areaStr = a
                findViewById<AppCompatTextView>(R.id.edit_address).setText(tx)
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build<Any>()

        // The three lists must keep the index alignment built in initJsonData for the levels to
        // match up.
        pvOptions.setPicker(options1Items, options2Items, options3Items) //三级选择器
        pvOptions.show()
    }

    /**
     * Success callback for a new address. It notifies listeners of the saved bean and of the list
     * change, then closes the screen.
     */
    override fun addAddress() {
        EventBus.getDefault().post(GetAddressEvent(bean))
        EventBus.getDefault().post(AddAddressEvent())
        EventBus.getDefault().post(EditAddressEvent())

        ToastKit.showShort(this , "新增成功")
        finish()
    }
    /**
     * Success callback for an edit. Only send == 3 closes the screen; for 1 and 2 it stays open
     * after posting.
     */
    override fun editDefaultAddress(bean: AddressBean, position: Int) {
        when(send){
            1 -> {
                EventBus.getDefault().postSticky(GetAddressEvent(bean))
            }
            2 -> {
                EventBus.getDefault().post(AddAddressEvent())
            }
            3 -> {
                EventBus.getDefault().post(EditAddressEvent())
                finish()
            }
        }
    }

    override fun getAddress(data: List<AddressBean>) {

    }

    override fun deleteAddress(data: AddressBean) {

    }

    /**
     * Only hides the loading dialog; the form stays as entered so the user can retry.
     */
    override fun error() {
        dismissLoadingDialogs()
    }

    override fun getLayoutId(): Int = R.layout.act_add_address

    override fun showLoadingDialog() {
    }

    override fun dismissLoadingDialog() {
    }

    /**
     * Drops any queued message, such as a late MSG_LOAD_SUCCESS posted by the parsing thread.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null) //移除所有的消息和回调。
    }
}
