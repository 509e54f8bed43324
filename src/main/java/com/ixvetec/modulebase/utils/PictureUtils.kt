/*
 * Provides stateless image helpers: a solid-color drawable picked at random from a fixed list of
 * color resources, a RenderScript blur that returns a blurred bitmap, and a Base64 encoder for an
 * image file read from a path. The methods share nothing except the color list and can be called
 * in any order.
 */
package com.ixvetec.modulebase.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.TextUtils
import android.util.Base64
import androidx.core.content.ContextCompat
import com.ixvetec.modulebase.R
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

/**
 * 图片工具
 */
object PictureUtils {

    /**
     * Color resource ids; each createColorDrawable call picks one of these entries.
     */
    private val colors = arrayOf(
        R.color.color_d67391,
        R.color.color_f5d8ad72,
        R.color.color_8299a3,
        R.color.color_7f7099,
        R.color.color_5b8f8a
    );

    /**
     * 创建一个随机颜色的ColorDrawable
     *
     * @return ColorDrawable
     */
    fun createColorDrawable(context: Context): ColorDrawable {
        // Picks a random index in 0 until colors.size, so with five entries each color has a
        // one-in-five chance, and each call builds a new drawable.
        var index = (colors.indices).random()
        return ColorDrawable(ContextCompat.getColor(context, colors[index]));
    }

    /**
     * 将传入的资源Bitmap进行模糊，生成毛玻璃效果的Bitmap并返回
     *
     */
    fun blur(
        context: Context,
        bitmap: Bitmap, radius: Int
    ): Bitmap {
        // A RenderScript context is created per call and destroyed at the end, so no native
        // resources outlive the call.
        val renderScript = RenderScript.create(context)
        val blurInBitmap = Bitmap.createBitmap(bitmap)
        val allocationInBitmap = Allocation.createFromBitmap(renderScript, bitmap)
        val allocationOutBitmap = Allocation.createFromBitmap(renderScript, bitmap)
        // U8_4 describes four 8-bit channels per pixel, matching the allocations built from the
        // bitmap.
        val scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        // The blur intrinsic accepts a radius above 0 and at most 25; values outside that range
        // throw.
        scriptIntrinsicBlur.setRadius(radius.toFloat())
        scriptIntrinsicBlur.setInput(allocationInBitmap)
        scriptIntrinsicBlur.forEach(allocationOutBitmap)
        // The blurred pixels are copied into the bitmap created from the input before the native
        // objects are released below.
        allocationOutBitmap.copyTo(blurInBitmap)
        allocationInBitmap.destroy()
        allocationOutBitmap.destroy()
        scriptIntrinsicBlur.destroy()
        renderScript.destroy()
        return blurInBitmap
    }

    /**
     * 将图片转换为base64编码、返回编码不成功为null
     *
     */
    fun imageToBase64(path: String): String? {
        // An empty path returns null at once, the same result as a failed read.
        if (TextUtils.isEmpty(path)) {
            return null
        }
        var `is`: InputStream? = null
        var data: ByteArray? = null
        var result: String? = null
        try {
            `is` = FileInputStream(path)
            //创建一个字符流大小的数组。
            data = ByteArray(`is`.available())
            //写入数组
            `is`.read(data)
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.DEFAULT)
        } catch (e: IOException) {
            // An IOException while opening or reading is printed and leaves result null.
            e.printStackTrace()
        } finally {
            // The stream is closed whether or not reading succeeded; a failure to close is only
            // printed.
            if (null != `is`) {
                try {
                    `is`.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return result
    }
}
