package com.ixvetec.digitalpartner.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * True when the activity may read the user's images. Otherwise asks for that permission with
 * request code 1001 (the caller's onRequestPermissionsResult handles the answer) and returns false.
 */
fun checkPermission(activity: Activity): Boolean {
    val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES
    else Manifest.permission.READ_EXTERNAL_STORAGE
    if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
        return true
    }
    ActivityCompat.requestPermissions(activity, arrayOf(permission), 1001)
    return false
}
