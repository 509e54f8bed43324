/*
 * Saves the application instance in onCreate so that getContext can hand it out statically; before
 * onCreate runs, the lateinit field is unset and getContext throws.
 */
package com.ixvetec.modulebase

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

@SuppressLint("Registered")
open class BaseApplication : Application() {
    override fun onCreate(){
        super.onCreate()
        baseApplication = this
    }

    companion object{
        private lateinit var baseApplication: BaseApplication
        fun getContext(): Context {
            return baseApplication
        }
    }
}
