/*
 * The Presenter asks for a page by type and cid, and the View receives a nullable list, so null
 * must be handled.
 */
package com.ixvetec.digitalpartner.presenter.contract.home

import com.ixvetec.digitalpartner.bean.home.ClassifiedOrBrandADVBean
import com.ixvetec.modulebase.mvp.IView

interface HomeBrandOrClassifiedAdvContract  {

    interface Presenter {
        fun getProjectLists(page : Int,type : Int,cid : String)
    }
    interface View: IView {
        fun onProjectLists(response: List<ClassifiedOrBrandADVBean>?)
    }
}
