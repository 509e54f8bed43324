package com.ixvetec.digitalpartner.presenter.contract.home

import com.ixvetec.digitalpartner.bean.home.ActivityBean
import com.ixvetec.modulebase.mvp.IView

interface NewProductTastingContract  {

    interface Presenter {

        /**
         * 新品尝鲜
         */
        fun requestNewProductTasting(id: String, pageNum: Int)
    }
    interface View: IView {

        /**
         * 新品尝鲜请求成功
         */
        fun requestNewProductTastingSuccessful(data: ActivityBean)
    }
}
