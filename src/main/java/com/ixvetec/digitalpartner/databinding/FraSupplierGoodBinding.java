/*
 * Holds final references to the RecyclerView, the SmartRefreshLayout and the text view of the
 * fra_supplier_good layout; a subclass supplies them once through the constructor.
 */
package com.ixvetec.digitalpartner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of the fra_supplier_good layout. */
public abstract class FraSupplierGoodBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSupplier;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smart;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNoData;

    /**
     * Stores each view in the field of the same name; _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected FraSupplierGoodBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView rvSupplier
            , com.scwang.smartrefresh.layout.SmartRefreshLayout smart
            , androidx.appcompat.widget.AppCompatTextView tvNoData
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSupplier = rvSupplier;
        this.smart = smart;
        this.tvNoData = tvNoData;
    }
}
