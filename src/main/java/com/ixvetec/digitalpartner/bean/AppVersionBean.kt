/*
 * Holds a version check result: update and force flags, version name, URL and update notes.
 */
package com.ixvetec.digitalpartner.bean

data class AppVersionBean(
    val force: Boolean,
    val needUpdate: Boolean,
    val versionName: String,
    val versionUrl: String,
    val updateInfo: String,
)
