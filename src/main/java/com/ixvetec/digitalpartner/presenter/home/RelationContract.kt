/*
 * Marks a view type for RelationCustomPresent, adding nothing to IView.
 */
package com.ixvetec.digitalpartner.presenter.home

import com.ixvetec.modulebase.mvp.IView

interface RelationContract : IView {
}
