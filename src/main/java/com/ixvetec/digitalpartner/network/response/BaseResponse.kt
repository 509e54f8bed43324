package com.ixvetec.digitalpartner.network.response

/**
 * The envelope of every backend answer: code 200 means success, msg tells what went wrong
 * otherwise, and data holds the payload. Covariant, so that an observer of a nullable payload
 * takes an answer typed with a non-null one.
 */
class BaseResponse<out T>(val code: Int, val msg: String?, val data: T?)
