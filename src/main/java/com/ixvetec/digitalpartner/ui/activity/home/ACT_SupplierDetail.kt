/*
 * Shows a supplier's detail screen with two tabs, a goods list at index 0 and a classification
 * list at index 1, hosted in the R.id.fla container. Tab clicks call openTabFragment. It hides the
 * visible fragment and shows the target one. The first time a fragment is shown, it is added under
 * its class simple name as a tag. mCurIndex records the visible tab so the next switch knows what
 * to hide. The search bar is shown only on the goods tab. A keyboard search sends the trimmed text
 * to the goods fragment, and the title bar shows the injected title.
 */
package com.ixvetec.digitalpartner.ui.activity.home

import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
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
     * Index into both mFragments and mTabList of the tab now shown; it starts at 0, so the first
     * openTabFragment call hides and then shows the same goods fragment.
     */
    private var mCurIndex = 0
    private lateinit var ding: ActSupplierDetailBinding
    /**
     * This is the same instance as mFragments[0], and keyboard searches go to it unless the manager
     * holds a restored goods fragment, so the goods tab must stay at index 0.
     */
    private var fragment: FRA_SupplierGood = FRA_SupplierGood()
    /**
     * Order must match mTabList, because a clicked tab position indexes both lists.
     */
    private val mFragments = listOf(fragment, FRA_SupplierClass())

    /**
     * Written from the "title" extra by the ARouter injector; shown in the title bar.
     */
    @JvmField
    var title = ""

    @JvmField
    var id =""
    /**
     * Tab icons and labels, in the same order as mFragments.
     */
    private val mTabList = listOf(
        TabBean(R.drawable.selector_bottom_tab_supplier_good, R.string.str_supplier_good_name),
        TabBean(R.drawable.selector_bottom_tab_supplier_classify, R.string.str_supplier_good_classify)
    )

    fun getText(): String {
        return title
    }

    fun getId(): String {
        return id
    }

    override fun getLayoutId(): Int {
        return R.layout.act_supplier_detail
    }

    override fun initView() {
        // ding is lateinit, so any use of it before this line throws.
        ding = DataBindingUtil.setContentView(this, getLayoutId())
        // leftTx may be null, in which case the title is not shown.
        ding.titlebar.leftTx?.text = title
        ding.tab.onItemClickListener = { position ->
            openTabFragment(position)
        }
        ding.tab.onItemClickListener = { position ->
            openTabFragment(position)
        }
        ding.tab.adapter = ADA_MainTab(this, mTabList)
        openTabFragment(mCurIndex)
        ding.edit.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            //判断是不是搜索键
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyBoard(this)
                (supportFragmentManager.findFragmentByTag(FRA_SupplierGood::class.java.simpleName) as? FRA_SupplierGood
                    ?: fragment).getSupplierSearch(ding.edit.text.toString().trim())
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        })
    }

    //用于切换Fragment的逻辑
    private fun openTabFragment(position: Int) {
        ding.tab.setSelectedPosition(position)
        //触发碎片事务
        val transaction = supportFragmentManager.beginTransaction()
        //隐藏当前碎片
        transaction.hide(supportFragmentManager.findFragmentByTag(mFragments[mCurIndex].javaClass.simpleName) ?: mFragments[mCurIndex])
        //查询目标碎片
        var fragment = supportFragmentManager.findFragmentByTag(mFragments[position].javaClass.simpleName)
        // Null means the manager holds no fragment under this tag yet. For example, the first
        // click on tab 1 hides the goods fragment, adds FRA_SupplierClass under the tag
        // "FRA_SupplierClass", shows it and sets mCurIndex to 1. Later clicks only hide and show.
        if (fragment == null) {
            //获取目标碎片
            fragment = mFragments[position]
            //将目标碎片加入到布局内
            transaction.add(R.id.fla, fragment, fragment.javaClass.simpleName)
        }
        //显示目标碎片
        transaction.show(fragment).commit()
        //记录当前碎片索引
        mCurIndex = position
        // The search box is used only by the goods fragment, so it is hidden on the classification
        // tab.
        if (position == 0) {
            ding.llSearch.visibleOrGone(true)
        } else {
            ding.llSearch.visibleOrGone(false)
        }

    }
}
