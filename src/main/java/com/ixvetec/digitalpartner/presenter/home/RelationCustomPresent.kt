/*
 * Binds BasePresenter to a RelationContract view, with no requests of its own.
 */
package com.ixvetec.digitalpartner.presenter.home

import com.ixvetec.digitalpartner.base.BasePresenter

class RelationCustomPresent : BasePresenter<RelationContract>(){
}
