/*
 * Holds the three views of act_tourist_performance_search as final fields. A subclass constructor
 * sets them once, passing them in this order after the binding component, the root and the local
 * field count.
 */
package com.ixvetec.digitalpartner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of the act_tourist_performance_search layout. */
public abstract class ActTouristPerformanceSearchBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so callers get only View's methods unless they cast it.
     */
    @NonNull
    public final android.view.View layoutEdit;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSearch;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNoData;

    protected ActTouristPerformanceSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View layoutEdit
            , androidx.recyclerview.widget.RecyclerView rvSearch
            , androidx.appcompat.widget.AppCompatTextView tvNoData
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutEdit = layoutEdit;
        this.rvSearch = rvSearch;
        this.tvNoData = tvNoData;
    }
}
