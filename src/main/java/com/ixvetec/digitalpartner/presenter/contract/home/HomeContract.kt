/*
 * Top-tab pair: an argument-free Presenter request, answered on the View with a list of
 * FenLeiFirstBean or a failure signal.
 */
package com.ixvetec.digitalpartner.presenter.contract.home

import com.ixvetec.digitalpartner.bean.fenlei.FenLeiFirstBean
import com.ixvetec.modulebase.mvp.IView

interface HomeContract  {

    interface Presenter {
        fun getHomeTopTabs()
    }
    interface View: IView {
        //顶部状态栏图标
        fun onHomeTopTabs(homeTopTabBean: List<FenLeiFirstBean>)
        fun onHomeTopTabsFaild()
    }
}
