/*
 * Shows the received string list in a vertical RecyclerView through SearchAdapter.
 */
package com.ixvetec.digitalpartner.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.ui.adapter.SearchAdapter
import com.ixvetec.modulebase.base.BaseActivity

import kotlinx.android.synthetic.main.act_test.*

/**
 * 测试: lists the strings it is sent under "data".
 */
class TestActivity : BaseActivity() {
    // @JvmField makes this a plain field that the ARouter injector assigns directly; the injector
    // keeps the empty list when no "data" extra is sent.
    @JvmField
    var data: ArrayList<String> = ArrayList()

    override fun getLayoutId() = R.layout.act_test

    override fun initView() {
        rv_test.layoutManager = LinearLayoutManager(this)
        rv_test.adapter = SearchAdapter(R.layout.item_search).apply { setNewData(data) }
    }
}
