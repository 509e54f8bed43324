/*
 * An exception that carries a mutable error code and message; because it is a data class, equality
 * compares both fields.
 */
package com.ixvetec.modulebase

data class ApiException(var errCode: Int, var errMsg: String):
    Exception()
