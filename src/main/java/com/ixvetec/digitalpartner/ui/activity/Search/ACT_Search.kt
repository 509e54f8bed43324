/*
 * The back icon closes the page. The search button and the keyboard's search action both call
 * search, which passes the trimmed input to ArouteHelper.goFenLeiDetail and navigates only if that
 * returns a non-null route.
 */
package com.ixvetec.digitalpartner.ui.activity.Search

import android.view.inputmethod.EditorInfo

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.config.ArouteHelper
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.utils.clickNoRepeat
import com.ixvetec.modulebase.base.BaseActivity

import kotlinx.android.synthetic.main.act_search.*

/**
 * 商品搜索: the goods whose name holds the typed text are listed by the classification detail page.
 */
class ACT_Search : BaseActivity() {
    override fun getLayoutId() = R.layout.act_search

    override fun initView() {
        iv_back.setOnClickListener { finish() }
        tv_search.clickNoRepeat { search() }
        edit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            // Returning true only for the search action consumes it; any other action gets the
            // default handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
    }

    private fun search() {
        // Empty input is not checked, so a blank query navigates with an empty string.
        ArouteHelper.goFenLeiDetail(
            false, 1, 1, edit.text.toString().trim(), "", "", "", "", Constant.SERVICEID, "",
            arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf()
        )?.navigation()
    }
}
