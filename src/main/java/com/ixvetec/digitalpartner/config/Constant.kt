package com.ixvetec.digitalpartner.config

import com.ixvetec.digitalpartner.MyApplication
import com.ixvetec.digitalpartner.bean.UserBean
import com.tencent.mmkv.MMKV

/**
 * Keys and the signed-in user's fields, kept in MMKV so that they survive a restart.
 */
object Constant {
    const val KEY_USER_ID = "user_id"
    const val KEY_USER_TYPE = "user_type"
    const val KEY_USER_SHOP_ID = "user_shop_id"
    private const val KEY_USER_GOTO = "user_goto"
    private const val KEY_TOKEN = "user_token"
    private const val KEY_USER_NAME = "user_name"
    private const val KEY_HEAD_URL = "user_head_url"
    private const val KEY_PHONE = "user_phone"
    private const val KEY_SHOP_NAME = "user_shop_name"
    private const val KEY_SERVICE_ID = "user_service_provider_id"
    private const val KEY_SHOP_TYPE = "user_shop_type"
    private const val KEY_MANAGER_NAME = "user_manager_name"
    private const val KEY_MANAGER_PHONE = "user_manager_phone"
    private const val KEY_APP_VERSION = "app_version"
    private const val KEY_REMOVE_TIP = "remove_tip"

    /** Bugly's app id; none is registered for this build. */
    const val CARSH_KEY = ""
    /** Key of the AMap web service for address look-ups; none is registered for this build. */
    const val AMAP_WEB_KEY = ""
    /** Suffix of the FileProvider authority declared in the manifest. */
    const val FILEPROVIDER = ".fileprovider"
    /** File name of a downloaded update, as ACT_Splash's download task names it. */
    const val APK = "huobantong.apk"

    /** Where updates are downloaded to, ending in a separator. */
    val DOWNLOAD_PATH: String
        get() = MyApplication.context.getExternalFilesDir("download")!!.path + "/"

    /** The shop whose contracts the city manager's home opens on its next start. */
    var CONTRACT_SHOP_ID = ""

    private val mmkv: MMKV
        get() = MMKV.defaultMMKV()

    private fun read(key: String): String = mmkv.decodeString(key) ?: ""

    val USERID: String get() = read(KEY_USER_ID)
    val SHOPID: String get() = read(KEY_USER_SHOP_ID)
    val SERVICEID: String get() = read(KEY_SERVICE_ID)
    val TOKEN: String get() = read(KEY_TOKEN)
    val USER_NAME: String get() = read(KEY_USER_NAME)
    val HEAD_URL: String get() = read(KEY_HEAD_URL)
    val PHONE: String get() = read(KEY_PHONE)
    val SHOPNAME: String get() = read(KEY_SHOP_NAME)
    val SHOP_TYPE: String get() = read(KEY_SHOP_TYPE)
    val MANGER_NAME: String get() = read(KEY_MANAGER_NAME)
    val MANGER_PHONE: String get() = read(KEY_MANAGER_PHONE)

    /** The app version code that last started; 0 before the first start. */
    val appVersion: Int get() = mmkv.decodeInt(KEY_APP_VERSION)

    fun saveAppVersion(version: Int) {
        mmkv.encode(KEY_APP_VERSION, version)
    }

    /** Whether the user chose not to be asked again before a removal. */
    val removeTip: Boolean get() = mmkv.decodeBool(KEY_REMOVE_TIP, false)

    fun saveRemoveTip(remove: Boolean) {
        mmkv.encode(KEY_REMOVE_TIP, remove)
    }

    fun saveUserInfo(user: UserBean) {
        mmkv.encode(KEY_USER_ID, user.userId)
        mmkv.encode(KEY_USER_TYPE, user.loginType)
        mmkv.encode(KEY_USER_SHOP_ID, user.shopId)
        mmkv.encode(KEY_USER_GOTO, user.goTo)
        mmkv.encode(KEY_TOKEN, user.token)
        mmkv.encode(KEY_USER_NAME, user.userName)
        mmkv.encode(KEY_HEAD_URL, user.headUrl)
        mmkv.encode(KEY_PHONE, user.mobile)
        mmkv.encode(KEY_SHOP_NAME, user.shopName)
        mmkv.encode(KEY_SERVICE_ID, user.serviceProviderId)
        mmkv.encode(KEY_SHOP_TYPE, user.shopType)
        mmkv.encode(KEY_MANAGER_NAME, user.managerName)
        mmkv.encode(KEY_MANAGER_PHONE, user.managerPhone)
    }

    fun clearUserInfo() {
        for (key in arrayOf(
            KEY_USER_ID, KEY_USER_TYPE, KEY_USER_SHOP_ID, KEY_USER_GOTO, KEY_TOKEN, KEY_USER_NAME,
            KEY_HEAD_URL, KEY_PHONE, KEY_SHOP_NAME, KEY_SERVICE_ID, KEY_SHOP_TYPE,
            KEY_MANAGER_NAME, KEY_MANAGER_PHONE
        )) {
            mmkv.removeValueForKey(key)
        }
    }
}
