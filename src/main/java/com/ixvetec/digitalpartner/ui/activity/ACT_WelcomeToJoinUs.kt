/*
 * Drives a store registration form: it collects contact, store, company-type, region and address
 * fields, plus three photos, and submits them through WelcomeToJoinUsPresenter as a JSON body.
 * Text watchers, the terms checkbox and the region picker all re-run one validity check that
 * enables the confirm button. confirmClick then checks the values the watchers cannot see, such as
 * photo URLs and region parts. Photos are uploaded directly with OkHttp, and tagForPic decides
 * which of the three slots receives each returned URL. The detailed address is geocoded on each
 * edit, and only the newest response may set the coordinates. Province, city and area lists are
 * parsed from an asset on a worker thread, with LoadDataHandler flagging completion on the main
 * thread before the region picker may open.
 */
package com.ixvetec.digitalpartner.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.app.Activity
import android.widget.CompoundButton
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.AddressBean
import com.ixvetec.digitalpartner.bean.CustomerStoreInfoDetailBean
import com.ixvetec.digitalpartner.bean.Geocode
import com.ixvetec.digitalpartner.bean.MemberUploadStorePictureBean
import com.ixvetec.digitalpartner.bean.ProvincialCityBean
import com.ixvetec.digitalpartner.bean.UpLoadBean
import com.ixvetec.digitalpartner.bean.UserBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.config.ConstantApi
import com.ixvetec.digitalpartner.presenter.WelcomeToJoinUsPresenter
import com.ixvetec.digitalpartner.presenter.contract.WelcomeToJoinUsContract
import com.ixvetec.digitalpartner.ui.webview.WebViewActivity
import com.ixvetec.digitalpartner.utils.GlideEngine
import com.ixvetec.modulebase.AppManager
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.PictureUtils
import com.ixvetec.modulebase.utils.RegexToolsUtils
import com.ixvetec.modulebase.utils.StatusBarUtils
import com.ixvetec.modulebase.widget.ActionSheet

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.net.URLEncoder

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
 * The activity is the MVP view that the presenter reads field values from and reports results to,
 * and it is also the click listener for most widgets in the layout.
 */
