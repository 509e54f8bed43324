package com.ixvetec.digitalpartner.network.interceptor

/**
 * The request logger that ApiRequest adds beside HeaderInterceptor: okhttp's own.
 */
typealias HttpLoggingInterceptor = okhttp3.logging.HttpLoggingInterceptor
