/*
 * Hosts a shopping-cart fragment, built with newInstance(false), inside the account_good layout.
 * initView adds the fragment to fl_account_good, and onDestroy passes the activity's destruction
 * on to that same fragment instance.
 */
package com.ixvetec.digitalpartner.ui.activity.cart

import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.ui.fragment.FRA_ShoppingCart
import com.ixvetec.modulebase.base.BaseActivity

class ACT_AccountGood : BaseActivity(){

    var fragment: FRA_ShoppingCart? = null
    override fun initView() {
        fragment = FRA_ShoppingCart.newInstance(false)
        supportFragmentManager.beginTransaction()
            .apply {
                fragment?.let { add(R.id.fl_account_good, it) }
            }
            .commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (fragment != null){
            fragment!!.onDestroy()
        }
    }

    override fun getLayoutId() = R.layout.account_good
}
