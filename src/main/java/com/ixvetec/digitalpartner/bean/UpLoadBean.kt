package com.ixvetec.digitalpartner.bean

import com.google.gson.Gson

/**
 * All fields are non-null vals, so each must be supplied at construction.
 */
data class UpLoadBean(
    val code: Int,
    val data: DataBean,
    val msg: String
) {
    companion object {
        /** The stored file's id from an upload's answer; null when the answer is not JSON or has no id. */
        fun fileId(json: String?): String? = try {
            Gson().fromJson(json, UpLoadBean::class.java)?.data?.id?.toString()
        } catch (e: Exception) {
            null
        }
    }
}
