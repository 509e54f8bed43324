/*
 * Exposes ten views of item_popuwindow_tourist as public final fields: two LinearLayouts, three
 * RecyclerViews and five text views. The concrete binding finds them and passes them to the
 * protected constructor. That constructor gives the component, root and observed-field count to
 * ViewDataBinding and stores each view once, after which the fields never change.
 */
package com.ixvetec.digitalpartner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of the item_popuwindow_tourist layout. */
public abstract class ItemPopuwindowTouristBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llBg;
    @NonNull
    public final android.widget.LinearLayout llClassOrBrand;
    /**
     * rvBrand, rvClassification and rvDate are separate RecyclerView references, each found by its
     * own id.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBrand;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvClassification;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvClass;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvConfirm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEnd;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvReset;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvStart;

    /**
     * Parameters come in field-name order and the subclass maps layout slots onto them, so the two
     * lists must be kept in step when a view is added or removed.
     */
    protected ItemPopuwindowTouristBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout llBg
            , android.widget.LinearLayout llClassOrBrand
            , androidx.recyclerview.widget.RecyclerView rvBrand
            , androidx.recyclerview.widget.RecyclerView rvClassification
            , androidx.recyclerview.widget.RecyclerView rvDate
            , androidx.appcompat.widget.AppCompatTextView tvClass
            , androidx.appcompat.widget.AppCompatTextView tvConfirm
            , androidx.appcompat.widget.AppCompatTextView tvEnd
            , androidx.appcompat.widget.AppCompatTextView tvReset
            , androidx.appcompat.widget.AppCompatTextView tvStart
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBg = llBg;
        this.llClassOrBrand = llClassOrBrand;
        this.rvBrand = rvBrand;
        this.rvClassification = rvClassification;
        this.rvDate = rvDate;
        this.tvClass = tvClass;
        this.tvConfirm = tvConfirm;
        this.tvEnd = tvEnd;
        this.tvReset = tvReset;
        this.tvStart = tvStart;
    }
}
