/*
 * Turns each enveloped API response into either a success callback or an error path, and ends
 * every error in one toast. onNext sends code 200 to onSuccess and wraps any other code in an
 * ApiException routed back through onError. handleException picks the message by exception type
 * and reads code and msg from HTTP error bodies. It resets the session to login on 401 or 403 and
 * reacts to 500 body codes with splash navigation or the noInventory hook.
 */
package com.ixvetec.digitalpartner.network

import android.util.Log
import android.widget.Toast

import com.google.gson.JsonParseException
import com.ixvetec.digitalpartner.MyApplication
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.response.BaseResponse
import com.ixvetec.modulebase.ApiException
import com.ixvetec.modulebase.AppManager

import io.reactivex.observers.DisposableObserver

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.text.ParseException

import javax.net.ssl.SSLHandshakeException

import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import org.json.JSONObject

import retrofit2.HttpException

/**
 * Subclasses supply onSuccess and may override noInventory; the error handling itself is private.
 */
abstract class BaseObserver<T> : DisposableObserver<BaseResponse<T>>() {

    override fun onStart() {
        super.onStart()
    }

    /**
     * A response with code 200 goes to onSuccess, even when its data is null. Any other code, for
     * example 500 with msg "x", becomes ApiException(500, "x") and leads to a toast of "x".
     */
    override fun onNext(response: BaseResponse<T>) {
        Log.e("debug","response = ${response.code}")
        val code = response.code
        // A null msg becomes empty, so the ApiException always gets a non-null message.
        val msg = response.msg ?: ""
        when (code) {
            200 -> onSuccess(response.data)
            //根据 errorCode 处理服务端接口异常
            else -> {
                onError(ApiException(code, msg))
            }
        }
    }

    override fun onError(e: Throwable) {
        handleException(e)
    }

    override fun onComplete() {

    }

    private var time: Long = 0

    /**
     * 根据 http 的状态码处理网络问题
     * @param exception
     */
    private fun handleException(exception: Throwable) {
        var errMsg = "网络错误"
        if (exception is HttpException) {
            var code = 0
            var msg = ""
            var parseError = ""
            // The error body is parsed as JSON for its code and msg fields. If the body is null,
            // is not JSON or has a non-Int code, code stays 0, msg stays empty and parseError is
            // set.
            try {
                val responseBody = exception.response()?.errorBody()
                val obj = JSONObject(responseBody?.string())
                code = obj.get("code") as Int
                msg = obj.get("msg").toString()
            }catch (e:Exception){
                parseError = "解析异常"
            }

            when (exception.code()) {
                // 401 and 403 both reset the session; the toast text is the body msg, which is
                // empty if parsing failed.
                401 -> {
                    //跳转登录界面
                    goToLogin(parseError)
                    errMsg = msg
                }

                403 -> {
                    goToLogin(parseError)
                    errMsg = msg
                }

                // For HTTP 500 the body code decides: -1 just shows msg, 409 goes to splash, 4001
                // calls noInventory. Any other code, including 0 from a failed parse, keeps the
                // default message.
                500 -> {
                    when (code) {
                        -1 -> {
                            errMsg = msg
                        }

                        409 -> {
                            // A failure while navigating is logged rather than thrown, so the
                            // toast still shows.
                            try {
                                goToSplash()
                                errMsg = msg
                            }catch (e:Exception){
                                errMsg = msg
                                Log.e("Retrofit", "goToSplash error", e)
                            }
                        }

                        4001 -> {
                            try {
                                noInventory(
                                    ApiException(
                                        code,
                                        msg
                                    )
                                )
                                errMsg = msg
                            }catch (e:Exception){
                                errMsg = msg
                                Log.e("Retrofit", "noInventory error", e)
                            }
                        }
                    }
                }

                // 404 and 502 to 504 keep the default message.
                404 -> {
                }

                502, 503, 504 -> {
                }

                else -> {
                    // Other statuses show parseError, which is set only when body parsing failed.
                    errMsg = parseError
                }
            }
        } else if (exception is ApiException) {
            // Server codes from onNext arrive here, and their message is used as is.
            errMsg = exception.errMsg
            val errorCode: Int = exception.errCode
            handleServerException(errorCode)
            Log.e("Retrofit", "根据 errorCode 处理服务端接口异常$errMsg")
            Log.e("Retrofit", "根据 errorCode 处理服务端接口异常$errorCode")
        } else if (exception is JsonParseException
            || exception is JSONException
            || exception is ParseException
        ) {
            errMsg = "解析错误"
            Log.e("Retrofit", errMsg)
        } else if (exception is ConnectException) {
            errMsg = "网络链接失败，请稍后重试"
            Log.e("Retrofit", errMsg)
        } else if (exception is SSLHandshakeException) {
            errMsg = "证书验证失败"
            Log.e("Retrofit", errMsg)
        } else if (exception is ConnectTimeoutException) {
            errMsg = "网络链接超时"
            Log.e("Retrofit", errMsg)
        } else if (exception is SocketTimeoutException) {
            errMsg = "连接超时"
            Log.e("Retrofit", errMsg)
        } else {
            errMsg = "网络链接异常，请稍后重试"
            Log.e("Retrofit", errMsg)
        }
        // Every branch ends here, with one long toast on the application context.
        Toast.makeText(MyApplication.context, errMsg, Toast.LENGTH_LONG).show()


    }

    /**
     * 服务端返回 4001 时的回调
     */

    open fun noInventory(e: ApiException) {

    }

    /**
     * Receives the response data, which may be null.
     */
    abstract fun onSuccess(data: T?)

    private fun handleServerException(errorCode: Int) {
    }


    /**
     * Finishes every tracked activity, clears stored user info, then opens login if a route is
     * available.
     */
    private fun goToLogin(errorMsg: String) {

        if (AppManager.appManager?.getAcList() != null) {
            AppManager.appManager?.finishAllActivity()
        }

        Constant.clearUserInfo()
        var postcard = ArouteHelper.goLogin()
        if (postcard!=null){
            postcard.navigation()

        }
    }
    /**
     * Same reset as goToLogin but opens the splash route; it does not check the activity list
     * first.
     */
    private fun goToSplash(){
        AppManager.appManager?.finishAllActivity()
        Constant.clearUserInfo()
        var postcard = ArouteHelper.goSplash()
        if (postcard!=null){
            postcard.navigation()
        }

    }
}
