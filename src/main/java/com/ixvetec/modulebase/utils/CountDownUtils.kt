package com.ixvetec.modulebase.utils

import android.os.CountDownTimer

object CountDownUtils {
    interface OnCountDownCallBack {
        /**
         * The time left: whole days, then hours of the day, minutes and seconds as two digits.
         */
        fun onProcess(day: Int, hour: String, minute: String, second: String)

        fun onFinish()
    }

    /**
     * A timer, not yet started, that reports the time left every interval ms for millisInFuture ms.
     */
    fun getTimer(millisInFuture: Long, interval: Long, callBack: OnCountDownCallBack): CountDownTimer {
        return object : CountDownTimer(millisInFuture, interval) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                callBack.onProcess(
                    (seconds / 86400).toInt(),
                    String.format("%02d", seconds % 86400 / 3600),
                    String.format("%02d", seconds % 3600 / 60),
                    String.format("%02d", seconds % 60)
                )
            }

            override fun onFinish() {
                callBack.onFinish()
            }
        }
    }
}
