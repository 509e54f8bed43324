/*
 * Declares nested Presenter and View interfaces, each with getData and error.
 */
package com.ixvetec.digitalpartner.pay.present

import com.ixvetec.modulebase.mvp.IView

interface PayView : IView {
    interface Presenter {
        fun getData()
        fun error()
    }
    interface View:IView{
        fun getData()
        fun error()
    }
}
