/*
 * Presenter bound to the ClassifiedOrBrandActivitiesConstract view. It implements that contract's
 * requestClassifiedOrBrandActivities entry point, which takes a target id and a page number.
 */
package com.ixvetec.digitalpartner.presenter.home

import com.ixvetec.digitalpartner.base.BasePresenter
import com.ixvetec.digitalpartner.presenter.contract.home.ClassifiedOrBrandActivitiesConstract

/**
 * 分类或品牌专题活动的实现类
 */

class ClassifiedOrBrandActivitiesPresenter:BasePresenter<ClassifiedOrBrandActivitiesConstract.View>(),
    ClassifiedOrBrandActivitiesConstract.Presenter {
    override fun requestClassifiedOrBrandActivities(id: String, pageNum: Int) {

    }
}
