/*
 * Runs a four-tab main screen in which a TabGroupView bar picks one of four fragments. Each switch
 * hides the fragment at mCurIndex, adds the target only once under its simple class name as tag,
 * shows it, and then records the new index. The index is saved and restored through the
 * instance-state bundle, and onNewIntent can switch tabs through an int extra. A second back press
 * within two seconds finishes all activities.
 */
package com.ixvetec.digitalpartner.ui.activity

import android.os.Bundle
import android.content.Intent
import android.view.KeyEvent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.TabBean
import com.ixvetec.digitalpartner.presenter.MainPresenter
import com.ixvetec.digitalpartner.presenter.contract.MainContract
import com.ixvetec.digitalpartner.ui.adapter.ADA_MainTab
import com.ixvetec.digitalpartner.ui.fragment.FRA_Classification
import com.ixvetec.digitalpartner.ui.fragment.FRA_Home
import com.ixvetec.digitalpartner.ui.fragment.FRA_My
import com.ixvetec.digitalpartner.ui.fragment.FRA_ShoppingCart
import com.ixvetec.digitalpartner.ui.widgets.TabGroupView
import com.ixvetec.modulebase.AppManager
import com.ixvetec.modulebase.base.MVPActivity
import com.ixvetec.modulebase.utils.StatusBarUtils
import com.ixvetec.modulebase.utils.ToastKit

class ACT_Main : MVPActivity<MainContract.View, MainPresenter>(), MainContract.View {

    override fun createPresenter(): MainPresenter {
        return MainPresenter()
    }

    companion object {
        private const val KEY_INDEX = "index"
    }

    /**
     * Indexes both mFragments and mTabList, so both lists must keep the same length and order for
     * a tab icon to match its fragment.
     */
    private var mCurIndex = 0

    /**
     * Starts at 0, so the first back press always passes the 2000 ms check and only shows the
     * toast.
     */
    private var mFirstDownBack: Long = 0 // 记录第一次点击退出的时间

    private var updateRrl = ""

    /**
     * Fresh instances are built on each creation; after a restore, openTabFragment prefers the
     * manager's fragment found by tag and adds one of these only when no tagged fragment exists.
     */
    private val mFragments: List<Fragment> = listOf(
        FRA_Home(),
        FRA_Classification(),
        FRA_ShoppingCart.newInstance(true),
        FRA_My()
    )

    private val mTabList: List<TabBean> = listOf(
        TabBean(R.drawable.selector_bottom_tab_home, R.string.str_home),
        TabBean(R.drawable.selector_bottom_tab_classification, R.string.str_classification),
        TabBean(R.drawable.selector_bottom_tab_shopping_cart, R.string.str_shopping_cart),
        TabBean(R.drawable.selector_bottom_tab_my, R.string.str_my)
    )


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_INDEX, mCurIndex)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 使用下标，避免重建fragment; read before super.onCreate, whose initView opens this tab
        mCurIndex = savedInstanceState?.getInt(KEY_INDEX) ?: 0
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // 保存实例时，退出全部fragment
            supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    private fun openTabFragment(position: Int) {
        findViewById<TabGroupView>(R.id.tgv_group).setSelectedPosition(position)
        // The current tab is hidden rather than removed, so its views and state stay alive for the
        // next switch; on the first call mCurIndex equals position, and the same transaction then
        // adds and shows that fragment.
        supportFragmentManager.beginTransaction()// 开始一次事务
            // 隐藏当前fragment: after a recreation the manager holds it under its tag
            .hide(supportFragmentManager.findFragmentByTag(mFragments[mCurIndex].javaClass.simpleName) ?: mFragments[mCurIndex])
            .run {
                // This lookup uses the same tag that add gives below, so each tab is added at most
                // once per fragment manager.
                var fragment = supportFragmentManager.findFragmentByTag(mFragments[position].javaClass.simpleName)
                if (fragment == null) {
                    fragment = mFragments[position]
                    add(R.id.fl_content, fragment, fragment.javaClass.simpleName)// 添加到主页面中
                }
                show(fragment) // 显示新的
            }
            .commit()// 提交事务
        // The next switch hides the fragment at this position.
        mCurIndex = position // 更新目标索引
    }


    override fun getLayoutId(): Int = R.layout.act_main

    override fun initView() {
        StatusBarUtils.immersion(this@ACT_Main,true)
        findViewById<TabGroupView>(R.id.tgv_group).setOnItemClickListener { openTabFragment(it) }
        findViewById<TabGroupView>(R.id.tgv_group).setAdapter(ADA_MainTab(this@ACT_Main, mTabList))
        openTabFragment(mCurIndex)   // 打开当前下标的fragment
    }

    override fun initData() {
        super.initData()
    }

    override fun showLoadingDialog() {
        showLoadingDialogs()
    }

    override fun dismissLoadingDialog() {
        dismissLoadingDialogs()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // With presses at 0 ms and 1500 ms the gap is not over 2000, so the second press
            // finishes all activities; a press at 2500 ms shows the toast again and resets the
            // timer.
            if ((System.currentTimeMillis() - mFirstDownBack) > 2000) {
                ToastKit.showShort(this, "再按一次退出！")
                mFirstDownBack = System.currentTimeMillis()
            } else {
                AppManager.appManager?.finishAllActivity()
            }
            // Both branches consume the back key, so the default back handling never runs.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // A missing extra gives 0, the Home tab; a null intent skips the switch.
        intent?.getIntExtra("position", 0)?.let {
            openTabFragment(it)
        }

    }

}
