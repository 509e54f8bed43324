package com.ixvetec.digitalpartner.utils

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody

private val JSON_TYPE = MediaType.parse("application/json; charset=utf-8")

/**
 * The value as a JSON request body, serialized with Gson.
 */
fun setGsonBody(value: Any?): RequestBody = RequestBody.create(JSON_TYPE, Gson().toJson(value))

/**
 * The receiver as a JSON request body, serialized with fastjson.
 */
fun Any?.setJsonBody(): RequestBody = RequestBody.create(JSON_TYPE, JSON.toJSONString(this))
