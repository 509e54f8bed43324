/*
 * A mutable address record whose fields can all be reassigned, and Serializable lets it go through
 * Java object serialization.
 */
package com.ixvetec.digitalpartner.bean

import java.io.Serializable

data class ShoppingAddressBean(
    var name:String,
    var phone:String,
    var hasOtherPhone:Boolean,
    var otherPhone:String,
    var city:String,
    var isClick:Boolean
):Serializable
