/*
 * Holds final, typed references to the thirteen views of the act_white_list_add layout, so callers
 * can reach them without looking them up by id. A subclass finds the views and passes them to the
 * protected constructor, which stores each one once.
 */
package com.ixvetec.digitalpartner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of the act_white_list_add layout. */
public abstract class ActWhiteListAddBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rl;
    @NonNull
    public final android.widget.RelativeLayout rlHasAdd;
    @NonNull
    public final android.widget.RelativeLayout rlWanAdd;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvWhiteList;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smart;
    /**
     * Typed as this app's own TitleBar widget rather than a plain View, so its methods can be
     * called without a cast.
     */
    @NonNull
    public final com.ixvetec.digitalpartner.ui.widgets.TitleBar titlebar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHasAdd;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNoData;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvShopName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvWantAdd;
    @NonNull
    public final android.view.View view;
    @NonNull
    public final android.view.View viewHasAdd;
    @NonNull
    public final android.view.View viewWant;

    /**
     * Each argument is stored as given in the field of the same name. The fields are final, so
     * these references cannot be swapped after construction.
     */
    protected ActWhiteListAddBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout rl
            , android.widget.RelativeLayout rlHasAdd
            , android.widget.RelativeLayout rlWanAdd
            , androidx.recyclerview.widget.RecyclerView rvWhiteList
            , com.scwang.smartrefresh.layout.SmartRefreshLayout smart
            , com.ixvetec.digitalpartner.ui.widgets.TitleBar titlebar
            , androidx.appcompat.widget.AppCompatTextView tvHasAdd
            , androidx.appcompat.widget.AppCompatTextView tvNoData
            , androidx.appcompat.widget.AppCompatTextView tvShopName
            , androidx.appcompat.widget.AppCompatTextView tvWantAdd
            , android.view.View view
            , android.view.View viewHasAdd
            , android.view.View viewWant
    ) {
        // _localFieldCount goes to ViewDataBinding, which keeps that many slots for observed
        // fields; the bindings in this package whose layouts hold no variables pass 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.rl = rl;
        this.rlHasAdd = rlHasAdd;
        this.rlWanAdd = rlWanAdd;
        this.rvWhiteList = rvWhiteList;
        this.smart = smart;
        this.titlebar = titlebar;
        this.tvHasAdd = tvHasAdd;
        this.tvNoData = tvNoData;
        this.tvShopName = tvShopName;
        this.tvWantAdd = tvWantAdd;
        this.view = view;
        this.viewHasAdd = viewHasAdd;
        this.viewWant = viewWant;
    }
}
