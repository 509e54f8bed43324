/*
 * Runs a feedback form that loads feedback types from the server, lets the user pick one, attach
 * images and submit text plus the images' URLs. Type selection stores the chosen item's code in
 * code, and images are uploaded one at a time as soon as they are picked. Upload results come back
 * on an OkHttp background thread and are posted to handler, which adds each returned URL to list
 * on the main thread. The submit button sends whatever URLs list holds at that moment together
 * with the text, code, shop ID and user ID. initData fills the adapter created in initView, so
 * initView has to run first.
 */
package com.ixvetec.digitalpartner.ui.activity.my

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.tools.PictureFileUtils
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.bean.AddImgParmasBean
import com.ixvetec.digitalpartner.bean.FeedbackTypeBean
import com.ixvetec.digitalpartner.bean.UpLoadBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.config.ConstantApi
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.ui.adapter.my.AddPicAdapter
import com.ixvetec.digitalpartner.ui.adapter.my.ReportAdapter
import com.ixvetec.digitalpartner.utils.GlideEngine
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.checkPermission
import com.ixvetec.modulebase.base.BaseActivity
import com.ixvetec.modulebase.utils.ToastKit
import com.ixvetec.modulebase.utils.showToast
import com.ixvetec.modulebase.widget.ActionSheet

