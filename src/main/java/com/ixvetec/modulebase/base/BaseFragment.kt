/*
 * Base fragment that keeps the attaching context in mContext and builds its view in a final
 * onCreateView. That method inflates getLayoutResId() without attaching it to the container, then
 * calls initView and initData. Because onCreateView is final, subclasses hook in only through
 * those callbacks. A loading dialog is created lazily from mContext and dismissed in onDestroy.
 */
package com.ixvetec.modulebase.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixvetec.modulebase.R

abstract class BaseFragment : Fragment(){

    abstract fun getLayoutResId(): Int
    abstract fun initView(rootView: View?, savedInstanceState: Bundle?)
    abstract fun initData()
    protected lateinit var mContext:Context
    private var loadingDialog: Dialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    /**
     * The deprecated Activity overload also stores the context, so mContext is set whichever
     * callback the framework invokes.
     */
    @SuppressLint("MissingSuperCall")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.mContext = activity
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root=inflater.inflate(getLayoutResId(),container,false)
        initView(root,savedInstanceState)
        // initData runs again each time the view is recreated, for example when the fragment
        // returns from the back stack.
        initData()

        return root
    }

    open fun showLoadingDialogs(){
        if(loadingDialog == null) {
            loadingDialog = Dialog(mContext, R.style.transparent_dialog)
            loadingDialog!!.setContentView(R.layout.dialog_loading)
            loadingDialog!!.setCanceledOnTouchOutside(false)
        }
        if (!loadingDialog!!.isShowing()) {
            loadingDialog!!.show()
        }
    }

    open fun dismissLoadingDialogs(){
        if(loadingDialog != null){
            if (loadingDialog!!.isShowing()) {
                loadingDialog!!.dismiss()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        if(loadingDialog!=null)
            loadingDialog!!.dismiss()
        loadingDialog = null
    }
}
