package com.ixvetec.digitalpartner.base;

import com.ixvetec.modulebase.mvp.IPresenter;
import com.ixvetec.modulebase.mvp.IView;

/**
 * Holds the attached view; presenters reach it through getView() (view in Kotlin), which is null
 * until attachView runs and after detachView.
 */
public class BasePresenter<V extends IView> implements IPresenter<V> {
    private V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }
}
