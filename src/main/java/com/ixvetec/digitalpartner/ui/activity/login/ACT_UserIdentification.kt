/*
 * Collects enterprise certification details and sends them for verification. Text fields cover the
 * enterprise, its credit code and the legal person, plus either the legal person's ID or an
 * operator's name and ID, depending on a mode toggle. Three image slots (business licence, ID card
 * front, ID card back) are filled by picking or shooting a photo, uploading it with OkHttp and
 * storing the returned URL. The confirm button is enabled only when the mode's text fields are
 * filled. Confirming also checks the three URLs, then posts JSON through the presenter, and on
 * success the returned URL opens in WebViewActivity.
 */
package com.ixvetec.digitalpartner.ui.activity.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSON
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.tools.PictureFileUtils
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.GetUrlBean
import com.ixvetec.digitalpartner.bean.UpLoadBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.config.ConstantApi
import com.ixvetec.digitalpartner.presenter.contract.login.UserIdentificationContract
import com.ixvetec.digitalpartner.presenter.login.UserIdentificationPresenter
import com.ixvetec.digitalpartner.ui.webview.WebViewActivity
import com.ixvetec.digitalpartner.utils.checkPermission
import com.ixvetec.digitalpartner.utils.load
import com.ixvetec.digitalpartner.utils.GlideEngine
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.StatusBarUtils
import com.ixvetec.modulebase.utils.showToast
import com.ixvetec.modulebase.widget.ActionSheet

import java.io.File
import java.io.IOException
import java.util.HashMap

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/*
    图片更换，再次点击可以重新上传
 */
class ACT_UserIdentification : MVPActivity<UserIdentificationContract.View, UserIdentificationPresenter>(), UserIdentificationContract.View, View.OnClickListener {

    /**
     * Selects which image slot the next upload fills: 1 business licence, 2 ID card front, 3 ID
     * card back. It is read when the upload starts, so tapping another image meanwhile does not
     * move the result.
     */
    private var tagForPic: Int = 1

    /**
     * Starts true, so initView shows the operator fields first; clickLegalPersonOrAgent flips it,
     * which changes both the visible fields and what changeConfirmBtnEnableState requires.
     */
    private var isClickAgent: Boolean = true //true：代理人  false：法人

    /**
     * Image URLs, where an empty string means the slot has no image and confirmClick refuses to
     * submit. The licence slot starts as Constant.HEAD_URL, while both ID card slots start empty.
     */
    private var businessLicenseUploadedPicURLStr = Constant.HEAD_URL
    private var fontOfIdCardURLStr = ""
    private var backOfIdCardURLStr = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * confirmClick sends the form through the presenter's enterpriseCertification, and the
     * presenter answers through the View callbacks below.
     */
    override fun createPresenter(): UserIdentificationPresenter {
        return UserIdentificationPresenter()
    }

