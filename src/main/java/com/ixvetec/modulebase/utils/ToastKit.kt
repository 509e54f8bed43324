/*
 * Static helpers that show a Toast with a string or a string resource id for a short or long
 * duration. Another helper inflates a layout resource and shows it as a short toast centered on
 * screen. The class cannot be instantiated, so every helper is called through the companion
 * object.
 */
package com.ixvetec.modulebase.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast

class ToastKit private constructor() : Any() {
    /**
     * With the private constructor, any attempt to create an instance, even through reflection,
     * fails with UnsupportedOperationException.
     */
    init {
        throw UnsupportedOperationException("cannot be instantiated")
    }

    companion object {
        /**
         * 短时间显示Toast
         *
         * @param message 显示的内容-字符串
         */
        fun showShort(context: Context?, message: CharSequence?) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        /**
         * 短时间显示Toast
         *
         * @param message 显示的内容-资源文件
         */
        fun showShort(context: Context?, message: Int) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        /**
         * 长时间显示Toast
         *
         * @param message 显示的内容-字符串
         */
        fun showLong(context: Context?, message: CharSequence?) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }

        /**
         * 长时间显示Toast
         *
         * @param message 显示的内容-资源文件
         */
        fun showLong(context: Context?, message: Int) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }

        /**
         * 居中显示自定义Toast
         */
        fun centerShowCustomizeView(context: Context?, resId: Int) {
            // Inflating with a null root means the layout's root attributes that need a parent,
            // such as layout_width, are not applied.
            val v = LayoutInflater.from(context).inflate(resId, null)
            val toast = Toast(context)
            toast.view = v
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.duration = Toast.LENGTH_SHORT
            toast.show()
        }
    }
}
