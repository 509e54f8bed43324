/*
 * Reports whether the payment app is installed: it first asks the package manager for an activity
 * that handles the alipays: link, and only if none resolves does it look up the app's fixed
 * package name.
 */
package com.ixvetec.digitalpartner.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * 检测当前设备是否有支付宝
 */
fun isAliPayInstalled(context: Context): Boolean {
    val uri = Uri.parse("alipays://platformapi/startApp")
    val intent = Intent(Intent.ACTION_VIEW,uri)
    val componentName = intent.resolveActivity(context.packageManager)
    return if(componentName == null){
        isAliPackageName(context)
    }else{
        true
    }
}
//检测当前是否安装支付宝包名
fun isAliPackageName(context: Context): Boolean {
    var installed = false
    try {
        val manager = context.packageManager
        //查不到支付宝包名时会抛出异常
        manager.getApplicationInfo("com.eg.android.AlipayGphone", 0)
        installed = true
    } catch (e: Exception) {
    }
    return installed
}
