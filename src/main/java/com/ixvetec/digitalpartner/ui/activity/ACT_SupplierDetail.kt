/*
 * Hosts two tab pages, a goods page and a classification page, and swaps them in the fla container
 * by hiding one fragment and showing the other. The tab bar, mTabList and mFragments line up by
 * index, and openTabFragment keeps mCurIndex pointing at the visible page. The search box is
 * visible only on tab 0; an IME search action sends the trimmed text to the goods fragment. title
 * and id come from the intent through the injector class, and text feeds title into the title bar
 * in initView.
 */
package com.ixvetec.digitalpartner.ui.activity

import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.TabBean
import com.ixvetec.digitalpartner.databinding.ActSupplierDetailBinding
import com.ixvetec.digitalpartner.ui.adapter.ADA_MainTab
import com.ixvetec.digitalpartner.ui.fragment.FRA_SupplierClass
import com.ixvetec.digitalpartner.ui.fragment.FRA_SupplierGood
import com.ixvetec.digitalpartner.utils.hideKeyBoard
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.BaseActivity

class ACT_SupplierDetail : BaseActivity() {

    /**
     * Index into mFragments of the visible page; the next tab switch uses it to find the page to
     * hide. Starting at 0 opens the goods tab first.
     */
    private var mCurIndex = 0
    private lateinit var ding:ActSupplierDetailBinding
    override fun getLayoutId(): Int = R.layout.act_supplier_detail


    override fun initView() {
        // The binding inflates and sets the layout, and all later view access goes through ding.
        ding = DataBindingUtil.setContentView(this, getLayoutId())
        ding.titlebar.leftTx?.text = text
        ding.tab.setOnItemClickListener {
            openTabFragment(it)
        }

        ding.tab.setOnItemClickListener { openTabFragment(it) }
        ding.tab.setAdapter(ADA_MainTab(this, mTabList))
        openTabFragment(mCurIndex)

        ding.edit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyBoard(this)
                (supportFragmentManager.findFragmentByTag(FRA_SupplierGood::class.java.simpleName) as? FRA_SupplierGood
                    ?: fragment).getSupplierSearch(ding.edit.text.toString().trim())
            }
            // Returning false means the editor action is not reported as consumed.
            return@setOnEditorActionListener false
        }

    }

    /**
     * Assigned while mFragments is being built. Property initializers run at construction, so it
     * is set before any method uses it.
     */
    private lateinit var fragment: FRA_SupplierGood
    private val mFragments = listOf<Fragment>(
        FRA_SupplierGood().also {
            fragment = it
        }, FRA_SupplierClass()
    )

    @Autowired
    @JvmField
    var title: String = ""

    /**
     * Read-only view of title, used for the title bar text.
     */
    val text:String
        get() = title
    @Autowired
    @JvmField
    var id: String = ""

    fun getId(): String = id

    /**
     * Order must match mFragments: position 0 is goods, 1 is classification.
     */
    private val mTabList = listOf(
        TabBean(
            R.drawable.selector_bottom_tab_supplier_good,
            R.string.str_supplier_good_name
        ),
        TabBean(
            R.drawable.selector_bottom_tab_supplier_classify,
            R.string.str_supplier_good_classify
        )
    )


    private fun openTabFragment(position: Int) {
        ding.tab.setSelectedPosition(position)
        val ft = supportFragmentManager.beginTransaction()
        // Hides the current page, preferring the instance already registered under its class-name
        // tag.
        ft.hide(supportFragmentManager.findFragmentByTag(mFragments[mCurIndex].javaClass.simpleName) ?: mFragments[mCurIndex])
        // Reuses a fragment already added under its simple class name and adds it only when
        // absent, so a tab switch never adds a second copy.
        var f = supportFragmentManager.findFragmentByTag(mFragments[position].javaClass.simpleName)
        if (f == null) {
            f = mFragments[position]
            ft.add(R.id.fla, f!!, f.javaClass.simpleName)
        }
        ft.show(f).commit()
        mCurIndex = position
        // Only the goods tab (position 0) shows the search bar.
        if (position==0){
            ding.llSearch.visibleOrGone( true)
        }else{
            ding.llSearch.visibleOrGone( false)
        }
    }
}
