package com.ixvetec.digitalpartner.presenter.contract.home

import com.ixvetec.digitalpartner.bean.home.ActivityBean
import com.ixvetec.modulebase.mvp.IView

interface NewStoreGiftBagContract  {

    interface Presenter {

        /**
         * 新店礼包
         */
        fun requestNewStoreGiftBag(id: String, pageNum: Int)
    }
    interface View: IView {

        /**
         * 新店礼包请求成功
         */
        fun requestNewStoreGiftBagSuccessful(data: ActivityBean)
    }
}
