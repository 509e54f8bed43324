/*
 * Turns transport and parsing failures into a BaseResponse, so subclasses handle every failure
 * through the single abstract onError(BaseResponse). onError(Throwable) maps the exception type to
 * a message, and for timeout, connection and host lookup failures also to CODE_NET_ERROR. It then
 * calls onError(response) and, for that code, onNetworkError. onParseError wraps its message the
 * same way.
 */
package com.ixvetec.digitalpartner.network.callback

import android.util.Log
import com.google.gson.JsonSyntaxException
import com.ixvetec.digitalpartner.network.response.BaseResponse
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

abstract class ApiCallBack<T> : CallBack<T>() {
    override  fun onError(e: Throwable) {
        var response = BaseResponse<T>()
        if (e is SocketTimeoutException) {
            Log.e("Retrofit", "请求超时")

            response.setCode(CODE_NET_ERROR)
            response.setMsg("网络连接超时")

        } else if (e is ConnectException) {
            Log.e("Retrofit", "连接异常")
            response.setMsg("网络连接失败")
            response.setCode(CODE_NET_ERROR)
        } else if (e is SocketException) {
            Log.e("Retrofit", "连接异常")
            response.setMsg("网络连接失败")
            response.setCode(CODE_NET_ERROR)
        } else if (e is UnknownHostException) {
            Log.e("Retrofit", "无网络连接")
            response.setMsg("网络连接失败")
            response.setCode(CODE_NET_ERROR)
        } else if (e is JsonSyntaxException) {
            Log.e("Retrofit", "数据解析异常")
            response.setMsg("数据解析异常")
        } else {

            response.setMsg("请求失败")
            Log.e("Retrofit", String.format("抛出异常 : %s", printExceptionInfo(e)))
        }
        printExceptionInfo(e)
        e.printStackTrace()
        //统一返回错误
        onError(response)

        // Runs after onError(response), so subclasses see the generic error before the
        // network-specific hook.
        if (response.getCode() == CODE_NET_ERROR) {
            onNetworkError(response)
        }
    }
    override fun onSuccess(data: T) {

    }
    fun onNetworkError(response: BaseResponse<T>) {}

    abstract override fun onError(response: BaseResponse<T>)

    /***********
     * 将Throwable异常转换为字符串
     */
    private fun printExceptionInfo(e: Throwable): String {
        val sw = StringWriter()
        val writer = PrintWriter(sw, true)
        e.printStackTrace(writer)
        writer.flush()
        sw.flush()
        return sw.toString()

    }

    /**
     * The message, for example an HTTP status such as "404" from CallBack, becomes the response's
     * msg with no code set.
     */
    override fun onParseError(msg: String?) {
        super.onParseError(msg)
        val response = BaseResponse<T>()
        response.setMsg(msg)
        onError(response)
    }

    companion object {

        /**
         * Negative, so it lies outside the HTTP status range and differs from the 200 success code
         * that CallBack checks.
         */
        const val CODE_NET_ERROR = -101
    }

}