class ACT_WelcomeToJoinUs : MVPActivity<WelcomeToJoinUsContract.View, WelcomeToJoinUsPresenter>()
    , WelcomeToJoinUsContract.View, View.OnClickListener {
    /**
     * The load message is queued, not handled inline, so the handler starts the province-parsing
     * thread on the main looper after creation continues.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHandler.sendEmptyMessage(MSG_LOAD_DATA)
    }

    override fun getLayoutId(): Int {
        return R.layout.act_welcome_to_join_us
    }

    override fun createPresenter(): WelcomeToJoinUsPresenter {
        return WelcomeToJoinUsPresenter()
    }

    /**
     * LoadDataHandler starts the province-parsing thread only while this is null.
     */
    var thread: Thread? = null

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, R.color.color_FFFFFF)
        // Confirm starts disabled and only changeConfirmBtnEnableState turns it on, once every
        // checked field is valid and the terms box is ticked.
        btn_confirm.isEnabled = false
        btn_resend.isEnabled = true
        tv_terms.setOnClickListener(this)
        btn_store.setOnClickListener(this)
        btn_chain.setOnClickListener(this)
        titlebar.getBackImage()?.setOnClickListener {}
        btn_confirm.setOnClickListener(this)
        btn_resend.setOnClickListener(this)
        // The checkbox state is kept in isbtnConfirmClickEnable because it is the one input to the
        // enable check that is not read back from a view.
        check_box_agree_terms.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                isbtnConfirmClickEnable = isChecked
                changeConfirmBtnEnableState()
            }
        })
        iv_in_store_uploaded_pic.setOnClickListener(this)
        iv_for_store_uploaded_pic.setOnClickListener(this)
        iv_business_license_uploaded_pic.setOnClickListener(this)
        iv_business_license_del.setOnClickListener(this)
        iv_for_store_uploaded_pic_del.setOnClickListener(this)
        iv_in_store_uploaded_pic_del.setOnClickListener(this)
        tv_provincial_city.setOnClickListener(this)
        tv_company_type.setOnClickListener(this)

        // Each watcher re-runs the enable check after every edit, so the confirm button follows
        // the user's typing without a separate submit-time check for these fields.
        et_user_phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                changeConfirmBtnEnableState()
            }
        })
        et_verification_code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                changeConfirmBtnEnableState()
            }
        })
        et_contact_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                changeConfirmBtnEnableState()
            }
        })
        et_store_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                changeConfirmBtnEnableState()
            }
        })
        // Besides the enable check, every edit to the detailed address may start a geocode
        // request, which is how longitude and latitude get filled in.
        et_store_detailed_address.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                CheckIfGetAddressToLocation()
                changeConfirmBtnEnableState()
            }
        })
        et_enterprise_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                changeConfirmBtnEnableState()
            }
        })
        // Leaving from the title bar clears the stored user info, finishes every activity in the
        // app manager, and routes to the login screen with a slide animation, so back exits the
        // whole registration flow.
        titlebar.getBackImage()?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(it: View?) {
                Constant.clearUserInfo()
                AppManager.getAppManager()?.finishAllActivity()
                ARouter.getInstance().build("/user/login")
                    ?.withTransition(R.anim.anim_left_enter, R.anim.anim_right_exit)
                    ?.navigation(this@ACT_WelcomeToJoinUs)
            }
        })
        // Applies the initial styling for isClickStore, which starts true, so the store button
        // shows as pressed first.
        changeStoreOrChain()
    }

    /**
     * When non-empty, initData loads an existing store to prefill the form, and confirmClick adds
     * the user and shop ids to the request.
     */
    var userStoreID = ""
    override fun initData() {
        super.initData()
        if (userStoreID != "") {
            getPresenter().getUserStoreInfo(userStoreID)
        }
    }

    override fun showLoadingDialog() {
        showLoadingDialogs()
    }
    override fun dismissLoadingDialog() {
        dismissLoadingDialogs()
    }
    /**
     * Every getter trims the text, so input that is only whitespace counts as empty for the enable
     * check and for submission.
     */
    override fun getPhoneNumber(): String {
        return et_user_phone.getText().trim().toString()
    }
    override fun getVerificationCodeNumber(): String {
        return et_verification_code.getText().trim().toString()
    }
    override fun getContactName(): String {
        return et_contact_name.getText().trim().toString()
    }
    override fun getStoreName(): String {
        return et_store_name.getText().trim().toString()
    }
    /**
     * The region comes from the picker's display text, while the separate province, city and area
     * parts used for submission live in provincialStr, cityStr and countyStr.
     */
    override fun getStoreAddress(): String {
        return tv_provincial_city.getText().trim().toString()
    }
    override fun getStoreDetailedAddress(): String {
        return et_store_detailed_address.getText().trim().toString()
    }
    override fun getEnterpriseName(): String {
        return et_enterprise_name.getText().trim().toString()
    }

    /**
     * The button is enabled only when all eight conditions hold; for example, a valid phone, code
     * and name but an empty enterprise name keep it disabled.
     */
    override fun changeConfirmBtnEnableState() {
        val userNumEnabled: Boolean = RegexToolsUtils.isMobileNumber(getPhoneNumber())
        val verificationCodeEnable = RegexToolsUtils.isVerificationCode(getVerificationCodeNumber())
        val contactName = getContactName()
        val contactNameEnable = RegexToolsUtils.isNickname(contactName)
        val storeNameEnable = !TextUtils.isEmpty(getStoreName())
        val storeAdressEnable = !TextUtils.isEmpty(getStoreAddress())
        val storeDetailAdressEnable = !TextUtils.isEmpty(getStoreDetailedAddress())
        val enterpriseName = !TextUtils.isEmpty(getEnterpriseName())
        // This is recomputed from every text watcher, from the checkbox and from the region
        // picker.
        btn_confirm.isEnabled = !(!isbtnConfirmClickEnable || !userNumEnabled || !verificationCodeEnable
                || !contactNameEnable || !storeNameEnable || !storeAdressEnable || !storeDetailAdressEnable || !enterpriseName)
    }

    /**
     * Mirrors the terms checkbox and starts false, so confirm stays disabled until the box is
     * ticked.
     */
    private var isbtnConfirmClickEnable = false

    /**
     * Time in milliseconds of the last confirm click that NotQuickDoubleClick accepted.
     */
    private var lastClickTime: Long = 0
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_terms ->{
                val bundle = Bundle()
                bundle.putString("url", ConstantApi.protocolUrl())
                // The terms link opens the web view with the protocol address passed in the "url"
                // extra.
                val intent: Intent = Intent(this, WebViewActivity().javaClass)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            // The two-second guard stops a fast second tap from sending a duplicate registration.
            R.id.btn_confirm ->
                if (NotQuickDoubleClick()){
                    confirmClick()
                }
            R.id.btn_store -> clickStoreOrChain(true)
            R.id.btn_chain -> clickStoreOrChain(false)
            R.id.btn_resend ->{
                getValidateCodeAgain()
            }
            // The picker needs the parsed province lists, so until the handler sets isLoaded a tap
            // only shows a toast.
            R.id.tv_provincial_city -> {
                if (isLoaded) {
                    showPickerView()
                } else {
                    Toast.makeText(mContext, "Please waiting until the data is parsed", Toast.LENGTH_SHORT).show()
                }
            }
            R.id.tv_company_type -> showChooseCompanyTypeSheet(mContext)
            // tagForPic is set before the action sheet opens, because the upload result later uses
            // it to choose its slot: 1 is the license, 2 is the storefront and 3 is the in-store
            // photo.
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
            // Deleting a photo restores the gray placeholder and the upload icon and clears its
            // URL, and confirmClick then refuses to submit until that slot is uploaded again.
            R.id.iv_business_license_del -> {
                iv_upload_business_license.setVisibility(View.VISIBLE)
                iv_business_license_del.setVisibility(View.GONE)
                iv_business_license_uploaded_pic.setImageDrawable(
                    ContextCompat.getDrawable(mContext, R.drawable.shape_upload_pic_gray))
                licenseUrl = ""
            }
            R.id.iv_for_store_uploaded_pic_del -> {
                iv_upload_for_store_uploaded_pic.setVisibility(View.VISIBLE)
                iv_for_store_uploaded_pic_del.setVisibility(View.GONE)
                iv_for_store_uploaded_pic.setImageDrawable(
                    ContextCompat.getDrawable(mContext, R.drawable.shape_upload_pic_gray))
                shopHeadUrl = ""
            }
            R.id.iv_in_store_uploaded_pic_del -> {
                iv_upload_in_store_uploaded_pic.setVisibility(View.VISIBLE)
                iv_in_store_uploaded_pic_del.setVisibility(View.GONE)
                iv_in_store_uploaded_pic.setImageDrawable(
                    ContextCompat.getDrawable(mContext, R.drawable.shape_upload_pic_gray))
                showUrl = ""
            }
        }
    }

    /**
     * Only the styling of the store and chain buttons depends on this; confirmClick does not send
     * it.
     */
    private var isClickStore = true
    /**
     * Holds "" until a company type is chosen, then "1", "2" or "3"; confirmClick refuses to
     * submit while it is empty.
     */
    private var strIsStore = ""
    /**
     * Sheet positions 0, 1 and 2 map to codes "1", "2" and "3" and set the matching label;
     * cancelling or tapping outside leaves the previous choice unchanged.
     */
    private fun showChooseCompanyTypeSheet(context: Context) {
        val actionSheet = ActionSheet(context, 18)
        actionSheet.setCancelButtonTitle("取消")
        actionSheet.addItems(
            "战略连锁(10家门店以上)",
            "伙伴店(10家门店以下)",
            "批发/贸易商"
        )
        actionSheet.setItemClickListener(object : ActionSheet.MenuItemClickListener {
            override fun onItemClick(itemPosition: Int) {
                when(itemPosition){
                    0 ->{
                        strIsStore = "1"
                        tv_company_type.text = "战略连锁"
                    }
                    1 -> {
                        strIsStore = "2"
                        tv_company_type.text = "伙伴店"
                    }
                    2 -> {
                        strIsStore = "3"
                        tv_company_type.text = "批发/贸易商"
                    }
                }
            }
        })
        actionSheet.setCancelableOnTouchMenuOutside(true)
        actionSheet.showMenu()
    }
    /**
     * Records which of the two buttons was tapped and restyles both of them.
     */
    private fun clickStoreOrChain(store: Boolean) {
        isClickStore = store
        changeStoreOrChain()
    }
    /**
     * Exactly one of the two buttons gets the pressed colors and background, and the other gets
     * the default ones.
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
     * A 60-second countdown that ticks once a second, with the label showing the whole seconds
     * left; for example, 59000 ms left shows 59. The resend button stays unclickable until
     * onFinish restores its text and clickability.
     */
    var timer = object : CountDownTimer(60000, 1000){
        override fun onTick(millisUntilFinished: Long) {
            btn_resend.setClickable(false)
            btn_resend.setText("重新发送" + (millisUntilFinished / 1000).toString() + "秒")
        }

        override fun onFinish() {
            btn_resend.setText("获取验证码" )
            btn_resend.setClickable(true)
        }
    }
    /**
     * A code is requested and the countdown started only for a phone number that passes the
     * mobile-number check; otherwise a toast asks for the number.
     */
    private fun getValidateCodeAgain() {
        val phoneEnable: Boolean = RegexToolsUtils.isMobileNumber(getPhoneNumber())
        if (phoneEnable) {
            getPresenter().getValidateCode(getPhoneNumber())
            timer.start()
        } else {
            Toast.makeText(mContext, "请输入手机号码", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Position 0 opens the camera and position 1 opens the gallery; cancelling does nothing, so
     * tagForPic keeps the slot chosen by the tap.
     */
    private fun showChoosePhotoActionSheet(context: Context) {
        val actionSheet = ActionSheet(context, 18)
        actionSheet.setCancelButtonTitle("取消")
        actionSheet.addItems(
            "拍照",
            "从相册选择"
        )
        actionSheet.setItemClickListener(object : ActionSheet.MenuItemClickListener {
            override fun onItemClick(itemPosition: Int) {
                when(itemPosition){
                    0 -> goCamer()
                    1 -> goPhotoAlbum()
                }
            }
        })
        actionSheet.setCancelableOnTouchMenuOutside(true)
        actionSheet.showMenu()
    }

    /**
     * The camera capture is cropped and compressed, and each non-null result goes to uploadImage,
     * which reads the crop output path.
     */
    private fun goCamer() {
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .isEnableCrop(true)
            .isCompress(true)
            .compressQuality(60)
            .cutOutQuality(90)
            .minimumCompressSize(100)
            .freeStyleCropEnabled(true)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: List<LocalMedia?>) {
                    for (media in result) {
                        if (media != null) {
                            uploadImage(media)
                        }
                    }
                }
                override fun onCancel() {}
            })
    }

    /**
     * Same crop and compression settings as the camera path, limited to one picked image, so one
     * tap yields at most one upload.
     */
    private fun goPhotoAlbum() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .maxSelectNum(1)
            .isEnableCrop(true)
            .isCompress(true)
            .compressQuality(60)
            .cutOutQuality(90)
            .minimumCompressSize(100)
            .freeStyleCropEnabled(true)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: List<LocalMedia?>) {
                    for (media in result) {
                        if (media != null) {
                            uploadImage(media)
                        }
                    }
                }
                override fun onCancel() {}
            })
    }
    /**
     * Chooses which photo slot an upload result fills; it is set by the three image taps before
     * the chooser opens.
     */
    private var tagForPic: Int = 1
    /**
     * Sends the cropped file as a multipart form with a projectName part and a file part, both
     * named after the file, using a new OkHttpClient for each upload. A returned file id becomes a
     * download URL, which setPicUrlStr stores and displays.
     */
    private fun uploadImage(media: LocalMedia) {
        showLoadingDialogs()
        val file = File(media.cutPath)
        val fileBody = RequestBody.create(MediaType.parse("image/jpg"), file)
        val okHttpClient = OkHttpClient()
        val body: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("projectName", file.name)
            .addFormDataPart(
                "file",
                file.name,
                fileBody
            )//第三个参数填写要上传的文件 name就是文件
            .build()
        val request: Request = Request.Builder()
            .url(ConstantApi.url + "public/upload/uploadFile")
            .post(body)
            .build()
        // OkHttp calls back on a background thread, so each toast here is posted to the UI thread.
        okHttpClient.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                dismissLoadingDialogs()
                runOnUiThread { Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show() }
            }

            // This runs on OkHttp's background thread. A body without data.id shows a toast.
            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                dismissLoadingDialogs()
                val id = UpLoadBean.fileId(response.body()?.string())
                if (id == null) {
                    runOnUiThread { Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show() }
                    return
                }
                // For example, an id of 42 gives the upload base followed by getFile?id=42, and
                // that full string is what gets submitted later.
                val picUrl = ConstantApi.url + "public/upload/getFile?id=" + id
                setPicUrlStr(picUrl)
            }
        })
    }

    /**
     * The presenter delivers an uploaded picture URL here, and it is routed by tagForPic the same
     * way as a direct upload.
     */
    override fun getPicUrl(data: MemberUploadStorePictureBean) {
        val picUrlStr = data.url
        setPicUrlStr(picUrlStr)
    }
    
    /**
     * The slot is chosen from tagForPic when this runs, not when the upload started. The URL field
     * is set on the calling thread, while the Glide load and the icon swap are posted to the UI
     * thread. The same color drawable serves as both the placeholder and the error image.
     */
    private fun setPicUrlStr(string: String){
        val colorDrawable = PictureUtils.createColorDrawable(mContext)
        when (tagForPic){
            1 -> {
                licenseUrl = string
                runOnUiThread(){
                    Glide.with(mContext)
                        .load(string)
                        .placeholder(colorDrawable)
                        .error(colorDrawable)
                        .into(iv_business_license_uploaded_pic)
                    iv_upload_business_license.setVisibility(View.GONE)
                    iv_business_license_del.setVisibility(View.VISIBLE)
                }
            }
            2 -> {
                shopHeadUrl = string
                runOnUiThread(){
                    Glide.with(mContext)
                        .load(string)
                        .placeholder(colorDrawable)
                        .error(colorDrawable)
                        .into(iv_for_store_uploaded_pic)
                    iv_upload_for_store_uploaded_pic.setVisibility(View.GONE)
                    iv_for_store_uploaded_pic_del.setVisibility(View.VISIBLE)
                }
            }
            3 -> {
                showUrl = string
                runOnUiThread(){
                    Glide.with(mContext)
                        .load(string)
                        .placeholder(colorDrawable)
                        .error(colorDrawable)
                        .into(iv_in_store_uploaded_pic)
                    iv_upload_in_store_uploaded_pic.setVisibility(View.GONE)
                    iv_in_store_uploaded_pic_del.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    /**
     * Prefills the form from an existing store record, with the text setters firing the watchers
     * and therefore the enable check and a geocode request.
     */
    override fun getUserStoreInfoSuccessful(data: CustomerStoreInfoDetailBean) {
        et_store_name.setText(data.getName())
        // An isStore value other than 1, 2 or 3 leaves strIsStore and the label as they were.
        when(data.isStore){
            1 -> {
                strIsStore = "1"
                tv_company_type.text = "战略连锁"
            }
            2 -> {
                strIsStore = "2"
                tv_company_type.text = "伙伴店"
            }
            3 -> {
                strIsStore = "3"
                tv_company_type.text = "批发/贸易商"
            }
        }
        et_enterprise_name.setText(data.enterpriseName)
        // The display text joins province, city and area with no separator, and the three parts
        // are also kept on their own so confirmClick can send them separately.
        tv_provincial_city.setText(data.getProvince() + data.getCity() + data.getArea())
        provincialStr = data.getProvince()
        cityStr = data.getCity()
        countyStr = data.getArea()
        et_store_detailed_address.setText(data.getAddress())
        et_contact_name.setText(data.getLinkName())
        et_user_phone.setText(data.getLinkPhone())
        // Each stored photo URL is loaded into its slot with the delete icon shown, and the URL
        // field is set, so confirmClick treats the slot as uploaded.
        val colorDrawable = PictureUtils.createColorDrawable(mContext)
        licenseUrl = data.getLicenseUrl()
        runOnUiThread(){
            Glide.with(mContext)
                .load(licenseUrl)
                .placeholder(colorDrawable)
                .error(colorDrawable)
                .into(iv_business_license_uploaded_pic)
            iv_upload_business_license.setVisibility(View.GONE)
            iv_business_license_del.setVisibility(View.VISIBLE)
        }
        shopHeadUrl = data.getShopHeadUrl()
        runOnUiThread(){
            Glide.with(mContext)
                .load(shopHeadUrl)
                .placeholder(colorDrawable)
                .error(colorDrawable)
                .into(iv_for_store_uploaded_pic)
            iv_upload_for_store_uploaded_pic.setVisibility(View.GONE)
            iv_for_store_uploaded_pic_del.setVisibility(View.VISIBLE)
        }
        showUrl = data.getShowUrl()
        runOnUiThread(){
            Glide.with(mContext)
                .load(showUrl)
                .placeholder(colorDrawable)
                .error(colorDrawable)
                .into(iv_in_store_uploaded_pic)
            iv_upload_in_store_uploaded_pic.setVisibility(View.GONE)
            iv_in_store_uploaded_pic_del.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Set by LoadDataHandler on MSG_LOAD_SUCCESS, and it gates the region picker.
     */
    private var isLoaded = false

    /**
     * An empty string means that photo slot has no upload, and confirmClick checks each of these
     * before submitting.
     */
    private var licenseUrl = ""
    private var shopHeadUrl = ""
    private var showUrl = ""

    /**
     * Both stay "" until a geocode response for the latest request arrives, and they are submitted
     * as they are.
     */
    private var longitude = ""
    private var latitude = ""
    /**
     * Incremented for each geocode request and compared on the UI thread, so an older response
     * that arrives late cannot overwrite newer coordinates.
     */
    private var geocodeRequestSeq = 0

    /**
     * Runs the checks the enable logic does not cover, in order, showing a toast for the first
     * that fails: company type, province and city, then the three photos. countyStr may be empty.
     * The fields then go into a map that fastjson serializes into a JSON body for the presenter.
     */
    private fun confirmClick(){
        if (strIsStore == ""){
            Toast.makeText(this, "请选择客户类型", Toast.LENGTH_SHORT).show()
            return
        }
        if (provincialStr == "" || cityStr == "") {
            Toast.makeText(this, "请重新选择省市县", Toast.LENGTH_SHORT).show()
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
        val requestMap = HashMap<String, Any>()
        requestMap["linkPhone"] = getPhoneNumber()
        requestMap["code"] = getVerificationCodeNumber()
        requestMap["linkName"] = getContactName()
        requestMap["name"] = getStoreName()
        requestMap["isStore"] = strIsStore
        requestMap["province"] = provincialStr
        requestMap["city"] = cityStr
        requestMap["area"] = countyStr
        requestMap["address"] = getStoreDetailedAddress()
        requestMap["licenseUrl"] = licenseUrl
        requestMap["shopHeadUrl"] = shopHeadUrl
        requestMap["showUrl"] = showUrl
        requestMap["enterpriseName"] = getEnterpriseName()
        requestMap["longitude"] = longitude
        requestMap["latitude"] = latitude

        // The user and shop ids are added only when editing an existing store, marked by a
        // non-empty userStoreID.
        if (userStoreID != "") {
            requestMap["userId"] = Constant.USERID
            requestMap["shopId"] = Constant.SHOPID
        }
        val body: RequestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            JSON.toJSONString(requestMap)
        )
        getPresenter().userRegister(body)
    }

    /**
     * After a successful registration every activity is finished, and the user is routed to the
     * signing-status screen with 1 and the returned shop id.
     */
    override fun userRegisterSuccess(data: UserBean) {
        AppManager.getAppManager()?.finishAllActivity()
        ArouteHelper.goUserSigningStatus(1, data.getShopId())?.navigation()
    }

    override fun userRegisterSuccessButNull() {
        Toast.makeText(mContext,"注册失败",Toast.LENGTH_SHORT).show()
    }

    override fun userRegisterFailure() {
        Toast.makeText(mContext,"注册失败",Toast.LENGTH_SHORT).show()
    }

    /**
     * Message codes for LoadDataHandler, which reads them through the activity instance.
     */
    val MSG_LOAD_DATA : Int = 1
    val MSG_LOAD_SUCCESS : Int = 2
    val MSG_LOAD_FAILED : Int = 3
    /**
     * These lists line up by index with options1Items: options2Items[i] holds the city names of
     * province i, and options3Items[i][j] holds the area names of city j in that province.
     */
    private val options2Items = java.util.ArrayList<java.util.ArrayList<String>>()
    private val options3Items = java.util.ArrayList<java.util.ArrayList<java.util.ArrayList<String>>>()
    private var options1Items = java.util.ArrayList<ProvincialCityBean>()
    /**
     * The soft keyboard is hidden first so it does not cover the picker.
     */
    private fun showPickerView() {
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            val focusView = (mContext as Activity).currentFocus
            if (focusView != null) {
                imm.hideSoftInputFromWindow(focusView.windowToken, 0)
            }
        }
        //条件选择器
        val pvOptions : OptionsPickerView<Any> = OptionsPickerBuilder(this,
            OnOptionsSelectListener { options1, option2, options3, v ->
                //返回的分别是三个级别的选中位置
                val opt1tx = if (options1Items.isNotEmpty()) options1Items.get(options1)
                    .pickerViewText else ""
                // Each lower level is read only if its list is non-empty; for example, a province
                // with no cities gives empty city and area strings rather than an index error.
                val opt2tx = if (options2Items.size > 0 && options2Items[options1].size > 0) options2Items.get(
                    options1)[option2] else ""
                val opt3tx = if (options2Items.size > 0 && options3Items[options1].size > 0
                    && options3Items[options1][option2].size > 0
                ) options3Items[options1].get(option2)
                    .get(options3) else ""
                // The three names are joined with no separator for display, for example province
                // A, city B and area C show as ABC, and each is also stored for submission.
                val tx = opt1tx + opt2tx + opt3tx
                provincialStr = opt1tx
                cityStr = opt2tx
                countyStr = opt3tx
                tv_provincial_city.setText(tx)
                // A new region can enable confirm and changes the full address, so both the enable
                // check and the geocode lookup run again.
                changeConfirmBtnEnableState()
                CheckIfGetAddressToLocation()
            })
            .setTitleText("城市选择")
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
            .setContentTextSize(20) .build<Any>()
        // The picker gets all three aligned levels so its columns can cascade by index.
        pvOptions.setPicker(options1Items, options2Items, options3Items) //三级选择器
        pvOptions.show()
    }

    private var provincialStr = ""
    private var cityStr = ""
    private var countyStr = ""
    /**
     * Runs on the worker thread started by LoadDataHandler. It fills the three picker lists from
     * the asset and then posts MSG_LOAD_SUCCESS so isLoaded is set on the main thread.
     */
    fun initJsonData() {
        val jsonData = GetJsonDataUtil().getJson(this, "province.json")
        val provincialCityBeans: java.util.ArrayList<ProvincialCityBean> = parseData(jsonData)
        options1Items = provincialCityBeans
        for (i in provincialCityBeans.indices) {
            val CityList: java.util.ArrayList<String> =
                java.util.ArrayList<String>()
            val Province_AreaList: java.util.ArrayList<java.util.ArrayList<String>> =
                java.util.ArrayList<java.util.ArrayList<String>>()
            // A province with a null city list counts as having zero cities and still gets empty
            // entries, which keeps the three lists aligned by index.
            val PCityNum = provincialCityBeans.get(i).getCityList()?.size ?: 0
            for (c in 0 until PCityNum) {
                // City and area names are read with !!, so a null name or area list throws on the
                // worker thread.
                CityList.add(provincialCityBeans.get(i).getCityList()!!.get(c).getName()!!)
                val City_AreaList: java.util.ArrayList<String> =
                    java.util.ArrayList<String>()
                val CityAreaArray: java.util.ArrayList<String> =
                    java.util.ArrayList<String>()
                val CityAreaArraySize: Int =
                    provincialCityBeans.get(i).getCityList()!!.get(c).getArea()!!.size
                for (e in 0 until CityAreaArraySize) {
                    CityAreaArray.add(provincialCityBeans.get(i).getCityList()!!.get(c).getArea()!!.get(e).getName()!!)
                }
                City_AreaList.addAll(CityAreaArray)
                Province_AreaList.add(City_AreaList)
            }
            options2Items.add(CityList)
            options3Items.add(Province_AreaList)
        }
        // On a parse failure parseData has already posted MSG_LOAD_FAILED and returns an empty
        // list, so the loops add nothing and this success message still follows.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS)
    }

    /**
     * Maps each element of the JSON array to a ProvincialCityBean with Gson. Any exception ends
     * the loop, keeps the entries parsed so far, and posts MSG_LOAD_FAILED.
     */
    private fun parseData(result: String): java.util.ArrayList<ProvincialCityBean> {
        val detail: java.util.ArrayList<ProvincialCityBean> =
            java.util.ArrayList<ProvincialCityBean>()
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
     * Created while the activity is constructed, so it is bound to the main looper, and its
     * messages run on the UI thread.
     */
    private val mHandler: Handler =
        LoadDataHandler(this)

    /**
     * Holds the activity only through a weak reference, so pending messages do not keep it alive,
     * and a message arriving after the activity is collected is ignored.
     */
    private class LoadDataHandler(activity: ACT_WelcomeToJoinUs) : Handler() {
        var mWeakReference: WeakReference<ACT_WelcomeToJoinUs>

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val mActivity: ACT_WelcomeToJoinUs? = mWeakReference.get()
            if (mActivity != null) {
                when (msg.what) {
                    // The parse runs on a separate thread because reading and splitting the whole
                    // province asset would otherwise block the UI thread.
                    mActivity.MSG_LOAD_DATA -> if (mActivity.thread == null) { //如果已创建就不再重新创建子线程了
                        object : Thread() {
                            override fun run() { // 写子线程中的操作,解析省市区数据
                                mActivity.initJsonData()
                            }
                        }.start()
                    }
                    // Only after this flag is set will a tap on the region field open the picker.
                    mActivity.MSG_LOAD_SUCCESS -> {
                        mActivity.isLoaded = true
                    }
                    mActivity.MSG_LOAD_FAILED -> Toast.makeText(mActivity, "解析失败", Toast.LENGTH_SHORT)
                        .show()
                }
                super.handleMessage(msg)
            }
        }

        init {
            mWeakReference = WeakReference<ACT_WelcomeToJoinUs>(activity)
        }
    }

    /**
     * Removing all pending handler messages and cancelling the countdown stops them from touching
     * views after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler?.removeCallbacksAndMessages(null)
        timer?.cancel()
    }

    /**
     * This fires on every edit of the detailed address once a region is shown, and each call
     * issues its own geocode request. Only the response to the latest request sets longitude and
     * latitude.
     */
    private fun CheckIfGetAddressToLocation(){
        // A lookup happens only when both the region text and the detailed address are non-empty;
        // the query is the region text followed directly by the trimmed detail.
        val storeAddress = !TextUtils.isEmpty(tv_provincial_city.text.trim().toString())
        val storeDetailAdressEnable = !TextUtils.isEmpty(et_store_detailed_address.text.trim().toString())
        if (storeAddress && storeDetailAdressEnable) {
            getAddressToLocation(tv_provincial_city.getText().trim().toString() +
                    et_store_detailed_address.getText().trim().toString())
        }
    }
    /**
     * Builds the geocode request with the web key and the UTF-8 URL-encoded address, and tags it
     * with the next sequence number before sending.
     */
    private fun getAddressToLocation(address: String){
        var stringForAddress = "https://restapi.amap.com/v3/geocode/geo?output=JSON&key="
        stringForAddress += Constant.AMAP_WEB_KEY
        val urlString = "$stringForAddress&address=${URLEncoder.encode(address, "UTF-8")}"
        val okHttpClient = OkHttpClient()
        val request = Request.Builder().url(urlString).build()
        val seq = ++geocodeRequestSeq
        // OkHttp calls back on a background thread, so every toast and the coordinates are posted
        // to the UI thread.
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    Toast.makeText(mContext, "请填写正确的地址", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // A body that is missing or not valid JSON gives a null bean, and that is handled
                // like an address with no result.
                val str = response.body()?.string()
                val addressBean = try {
                    Gson().fromJson<AddressBean>(str, AddressBean::class.java)
                } catch (e: JsonParseException) {
                    null
                }
                val geocodes = addressBean?.geocodes
                // 地址无法解析时没有结果
                if (geocodes == null || geocodes.isEmpty()) {
                    runOnUiThread {
                        Toast.makeText(mContext, "请填写正确的地址", Toast.LENGTH_SHORT).show()
                    }
                    return
                }
                // Only the first geocode result is used, and an empty or missing location is
                // treated as an unresolvable address.
                val locationStr = (geocodes.get(0) as Geocode).location
                if (locationStr == null || locationStr == ""){
                    runOnUiThread {
                        Toast.makeText(mContext, "请填写正确的地址", Toast.LENGTH_SHORT).show()
                    }
                    return
                }
                // The location is split on the comma; for example, "116.48,39.99" gives longitude
                // "116.48" and latitude "39.99".
                val location: List<String> = locationStr.split(",").toList()
                runOnUiThread {
                    // This comparison runs on the UI thread, where geocodeRequestSeq is also
                    // incremented, so only the newest request's coordinates are stored.
                    if (seq == geocodeRequestSeq) {
                        longitude = location[0]
                        latitude = location[1]
                    }
                }
            }
        })
    }

    /**
     * Accepts a click only if more than 2000 ms have passed since the last accepted one. For
     * example, with the last accepted click at 10000, a click at 11500 is rejected and does not
     * move the mark, so a click at 12001 is accepted.
     */
    private fun NotQuickDoubleClick(): Boolean {
        val nowTime = System.currentTimeMillis()
        if (nowTime - lastClickTime > 2000) {
            lastClickTime = nowTime
            return true
        }
        return false
    }

    /**
     * Reads a whole text asset into one string, which initJsonData then passes to parseData.
     */
    class GetJsonDataUtil {
        /**
         * 读取assets目录下的Json文件
         */
        fun getJson(context: Context, fileName: String?): String {
            // Lines are appended without their line breaks, which still gives valid JSON, since
            // whitespace between tokens is optional.
            val stringBuilder = StringBuilder()
            try {
                val assetManager: AssetManager = context.getAssets()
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
                // On an IOException the text read so far, possibly empty, is returned, and
                // parseData then reports the failure.
                e.printStackTrace()
            }
            return stringBuilder.toString()
        }
    }
}
