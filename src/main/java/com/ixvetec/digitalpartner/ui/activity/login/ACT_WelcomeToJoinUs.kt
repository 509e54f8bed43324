/*
 * Runs a merchant sign-up form. It collects contact, store, company-type, region and three photos,
 * keeps the confirm button enabled only while the agreement checkbox and the text fields pass
 * their checks, and sends the form as JSON through the presenter. On creation a Handler message
 * starts a worker thread that parses a bundled province/city/area JSON asset into three parallel
 * lists for the region picker, then sets isLoaded. Photos come from the camera or the gallery, are
 * uploaded with OkHttp, and the returned file URL lands in one of three slots chosen by tagForPic.
 * Each region pick or detailed-address edit starts an AMap geocode lookup, and the latest answer
 * fills longitude and latitude. When userStoreID is set, the stored profile is fetched and written
 * back into the form.
 */
package com.ixvetec.digitalpartner.ui.activity.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.tools.PictureFileUtils
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.AddressBean
import com.ixvetec.digitalpartner.bean.CustomerStoreInfoDetailBean
import com.ixvetec.digitalpartner.bean.FindCityManagerBean
import com.ixvetec.digitalpartner.bean.FindServiceProviderBean
import com.ixvetec.digitalpartner.bean.MemberUploadStorePictureBean
import com.ixvetec.digitalpartner.bean.ProvincialCityBean
import com.ixvetec.digitalpartner.bean.UpLoadBean
import com.ixvetec.digitalpartner.bean.UserBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.config.ConstantApi
import com.ixvetec.digitalpartner.dialog.SupplierAgreementDialog
import com.ixvetec.digitalpartner.presenter.WelcomeToJoinUsPresenter
import com.ixvetec.digitalpartner.presenter.contract.WelcomeToJoinUsContract
import com.ixvetec.digitalpartner.utils.goToWebTitle
import com.ixvetec.digitalpartner.utils.checkPermission
import com.ixvetec.digitalpartner.utils.GlideEngine
import com.ixvetec.digitalpartner.utils.NotDoubleClick
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.AppManager
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.PictureUtils
import com.ixvetec.modulebase.utils.RegexToolsUtils
import com.ixvetec.modulebase.utils.StatusBarUtils
import com.ixvetec.modulebase.utils.showToast
import com.ixvetec.modulebase.widget.ActionSheet

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.net.URLEncoder

import kotlin.text.Regex

import kotlinx.android.synthetic.main.act_welcome_to_join_us.*

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONArray

/**
 * Serves as its own presenter View and as the single click listener for every clickable view wired
 * in initView, so all taps are dispatched by id in onClick.
 */
class ACT_WelcomeToJoinUs : MVPActivity<WelcomeToJoinUsContract.View, WelcomeToJoinUsPresenter>(), WelcomeToJoinUsContract.View, View.OnClickListener {

    /**
     * Set to true only by MSG_LOAD_SUCCESS on the handler thread. Until then a tap on the region
     * field shows a toast instead of the picker.
     */
    internal var isLoaded = false

    /**
     * Exposed as a plain Java field. A non-empty value makes initData load the stored profile and
     * makes confirmClick add userId and shopId to the payload.
     */
    @JvmField
    var userStoreID: String = ""

    /**
     * Message codes for mHandler: the first starts the parsing thread, the second marks the region
     * data ready and the third shows a parse-failure toast.
     */
    val MSG_LOAD_DATA = 0x0001
    val MSG_LOAD_SUCCESS = 0x0002
    val MSG_LOAD_FAILED = 0x0003

    /**
     * Holds the parsing thread. MHandler starts a new one only while this is null, so a repeated
     * MSG_LOAD_DATA does not parse twice.
     */
    var thread: Thread? = null

    /**
     * Filled in step with options1Items: options2Items[i] lists the city names of province i, and
     * options3Items[i][c] lists the area names of city c in that province.
     */
    private val options2Items = ArrayList<ArrayList<String>>()
    private val options3Items = ArrayList<ArrayList<ArrayList<String>>>()
    private var options1Items: MutableList<ProvincialCityBean> = ArrayList<ProvincialCityBean>()
    /**
     * Mirrors the agreement checkbox. It is the first term of the confirm-button condition.
     */
    private var isbtnConfirmClickEnable = false
    /**
     * Selects which of btn_store and btn_chain is drawn as pressed. In this class it only changes
     * colors and backgrounds and is not sent with the form.
     */
    private var isClickStore = true
    /**
     * Stays empty until a company type is chosen, then holds "1" to "4". Value "4" is the only one
     * that shows and requires the sales department and city manager.
     */
    private var strIsStore = ""
    /**
     * Set from the region picker or the stored profile. confirmClick requires the province and
     * city parts to be non-empty, while the county part may stay empty.
     */
    private var provincialStr = ""
    private var cityStr = ""
    private var countyStr = ""
    /**
     * Slot of the photo being picked: 1 for licenseUrl and the business-license view, 2 for
     * shopHeadUrl and iv_for_store_uploaded_pic, 3 for showUrl and iv_in_store_uploaded_pic. It is
     * read only when an upload finishes, so the slot is whatever was tapped last.
     */
    private var tagForPic = 1
    /**
     * An empty string means no photo in that slot. confirmClick refuses to submit while any of the
     * three is empty.
     */
    private var licenseUrl = ""
    private var shopHeadUrl = ""
    private var showUrl = ""
    /**
     * Coordinates stay empty until a geocode lookup succeeds, and they are sent as they are.
     */
    private var longitude = ""
    private var latitude = ""
    /**
     * Incremented for each geocode request. A response writes coordinates only if its captured
     * number still equals this value.
     */
    private var geocodeRequestSeq = 0
    private lateinit var agreementDialog: SupplierAgreementDialog
    /**
     * Each bean list is paired with a name list in the same order, so a picker index selects both
     * the label and the id.
     */
    private var cityManagerList: List<FindCityManagerBean> = ArrayList()
    private var providerServerList: List<FindServiceProviderBean> = ArrayList()
    private val cityManagerNameList = ArrayList<String>()
    private val providerServerNameList = ArrayList<String>()
    /**
     * Index of the last chosen department, used to preselect that row when the department picker
     * reopens.
     */
    private var selectOptions = 0
    /**
     * Sent as serviceProviderId and used to fetch city managers. It is cleared whenever a type
     * other than "4" is chosen.
     */
    private var selectedShopId: String = ""
    private var cityManagerId: String = ""

