package com.ixvetec.digitalpartner.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.BufferedInputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * This is a blocking network read, so call it off the main thread. Any failure returns null,
 * including a null url, since URL(null) throws.
 */
fun getBitmap(url: String?): Bitmap? {
    var bitmap: Bitmap? = null

    try {
        val iconUrl = URL(url)
        val connection = iconUrl.openConnection() as HttpURLConnection
        val length = connection.contentLength
        // 建立链接
        connection.connect()
        // 获取输入流
        val inputStream = connection.inputStream

        // contentLength is -1 when the server sends no length. A size of 0 or less makes this
        // constructor throw, and the catch turns that into a null result.
        val bis = BufferedInputStream(inputStream, length)

        // 将InputStream转换成bitmap
        bitmap = BitmapFactory.decodeStream(bis)
        // 关闭流
        bis.close()
        inputStream.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return bitmap
}
