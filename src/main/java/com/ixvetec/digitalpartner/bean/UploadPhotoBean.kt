/*
 * Wraps one immutable string id; equality compares only that id.
 */
package com.ixvetec.digitalpartner.bean

data class UploadPhotoBean(val id:String)
