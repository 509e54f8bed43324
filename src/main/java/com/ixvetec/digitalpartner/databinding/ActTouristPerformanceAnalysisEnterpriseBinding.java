/*
 * Holds the three views of act_tourist_performance_analysis_enterprise as final fields. A subclass
 * constructor sets them once, passing the views it found. The base ViewDataBinding receives the
 * binding component, the root and the count of observed local fields.
 */
package com.ixvetec.digitalpartner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of the act_tourist_performance_analysis_enterprise layout. */
public abstract class ActTouristPerformanceAnalysisEnterpriseBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlShopInfo;
    @NonNull
    public final com.ixvetec.digitalpartner.ui.widgets.TitleBar titlebar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNoData;

    /**
     * Views arrive in the order of the field names, and the subclass passes its casts in exactly
     * that order.
     */
    protected ActTouristPerformanceAnalysisEnterpriseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.scwang.smartrefresh.layout.SmartRefreshLayout srlShopInfo
            , com.ixvetec.digitalpartner.ui.widgets.TitleBar titlebar
            , androidx.appcompat.widget.AppCompatTextView tvNoData
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.srlShopInfo = srlShopInfo;
        this.titlebar = titlebar;
        this.tvNoData = tvNoData;
    }
}