    /**
     * Region parsing starts through the handler rather than inline, so the JSON work runs on the
     * thread MHandler creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHandler.sendEmptyMessage(MSG_LOAD_DATA)
    }

    /**
     * Counts down 60 seconds, ticking once per second. It keeps btn_resend unclickable with the
     * remaining seconds shown, then restores the label and clickability when it finishes.
     */
    var timer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            btn_resend.isClickable = false
            btn_resend.text = "重新发送" + millisUntilFinished / 1000 + "秒"
        }

        override fun onFinish() {
            btn_resend.text = "获取验证码";
            btn_resend.isClickable = true;
        }
    }

    override fun createPresenter(): WelcomeToJoinUsPresenter {
        return WelcomeToJoinUsPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_welcome_to_join_us
    }

    /**
     * The confirm button starts disabled, and every listener that can change its state calls
     * changeConfirmBtnEnableState.
     */
    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, R.color.color_FFFFFF)
        btn_confirm.isEnabled = false
        btn_resend.isEnabled = true
        tv_terms.setOnClickListener(this)
        btn_store.setOnClickListener(this)
        btn_chain.setOnClickListener(this)
        tv_privacy_agreement.setOnClickListener(this)
        this.titlebar.backImage?.setOnClickListener { }
        btn_confirm.setOnClickListener(this)
        btn_resend.setOnClickListener(this)
        // Toggling the checkbox re-evaluates the confirm button at once, so unchecking it disables
        // the button even when every field is valid.
        check_box_agree_terms.setOnCheckedChangeListener { _, isChecked ->
            isbtnConfirmClickEnable = isChecked
            changeConfirmBtnEnableState()
        }
        iv_in_store_uploaded_pic.setOnClickListener(this)
        iv_for_store_uploaded_pic.setOnClickListener(this)
        iv_business_license_uploaded_pic.setOnClickListener(this)
        iv_business_license_del.setOnClickListener(this)
        iv_for_store_uploaded_pic_del.setOnClickListener(this)
        iv_in_store_uploaded_pic_del.setOnClickListener(this)
        tv_provincial_city.setOnClickListener(this)
        tv_company_type.setOnClickListener(this)
        tv_sales_department.setOnClickListener(this)
        tv_the_city_manager.setOnClickListener(this)
        // Each text field's afterTextChanged re-runs the full confirm check. No field is validated
        // on its own.
        et_user_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                changeConfirmBtnEnableState()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })
        et_verification_code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                changeConfirmBtnEnableState()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })
        et_contact_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                changeConfirmBtnEnableState()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })
        et_store_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                changeConfirmBtnEnableState()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })
        // The detailed address is the only field that also starts a geocode lookup on every edit.
        et_store_detailed_address.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                CheckIfGetAddressToLocation()
                changeConfirmBtnEnableState()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })
        et_enterprise_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                changeConfirmBtnEnableState()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })
        // This listener replaces the one set earlier. Back clears the saved user info, finishes
        // every activity in AppManager and routes to the login page with a slide transition.
        this.titlebar.backImage?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Constant.clearUserInfo()
                AppManager.getAppManager()?.finishAllActivity()
                ARouter.getInstance().build("/user/login").withTransition(R.anim.anim_left_enter, R.anim.anim_right_exit)?.navigation(this@ACT_WelcomeToJoinUs)
            }
        })
        // Applies the initial pressed look, since isClickStore starts as true.
        changeStoreOrChain()
        //供应商协议弹窗，关闭则结束当前页面
        agreementDialog = SupplierAgreementDialog(mContext)
        agreementDialog.setOnClickCloseListener(object : SupplierAgreementDialog.onCloseListener {
            override fun onCloseListener() {
                finish()
            }
        })
        // The agreement dialog opens every time the view is initialised. Closing it finishes this
        // activity.
        agreementDialog.show()
    }

    /**
     * Both branches fetch the service-provider list for the department picker. Only the branch
     * with userStoreID also loads the stored profile.
     */
    override fun initData() {
        super.initData()
        //userStoreID有值时，需要回显资料
        if (userStoreID != "") {
            presenter.getUserStoreInfo(userStoreID)
            presenter.findServiceProvider("", "")
        } else {
            presenter.findServiceProvider("", "")
        }
    }

    override fun showLoadingDialog() {
        this.showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        this.dismissLoadingDialogs()
    }

    /**
     * Every getter trims its text. The same values feed both the confirm check and the register
     * payload.
     */
    override fun getPhoneNumber(): String {
        return et_user_phone.text.trim().toString()
    }

    override fun getVerificationCodeNumber(): String {
        return et_verification_code.text.trim().toString()
    }

    override fun getContactName(): String {
        return et_contact_name.text.trim().toString()
    }

    override fun getStoreName(): String {
        return et_store_name.text.trim().toString()
    }

    /**
     * Returns the region label shown in tv_provincial_city, not the separate province, city and
     * county fields.
     */
    override fun getStoreAddress(): String {
        return tv_provincial_city.text.trim().toString()
    }

    override fun getStoreDetailedAddress(): String {
        return et_store_detailed_address.text.trim().toString()
    }

    override fun getEnterpriseName(): String {
        return et_enterprise_name.text.trim().toString()
    }

    override fun getCityManagerName(): String {
        return tv_the_city_manager.text.trim().toString()
    }

    override fun getSalesDepartmentName(): String {
        return tv_sales_department.text.trim().toString()
    }

    /**
     * Only the checkbox and seven text checks gate the button. Company type, the region parts, the
     * department and manager, and the three photos are checked later in confirmClick, which
     * reports the first one missing.
     */
    override fun changeConfirmBtnEnableState() {
        val isPhoneNumberOK = RegexToolsUtils.isMobileNumber(getPhoneNumber())
        val isVerificationCodeOK = RegexToolsUtils.isVerificationCode(getVerificationCodeNumber())
        val isContactNameOK = RegexToolsUtils.isNickname(getContactName())
        val isStyleNameOK = TextUtils.isEmpty(getStoreName()).not()
        val isStoreAddressOK = TextUtils.isEmpty(getStoreAddress()).not()
        val isStoreDetailedAddressOK = TextUtils.isEmpty(getStoreDetailedAddress()).not()
        val isEnterpriseNameOK = TextUtils.isEmpty(getEnterpriseName()).not()
        btn_confirm.isEnabled = isbtnConfirmClickEnable && isPhoneNumberOK && isVerificationCodeOK && isContactNameOK && isStyleNameOK && isStoreAddressOK && isStoreDetailedAddressOK && isEnterpriseNameOK
    }

    /**
     * Shared by NotQuickDoubleClick, so the confirm button and the privacy link throttle each
     * other: a tap on one within two seconds blocks the other.
     */
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        when (v?.id) {
            // Confirm runs only if more than two seconds have passed since the last accepted
            // throttled tap.
            R.id.btn_confirm -> if (NotQuickDoubleClick()) {
                confirmClick()
            }
            R.id.btn_resend -> getValidateCodeAgain()
            // The picker needs the parsed lists, so it waits for isLoaded.
            R.id.tv_provincial_city -> if (isLoaded) { //如果没有解析完不允许点击
                //弹出省市县三级联动
                showPickerView()
            } else {
                Toast.makeText(mContext, "Please waiting until the data is parsed", Toast.LENGTH_SHORT).show()
            }
            R.id.btn_store -> clickStoreOrChain(true)
            R.id.btn_chain -> clickStoreOrChain(false)
            // The slot number is set before the photo sheet opens, and the upload result is routed
            // by it when it returns.
            R.id.iv_in_store_uploaded_pic -> {
                tagForPic = 3
                showChoosePhotoActionSheet(this)
            }
            R.id.iv_for_store_uploaded_pic -> {
                tagForPic = 2
                showChoosePhotoActionSheet(this)
            }
            R.id.iv_business_license_uploaded_pic -> {
                tagForPic = 1
                showChoosePhotoActionSheet(this)
            }
            // Clearing a slot brings back the plus icon and the gray placeholder and empties its
            // URL, so confirmClick blocks until a new photo is uploaded.
            R.id.iv_business_license_del -> { //将照片置为原始加号状态
                iv_upload_business_license.visibility = View.VISIBLE
                iv_business_license_del.visibility = View.GONE
                iv_business_license_uploaded_pic.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_upload_pic_gray))
                licenseUrl = ""
            }
            R.id.iv_for_store_uploaded_pic_del -> {
                iv_upload_for_store_uploaded_pic.visibility = View.VISIBLE
                iv_for_store_uploaded_pic_del.visibility = View.GONE
                iv_for_store_uploaded_pic.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_upload_pic_gray))
                shopHeadUrl = ""
            }
            R.id.iv_in_store_uploaded_pic_del -> {
                iv_upload_in_store_uploaded_pic.visibility = View.VISIBLE
                iv_in_store_uploaded_pic_del.visibility = View.GONE
                iv_in_store_uploaded_pic.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_upload_pic_gray))
                showUrl = ""
            }
            R.id.tv_company_type -> {
                showChooseCompanyTypeSheet(mContext)
            }
            R.id.tv_sales_department -> {
                serviceProviderPickerViewShow()
            }
            // A city manager can be chosen only after a department label is filled, because the
            // manager list is fetched per department.
            R.id.tv_the_city_manager -> {
                if ("" == getSalesDepartmentName()) {
                    Toast.makeText(this, "请选择子公司/营业部", Toast.LENGTH_SHORT).show()
                } else {
                    cityManagerPickerViewShow()
                }
            }
            // Unlike the privacy link, the terms link is throttled by NotDoubleClick rather than
            // by this class's lastClickTime.
            R.id.tv_terms -> if (NotDoubleClick()) {
                goToWebTitle(this, ConstantApi.protocolUrl(), getString(R.string.str_platform_protocol))
            }
            R.id.tv_privacy_agreement -> if (NotQuickDoubleClick()) {
                goToWebTitle(this, ConstantApi.policyUrl(), getString(R.string.str_policy))
            }
        }
    }

    /**
     * Menu positions 0 to 3 map to strIsStore "1" to "4". Position 3 reveals the department and
     * city-manager row, and the others hide it and clear both ids.
     */
    private fun showChooseCompanyTypeSheet(context: Context) {
        val chooseCompanyTypeSheet = ActionSheet(context, 18)
        chooseCompanyTypeSheet.setCancelButtonTitle("取消")
        chooseCompanyTypeSheet.addItems("战略连锁(10家门店以上)", "伙伴店(10家门店以下)", "经销商", "会员店")
        chooseCompanyTypeSheet.setItemClickListener(object : ActionSheet.MenuItemClickListener {
            override fun onItemClick(itemPosition: Int) {
                when (itemPosition) {
                    0 -> {
                        strIsStore = "1"
                        tv_company_type.text = "战略连锁"
                        hideSalesDepartmentAndCityManagerView()
                    }
                    1 -> {
                        strIsStore = "2"
                        tv_company_type.text = "伙伴店"
                        hideSalesDepartmentAndCityManagerView()
                    }
                    2 -> {
                        strIsStore = "3"
                        tv_company_type.text = "经销商"
                        hideSalesDepartmentAndCityManagerView()
                    }
                    3 -> {
                        strIsStore = "4"
                        tv_company_type.text = "会员店"
                        showSalesDepartmentAndCityManagerView()
                    }
                }
            }
        })
        chooseCompanyTypeSheet.setCancelableOnTouchMenuOutside(true)
        chooseCompanyTypeSheet.showMenu()
    }

    /**
     * Clears the two labels but leaves selectedShopId and cityManagerId as they are.
     * getUserStoreInfoSuccessful sets them right after calling this.
     */
    private fun showSalesDepartmentAndCityManagerView() {
        rl_sales_department_and_city_manager.visibleOrGone(true)
        tv_sales_department.text = ""
        tv_the_city_manager.text = ""
    }

    /**
     * Hiding also clears both ids, so types other than "4" submit empty serviceProviderId and
     * cityManagerId.
     */
    private fun hideSalesDepartmentAndCityManagerView() {
        rl_sales_department_and_city_manager.visibleOrGone(false)
        selectedShopId = ""
        cityManagerId = ""
        tv_sales_department.text = ""
        tv_the_city_manager.text = ""
    }

    /**
     * Stores the choice and redraws both buttons.
     */
    private fun clickStoreOrChain(store: Boolean) {
        isClickStore = store
        changeStoreOrChain()
    }

    /**
     * Exactly one of the two buttons gets the pressed color and background at a time.
     */
    private fun changeStoreOrChain() {
        if (isClickStore) {
            btn_store.setTextColor(ContextCompat.getColor(mContext, R.color.color_button_state_pressed))
            btn_store.background = ContextCompat.getDrawable(mContext, R.drawable.shape_button_state_pressed)
            btn_chain.setTextColor(ContextCompat.getColor(mContext, R.color.color_button_state_default))
            btn_chain.background = ContextCompat.getDrawable(mContext, R.drawable.shape_button_state_default)
        } else {
            btn_store.setTextColor(ContextCompat.getColor(mContext, R.color.color_button_state_default))
            btn_store.background = ContextCompat.getDrawable(mContext, R.drawable.shape_button_state_default)
            btn_chain.setTextColor(ContextCompat.getColor(mContext, R.color.color_button_state_pressed))
            btn_chain.background = ContextCompat.getDrawable(mContext, R.drawable.shape_button_state_pressed)
        }
    }

    /**
     * 再次获取验证码
     */
    private fun getValidateCodeAgain() {
        // An invalid number shows a toast without a request. Otherwise the countdown starts as
        // soon as the request is sent, whatever its outcome.
        val isPhoneNumberOK = RegexToolsUtils.isMobileNumber(getPhoneNumber())
        if (isPhoneNumberOK) {
            presenter.getValidateCode(getPhoneNumber())
            timer.start()
        } else {
            Toast.makeText(mContext, "请输入手机号码", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * 选择照片
     */
    private fun showChoosePhotoActionSheet(context: Context) {
        // Position 0 opens the camera and position 1 opens the album.
        val mActionSheet = ActionSheet(context, 18)
        mActionSheet.setCancelButtonTitle("取消")
        mActionSheet.addItems("拍照", "从相册选择")
        mActionSheet.setItemClickListener(object : ActionSheet.MenuItemClickListener {
            override fun onItemClick(itemPosition: Int) {
                when (itemPosition) {
                    0 -> {
                        goCamer()
                    }
                    1 -> {
                        goPhotoAlbum()
                    }
                }
            }
        })
        mActionSheet.setCancelableOnTouchMenuOutside(true)
        mActionSheet.showMenu()
    }

    //跳转到拍照
    private fun goCamer() {
        // Cropping is enabled, so each returned item's cutPath, the cropped file, is uploaded. A
        // cancel does nothing.
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .isEnableCrop(true)
            .isCompress(true)
            .compressQuality(60)
            .cutOutQuality(90)
            .minimumCompressSize(100)// 小于多大不压缩
            .freeStyleCropEnabled(true)//裁剪框可拖动
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    for (media in result) {
                        media?.let {
                            //上传照片的接口，获取返回的地址（上传照片结束后回调setPicUrlStr()方法，已赋值）
                            uploadImage(it.cutPath)
                        }
                    }
                }

                override fun onCancel() {

                }
            })
    }

    //打开系统文件选择器选取图片
    private fun openPhonePhoto() {
        // The result comes back to onActivityResult with request code 1003, which uploads the
        // chosen file.
        val intent = Intent()
        //只选择图片类型的文件
        intent.type = "image/*"

        //ACTION_GET_CONTENT 是文件匹配的意思
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addCategory(Intent.CATEGORY_OPENABLE)// 必须加
        startActivityForResult(intent, 1003)
    }

    //跳转到相册
    private fun goPhotoAlbum() {
        //打开相册需要动态申请权限.
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            val isPermissionsGranted = checkPermission(this)
            if (isPermissionsGranted) {
                openPhonePhoto()
            }
        } else {
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .isEnableCrop(true)
                .isCompress(true)
                .compressQuality(60)
                .cutOutQuality(90)
                .minimumCompressSize(100)// 小于多大不压缩
                .freeStyleCropEnabled(true)//裁剪框可拖动
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>) {
                        for (media in result) {
                            media?.let {
                                //上传照片的接口，获取返回的地址（上传照片结束后回调setPicUrlStr()方法，已赋值）
                                uploadImage(it.cutPath)
                            }
                        }
                    }

                    override fun onCancel() {

                    }
                })
        }
    }

    //上传照片的接口（上传照片结束后回调一个setPicUrlStr()方法，在setPicUrlStr()方法赋值即可）
    private fun uploadImage(path: String) {
        // Sends the file as multipart form data under "file", with "projectName" set to the file
        // name, to the upload endpoint. OkHttp callbacks run off the main thread, so toasts and
        // view changes are posted with runOnUiThread.
        showLoadingDialogs()
        val file = File(path)
        val filebody = RequestBody.create(MediaType.parse("image/jpg"), file)
        val client = OkHttpClient()
        val multipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("projectName", file.name)
            .addFormDataPart("file", file.name, filebody)
            .build()
        val request = Request.Builder()
            .url(ConstantApi.url + "public/upload/uploadFile")
            .post(multipartBody)
            .build()
        val call = client.newCall(request)
        call.enqueue(object : Callback {
            // A failed upload closes the loading dialog and shows a toast; the slot and its URL
            // stay as they were.
            override fun onFailure(call: Call, e: IOException) {
                dismissLoadingDialogs()
                runOnUiThread { Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show() }
            }

            override fun onResponse(call: Call, response: Response) {
                dismissLoadingDialogs()
                val result = response.body()?.string()
                // A response whose file id cannot be read counts as a failure: it shows the same
                // toast as a network error and leaves the slot unchanged.
                val id = UpLoadBean.fileId(result)
                if (id == null) {
                    runOnUiThread { Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show() }
                    return
                }
                // The display URL is the base URL plus the getFile query. For example, id "abc"
                // gives ConstantApi.url + "public/upload/getFile?id=abc".
                val uploadImgHead = ConstantApi.url + "public/upload/getFile?id="
                val imgUrl = uploadImgHead + id
                setPicUrlStr(imgUrl)
            }
        })
    }

    /**
     * The presenter's upload result goes through the same slot routing as the OkHttp upload.
     */
    override fun getPicUrl(data: MemberUploadStorePictureBean) {
        setPicUrlStr(data.url)
    }

    /**
     * The URL field is assigned on the calling thread, which may be an OkHttp thread. Glide
     * loading and the icon swap are posted to the UI thread, and the same drawable serves as
     * placeholder and error image.
     */
    private fun setPicUrlStr(url: String) {
        val errorOrPlaceholderDrawable = PictureUtils.createColorDrawable(mContext)
        when (tagForPic) {
            1 -> {
                licenseUrl = url
                runOnUiThread {
                    Glide.with(mContext)
                        .load(url)
                        .placeholder(errorOrPlaceholderDrawable)
                        .error(errorOrPlaceholderDrawable)
                        .into(iv_business_license_uploaded_pic)
                    iv_upload_business_license.visibility = View.GONE
                    iv_business_license_del.visibility = View.VISIBLE
                }
            }
            2 -> {
                shopHeadUrl = url
                runOnUiThread {
                    Glide.with(mContext)
                        .load(url)
                        .placeholder(errorOrPlaceholderDrawable)
                        .error(errorOrPlaceholderDrawable)
                        .into(iv_for_store_uploaded_pic)
                    iv_upload_for_store_uploaded_pic.visibility = View.GONE
                    iv_for_store_uploaded_pic_del.visibility = View.VISIBLE
                }
            }
            3 -> {
                showUrl = url
                runOnUiThread {
                    Glide.with(mContext)
                        .load(url)
                        .placeholder(errorOrPlaceholderDrawable)
                        .error(errorOrPlaceholderDrawable)
                        .into(iv_in_store_uploaded_pic)
                    iv_upload_in_store_uploaded_pic.visibility = View.GONE
                    iv_in_store_uploaded_pic_del.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Fills the form from the stored profile. An isStore value outside 1 to 4 leaves the company
     * type as it was.
     */
    override fun getUserStoreInfoSuccessful(data: CustomerStoreInfoDetailBean) {
        et_store_name.setText(data.name)
        when (data.isStore) {
            1 -> { //战略连锁
                strIsStore = "1"
                tv_company_type.setText("战略连锁")
                hideSalesDepartmentAndCityManagerView()
            }
            2 -> { //伙伴店
                strIsStore = "2"
                tv_company_type.setText("伙伴店")
                hideSalesDepartmentAndCityManagerView()
            }
            3 -> {//经销商
                strIsStore = "3"
                tv_company_type.setText("经销商")
                hideSalesDepartmentAndCityManagerView()
            }
            4 -> { //会员店
                strIsStore = "4"
                tv_company_type.setText("会员店")
                showSalesDepartmentAndCityManagerView()
                // The ids and labels are set after showSalesDepartmentAndCityManagerView, because
                // that call blanks the two labels.
                selectedShopId = data.subsidiaryId
                cityManagerId = data.cityManagerId
                tv_sales_department.setText(data.serviceProviderName)
                tv_the_city_manager.setText(data.cityManagerName)
            }
        }
        et_enterprise_name.setText(data.enterpriseName)
        // The label joins the parts with no separator, for example province "A", city "B" and area
        // "C" give "ABC". The parts are also kept separately for the payload.
        tv_provincial_city.text = data.province + data.city + data.area
        provincialStr = data.province
        cityStr = data.city
        countyStr = data.area
        et_store_detailed_address.setText(data.address)
        et_contact_name.setText(data.linkName)
        et_user_phone.setText(data.linkPhone)
        val errorOrPlaceholderDrawable = PictureUtils.createColorDrawable(mContext)
        // All three slots are shown as filled and get delete icons whatever the stored URL holds,
        // and the URL fields are set to the stored values.
        licenseUrl = data.licenseUrl
        runOnUiThread {
            Glide.with(mContext)
                .load(licenseUrl)
                .placeholder(errorOrPlaceholderDrawable)
                .error(errorOrPlaceholderDrawable)
                .into(iv_business_license_uploaded_pic)
            iv_upload_business_license.visibility = View.GONE
            iv_business_license_del.visibility = View.VISIBLE
        }
        shopHeadUrl = data.shopHeadUrl
        runOnUiThread {
            Glide.with(mContext)
                .load(shopHeadUrl)
                .placeholder(errorOrPlaceholderDrawable)
                .error(errorOrPlaceholderDrawable)
                .into(iv_for_store_uploaded_pic)
            iv_upload_for_store_uploaded_pic.visibility = View.GONE
            iv_for_store_uploaded_pic_del.visibility = View.VISIBLE
        }
        showUrl = data.showUrl
        runOnUiThread {
            Glide.with(mContext)
                .load(showUrl)
                .placeholder(errorOrPlaceholderDrawable)
                .error(errorOrPlaceholderDrawable)
                .into(iv_in_store_uploaded_pic)
            iv_upload_in_store_uploaded_pic.visibility = View.GONE
            iv_in_store_uploaded_pic_del.visibility = View.VISIBLE
        }
    }

    private fun confirmClick() {
        // The checks run in a fixed order, and the first failure shows its toast and stops the
        // submission.
        if (strIsStore == "") {
            Toast.makeText(this, "请选择客户类型", Toast.LENGTH_SHORT).show()
            return
        }
        if ((provincialStr == "") || (cityStr == "")) {
            Toast.makeText(this, "请重新选择省市县", Toast.LENGTH_SHORT).show()
            return
        }
        if (strIsStore == "4" && "" == getSalesDepartmentName()) {
            Toast.makeText(this, "请选择子公司/营业部", Toast.LENGTH_SHORT).show()
            return
        }
        if (strIsStore == "4" && "" == getCityManagerName()) {
            Toast.makeText(this, "请选择对应城市经理", Toast.LENGTH_SHORT).show()
            return
        }
        if (licenseUrl == "") {
            Toast.makeText(this, "请上传营业执照图片", Toast.LENGTH_SHORT).show()
            return
        }
        if (shopHeadUrl == "") {
            Toast.makeText(this, "请上传门头照图片", Toast.LENGTH_SHORT).show()
            return
        }
        if (showUrl == "") {
            Toast.makeText(this, "请上传门内照图片", Toast.LENGTH_SHORT).show()
            return
        }
        //组装注册参数
        val map = HashMap<String, Any>()
        // The payload always has every key. Department and manager fields are empty for types
        // other than "4", and the coordinates are empty if no lookup has succeeded.
        map["serviceProviderId"] = selectedShopId
        map["cityManagerId"] = cityManagerId
        map["cityManagerName"] = getCityManagerName()
        map["linkPhone"] = getPhoneNumber()
        map["code"] = getVerificationCodeNumber()
        map["linkName"] = getContactName()
        map["name"] = getStoreName()
        map["isStore"] = strIsStore
        map["province"] = provincialStr
        map["city"] = cityStr
        map["area"] = countyStr
        map["address"] = getStoreDetailedAddress()
        map["licenseUrl"] = licenseUrl
        map["shopHeadUrl"] = shopHeadUrl
        map["showUrl"] = showUrl
        map["enterpriseName"] = getEnterpriseName()
        map["longitude"] = longitude
        map["latitude"] = latitude
        //userStoreID有值时，补充userId、shopId
        if (userStoreID != "") {
            map["userId"] = Constant.USERID
            map["shopId"] = Constant.SHOPID
        }

        // fastjson serializes the map into the JSON body that the presenter posts.
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(map))
        presenter.userRegister(requestBody)
    }

    override fun userRegisterSuccess(data: UserBean) {
        // Clears the activity stack, then opens the signing-status page with 1 and the returned
        // shopId.
        AppManager.getAppManager()?.finishAllActivity()
        ArouteHelper.goUserSigningStatus(1, data.shopId)?.navigation()
    }

    override fun findCityManagerSuccessful(data: List<FindCityManagerBean>) {
        // Rebuilds the name list in the same order as the beans, so picker index i maps to
        // cityManagerList[i].
        cityManagerList = data
        cityManagerNameList.clear()
        for (i in 0 until cityManagerList.size) {
            cityManagerNameList.add(cityManagerList[i].name)
        }
    }

    private fun cityManagerPickerViewShow() {
        // With no managers loaded it shows a toast and fetches them for the current
        // selectedShopId, so a later tap can open the picker.
        if (cityManagerList.isNotEmpty()) {
            // Hides the soft keyboard first so it does not cover the picker.
            val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isActive()) {
                val view: View? = (mContext as Activity).getCurrentFocus()
                view?.let { v -> imm.hideSoftInputFromWindow(v.getWindowToken(), 0) }
            }
            val pvOptions = OptionsPickerBuilder(
                this,
                OnOptionsSelectListener { options1, option2, options3, v -> //返回的分别是三个级别的选中位置
                    var item = if (cityManagerList.isNotEmpty()) {
                        // Picks the label and the userId from the same index of cityManagerList.
                        cityManagerList[options1].name
                    } else {
                        ""
                    }
                    cityManagerId = if (cityManagerList.isNotEmpty()) {
                        cityManagerList[options1].userId
                    } else {
                        ""
                    }
                    tv_the_city_manager.setText(item)
                }).setTitleText("城市经理选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build<Any>()
            pvOptions.setPicker(cityManagerNameList)
            pvOptions.show()
        } else {
            Toast.makeText(mContext, "暂未获取到城市经理数据,请稍候点击", Toast.LENGTH_SHORT).show()
            presenter.findCityManager(selectedShopId)
        }
    }

    override fun findServiceProviderSuccessful(data: List<FindServiceProviderBean>) {
        // Rebuilds the department names in the same order as the beans, so picker index i maps to
        // providerServerList[i].
        providerServerList = data
        providerServerNameList.clear()
        for (i in 0 until providerServerList.size) {
            providerServerNameList.add(providerServerList[i].name)
        }
    }

    private fun serviceProviderPickerViewShow() {
        // With no departments loaded it shows a toast and fetches them again, so a later tap can
        // open the picker.
        if (providerServerList.isNotEmpty()) {
            val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isActive()) {
                val view: View? = (mContext as Activity).getCurrentFocus()
                view?.let { v -> imm.hideSoftInputFromWindow(v.getWindowToken(), 0) }
            }
            val pvOptions = OptionsPickerBuilder(
                this,
                OnOptionsSelectListener { options1, option2, options3, v -> //返回的分别是三个级别的选中位置
                    var item = if (providerServerList.isNotEmpty()) {
                        providerServerList[options1].name
                    } else {
                        ""
                    }
                    tv_sales_department.setText(item)
                    // A new department blanks the manager label and fetches managers for that
                    // shop, so the manager must be picked again before confirm.
                    tv_the_city_manager.setText("")
                    selectedShopId = if (providerServerList.isNotEmpty()) {
                        providerServerList[options1].shopId
                    } else {
                        ""
                    }
                    presenter.findCityManager(selectedShopId)
                    selectOptions = options1
                }).setTitleText("子公司/营业部选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build<Any>()
            pvOptions.setPicker(providerServerNameList)
            // Reopens the picker at the index chosen last time.
            pvOptions.setSelectOptions(selectOptions)
            pvOptions.show()
        } else {
            Toast.makeText(mContext, "暂未获取到子公司/营业部数据,请稍候点击", Toast.LENGTH_SHORT).show()
            presenter.findServiceProvider("", "")
        }
    }

    /**
     * An empty success result and a failure show the same toast.
     */
    override fun userRegisterSuccessButNull() {
        Toast.makeText(mContext, "注册失败", Toast.LENGTH_SHORT).show()
    }

    override fun userRegisterFailure() {
        Toast.makeText(mContext, "注册失败", Toast.LENGTH_SHORT).show()
    }

    /**
     * 弹出省市县三级联动
     */
    private fun showPickerView() {
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive()) {
            val view: View? = (mContext as Activity).getCurrentFocus()
            view?.let { v -> imm.hideSoftInputFromWindow(v.getWindowToken(), 0) }
        }
        //条件选择器
        val pvOptions = OptionsPickerBuilder(
            this,
            OnOptionsSelectListener { options1, option2, options3, v -> //返回的分别是三个级别的选中位置
                var opt1tx: String = if (options1Items.isNotEmpty()) {
                    options1Items[options1].getPickerViewText()!!
                } else {
                    ""
                }
                // A province with no cities gives an empty city part, and a city with no areas
                // gives an empty county part. The label is the plain concatenation of the parts.
                var opt2tx: String = if (options2Items.size > 0 && options2Items[options1].size > 0) {
                    options2Items[options1][option2]
                } else {
                    ""
                }
                var opt3tx: String = if (options2Items.size > 0
                    && options3Items[options1].size > 0
                    && options3Items[options1][option2].size > 0
                ) {
                    options3Items[options1][option2][options3]
                } else {
                    ""
                }
                var tx = opt1tx + opt2tx + opt3tx
                provincialStr = opt1tx
                cityStr = opt2tx
                countyStr = opt3tx
                tv_provincial_city.text = tx
                // A region pick can complete both the confirm condition and the geocode input, so
                // both are re-run.
                changeConfirmBtnEnableState()
                CheckIfGetAddressToLocation()
            }).setTitleText("城市选择")
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK)
            .setContentTextSize(20)
            .build<Any>()
        pvOptions.setPicker(options1Items, options2Items, options3Items)
        pvOptions.show()
    }

    /**
     * 解析json文件
     */
    fun initJsonData() {
        val jsonData = GetJsonDataUtil().getJson(this, "province.json")
        options1Items = parseData(jsonData)
        for (i in options1Items.indices) {
            val cityList = ArrayList<String>()
            val province_AreaList = ArrayList<ArrayList<String>>()
            val size = options1Items[i].getCityList()?.size ?: 0
            for (c in 0 until size) {
                val cityName: String = options1Items[i].getCityList()!![c].name!!
                cityList.add(cityName)
                val city_AreaList: ArrayList<String> = ArrayList<String>()
                val size2 = options1Items[i].getCityList()!![c].area!!.size
                var area: MutableList<String> = ArrayList<String>()
                for (d in 0 until size2) {
                    val areaName: String = options1Items[i].getCityList()!![c].area!![d].name!!
                    area.add(areaName)
                }
                city_AreaList.addAll(area)
                province_AreaList.add(city_AreaList)
            }
            options2Items.add(cityList)
            options3Items.add(province_AreaList)
        }
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS)
    }

    /**
     * Each array element is converted to a ProvincialCityBean through its JSON text. On any
     * exception it posts MSG_LOAD_FAILED and returns the beans parsed up to that point.
     */
    private fun parseData(result: String): ArrayList<ProvincialCityBean> {
        val detail = ArrayList<ProvincialCityBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val entity = gson.fromJson(
                    data.optJSONObject(i).toString(),
                    ProvincialCityBean::class.java
                )
                detail.add(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED)
        }
        return detail
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * handleMessage runs there.
     */
    private val mHandler: Handler = MHandler(this)

    private class MHandler(activity: ACT_WelcomeToJoinUs) : Handler() {
        // Holds the activity weakly, so queued messages do not keep it alive. A message that
        // arrives after collection is dropped.
        private val mActivity: WeakReference<ACT_WelcomeToJoinUs?>?

        init {
            mActivity = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity: ACT_WelcomeToJoinUs = mActivity?.get() ?: return
            when (msg.what) {
                activity.MSG_LOAD_DATA -> if (activity.thread == null) { //如果已创建就不再重新创建子线程了
                    activity.thread = object : Thread() {
                        override fun run() {
                            // The thread calls initJsonData, which fills the picker lists and then
                            // posts MSG_LOAD_SUCCESS back to this handler.
                            activity.initJsonData()
                        }
                    }.also {
                        it.start()
                    }
                }

                activity.MSG_LOAD_SUCCESS -> activity.isLoaded = true

                activity.MSG_LOAD_FAILED -> Toast.makeText(
                    activity.mContext,
                    "Parsing Failed",
                    Toast.LENGTH_SHORT
                ).show()
                else -> {}
            }
        }
    }

    class GetJsonDataUtil {
        /**
         * Reads an asset line by line and joins the lines without newlines. On IOException it
         * returns whatever was read, possibly an empty string, which parseData then reports as a
         * failure.
         */
        fun getJson(context: Context, fileName: String?): String {
            val stringBuilder = StringBuilder()
            try {
                val assetManager = context.assets
                val bf = BufferedReader(
                    InputStreamReader(
                        assetManager.open(fileName!!)
                    )
                )
                var line: String?
                bf.use { reader ->
                    while (reader.readLine().also { line = it } != null) {
                        stringBuilder.append(line)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return stringBuilder.toString()
        }
    }

    /**
     * Removes pending handler messages and stops the countdown, so no message or tick runs after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        timer?.cancel()
    }

    /**
     * This is called on every edit of the detailed address and after each region pick, so each
     * keystroke can start a geocode request. Only the response to the latest request sets the coordinates.
     */
    private fun CheckIfGetAddressToLocation() {
        val isAddress_ProvincialCityOK: Boolean = TextUtils.isEmpty(tv_provincial_city.text.trim().toString()).not()
        val isAddress_detailsOK: Boolean = TextUtils.isEmpty(et_store_detailed_address.text.trim().toString()).not()
        if (isAddress_ProvincialCityOK && isAddress_detailsOK) { //请求高德Web API 根据地址获取经纬度
            // The query joins the region label and the detailed address with no separator.
            var detailAddress = tv_provincial_city.text.trim().toString() + et_store_detailed_address.text.trim().toString()
            getAddressToLocation(detailAddress)
        }
    }

    /**
     * 根据地址获取对应的经纬度
     */
    private fun getAddressToLocation(address: String) {
        // Builds an AMap geocode query with the key from Constant and a UTF-8 URL-encoded address.
        val url =
            ConstantApi.geocodeUrl + "v3/geocode/geo?output=JSON&" + "key=" + Constant.AMAP_WEB_KEY + "&address=" + URLEncoder.encode(address, "UTF-8")
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(url)
            .build()
        // The sequence number is taken before the call is queued, so a slower reply to an older
        // keystroke cannot overwrite a newer one.
        val seq = ++geocodeRequestSeq
        val call = client.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread { Toast.makeText(mContext, "请填写正确的地址", Toast.LENGTH_SHORT).show() }
            }

            override fun onResponse(call: Call, response: Response) {
                val result = response.body()?.string()
                // Unparseable JSON is treated like a reply with no geocodes, which shows the
                // address toast and keeps the old coordinates.
                val bean = try {
                    Gson().fromJson(result, AddressBean::class.java)
                } catch (e: JsonParseException) {
                    null
                }
                val geocodes = bean?.geocodes
                val llStr = if (geocodes.isNullOrEmpty()) null else geocodes[0].location
                if (llStr == null || llStr == "") {
                    runOnUiThread { Toast.makeText(mContext, "请填写正确的地址", Toast.LENGTH_SHORT).show() }
                    return
                }
                // AMap returns location as "longitude,latitude", e.g. "116.48,39.99" gives
                // longitude "116.48" and latitude "39.99". The values are written on the main
                // thread for the latest request only, and confirmClick sends whatever is stored,
                // which stays empty until a lookup succeeds.
                val ll: Array<String> = llStr.split(Regex(",")).toTypedArray()
                runOnUiThread {
                    if (seq == geocodeRequestSeq) {
                        longitude = ll[0]
                        latitude = ll[1]
                    }
                }
            }
        })
    }

    /**
     * 两次点击间隔需超过2秒
     */
    private fun NotQuickDoubleClick(): Boolean {
        val curClickTime = System.currentTimeMillis()
        //防止频繁点击
        if (curClickTime - lastClickTime > 2000) {
            lastClickTime = curClickTime
            return true
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled. The 1002 return from the settings page is only
        // logged.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1002 -> {
                    Log.e("TAG", "onActivityResult: 获取设置权限")

                }

                1003 -> {
                    // Resolves the picked content URI to a file path and uploads it. A URI without
                    // a resolvable path is skipped.
                    var uri = data?.getData()
                    PictureFileUtils.getPath(this, uri)?.let {
                        uploadImage(it)
                    }
                    Log.e("TAG", "onActivityResult:" + PictureFileUtils.getPath(this, uri) + " ")
                }


            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // If request 1001 is granted, the picker opens. If it is denied, a toast is shown and the
        // app's system settings page opens under request code 1002.
        if (requestCode == 1001 && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                "权限申请成功".showToast(this)
                openPhonePhoto()
            } else {
                "请同意权限".showToast(this)
                val intent = Intent()
                //跳到应用详情
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", packageName, null)
                startActivityForResult(intent, 1002)
            }
        }
    }

}
