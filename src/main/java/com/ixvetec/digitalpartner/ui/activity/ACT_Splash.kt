/*
 * Runs the launch screen: it asks the server whether an update is needed, then either offers an
 * APK download and install or moves on to the privacy-agreement check and routes the user. The
 * update check's callbacks drive everything. A positive result shows AppVersionUpdateDialog, a
 * null result or a cancel goes to the privacy check, and an error finishes the activity. The
 * okdownload listener installs the APK when the download completes, first detouring through the
 * unknown-sources settings screen if needed. goMain reads stored user data from MMKV to choose the
 * next screen, usually after a delay posted on the shared handler.
 */
package com.ixvetec.digitalpartner.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.alibaba.fastjson.JSON
import com.liulishuo.okdownload.DownloadContext
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener3
import com.tencent.mmkv.MMKV
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.bean.AppVersionBean
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.config.ConstantApi
import com.ixvetec.digitalpartner.dialog.AppVersionUpdateDialog
import com.ixvetec.digitalpartner.dialog.PrivacyAgreementDialog
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.utils.NotDoubleClick
import com.ixvetec.digitalpartner.utils.goToMain
import com.ixvetec.digitalpartner.utils.goToWebTitle
import com.ixvetec.modulebase.AppManager
import com.ixvetec.modulebase.utils.StatusBarUtils
import com.ixvetec.modulebase.utils.ToastKit

import java.io.File
import java.io.IOException

import okhttp3.MediaType
import okhttp3.RequestBody

