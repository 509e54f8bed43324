/*
 * Holds the twelve views of act_tourist_performance as final fields, set once by a subclass
 * constructor. Two fields, hbtTopView and includeShow, are bindings of included layouts rather
 * than views. Their inner views are reached one level deeper through those bindings. The rest are
 * widgets of the layout itself, including a RecyclerView inside a SmartRefreshLayout and a
 * NestedScrollView.
 */
package com.ixvetec.digitalpartner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of the act_tourist_performance layout. */
public abstract class ActTouristPerformanceBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView back;
    /**
     * A nested binding: the subclass builds it from the included layout's root view instead of
     * casting.
     */
    @NonNull
    public final IncludeTouristHbtTopViewBinding hbtTopView;
    /**
     * Typed as a plain View, so nothing beyond View's own methods is available without a cast.
     */
    @NonNull
    public final android.view.View idHbtBottomView;
    @NonNull
    public final IncludeTouristShowBinding includeShow;
    @NonNull
    public final androidx.core.widget.NestedScrollView netScroll;
    @NonNull
    public final android.widget.RelativeLayout rlTop;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTouristPerformance;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smart;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvChoice;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHbt;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvXkt;

    /**
     * Parameters follow the field names alphabetically. Four of them are AppCompatTextViews, so
     * passing tvHbt and tvXkt in swapped order would still compile but bind the wrong views.
     */
    protected ActTouristPerformanceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView back
            , IncludeTouristHbtTopViewBinding hbtTopView
            , android.view.View idHbtBottomView
            , IncludeTouristShowBinding includeShow
            , androidx.core.widget.NestedScrollView netScroll
            , android.widget.RelativeLayout rlTop
            , androidx.recyclerview.widget.RecyclerView rvTouristPerformance
            , com.scwang.smartrefresh.layout.SmartRefreshLayout smart
            , androidx.appcompat.widget.AppCompatTextView tvChoice
            , androidx.appcompat.widget.AppCompatTextView tvHbt
            , androidx.appcompat.widget.AppCompatTextView tvTime
            , androidx.appcompat.widget.AppCompatTextView tvXkt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.hbtTopView = hbtTopView;
        this.idHbtBottomView = idHbtBottomView;
        this.includeShow = includeShow;
        this.netScroll = netScroll;
        this.rlTop = rlTop;
        this.rvTouristPerformance = rvTouristPerformance;
        this.smart = smart;
        this.tvChoice = tvChoice;
        this.tvHbt = tvHbt;
        this.tvTime = tvTime;
        this.tvXkt = tvXkt;
    }
}
