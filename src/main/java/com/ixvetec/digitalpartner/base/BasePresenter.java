package com.ixvetec.digitalpartner.base;

import com.ixvetec.modulebase.mvp.IPresenter;
import com.ixvetec.modulebase.mvp.IView;

/**
 * Holds the attached view; presenters reach it through getView() (view in Kotlin), which is null
 * until attachView runs.
 */
public class BasePresenter<V extends IView> implements IPresenter<V> {
    private V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }
}
