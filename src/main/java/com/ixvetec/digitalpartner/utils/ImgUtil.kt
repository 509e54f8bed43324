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
        try {
            // contentLength is -1 when the server sends no length. A size of 0 or less would make
            // this constructor throw, so the default buffer size is used in that case.
            val bis = if (length > 0) BufferedInputStream(inputStream, length) else BufferedInputStream(inputStream)

            // 将InputStream转换成bitmap
            bitmap = BitmapFactory.decodeStream(bis)
            // 关闭流
            bis.close()
        } finally {
            inputStream.close()
            connection.disconnect()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return bitmap
}
