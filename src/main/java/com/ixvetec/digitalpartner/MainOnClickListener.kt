/*
 * Declares one callback that takes no arguments and returns nothing, for implementing classes to
 * supply.
 */
package com.ixvetec.digitalpartner

public interface MainOnClickListener {

    /**
     * 定义一个接口的方法
     */
    fun MainClickListener()
}
