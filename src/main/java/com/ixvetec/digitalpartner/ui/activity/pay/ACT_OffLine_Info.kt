/*
 * Shows the offline bank-transfer screen for one order, and collects transfer-voucher images that
 * it uploads to the server. The displayed data comes from bean: the amount, the account name, the
 * bank, the account number and offTime, which drives a countdown that closes the page when it runs
 * out. Images come from three sources: the camera, PictureSelector's gallery, or, on SDK 30 and
 * up, the system content picker, whose result arrives in onActivityResult. Each image path is sent
 * as a multipart POST through OkHttp to UploadCallback, and mUiHandler then applies the outcome on
 * the main thread. The confirm button stays unclickable until mUiHandler handles message 3. Back,
 * from the title bar or the system, sets result 123 before finishing.
 */
package com.ixvetec.digitalpartner.ui.activity.pay

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.github.forjrking.drawable.Shape
import com.github.forjrking.drawable.ShapeBuilder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.tools.PictureFileUtils
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.SupplierBrandQualificationCertificateBean
import com.ixvetec.digitalpartner.bean.pay.OffLineBean
import com.ixvetec.digitalpartner.config.ConstantApi
import com.ixvetec.digitalpartner.ui.adapter.home.SupplierBrandQualificationCertificate
import com.ixvetec.digitalpartner.ui.widgets.LinearItemDecoration
import com.ixvetec.digitalpartner.ui.widgets.PersistentStaggeredGridLayoutManager
import com.ixvetec.digitalpartner.ui.widgets.TitleBar
import com.ixvetec.digitalpartner.utils.checkPermission
import com.ixvetec.digitalpartner.utils.GlideEngine
import com.ixvetec.digitalpartner.utils.MoneyHelperUtil
import com.ixvetec.digitalpartner.utils.clickNoRepeat
import com.ixvetec.modulebase.base.BaseActivity
import com.ixvetec.modulebase.utils.CountDownUtils
import com.ixvetec.modulebase.utils.ToastKit
import com.ixvetec.modulebase.utils.showToast
import com.ixvetec.modulebase.widget.ActionSheet

import java.io.File
import java.io.IOException

import kotlinx.android.synthetic.main.act_offline.*

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

/**
 * @Description: 线下支付  转账信息页面
 */
class ACT_OffLine_Info : BaseActivity() {
    /**
     * The order code, from the "code" extra; the vouchers are sent for it.
     */
    @JvmField
    var code = ""

    /**
     * Holds the order's transfer details; initTime dereferences it with !!, so it must be set
     * before initView runs.
     */
    @JvmField
    var bean: OffLineBean? = null
    /**
     * Created in initTime and cancelled in onDestroy, so no tick or finish callback reaches a
     * destroyed page.
     */
    private var mTimer: CountDownTimer? = null
    override fun getLayoutId() = R.layout.act_offline


