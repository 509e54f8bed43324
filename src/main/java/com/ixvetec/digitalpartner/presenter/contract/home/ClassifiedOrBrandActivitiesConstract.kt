/*
 * Activity list pair: the Presenter requests one page for an id, and the View receives the
 * resulting bean; no error callback is declared.
 */
package com.ixvetec.digitalpartner.presenter.contract.home

import com.ixvetec.digitalpartner.bean.home.ClassifiedOrBrandActivitiesBean
import com.ixvetec.modulebase.mvp.IView

interface ClassifiedOrBrandActivitiesConstract {

    interface Presenter {

        /**
         * 分类或品牌的活动
         */
        fun requestClassifiedOrBrandActivities(id: String, pageNum: Int)
    }
    interface View: IView {

        /**
         * 分类或品牌活动请求成功
         */
        fun requestClassifiedOrBrandActivitiesSuccessful(data: ClassifiedOrBrandActivitiesBean)
    }
}
