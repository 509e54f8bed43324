/*
 * Declares a holder type whose constructor takes the recycler holder, home item, context and a
 * CountDownTimer; its body holds no members or initialization.
 */
package com.ixvetec.digitalpartner.ui.helper

import android.content.Context
import android.os.CountDownTimer
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.bean.home.HomeParentRecyclerViewBean

class HomeDailySecKillViewHolder (helper: BaseViewHolder?, item: HomeParentRecyclerViewBean?, context: Context?,
                                  timer: CountDownTimer) {

}
