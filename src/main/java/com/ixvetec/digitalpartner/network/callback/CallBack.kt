/*
 * Observer for Retrofit calls that return Response<BaseResponse<T>>. It sorts each reply into
 * onSuccess with the data when HTTP succeeds and the body code is 200, or into
 * onError(BaseResponse) for a non-200 body or an error body parsed from a 400, 500 or 504 reply.
 * Everything else goes to onParseError. Stream errors go to onError(Throwable), which only prints
 * them here.
 */
package com.ixvetec.digitalpartner.network.callback

import com.google.gson.Gson
import com.ixvetec.digitalpartner.network.response.BaseResponse
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import retrofit2.Response

abstract class CallBack<T> : DisposableObserver<Response<BaseResponse<T>>>() {

    override fun onStart() {
        super.onStart()

    }
    override fun onComplete() {

    }
     override fun onNext(response: Response<BaseResponse<T>>) {
        val code = response.code()
        // Only 400, 500 and 504 replies are parsed as a BaseResponse; any other failing status,
        // for example 404, becomes onParseError("404").
        if (!response.isSuccessful() && code != 400 && code != 500&&code != 504) {
            onParseError(code.toString())
            return
        }
        var body = response.body()
        if (response.isSuccessful()) {
            // A successful reply with no body, for example 204, ends in onParseError("204").
            if (body == null) {
                onParseError(code.toString())
                return
            }

            if (body.getCode() == 200) {
                onSuccess(body.getData())
            } else {
                //未请求成功，todo 统一处理异常
                onError(body)
            }
        } else {

            try {
                // It is parsed with the raw BaseResponse class, so Gson cannot know T and the data
                // field is not converted to it.
                body = Gson().fromJson(response.errorBody()?.string(), BaseResponse::class.java) as BaseResponse<T>?
            } catch (e: Exception) {
                e.printStackTrace()
                onParseError(e.message)
                return
            }
            // Gson returns null for null or empty input, so this also covers a missing error body.
            if (body == null) {
                onParseError(code.toString())
                return
            }

            //未请求成功，todo 统一处理异常
            onError(body)
        }
    }
    abstract fun onSuccess(data: T)
     override fun onError(e: Throwable) {

        e.printStackTrace()
    }

    abstract fun onError(response: BaseResponse<T>)

    /**
     * Does nothing by default, so subclasses that don't override it drop these failures.
     */
    protected open fun onParseError(msg: String?) {}
}
