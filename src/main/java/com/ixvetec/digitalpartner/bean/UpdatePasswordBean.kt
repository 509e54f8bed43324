/*
 * Bundles phone, new password and user type as immutable values.
 */
package com.ixvetec.digitalpartner.bean

data class UpdatePasswordBean(val phone:String,val newPassword:String,val userType:Int)