import java.io.File
import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class ACT_Feedback: BaseActivity() {
    private lateinit var adapter: ReportAdapter
    private lateinit var imgAdapter: AddPicAdapter
    /**
     * ReportAdapter is built over this same list instance, and initData fills it in place rather
     * than replacing it.
     */
    private var typeLis: MutableList<FeedbackTypeBean> = ArrayList()
    /**
     * Request code for the system picker opened by openPhonePhoto, and checked again in
     * onActivityResult.
     */
    private var REQUEST_CODE_ALBUM = 101
    /**
     * URLs of uploaded images, shared by reference with AddPicAdapter so the grid shows every
     * entry the handler appends; the same list is sent on submit.
     */
    var list = mutableListOf<String>()
    /**
     * Selected feedback type code: 1 until types load, then the first type's code, then whichever
     * item the user taps.
     */
    var code = 1


    override fun getLayoutId(): Int {
        return R.layout.act_problem_feedback
    }

    override fun initView() {
        adapter = ReportAdapter(this, typeLis)
        imgAdapter = AddPicAdapter(list, this)

        // Feedback types are shown in a three-column grid and the picked images in a two-column
        // grid.
        RecycleViewMangerUtil.setRecycleViewGrid(
            findViewById(R.id.rv_report),
            this,
            3,
            adapter
        )
        RecycleViewMangerUtil.setRecycleViewGrid(
            findViewById(R.id.rv_publish_img),
            this,
            2,
            imgAdapter
        )
        // Must come after both adapters are assigned, because initEvent dereferences the lateinit
        // fields.
        initEvent()

    }

    private fun initEvent() {
        findViewById<AppCompatButton>(R.id.button_commit).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // Only an empty string is rejected; a single space has length 1 and passes.
                if (findViewById<AppCompatEditText>(R.id.et_feedback_content).text.toString().length==0){
                    ToastKit.showShort(this@ACT_Feedback, "请输入反馈内容")
                    return
                }
                showLoadingDialogs()
                // list is read when the button is tapped, so it holds only URLs whose upload has
                // already reached the handler.
                ApiRequest.getUserService()
                    .commitFeedBack(
                       AddImgParmasBean(
                           findViewById<AppCompatEditText>(R.id.et_feedback_content).text.toString(),
                           code,
                           Constant.SHOPID,
                           Constant.USERID,
                           list
                       )
                    )
                    .compose(RxUtils.observableTransformer())
                    .subscribe(object : BaseObserver<String>() {
                        override fun onSuccess(data: String?) {
                            dismissLoadingDialogs()
                            ToastKit.showShort(this@ACT_Feedback, "提交成功")
                            // The screen closes only on success; on error it stays open with the
                            // entered text so the user can submit again.
                            finish()
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            dismissLoadingDialogs()
                            ToastKit.showShort(this@ACT_Feedback, "提交不成功")
                        }
                    })
            }
        })

        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.constant) {
                // Takes the code from the tapped row; the full refresh then redraws every cell so
                // the adapter can show the new position.
                code = typeLis!![position].code
                this@ACT_Feedback.adapter.setPosition(position)
                this@ACT_Feedback.adapter.notifyDataSetChanged()
            }
        }
        imgAdapter.setOnUpImgClickListener(object : AddPicAdapter.OnUpImgClickListener {
            override fun upImgClickListener() {
                take()
            }
        })
    }

    private fun take() {
        // Items are indexed in the order passed to addItems, so 0 is the camera and 1 is the
        // album; the cancel button matches no branch.
        val actionSheet = ActionSheet(this@ACT_Feedback, 18)
        actionSheet.setCancelButtonTitle("取消")
        actionSheet.addItems("拍照", "从相册选择")
        actionSheet.setItemClickListener { itemPosition ->
            when (itemPosition) {
                0 -> goCamer()
                1 -> goPhotoAlbum()
            }
        }
        actionSheet.setCancelableOnTouchMenuOutside(true)
        actionSheet.showMenu()
    }

    override fun initData() {
        super.initData()
        showLoadingDialogs()
        ApiRequest.getUserService()
            .getFeedbackType()
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<List<FeedbackTypeBean>>() {
                override fun onSuccess(data: List<FeedbackTypeBean>?) {
                    dismissLoadingDialogs()
                    if (data != null) {
                        // Appends to the shared list, so a second successful load would add every
                        // type again.
                        typeLis.addAll(data)
                        adapter.setNewData(typeLis)
                        // An empty response leaves code at its previous value, which is 1 on first
                        // load.
                        if (typeLis.size > 0)
                            code = typeLis[0].code
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dismissLoadingDialogs()
                }
            })
    }


    private fun goPhotoAlbum() {
        // From API 30 the system content picker is used, and its result arrives in
        // onActivityResult. A denied check returns here; the grant branch for request code 1001 in
        // onRequestPermissionsResult reopens the picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //Android 11及以上先检查权限
            val result = checkPermission(this)
            if (!result) { //用户未授权的情况下
                return
            } else { //用户已授权的情况下
                openPhonePhoto()
            }
        } else {
            // Below API 30 PictureSelector is used with the selection capped at imgAdapter.maxImg,
            // cropping enabled and JPEG compression at quality 60.
            PictureSelector.create(this!!)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(imgAdapter.maxImg)
                .isEnableCrop(true)
                .isCompress(true)
                .compressQuality(60)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .freeStyleCropEnabled(true)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: List<LocalMedia>) {
                        // Each picked image is uploaded through its own request, and each upload
                        // shows its own loading dialog.
                        for (localMedia in result) {
                            if (localMedia != null) {
                                // cutPath is the cropped file, which exists because cropping is
                                // enabled above.
                                val path: String = localMedia.cutPath
                                this@ACT_Feedback.uploadImage(path)
                            }
                        }
                    }

                    override fun onCancel() {}
                })

        }
    }

    /**
     * 跳转拍照
     */
    private fun goCamer() {
        // The camera path sets no selection cap, while the gallery path caps the count at
        // imgAdapter.maxImg.
        PictureSelector.create(this!!)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .isEnableCrop(true)
            .isCompress(true)
            .compressQuality(60)
            .cutOutQuality(90)
            .minimumCompressSize(100)
            .freeStyleCropEnabled(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>) {
                    Toast.makeText(mContext, "获取图片成功", Toast.LENGTH_SHORT).show()
                    for (localMedia in result) {
                        if (localMedia != null) {
                            val path: String = localMedia.cutPath
                            this@ACT_Feedback.uploadImage(path)
                        }
                    }
                }

                override fun onCancel() {
                    Toast.makeText(mContext, "获取图片取消", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * 图片上传
     *
     * @param path
     */
    private fun uploadImage(path: String) {
        uploadImagePath(path)
    }

    private fun openPhonePhoto() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, REQUEST_CODE_ALBUM)
    }


    /**
     * Sends a multipart form with the file name as projectName and the file itself as the file
     * part, always labelled image/jpg whatever its real format is. A new OkHttpClient is built for
     * every upload.
     */
    private fun uploadImagePath(img: String) {
        showLoadingDialogs()
        val file = File(img)
        val requestBody: RequestBody =
            RequestBody.create(MediaType.parse("image/jpg"), file)
        val client = OkHttpClient()
        val requestBodyss: RequestBody =
            okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart(
                    "projectName",
                    file.name
                ).addFormDataPart("file", file.name, requestBody).build()

        val request: Request =
            okhttp3.Request.Builder().url(ConstantApi.url + "public/upload/uploadFile")
                .post(requestBodyss).build()
        // enqueue delivers both callbacks on an OkHttp worker thread, so all view updates are
        // routed through handler.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                dismissLoadingDialogs()
                handler.sendEmptyMessage(2)
            }

            override fun onResponse(call: Call, response: Response) {
                dismissLoadingDialogs()
                // The body can be read only once. Both a non-2xx status and a missing file ID lead
                // to the failure message 2.
                val id = UpLoadBean.fileId(response.body()?.string())
                if (!response.isSuccessful || id == null) {
                    handler.sendEmptyMessage(2)
                    return
                }
                // For example, an ID of 42 gives ConstantApi.url followed by
                // public/upload/getFile?id=42.
                val url =
                    ConstantApi.url + "public/upload/getFile?id=" + id
                val message =
                    Message()
                // what 1 carries the URL in obj, and the handler casts obj back to String.
                message.what = 1
                message.obj = url
                handler.sendMessage(message)
            }
        })
    }

    /**
     * Created while the activity is built on the main thread, so this handler delivers its
     * messages there. The OkHttp callbacks below run on a background thread and post here instead
     * of touching views directly: 1 adds the uploaded URL to list and refreshes the picture grid,
     * 2 shows the upload-failure toast.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    list.add(msg.obj as String)
                    imgAdapter.notifyDataSetChanged()
                }

                2 -> ToastKit.showShort(this@ACT_Feedback, "上传失败")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the album picker's result is handled here, so the settings screen opened with 1002
        // brings nothing back to this method.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_ALBUM) {
            // A null Intent or Uri leads to a null path, and then nothing is uploaded and no
            // message is shown.
            val originalUri = if (data != null) data!!.data else null
            val path = PictureFileUtils.getPath(this, originalUri)
            if (path!=null)uploadImage(path!!)
            Log.e("TAG", "onActivityResult:" + PictureFileUtils.getPath(this, originalUri) + " ")
        }
    }



    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is examined, so this branch assumes a single permission was
        // requested under 1001.
        if (requestCode == 1001 && grantResults.isNotEmpty()) { //表示：授权框在请求危险权限
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) { //申请成功
                "权限申请成功".showToast(this)
                openPhonePhoto() //获取手机相册中的图片
            } else { //申请失败
                "请到应用权限设置里打开存储权限".showToast(this)
                val intent =
                    Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", getPackageName(), null)
                intent.data = uri
                // After a denial the app's system settings page opens, and the user has to pick an
                // image again after returning.
                startActivityForResult(intent, 1002)
            }
        }
    }
}