    /**
     * Wires every listener to onClick and applies the initial mode; confirm starts disabled and
     * only changeConfirmBtnEnableState enables it.
     */
    override fun initView() {
        StatusBarUtils.setTransparentForWindow(this)
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.white), 0)

        (findViewById<View>(R.id.btn_confirm) as Button).isEnabled = false
        // One listener for all buttons and images; onClick tells them apart by view id.
        val click: View.OnClickListener = this
        (findViewById<View>(R.id.btn_agent) as Button).setOnClickListener(click)
        (findViewById<View>(R.id.btn_confirm) as Button).setOnClickListener(click)
        (findViewById<View>(R.id.btn_legal_person) as Button).setOnClickListener(click)
        // Shows the licence slot as already filled (upload hint hidden, delete icon shown,
        // HEAD_URL loaded), matching the field's initial value so the two agree.
        findViewById<View>(R.id.iv_upload_business_license).visibility = View.GONE
        findViewById<View>(R.id.iv_business_license_del).visibility = View.VISIBLE
        load(Constant.HEAD_URL, findViewById<View>(R.id.iv_business_license_uploaded_pic) as ImageView)

        (findViewById<View>(R.id.iv_business_license_uploaded_pic) as ImageView).setOnClickListener(click)
        (findViewById<View>(R.id.iv_font_of_id_card) as ImageView).setOnClickListener(click)
        (findViewById<View>(R.id.iv_back_of_id_card) as ImageView).setOnClickListener(click)
        (findViewById<View>(R.id.iv_business_license_del) as ImageView).setOnClickListener(click)
        (findViewById<View>(R.id.iv_font_of_id_card_del) as ImageView).setOnClickListener(click)
        (findViewById<View>(R.id.iv_back_of_id_card_del) as ImageView).setOnClickListener(click)

        (findViewById<EditText>(R.id.et_enterprise_name)).addTextChangedListener(object : TextWatcher {
            // Each of the six text watchers re-runs the full confirm check after every edit, so
            // any field can disable the button again.
            override fun afterTextChanged(s: Editable) {
                changeConfirmBtnEnableState()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        (findViewById<EditText>(R.id.et_unified_social_credit_code)).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                changeConfirmBtnEnableState()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        (findViewById<EditText>(R.id.et_legal_person_name)).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                changeConfirmBtnEnableState()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        (findViewById<EditText>(R.id.tv_legal_person_id)).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                changeConfirmBtnEnableState()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        (findViewById<EditText>(R.id.tv_operator_person_name)).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                changeConfirmBtnEnableState()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        (findViewById<EditText>(R.id.tv_operator_person_id)).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                changeConfirmBtnEnableState()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // Styles the toggle buttons and shows the operator section for the initial agent mode; the
        // confirm check is not run here, so the button stays disabled until the first edit or
        // toggle.
        changeLegalPersonOrAgentBtnStatus()
    }

    override fun initData() {
        super.initData()

    }

    override fun getLayoutId(): Int {
        return R.layout.act_user_identification
    }

    override fun showLoadingDialog() {
        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        dismissLoadingDialogs()
    }

    /**
     * The server's value is passed as the "url" extra to the web view. finish() removes this
     * screen, so going back does not return to the filled form.
     */
    override fun enterpriseCertificationSuccessful(data: GetUrlBean) {
        val bundle = Bundle()
        bundle.putString("url", data.value)
        val intent: Intent = Intent(this@ACT_UserIdentification, WebViewActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        finish()
    }

    /**
     * Nothing is done on error; the form and uploaded URLs stay as they are, so the user can tap
     * confirm again.
     */
    override fun enterpriseCertificationError() {
    }

    /**
     * Each getter trims its field, so whitespace-only input reads as "" and counts as empty in the
     * confirm check; for example, "  ACME " is returned as "ACME".
     */
    override fun getEnterpriseName(): String {
        val text: Editable = findViewById<EditText>(R.id.et_enterprise_name).text
        return text.trim().toString()
    }

    override fun getUnifiedSocialCreditCode(): String {
        val text: Editable =
            findViewById<EditText>(R.id.et_unified_social_credit_code).text
        return text.trim().toString()
    }

    override fun getLegalPersonName(): String {
        val text: Editable =
            findViewById<EditText>(R.id.et_legal_person_name).text
        return text.trim().toString()
    }

    override fun getLegalPersonId(): String {
        val text: Editable =
            findViewById<EditText>(R.id.tv_legal_person_id).text
        return text.trim().toString()
    }

    override fun getOperatorPersonName(): String {
        val text: Editable =
            findViewById<EditText>(R.id.tv_operator_person_name).text
        return text.trim().toString()
    }

    override fun getOperatorPersonId(): String {
        val text: Editable =
            findViewById<EditText>(R.id.tv_operator_person_id).text
        return text.trim().toString()
    }

    /**
     * Enterprise name, credit code and legal person name are always required. The mode adds either
     * operator name and ID (agent) or legal person ID (legal person). Example: agent mode with all
     * three common fields and the operator name filled but the operator ID blank gives agentInput
     * false, so the button is disabled. Images are not checked here; confirmClick checks them.
     */
    override fun changeConfirmBtnEnableState() {
        val enterpriseNameEmpty: Boolean = TextUtils.isEmpty(this.getEnterpriseName())
        // 检查所有 EditText 是否都有内容
        val isEnterpriseName = !enterpriseNameEmpty

        val unifiedSocialCreditCodeEmpty = TextUtils.isEmpty(this.getUnifiedSocialCreditCode())
        val isUnifiedSocialCreditCode = !unifiedSocialCreditCodeEmpty

        val legalPersonNameEmpty = TextUtils.isEmpty(this.getLegalPersonName())
        val isLegalPersonName = !legalPersonNameEmpty

        val agentInput: Boolean

        if (isClickAgent) {
            // 授权代人操作
            val operatorPersonNameEmpty = TextUtils.isEmpty(this.getOperatorPersonName())
            val operatorPersonIdEmpty = TextUtils.isEmpty(this.getOperatorPersonId())
            agentInput = !operatorPersonNameEmpty && !operatorPersonIdEmpty
        } else {
            // 法人操作
            val legalPersonIdEmpty = TextUtils.isEmpty(this.getLegalPersonId())
            agentInput = !legalPersonIdEmpty
        }

        // 更新按钮的可用状态
        (findViewById<View>(R.id.btn_confirm) as Button).isEnabled =
            (isEnterpriseName && isUnifiedSocialCreditCode && isLegalPersonName) && agentInput
    }


    /**
     * Delete icons reset their slot, while image taps record the slot in tagForPic before opening
     * the photo menu, so the later upload knows which slot to fill.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_business_license_del -> {
                // Clearing the URL is what makes confirmClick reject the form. The gray
                // placeholder and the visible upload hint only show that state.
                this.businessLicenseUploadedPicURLStr = ""
                findViewById<View>(R.id.iv_upload_business_license).visibility = View.VISIBLE
                findViewById<View>(R.id.iv_business_license_del).visibility = View.GONE
                (findViewById<View>(R.id.iv_business_license_uploaded_pic) as ImageView).setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.shape_upload_pic_gray
                    )
                )
            }
            // Same reset for the ID card front slot.
            R.id.iv_font_of_id_card_del -> {
                this.fontOfIdCardURLStr = ""
                findViewById<View>(R.id.iv_upload_font_of_id_card).visibility = View.VISIBLE
                findViewById<View>(R.id.iv_font_of_id_card_del).visibility = View.GONE

                (findViewById<View>(R.id.iv_font_of_id_card) as ImageView).setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.shape_upload_pic_gray
                    )
                )
            }
            // Same reset for the ID card back slot.
            R.id.iv_back_of_id_card_del -> {
                this.backOfIdCardURLStr = ""
                findViewById<View>(R.id.iv_upload_back_of_id_card).visibility = View.VISIBLE
                findViewById<View>(R.id.iv_back_of_id_card_del).visibility = View.GONE
                (findViewById<View>(R.id.iv_back_of_id_card) as ImageView).setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.shape_upload_pic_gray)
                    )
            }
            // Both toggle buttons run the same flip.
            R.id.btn_legal_person, R.id.btn_agent -> clickLegalPersonOrAgent()
            R.id.iv_business_license_uploaded_pic -> {
                tagForPic = 1
                showChoosePhotoActionSheet(mContext)
            }
            R.id.iv_font_of_id_card -> {
                tagForPic = 2
                showChoosePhotoActionSheet(mContext)
            }
            R.id.iv_back_of_id_card -> {
                tagForPic = 3
                showChoosePhotoActionSheet(mContext)
            }
            // The button is only clickable after changeConfirmBtnEnableState has passed, so text
            // fields are already filled when this runs.
            R.id.btn_confirm -> confirmClick()
        }
    }


    /**
     * Builds the submission after checking images. The flag is "0" for agent and "1" for legal
     * person. Both the legal person ID and the operator fields are sent in either mode, carrying
     * whatever text the hidden section still holds.
     */
    private fun confirmClick() {
        var personFlag: String

        if (isClickAgent) {
            // 代人操作
            personFlag = "0"
        } else {
            // 法人操作
            personFlag = "1"
        }

        // Images are checked in the order front, back, licence, and only the first missing one is
        // reported. Nothing is sent until all three have URLs.
        if (fontOfIdCardURLStr == "") {
            Toast.makeText(this, "请重新上传身份证正面图片", Toast.LENGTH_SHORT).show()
            return
        }

        if (backOfIdCardURLStr == "") {
            Toast.makeText(this, "请重新上传身份证反面图片", Toast.LENGTH_SHORT).show()
            return
        }

        if (businessLicenseUploadedPicURLStr == "") {
            Toast.makeText(this, "请重新上传营业执照图片", Toast.LENGTH_SHORT).show()
            return
        }

        // Shop, account and user id come from Constant rather than the form.
        val params = HashMap<String, String>()
        params["businessLicenceFileURL"] = this.businessLicenseUploadedPicURLStr
        params["enterpriseName"] = getEnterpriseName()
        params["businessLicenceNumber"] = getUnifiedSocialCreditCode()
        params["legalPerson"] = getLegalPersonName()
        params["legalPersonFlag"] = personFlag
        params["legalPersonldNumber"] = getLegalPersonId()
        params["operatorName"] = getOperatorPersonName()
        params["operatorIdNumber"] = getOperatorPersonId()
        params["faceFileURL"] = this.fontOfIdCardURLStr
        params["backFileURL"] = this.backOfIdCardURLStr
        params["shopId"] = Constant.SHOPID
        params["account"] = Constant.PHONE
        params["devAccountId"] = Constant.USERID
        // The map is serialized with fastjson into a UTF-8 JSON request body.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params))
        presenter.enterpriseCertification(body)

    }

    /**
     * After flipping the mode, the confirm state is rechecked because a different set of fields is
     * now required.
     */
    private fun clickLegalPersonOrAgent() {
        this.isClickAgent = !isClickAgent
        changeLegalPersonOrAgentBtnStatus()
        changeConfirmBtnEnableState()
    }

    /**
     * The pressed style marks the active mode. The inactive section is hidden with GONE, but its
     * text is kept and still sent by confirmClick.
     */
    private fun changeLegalPersonOrAgentBtnStatus() {
        if (isClickAgent) {
            (findViewById<View>(R.id.btn_agent) as Button).setTextColor(ContextCompat.getColor(mContext, R.color.color_button_state_pressed))
            (findViewById<View>(R.id.btn_agent) as Button).background = ContextCompat.getDrawable(mContext, R.drawable.shape_button_state_pressed)
            (findViewById<View>(R.id.btn_legal_person) as Button).setTextColor(ContextCompat.getColor(mContext, R.color.color_button_state_default))
            (findViewById<View>(R.id.btn_legal_person) as Button).background = ContextCompat.getDrawable(mContext, R.drawable.shape_button_state_default)
            findViewById<ConstraintLayout>(R.id.cl_legal_person_id).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.cl_operator_info).visibility = View.VISIBLE
        } else {
            (findViewById<View>(R.id.btn_agent) as Button).setTextColor(ContextCompat.getColor(mContext, R.color.color_button_state_default))
            (findViewById<View>(R.id.btn_agent) as Button).background = ContextCompat.getDrawable(mContext, R.drawable.shape_button_state_default)
            (findViewById<View>(R.id.btn_legal_person) as Button).setTextColor(ContextCompat.getColor(mContext, R.color.color_button_state_pressed))
            (findViewById<View>(R.id.btn_legal_person) as Button).background = ContextCompat.getDrawable(mContext, R.drawable.shape_button_state_pressed)
            findViewById<ConstraintLayout>(R.id.cl_legal_person_id).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.cl_operator_info).visibility = View.GONE
        }
    }

    /**
     * Item 0 opens the camera and item 1 the gallery. Touching outside the menu or cancel
     * dismisses it without choosing, which leaves tagForPic set but starts no upload.
     */
    private fun showChoosePhotoActionSheet(context: Context) {
        val actionSheet = ActionSheet(context, 18)
        actionSheet.setCancelButtonTitle("取消")
        actionSheet.addItems("拍照", "从相册选择")
        actionSheet.setItemClickListener(object : ActionSheet.MenuItemClickListener {
            override fun onItemClick(itemPosition: Int) {
                when (itemPosition) {
                    0 -> goCamer()
                    1 -> goPhotoAlbum()
                }
            }
        })
        actionSheet.setCancelableOnTouchMenuOutside(true)
        actionSheet.showMenu()
    }

    /**
     * Camera capture with cropping on. The cropped file's path is what gets uploaded, and
     * compression skips images under the minimum size set below.
     */
    private fun goCamer() {

        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())  // 图片选择引擎，【必传项】
            .isEnableCrop(true)  // 是否裁剪
            .isCompress(true) // 是否压缩
            .compressQuality(60) // 图片压缩后输出质量 0~ 100
            .cutOutQuality(90)  // 裁剪输出质量
            .minimumCompressSize(100) // 小于多少kb的图片不压缩
            .freeStyleCropEnabled(true)  // 裁剪框是否可以拖拽
            .forResult(object : OnResultCallbackListener<LocalMedia?> {

                override fun onResult(result: MutableList<LocalMedia?>) {
                    for (localMedia in result) {
                        if (localMedia != null) {
                            // cutPath is the cropped output, available because cropping is enabled
                            // above.
                            uploadImage(localMedia.cutPath)
                        }
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * 打开相册
     */
    private fun openPhonePhoto() {
        // Opens the system content picker for any image type. The result comes back to
        // onActivityResult under request code 1003.
        val picIntent: Intent = Intent()
        picIntent.setType("image/*")
        picIntent.setAction(Intent.ACTION_GET_CONTENT)
        picIntent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(picIntent, 1003)
    }


    private fun goPhotoAlbum() {
        // On Android 11 and later, the system picker is used once checkPermission returns true.
        // When it returns false, nothing opens here; onRequestPermissionsResult opens the picker
        // for request code 1001 after a grant. Older versions use PictureSelector's gallery
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //版本适配
            val arr: Boolean = checkPermission(this@ACT_UserIdentification)
            if (!arr) {
                return
            }
            openPhonePhoto()
        } else {
            // The gallery is limited to one image with the same crop and compression settings as
            // the camera, so the result list holds at most one usable entry.
            PictureSelector.create(this@ACT_UserIdentification)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine()) // 图片选择引擎，【必传项】
                .maxSelectNum(1) // 相册图片最大可选数量 , int
                .isEnableCrop(true) // 是否裁剪 , boolean
                .isCompress(true)  // 是否压缩 , boolean
                .compressQuality(60) // 图片压缩后输出质量 0~ 100
                .cutOutQuality(90) // 裁剪输出质量
                .minimumCompressSize(100) // 小于多少kb的图片不压缩
                .freeStyleCropEnabled(true) // 裁剪框是否可以拖拽
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: MutableList<LocalMedia?>) {
                        for (localMedia in result) {
                            if (localMedia != null) {
                                uploadImage(localMedia.cutPath)
                            }
                        }
                    }

                    override fun onCancel() {}
                })
        }

    }

    /**
     * Uploads one image as a multipart form (projectName set to the file name, plus the file part)
     * to the upload endpoint. The slot is fixed before the asynchronous call, and the response's
     * file id becomes a download URL for that slot.
     */
    private fun uploadImage(path: String) {
        val slot = tagForPic
        val file = File(path)
        val fileName = file.name
        // The part is labelled image/jpg whatever the file's actual format.
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("image/jpg"), file)
        // A new client is created for each upload; enqueue runs the call off the main thread, and
        // its callbacks arrive on a background thread.
        val client = OkHttpClient()
        val body: MultipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("projectName", fileName)
            .addFormDataPart("file", fileName, requestBody)
            .build()
        val request: Request = Request.Builder()
            .url(ConstantApi.url + "public/upload/uploadFile")
            .post(body)
            .build()
        // Both callbacks run on an OkHttp thread, so every UI change goes through runOnUiThread,
        // either here or inside setPicUrlStr.
        client.newCall(request).enqueue(object : Callback {
            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // The body can be read only once. A missing body gives null, which fileId is
                // handed as-is.
                val result = response.body()?.string()
                // Expects a body with data.id; without one a toast tells of the failed upload and
                // the slot stays unchanged.
                val id = UpLoadBean.fileId(result)
                if (id == null) {
                    runOnUiThread { Toast.makeText(this@ACT_UserIdentification, "上传失败", Toast.LENGTH_SHORT).show() }
                    return
                }
                // The stored URL points at the download endpoint for the returned id; for example,
                // id 42 gives ConstantApi.url + "public/upload/getFile?id=42".
                val url: String = ConstantApi.url + "public/upload/getFile?id=" + id
                setPicUrlStr(url, slot)
            }

            // A failed upload shows a toast, and the slot keeps its previous image and URL.
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread { Toast.makeText(this@ACT_UserIdentification, "上传失败", Toast.LENGTH_SHORT).show() }
            }
        })
    }

    /**
     * Stores the URL and shows the image for slot 1, 2 or 3, hiding the upload hint and showing
     * the delete icon. Any other slot value changes nothing. The whole block runs on the UI thread
     * because this is called from the network callback.
     */
    private fun setPicUrlStr(url: String, slot: Int) {
        runOnUiThread {
            when (slot) {
                1 -> {
                    this@ACT_UserIdentification.businessLicenseUploadedPicURLStr = url
                    findViewById<View>(R.id.iv_upload_business_license).visibility = View.GONE
                    findViewById<View>(R.id.iv_business_license_del).visibility = View.VISIBLE
                    load(url, findViewById<View>(R.id.iv_business_license_uploaded_pic) as ImageView)
                }
                2 -> {
                    this@ACT_UserIdentification.fontOfIdCardURLStr = url
                    findViewById<View>(R.id.iv_upload_font_of_id_card).visibility = View.GONE
                    findViewById<View>(R.id.iv_font_of_id_card_del).visibility = View.VISIBLE
                    load(url, findViewById<View>(R.id.iv_font_of_id_card) as ImageView)
                }
                3 -> {
                    this@ACT_UserIdentification.backOfIdCardURLStr = url
                    findViewById<View>(R.id.iv_upload_back_of_id_card).visibility = View.GONE
                    findViewById<View>(R.id.iv_back_of_id_card_del).visibility = View.VISIBLE
                    load(url, findViewById<View>(R.id.iv_back_of_id_card) as ImageView)
                }
            }
        }
    }


    /**
     * Only RESULT_OK is handled. Code 1002 is the return from the app settings screen and is only
     * logged; code 1003 is the picker from openPhonePhoto.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1002) {
                Log.e("TAG", "onActivityResult: 获取设置权限")
            } else if (requestCode == 1003) {
                // The picked URI is turned into a file path; if no path can be resolved, no upload
                // starts and the slot keeps its state.
                val uri: Uri? = data?.data
                val path: String? = PictureFileUtils.getPath(this, uri)
                if (path != null) {
                    uploadImage(path)
                }

                Log.e("TAG", "onActivityResult:" + PictureFileUtils.getPath(this, uri) + " ")
            }
        }
    }

    /**
     * Handles request code 1001 by checking only the first result, where 0 is
     * PackageManager.PERMISSION_GRANTED. A grant opens the picker at once; a denial shows a toast
     * and opens this app's settings page under request code 1002.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1001 && grantResults.isNotEmpty()) {
            if (grantResults[0] == 0) {
                "权限申请成功".showToast(this)
                openPhonePhoto()
            } else {
                "请同意权限".showToast(this)
                val intent: Intent = Intent()
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri: Uri = Uri.fromParts("package", this.packageName, null)
                intent.setData(uri)
                startActivityForResult(intent, 1002)
            }
        }
    }
}
