/*
 * Unit tests for the networking layer, run under Robolectric. One test pushes requests through
 * HeaderInterceptor into a terminal interceptor that records the rewritten request and answers
 * locally, so no socket is opened. The other feeds an error envelope straight into BaseObserver.
 * The header test must call Constant.saveUserInfo first, because the token the interceptor adds is
 * the one in the saved user.
 */
package com.ixvetec.digitalpartner

import com.ixvetec.digitalpartner.bean.UserBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.interceptor.HeaderInterceptor
import com.ixvetec.digitalpartner.network.response.BaseResponse
import com.ixvetec.modulebase.ApiException
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private val json = MediaType.parse("application/json; charset=utf-8")

    /** Sends the request through HeaderInterceptor and returns what would reach the server. */
    private fun sent(request: Request): Request {
        // Written from inside the interceptor lambda; execute() runs the chain on the calling
        // thread, so seen is set before the return below.
        var seen: Request? = null
        OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).addInterceptor { chain ->
            seen = chain.request()
            // Never calls chain.proceed: this canned 200 with body {} ends the chain here, so the
            // URL's host is never contacted.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                .message("OK").body(ResponseBody.create(json, "{}")).build()
        }.build().newCall(request).execute()
        return seen!!
    }

    /**
     * Serialises the request body into an okio Buffer and reads it back as UTF-8; the !! throws
     * for a request without a body, such as a GET.
     */
    private fun body(request: Request) = Buffer().also { request.body()!!.writeTo(it) }.readUtf8()

    @Test
    fun headerInterceptorAddsTheCommonFields() {
        // The saved user carries the token t1 that every assertion below expects the interceptor
        // to add.
        Constant.saveUserInfo(UserBean(7, "", "1001", "t1", "2", "", "", "", false, 0, "", "2001", "", "", "", "", "", "", "", ""))
        val get = sent(Request.Builder().url("http://127.0.0.1/a?x=1").build())
        // The existing query parameter survives, and the token is added both to the query and as a
        // header.
        assertEquals("1", get.url().queryParameter("x"))
        assertEquals("t1", get.url().queryParameter("token"))
        assertEquals("t1", get.header("token"))
        val post = sent(Request.Builder().url("http://127.0.0.1/b").post(RequestBody.create(json, "{\"a\":1,\"token\":\"old\"}")).build())
        val fields = com.alibaba.fastjson.JSON.parseObject(body(post))
        assertEquals(1, fields.getIntValue("a"))
        // In a JSON object body the old token is overwritten with t1, other fields such as a are
        // kept, and source 1 is added.
        assertEquals("t1", fields.getString("token"))
        assertEquals("1", fields.getString("source"))
        val array = sent(Request.Builder().url("http://127.0.0.1/c").post(RequestBody.create(json, "[1,2]")).build())
        // A JSON array body is passed through unchanged.
        assertEquals("[1,2]", body(array))
        val empty = sent(Request.Builder().url("http://127.0.0.1/d").post(RequestBody.create(null, ByteArray(0))).build())
        // An empty body with no media type is replaced by a JSON object that carries the token.
        assertEquals("t1", com.alibaba.fastjson.JSON.parseObject(body(empty)).getString("token"))
        val upload = sent(Request.Builder().url("http://127.0.0.1/e").post(MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "a.jpg", RequestBody.create(MediaType.parse("image/jpg"), "picture")).build()).build())
        // A multipart upload keeps the file part's bytes.
        assertTrue(body(upload).contains("picture"))
    }

    @Test
    fun errorEnvelopeReachesOnErrorWithItsMessage() {
        var success = false
        var error: Throwable? = null
        // Observable.just emits synchronously, so both callbacks have run before the assertions; a
        // 500 envelope with null data must take the error path only.
        Observable.just(BaseResponse(500, "库存不足", null as String?)).subscribe(object : BaseObserver<String>() {
            override fun onSuccess(data: String?) {
                success = true
            }

            override fun onError(e: Throwable) {
                // Calling super keeps BaseObserver's own error handling, which is where the toast
                // asserted below is expected to come from.
                super.onError(e)
                error = e
            }
        })
        assertTrue(!success)
        // Relies on ApiException comparing equal when the code and message match.
        assertEquals(ApiException(500, "库存不足"), error)
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast())
    }
}