    override fun initView() {
        // Confirm starts unclickable with the color_login_privacy_agreement fill; only message 3
        // in mUiHandler swaps in color_1677FF and makes it clickable.
        rt_confirm.isClickable = false
        rt_confirm.background = ShapeBuilder()
            .shape(Shape.RECTANGLE)
            .corner(25f)
            .solid(R.color.color_login_privacy_agreement)
            .build()
        //资质证书
        brandQualificationCertificateAdapter =
            SupplierBrandQualificationCertificate(R.layout.item_for_supplier_brand_qualification_certificate)
        // 间距装饰类
        val decoration = LinearItemDecoration(mContext)
            .color(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
            .height(10F)
            .margin(5F, 5F).itemOffsets(5F, 5F)

        rv_publish_img?.addItemDecoration(decoration)
        // Lays the voucher tiles out three per row.
        rv_publish_img?.layoutManager = PersistentStaggeredGridLayoutManager(3)
        rv_publish_img?.adapter = brandQualificationCertificateAdapter
        // The grid starts with a single placeholder tile (ifHavePic false, empty URL) that acts as
        // the add-image button.
        brandQualificationCertificateList?.clear()
        brandQualificationCertificateList?.add(
            SupplierBrandQualificationCertificateBean(
                false,
                ""
            )
        )
        brandQualificationCertificateAdapter?.setNewData(brandQualificationCertificateList!!)
        // initTime and initText both read bean, and initEvent needs the adapter assigned above,
        // since it is lateinit.
        initTime()
        initText()
        initEvent()
    }

    private fun initEvent() {
        val titleBar: TitleBar = findViewById(R.id.titleBar)
        titleBar.backImage?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Uses the same result code 123 as onBackPressed, so the caller sees one code for
                // both ways of leaving.
                setResult(123)
                finish()

            }
        })
        //选择证书
        brandQualificationCertificateAdapter.setOnItemChildClickListener(OnBrandCertificateItemChildClick(this))
        // Copies bean.account to the clipboard as plain text with a null label; a null bean leaves
        // the clip text null.
        findViewById<AppCompatTextView>(R.id.tv_copy).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                //获取剪贴板管理器：
                val cm: ClipboardManager = getSystemService(
                    Context.CLIPBOARD_SERVICE
                ) as ClipboardManager
                // 创建普通字符型ClipData
                val mClipData = ClipData.newPlainText(null, bean?.account)
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData)
                ToastKit.showShort(
                    this@ACT_OffLine_Info,
                    getString(R.string.str_copy_success)
                )
            }
        })
        //提交
        rt_confirm.clickNoRepeat(OnConfirmClick(this))
    }

    /**
     * Opens the camera with free-style cropping, compression quality 60 and crop output quality
     * 90; images under 100 KB are not compressed, and every returned item is uploaded on its own.
     */
    fun goCamer() {
        PictureSelector.create(this@ACT_OffLine_Info)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())

            /**
             * 是否开启裁剪功能
             */
            .isEnableCrop(true)
            .isCompress(true) // 是否压缩（建议开启）
            .compressQuality(60)
            .cutOutQuality(90)
            .minimumCompressSize(100) //小于100kb的图片不压缩
            //裁剪选择框
            .freeStyleCropEnabled(true)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: MutableList<LocalMedia?>) {
                    // The list is cast to non-null elements, yet each element is still
                    // null-checked before upload.
                    val media = result as MutableList<LocalMedia>
                    Toast.makeText(
                        mContext,
                        getString(R.string.str_get_photo_success),
                        Toast.LENGTH_SHORT
                    ).show()
                    media.forEach { value ->
                        if (value != null) {
                            // Because cropping is on, the cropped file's path is uploaded.
                            uploadImage(value.cutPath)
                        }
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * On SDK 30 and up, it returns early when checkPermission fails; a grant reported under
     * request code 1001 then opens the picker from onRequestPermissionsResult.
     */
    fun goPhotoAlbum() {
        if (Build.VERSION.SDK_INT >= 30) {
            if (!checkPermission(this)) {
                return
            }
            openPhonePhoto()

        } else {
            // Below SDK 30, the gallery allows one image, with the same cropping and compression
            // settings as the camera except the crop output quality.
            PictureSelector.create(this@ACT_OffLine_Info)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                /**
                 * 是否开启裁剪功能
                 */
                .isEnableCrop(true)
                .isCompress(true) // 是否压缩（建议开启）
                .compressQuality(60)
                .minimumCompressSize(100) //小于100kb的图片不压缩
                .freeStyleCropEnabled(true)
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: MutableList<LocalMedia?>) {
                        val media = result as MutableList<LocalMedia>
                        media.forEach { value ->
                            if (value != null) {
                                uploadImage(value.cutPath)
                            }
                        }
                    }

                    override fun onCancel() {}
                })
        }

    }

    /**
     * Must match the check in onActivityResult that routes the picker's result to upload.
     */
    private var REQUEST_CODE_ALBUM: Int = 101

    /**
     * The upload's messages, on the main thread: 3 shows the pictures and lets confirm be pressed,
     * 4 tells that the upload failed.
     */
    private val mUiHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                3 -> {
                    // Rebinds brandQualificationCertificateList, so that list has to be updated
                    // before message 3 is sent.
                    brandQualificationCertificateAdapter.setNewData(brandQualificationCertificateList)
                    rt_confirm.background = ShapeBuilder().shape(Shape.RECTANGLE).corner(25f).solid(R.color.color_1677FF).build()
                    rt_confirm.isClickable = true
                }
                // Any other message code is ignored.
                4 -> "上传失败".showToast(mContext)
            }
        }
    }

    /**
     * Lets the system picker return any openable image, and the chosen URI comes back to
     * onActivityResult under REQUEST_CODE_ALBUM.
     */
    private fun openPhonePhoto() {
        var intent = Intent()
        intent.type = "image/*";
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, REQUEST_CODE_ALBUM)
    }

    private fun uploadImage(path: String) {
        upLoadImagePath(path)
    }

    /**
     * OkHttp callbacks run off the main thread; UploadCallback posts the UI changes.
     */
    private fun upLoadImagePath(path: String) {
        // The loading dialog is shown here but not dismissed in this method.
        showLoadingDialogs()
        val file = File(path)
        // Every file is declared as image/jpg, whatever its real format.
        val MEDIA_TYPE_IMAGE = MediaType.parse("image/jpg")
        val fileBody = RequestBody.create(MEDIA_TYPE_IMAGE, file)
        val client = OkHttpClient()
        // The form carries projectName, set to the file name, and the file itself under the part
        // name "file".
        val requestBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("projectName", file.name)
            .addFormDataPart("file", file.name, fileBody)
            .build()
        // ConstantApi.url is joined to the path with no separator added.
        val request: Request = Request.Builder()
            .url(ConstantApi.url + "public/upload/uploadFile")
            .post(requestBody)
            .build()
        // The call is queued and this method returns at once; the response arrives on an OkHttp
        // thread.
        client.newCall(request).enqueue(UploadCallback(this))

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and a cancelled settings screen do nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_ALBUM) {
                var uri: Uri? = data?.data
                // When PictureFileUtils cannot resolve the URI to a path, path is null and nothing
                // is uploaded.
                var path = PictureFileUtils.getPath(this, uri)
                //图片上传
                if (path != null) {
                    uploadImage(path)
                }
            } else if (requestCode == 1002) {
                // A return from the settings screen is only logged; the picker is not reopened.
                Log.e("TAG", "onActivityResult: 获取设置权限")
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grant array, as on a cancelled request, is ignored, and only the first
        // permission's result is checked.
        if (requestCode == 1001 && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                "权限申请成功".showToast(this)
                openPhonePhoto()
            } else {
                "请同意权限".showToast(this)
                // On denial, it opens this app's details page in system settings, and the return
                // comes back under code 1002.
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri: Uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivityForResult(intent, 1002)
            }
        }
    }

    /**
     * 资质证书
     */
    var brandQualificationCertificateList: ArrayList<SupplierBrandQualificationCertificateBean> =
        ArrayList<SupplierBrandQualificationCertificateBean>()

    /**
     * Assigned in initView; touching it earlier throws.
     */
    lateinit var brandQualificationCertificateAdapter: SupplierBrandQualificationCertificate

    private fun initText() {
        // If decimal yields "1280.50", the dot is at index 4, so the span covers ".50" (indices 4
        // to 7) and draws it at 70% size.
        var amountText = bean?.let { MoneyHelperUtil.decimal(it.amount) }
        val spannableString = SpannableString(amountText)
        if (amountText?.contains(".") == true) {
            var endIndex = amountText.indexOf(".")
            spannableString.setSpan(
                RelativeSizeSpan(0.7f),
                endIndex,
                amountText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        tv_money.text = spannableString
        tv_account_name_text.text = bean?.accountName
        tv_account_bank_text.text = bean?.bankName
        tv_offline_bank_account.text = bean?.account
    }

    /**
     * Counts down the milliseconds from now to offTime, ticking each 1000 ms; when offTime is
     * already past, the timer is built but never started, so no countdown text appears and the
     * page does not close by itself.
     */
    private fun initTime() {
        //初始化 定时器
        mTimer = CountDownUtils.getTimer(
            bean!!.offTime - System.currentTimeMillis(), 1000,
            object : CountDownUtils.OnCountDownCallBack {
                override fun onProcess(day: Int, hour: String, minute: String, second: String) {
                    updateText(hour, minute, second)
                }

                override fun onFinish() {
                    // Closes without setting result 123, unlike the back paths.
                    finish()
                }
            })
        if (bean!!.offTime - System.currentTimeMillis() > 0) {
            //开始计时
            mTimer?.start()
        }
    }

    /**
     * Builds the line "请在HH:MM:SS内完成转账…" with the time digits and colons in color_FF1735 and the
     * closing sentence in color_606666; for example, hour "01", minute "05" and second "09" give
     * "请在01:05:09内…".
     */
    private fun updateText(hour: String, minute: String, second: String) {
        val builder = SpannableStringBuilder()
        builder.append("请在")
        builder.append(SpannableString(hour).also { hourText ->
            hourText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FF1735)),
                0,
                hourText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        })
        builder.append(SpannableString(":").also { m ->
            m.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FF1735)),
                0,
                m.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        })
        builder.append(SpannableString(minute).also { mimuteText ->
            mimuteText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FF1735)),
                0,
                mimuteText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        })
        builder.append(SpannableString(":").also { m ->
            m.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FF1735)),
                0,
                m.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        })
        builder.append(SpannableString(second).also { second ->
            second.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FF1735)),
                0,
                second.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        })
        builder.append(SpannableString("内完成转账到以下账户，超时订单将自动关闭。").also { second ->
            second.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_606666)),
                0,
                second.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        })
        tv_time.setText(builder)
    }

    /**
     * Mirrors the title-bar back button so both report result 123.
     */
    override fun onBackPressed() {
        setResult(123)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so its onFinish cannot call finish on a destroyed activity.
        mTimer?.cancel()
    }
}
