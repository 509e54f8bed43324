package com.ixvetec.digitalpartner.base

import com.ixvetec.modulebase.base.LazyFragment
import com.ixvetec.modulebase.mvp.IView

/**
 * The app's lazy fragment: a LazyFragment whose presenter is one of the app's BasePresenters.
 */
abstract class BaseLazyFragment<V : IView, P : BasePresenter<V>> : LazyFragment<V, P>()