class ACT_Splash : AppCompatActivity() {
    /**
     * Assigned in onCreate before checkAppUpdate runs, so both the update callbacks and the
     * download progress callbacks can use it.
     */
    lateinit var dialog: AppVersionUpdateDialog
    /**
     * Holds versionUrl from the last successful update check and stays empty until then;
     * installApk's fallback reads it.
     */
    var url: String =""
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity;
     * onDestroy removes every callback posted to it.
     */
    var handler: Handler = Handler()
    /**
     * Delay in milliseconds before the delayed routes in goMain fire; routes that go to login
     * navigate at once.
     */
    var DELAYTime: Long = 2000
    private lateinit var privacyAgreementDialog: PrivacyAgreementDialog;
    override  fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.SplashTheme)
        super.onCreate(savedInstanceState)
        // Registering here lets finishAllActivity on privacy refusal close this screen too;
        // onDestroy unregisters it.
        AppManager.getAppManager()!!.addActivity(this)
        setContentView(R.layout.act_splash)
        dialog = AppVersionUpdateDialog(this)
        StatusBarUtils.immersion(this, true)
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true)
        Log.e("TAG", "onCreate: ${Constant.appVersion}")
        // If the stored version number is below 50, it stores 50 and resets the remove-tip flag to
        // false; later launches skip this because the stored value is no longer below 50.
        if (50 > Constant.appVersion) {
            Constant.saveAppVersion(50)
            Constant.saveRemoveTip(false)
        }
        // Every later navigation starts from the callbacks of this request.
        checkAppUpdate()


    }
    //检查隐私协议
    private fun checkPrivacyAgreementDialog(){
        // A missing key (first launch) and a stored false (an earlier refusal) both show the
        // dialog; only a stored true skips straight to goMain.
        if (MMKV.defaultMMKV().containsKey("user_is_first_open_app")) {
            val decodeBool = MMKV.defaultMMKV().decodeBool("user_is_first_open_app", false)
            if (decodeBool) {
                goMain()
            } else {
                showPrivacyAgreementDialog()
            }
        } else {
            showPrivacyAgreementDialog()
        }
    }
    private fun showPrivacyAgreementDialog() {
        privacyAgreementDialog = PrivacyAgreementDialog(this)
        privacyAgreementDialog.setOnConfirmListener(object :
            PrivacyAgreementDialog.OnConfirmListener {
            /**
             * 点击确认
             */
            override fun onAgreeListener() {
                // Storing true makes later launches skip the dialog.
                MMKV.defaultMMKV().encode("user_is_first_open_app", true)
                goMain()
            }

            /**
             * 点击拒绝
             */
            override fun onRefusedListener() {
                // Stores false, so the key exists but the dialog still appears next launch; then
                // it closes all registered activities and ends the process.
                MMKV.defaultMMKV().encode("user_is_first_open_app", false)
                AppManager.getAppManager()?.finishAllActivity()
                System.exit(0)
            }

            /**
             * 点击平台协议
             */
            override fun onPlatformAgreementClickListener() {
                if (NotDoubleClick()) {
                    goToWebTitle(
                        this@ACT_Splash,
                        ConstantApi.protocolUrl(),
                        resources.getString(R.string.str_platform_protocol)
                    )
                }

            }

            /**
             * 点击隐私政策
             */
            override fun onPrivacyProtocolClickListener() {
                if (NotDoubleClick()) {
                    goToWebTitle(
                        this@ACT_Splash,
                        ConstantApi.policyUrl(),
                        resources.getString(R.string.str_policy)
                    )

                }
            }

        })
        privacyAgreementDialog.show()
    }

    private fun checkAppUpdate(){
        // Sends a JSON object with string fields appId and version; the 3 is converted with
        // toString so both values are strings.
        val hashMap = hashMapOf("appId" to 3.toString(),"version" to "3.2.0")
        val requestBody =RequestBody.create(MediaType.parse("application/json; charset=utf-8"),JSON.toJSONString(hashMap))
        ApiRequest.appService.updateCheck(requestBody)
            .compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<AppVersionBean?>(){
                // A null body means there is nothing to offer, so launch continues with the
                // privacy check; errors instead end the screen.
                override fun onSuccess(data: AppVersionBean?) {
                    if (data != null) {
                        checkAppUpdateSuccess(data)
                    } else {
                        checkPrivacyAgreementDialog()
                    }
                }
                override fun onError(e: Throwable) {
                    super.onError(e)
                    checkAppUpdateError()
                }
            })
    }
    /**
     * Used both for a failed update check and a failed download: after 1000 ms it finishes the
     * activity and shows a toast, with no retry and no navigation.
     */
    private fun checkAppUpdateError() {
        handler.postDelayed({
                finish()
                ToastKit.showShort(this, "请检查网络状态")
            }, 1000)
    }
    private fun checkAppUpdateSuccess(data: AppVersionBean) {
        // Kept for installApk's fallback, which opens this URL in a browser if the local install
        // intent throws.
        url = data.versionUrl
        dialog.setOnClickBottomListener(object : AppVersionUpdateDialog.OnClickBottomListener{
            override fun onPositiveClick(isRetry: Boolean) {
                // On a retry it reuses the DownloadContext built on the first tap; if none was
                // built yet, startDownLoad does nothing because context is null.
                if (isRetry){
                    startDownLoad()
                }else{
                    var parentPathFile = File(Constant.DOWNLOAD_PATH)
                    // Saves into DOWNLOAD_PATH and limits progress callbacks to at most one every
                    // 150 ms.
                    var builder =DownloadContext.QueueSet().setParentPathFile(parentPathFile).setMinIntervalMillisCallbackProcess(150).commit()
                    // Callbacks are delivered on the UI thread, so the listener can touch the
                    // dialog directly; an already completed file is passed instead of downloaded
                    // again.
                    builder.bindSetTask(DownloadTask.Builder(data.versionUrl,File(Constant.DOWNLOAD_PATH)).setAutoCallbackToUIThread(true).setConnectionCount(1).setPassIfAlreadyCompleted(true).setFilename("huobantong.apk").build())
                    dialog.setProgressVisible(true,"正在更新版本")
                    // Assigns the activity's context field before startDownLoad, which reads it.
                    context = builder.build()
                    startDownLoad()
                }
            }

            // Cancelling continues the normal launch flow.
            override fun onCancelClick() {
                checkPrivacyAgreementDialog()
            }

        })

        // force only changes the message and the force flag; both cases show the same dialog, and
        // no update goes to the privacy check.
        if (data.needUpdate) {
            if (data.force) {
                dialog.setForceStr("当前版本需要更新，请更新版本")
                dialog.setForceUpdate(true)
            }else{
                dialog.setForceStr("是否更新当前版本")
                dialog.setForceUpdate(false)
            }
            dialog.show()
        }else{
            checkPrivacyAgreementDialog()
        }
    }
    private fun startDownLoad(){
        // Does nothing while context is still null.
        context?.startOnParallel(HBTDownLoadListener())
    }
    private var context:DownloadContext?= null
    /**
     * completed starts installation and error ends the screen through checkAppUpdateError; warn,
     * retry and canceled only log.
     */
    inner class HBTDownLoadListener:DownloadListener3(){
        protected override fun warn(task: DownloadTask) {
            Log.e("TAG", "retry: warn" )
        }
        override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
            Log.e("TAG", "retry: $cause" )
        }
        protected override fun started(task: DownloadTask) {
            ToastKit.showShort(this@ACT_Splash,"开始下载，请稍后等待")
        }
        protected override fun completed(task: DownloadTask) {
            // From API 26 on, installing needs the unknown-sources permission; without it the user
            // is sent to settings, and installation resumes in onActivityResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val b: Boolean = packageManager.canRequestPackageInstalls()
                if (!b) { //8.0手机以上，如果设置里没给允许安装未知来源应用的权限，就先去手动打开授权
                    toInstallPermissionSettingIntent();
                    return;
                } else { //有了权限，你安装应用吧。。。
                    installApk();
                }
            } else {
                installApk()
            }
        }
        protected override fun error(task: DownloadTask, e: Exception) {
            Log.e("TAG", "retry: task" )
            checkAppUpdateError()
        }
        protected override fun canceled(task: DownloadTask) {
            Log.e("TAG", "retry: cancel" )
        }

        override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
            // Example: 512 of 2048 bytes gives 25.0. When totalLength is 0, float division yields
            // NaN or infinity instead of throwing, and the check below keeps that value off the
            // dialog.
            var progress = currentOffset.toFloat()/totalLength.toFloat()*100
            Log.e("TAG", "progress: $progress===$currentOffset---$totalLength" )
            if (totalLength > 0) dialog.setProgress(progress)
        }

        override fun connected(
            task: DownloadTask,
            blockCount: Int,
            currentOffset: Long,
            totalLength: Long
        ) {
        }
    }
    private fun toInstallPermissionSettingIntent() {
        val packageURI = Uri.parse("package:$packageName")
        val settingsIntent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
        // onActivityResult matches this request code 996 to resume installation.
        startActivityForResult(settingsIntent, 996)
    }
    fun installApk() {
        // 核心是下面几句代码
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
        // Below API 24 it uses a file URI; from 24 on it uses a FileProvider content URI with a
        // read grant.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            val apkPath: String = Constant.DOWNLOAD_PATH.toString() + Constant.APK
            try {
                // Makes the APK world-readable so the installer process can open it; an exec
                // failure is only printed.
                val command = "chmod 644 $apkPath"
                val runtime = Runtime.getRuntime()
                runtime.exec(command)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val file = File(Constant.DOWNLOAD_PATH.toString() + Constant.APK)
            // A missing file is only logged; the install intent is still started.
            if (!file.exists()) {
                Log.d("TAG", "更新包不存在")
            }
            intent.setDataAndType(
                Uri.fromFile(file),
                "application/vnd.android.package-archive"
            )
            this.startActivity(intent)
        } else {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                val file = File(Constant.DOWNLOAD_PATH + Constant.APK)
                // The authority is the package name plus Constant.FILEPROVIDER; getUriForFile
                // throws if no provider with that authority covers the file's path.
                val contentUri: Uri = FileProvider.getUriForFile(
                    this,
                    "com.ixvetec.digitalpartner" + Constant.FILEPROVIDER,
                    file
                )
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
                startActivity(intent)
            }catch (e:Exception){
                // Any failure here falls back to the browser only when url ends in .apk; an empty
                // url, for example when no update data arrived, just finishes the activity.
                if (url.isEmpty()||url.equals("")||!url.endsWith(".apk")){
                    finish()
                }else{
                    updateAPP(url)
                }
            }
        }
    }
    private fun updateAPP(url: String){
        val uri = Uri.parse(url)
        val it = Intent(Intent.ACTION_VIEW, uri)
        // A null resolve result means no app can handle the VIEW intent, so it shows a toast and
        // finishes instead.
        if (it.resolveActivity(packageManager) != null) {
            this.startActivity(it)
        }else{
            Toast.makeText(this@ACT_Splash,"检测不到浏览器,请先安装浏览器或者前往应用市场更新伙伴通App",Toast.LENGTH_SHORT).show()
            finish()
        }
    }
    //跳转APP
    private fun goMain(){
        // Routing: a missing or empty user id goes to login at once. A user type of 2 goes to
        // main, login or the signing-status screen; any other type goes to the city-manager home.
        if (MMKV.defaultMMKV().containsKey(Constant.KEY_USER_ID)) {
            val userId = MMKV.defaultMMKV().decodeString(Constant.KEY_USER_ID)
            if (userId.length > 0) {
                val userType = MMKV.defaultMMKV().decodeString(Constant.KEY_USER_TYPE)
                if (userType.toInt() == 2) {
                    // When user_goto is 7, the user goes straight to main after the delay, without
                    // checking the shop id.
                    if (MMKV.defaultMMKV().decodeInt("user_goto") == 7){
                        handler.postDelayed({
                            goToMain(this)
                            finish()
                        }, DELAYTime)
                    }else{
                        // With no stored shop id, it clears user info and opens login immediately,
                        // with no delay.
                        if (MMKV.defaultMMKV().decodeString(Constant.KEY_USER_SHOP_ID) == null) {
                            Constant.clearUserInfo()
                            ArouteHelper.goLogin()?.navigation()
                            finish()
                        } else {
                            handler.postDelayed({
                                // user_goto and the shop id are read again when the delayed block
                                // runs, so it uses the values stored at that moment.
                                val goUserSigningStatus =
                                    ArouteHelper.goUserSigningStatus(
                                        MMKV.defaultMMKV().decodeInt("user_goto"),
                                        MMKV.defaultMMKV().decodeString(Constant.KEY_USER_SHOP_ID)
                                    )
                                goUserSigningStatus?.navigation()
                                finish()
                            }, DELAYTime)
                        }
                    }

                } else {
                    handler.postDelayed({
                        ArouteHelper.goCityMangerHome()?.navigation()
                        finish()
                    }, DELAYTime)
                }
            } else {
                // An empty user id is handled the same as a missing key.
                ArouteHelper.goLogin()?.navigation()
                Constant.clearUserInfo()
                finish()
            }
        } else {
            ArouteHelper.goLogin()?.navigation()
            Constant.clearUserInfo()
            finish()
        }
    }
    override fun onRestart() {
        super.onRestart()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("TAG", "onActivityResult: $requestCode$resultCode", )
        // resultCode is not checked; requestInstallApk checks the permission itself. Only API 26
        // and above act, matching where the settings screen is opened.
        if (requestCode == 996) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                requestInstallApk()
            }
        }
    }

    private fun requestInstallApk () {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Only reached from onActivityResult on API 26 and above, where
            // canRequestPackageInstalls exists.
            val installAllowed = packageManager. canRequestPackageInstalls()
            if (!installAllowed) {
                //判断允许安装权限
                AlertDialog.Builder(this)
                    .setTitle("安装权限")
                    .setMessage(" 需要打开允许来自此来源，请去设置中开启此权限")
                    .setCancelable(false)
                    .setPositiveButton("确认") { _, _ ->
                        toInstallPermissionSettingIntent()
                    }
                    .create()
                    .let {
                        it.setCanceledOnTouchOutside(false)
                        it.show()
                    }
                return
            }
            installApk()
        } else {
            installApk()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending delayed navigation and finish calls so they cannot run after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null)
        AppManager.getAppManager()!!.finishActivity(this)
    }
}
