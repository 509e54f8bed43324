/*
 * Builds reusable transformers that move subscription and disposal of an Observable or Flowable
 * onto one scheduler and delivery of results onto another. With the defaults, work runs on the io
 * pool and results arrive on the Android main thread.
 */
package com.ixvetec.digitalpartner.network

import io.reactivex.FlowableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxUtils {

    /**
     * Apply with compose(); because observeOn comes last, only the downstream chain and the
     * subscriber switch to observerScheduler.
     */
    fun <T> observableTransformer(observableScheduler: Scheduler = Schedulers.io(), observerScheduler: Scheduler = AndroidSchedulers.mainThread()): ObservableTransformer<T, T> {
        return ObservableTransformer { observable ->
            observable.subscribeOn(observableScheduler)
                    .unsubscribeOn(observableScheduler)
                    .observeOn(observerScheduler)
        }
    }

    fun <T> flowableTransformer(flowableScheduler: Scheduler = Schedulers.io(), observeScheduler: Scheduler = AndroidSchedulers.mainThread()): FlowableTransformer<T, T> {
        return FlowableTransformer { flowable ->
            flowable.subscribeOn(flowableScheduler)
                    .unsubscribeOn(flowableScheduler)
                    .observeOn(observeScheduler)
        }
    }

}
