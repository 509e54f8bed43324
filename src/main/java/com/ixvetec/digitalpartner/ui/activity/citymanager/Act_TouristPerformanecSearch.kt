/*
 * Provides a search screen for tourist performance records. Pressing the keyboard's search action
 * stores the typed text in keyWord, hides the keyboard and calls getData, whose result fills list
 * and the RecyclerView, or shows the no-data text. Tapping a row posts that row's bean on EventBus
 * and closes the screen. A clear icon empties the field, and a text watcher shows the icon only
 * while the field has text.
 */
package com.ixvetec.digitalpartner.ui.activity.citymanager

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.api.ApiRequest
import com.ixvetec.digitalpartner.bean.TouristPerformanceSearchBean
import com.ixvetec.digitalpartner.bean.TouristPerformanceSearchListBean
import com.ixvetec.digitalpartner.bean.TouristPerformanceSearchParamsBean
import com.ixvetec.digitalpartner.config.Constant
import com.ixvetec.digitalpartner.databinding.ActTouristPerformanceSearchBinding
import com.ixvetec.digitalpartner.event.TouristPerformanceSearchEvent
import com.ixvetec.digitalpartner.network.BaseObserver
import com.ixvetec.digitalpartner.network.RxUtils
import com.ixvetec.digitalpartner.ui.adapter.tourist.ADA_TouristPerformanceSearch
import com.ixvetec.digitalpartner.utils.hideKeyBoard
import com.ixvetec.digitalpartner.utils.RecycleViewMangerUtil
import com.ixvetec.digitalpartner.utils.setGsonBody
import com.ixvetec.digitalpartner.utils.showKeyBoard
import com.ixvetec.digitalpartner.utils.visibleOrGone
import com.ixvetec.modulebase.base.BaseActivity
import org.greenrobot.eventbus.EventBus

/**
 * 游客绩效考核-搜索界面
 */
class Act_TouristPerformanecSearch : BaseActivity() {

    /**
     * Assigned in initView; every listener and network callback reads views through it, so
     * initView must run before any of them fire.
     */
    private lateinit var dataBinding: ActTouristPerformanceSearchBinding
    private lateinit var adapter: ADA_TouristPerformanceSearch
    /**
     * Updated only when the search action fires, not while typing, so getData always sends the
     * text from the last submitted search.
     */
    private var keyWord = "" //关键词

    /**
     * Holds the displayed results and is passed to the adapter itself, so the click handler's
     * list[position] lines up with the rows shown.
     */
    private var list: MutableList<TouristPerformanceSearchListBean> = ArrayList()


    override fun getLayoutId(): Int {
        return R.layout.act_tourist_performance_search
    }

    override fun initView() {
        dataBinding =
            DataBindingUtil.setContentView(this, getLayoutId())

        adapter = ADA_TouristPerformanceSearch(R.layout.item_tourist_performance_search)
        RecycleViewMangerUtil.setRecycleViewLl(dataBinding.rvSearch, this, 1, adapter)

        // Opens the soft keyboard on the search field as soon as the screen is built, so the user
        // can type at once.
        showKeyBoard(this, dataBinding.layoutEdit.findViewById<AppCompatEditText>(R.id.edit))

        // Sends the tapped item to whatever is subscribed to TouristPerformanceSearchEvent, then
        // finishes this activity.
        adapter.setOnItemClickListener { adapter, view, position ->
            EventBus.getDefault().post(TouristPerformanceSearchEvent(list[position]))
            finish()
        }

        dataBinding.layoutEdit.findViewById<AppCompatEditText>(R.id.edit)
            .setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(p0: TextView?, p1: Int, p2: KeyEvent?): Boolean {
                    // Only the search action is handled. Returning true consumes it, while any
                    // other action returns false and keeps the default behaviour.
                    if (p1 == EditorInfo.IME_ACTION_SEARCH) {
                        keyWord =
                            dataBinding.layoutEdit.findViewById<AppCompatEditText>(R.id.edit).text.toString()
                        hideKeyBoard(this@Act_TouristPerformanecSearch)
                        //点击搜索按钮执行的动作
                        getData(true)
                        return true
                    }
                    return false
                }

            })
        dataBinding.layoutEdit.findViewById<AppCompatImageView>(R.id.iv_edit_close)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // Emptying the text triggers afterTextChanged, which hides this icon. The
                    // shown results and keyWord are left as they were.
                    dataBinding.layoutEdit.findViewById<AppCompatEditText>(R.id.edit)
                        .text?.clear()
                }
            })

        dataBinding.layoutEdit.findViewById<AppCompatEditText>(R.id.edit)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(p0: Editable?) {
                    if (p0 != null) {
                        // An empty field hides the clear icon, and any text shows it. A null
                        // Editable changes nothing.
                        if (p0.isEmpty()) {
                            (dataBinding.layoutEdit.findViewById<AppCompatImageView>(R.id.iv_edit_close)).visibleOrGone(false)
                        } else {
                            (dataBinding.layoutEdit.findViewById<AppCompatImageView>(R.id.iv_edit_close)).visibleOrGone(true)
                        }
                    }
                }
            })
    }

    //--------------------------------- 网络请求 start ---------------------------------

    private fun getData(clear: Boolean) {
        var params = HashMap<String, Any>().apply {
            put("managerId", Constant.USERID)
        }

        // The request body is the serialized parameter bean carrying the user id and keyWord, and
        // RxUtils' transformer is applied before subscribing.
        ApiRequest.cityManagerService.getTouristPerformanceSearch(
            setGsonBody(
                TouristPerformanceSearchParamsBean(
                    9999,
                    1,
                    Constant.USERID,
                    keyWord
                )
            )
        ).compose(RxUtils.observableTransformer())
            .subscribe(object : BaseObserver<TouristPerformanceSearchBean>() {
                override fun onSuccess(data: TouristPerformanceSearchBean?) {
                    // getData is only called with true here, so each search replaces the old
                    // results. For example, 3 earlier hits followed by a search returning 0 leaves
                    // list empty.
                    if (clear) {
                        list.clear()
                    }
                    // A null response adds nothing, leaving list as it was after the optional
                    // clear.
                    data?.let { list.addAll(it.list) }
                    // On an empty list the adapter is not refreshed. The RecyclerView is hidden
                    // and tvNoData is shown instead.
                    if (list.isEmpty()) {
                        dataBinding.rvSearch.visibleOrGone(false)
                        dataBinding.tvNoData.visibleOrGone(true)
                    } else {
                        dataBinding.rvSearch.visibleOrGone(true)
                        dataBinding.tvNoData.visibleOrGone(false)
                        adapter.setNewData(list)

                    }

                }

                // Only BaseObserver's handling runs, and list and the visible views stay as they
                // were before the request.
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

            })
    }

    //--------------------------------- 网络请求 end ---------------------------------
}
