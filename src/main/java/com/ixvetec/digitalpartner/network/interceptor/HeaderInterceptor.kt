/*
 * Rewrites GET and POST requests so they carry the stored token and fixed source and version
 * values, then sends them on through the OkHttp chain. GET requests get these values appended to
 * the URL query. POST requests are handled by body kind: form bodies are rebuilt with the extra
 * fields, JSON object bodies are parsed and re-serialized with them, text bodies are re-created,
 * and bodies with no content type are replaced. The rewritten requests gain token and source
 * headers, and the JSON, text and fallback paths also set Authorization. Constant.TOKEN is read on
 * every pass, so whatever value it holds at send time goes out.
 */
package com.ixvetec.digitalpartner.network.interceptor

import android.text.TextUtils
import android.util.Log

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.modulebase.AppManager

import java.io.IOException

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import okio.Buffer

/**
 * Holds no fields, so each call works only from the incoming request and the current Constant
 * values.
 */
class HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request
        request = chain.request()
        // The original body is kept so the fallback branch can decide whether to keep it or
        // replace it.
        val body = request.body()
        if (request.method() == "GET") {
            //因为GET请求把参数体现在了URL链接中，而不是请求体中，所以只处理URL即可，post请求因为参数在请求体中所以要考虑是否是可以body
            var url = request.url().toString()
            if (url.indexOf("?") > 0) {
                url += "&"
            } else {
                url += "?"
            }
            //最后就是把自己的token存在url里
            url += java.lang.String.format(
                "token=%s&v=%s&source=1",
                Constant.TOKEN, "3.2.0", "user_id"
            )
            //参数添加好了，就可以重新创建一个request了
            request =
                request.newBuilder().url(url).addHeader("token", Constant.TOKEN).addHeader("source","1").build()
        } else if (request.method() == "POST") {
            if (body is FormBody) {
                val bodyBuilder = FormBody.Builder()
                var formBody: FormBody
                formBody = body
                // Names and values are copied in their encoded form, so the values are not encoded
                // a second time.
                for (i in 0 until formBody.size()) {
                    bodyBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i))
                }
                // With an empty token the app closes all activities, clears the user info and
                // opens login, but the request below is still built and sent with the empty token.
                if (Constant.TOKEN == "") {
                    AppManager.getAppManager()?.finishAllActivity()
                    Constant.clearUserInfo()
                    val login = ArouteHelper.goLogin()
                    login?.navigation()
                }
                //在请求体重添加上用户的token
                bodyBuilder.addEncoded("token", Constant.TOKEN)
                bodyBuilder.addEncoded("sellerId", "user_id")
                bodyBuilder.addEncoded("v", "3.2.0")
                bodyBuilder.addEncoded("source", "1")
                formBody = bodyBuilder.build()
                val newRequest =
                    request.newBuilder().
                        post(formBody).
                        addHeader("token", Constant.TOKEN).
                        addHeader("source","1").
                            build()
                // only header names are logged, the token stays out of the log
                Log.e("TAG", "intercept: " + newRequest.headers().names())
                // This path returns early, so form requests skip the header logging loop further
                // down.
                return chain.proceed(newRequest)
            } else if (request.body()!!.contentType() != null &&
                "json" == request.body()!!.contentType()!!.subtype()
            ) {
                val bodyToString = bodyToString(request.body())
                if (!TextUtils.isEmpty(bodyToString)) {
                    try {
                        // The array parse is only a probe: a body such as "[1,2]" parses and is
                        // sent unchanged, while "{"a":1}" fails it and is rewritten in the catch
                        // block.
                        JSON.parseArray(bodyToString)
                    } catch (e: Exception) {
                        // a JSON object body gets the common parameters added
                        val parseObject = JSONObject.parseObject(bodyToString)
                        // These assignments overwrite any fields of the same name that the caller
                        // already put in the JSON.
                        parseObject["token"] = Constant.TOKEN
                        parseObject["sellerId"] = "user_id"
                        parseObject["source"] = "1"
                        parseObject["v"] = "3.2.0"

                        val requestBody = RequestBody.create(
                            MediaType.parse("application/json; charset=utf-8"),
                            parseObject.toJSONString()
                        )
                        // header() replaces any existing Authorization value, while addHeader()
                        // appends, so a token header the caller already set stays next to this
                        // one.
                        request =
                            request.newBuilder().
                                post(requestBody).addHeader("token", Constant.TOKEN).
                                addHeader("source","1").header("Authorization", Constant.TOKEN).
                                    build()

                    }
                }
            } else if (request.body()!!.contentType() != null &&
                "text" == request.body()!!.contentType()!!.subtype()
            ) {
                val bodyToString = bodyToString(request.body())
                if (!TextUtils.isEmpty(bodyToString)) {
                    // The text body is rebuilt from its string under a new media type, and the
                    // headers are added.
                    val requestBody = RequestBody.create(
                        MediaType.parse("application/text"),
                        bodyToString
                    )
                    request =
                        request.newBuilder().post(requestBody).header(
                            "Authorization",Constant.TOKEN).
                addHeader("token", Constant.TOKEN).addHeader("source","1")
                            .build()

                } else if (bodyToString == "") {
                    // An exception thrown here propagates out of intercept to the code that made
                    // the call.
                    throw RuntimeException("该requestBody内无text参数")
                } else {
                    throw RuntimeException("该requestBody内text异常")
                }
            } else {
                // A body with no content type, as a POST without parameters sends, is replaced by a
                // JSON object holding only the common fields. A body of another type, such as a
                // multipart upload, is sent as it is.
                val parseObject = JSONObject()
                parseObject["token"] = Constant.TOKEN
                parseObject["sellerId"] = "user_id"
                parseObject["source"] = "1"
                parseObject["v"] = 50.toString()
                val requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    parseObject.toJSONString()
                )
                request = request.newBuilder()
                    .post(if (body?.contentType() == null) requestBody else body)
                    .header("Authorization",Constant.TOKEN).
                addHeader("token", Constant.TOKEN).addHeader("source","1")
                        .build()

            }
        }
        // The loop logs headers for GET, the JSON, text and fallback POST paths, and any other
        // method.
        for (entry in request.headers().toMultimap().entries) {
            // token values are masked in the log
            val isSecret = entry.key.equals("token", true) || entry.key.equals("Authorization", true)
            Log.e(entry.key, "intercept: " + if (isSecret) "***" else entry.value)
        }
        // Methods other than GET and POST reach this point with the request untouched.
        return chain.proceed(request)
    }

    //请求体转化为字符串
    private fun bodyToString(request: RequestBody?): String {
        // Writes the body into an okio Buffer and reads it back as UTF-8; a null body or an
        // IOException yields "", which the callers treat as empty.
        return try {
            val buffer = Buffer()
            if (request != null) request.writeTo(buffer) else return ""
            buffer.readUtf8()
        } catch (e: IOException) {
            ""
        }
    }
}
