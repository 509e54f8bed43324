/*
 * Holds final, typed references to eleven views of the include_tourist_hbt_top_view layout: four
 * RelativeLayouts, one RecyclerView and six text views. A subclass finds these views and hands
 * them to the protected constructor. The static bind method lets a caller wrap a view already
 * inflated from this layout, using the default binding component.
 */
package com.ixvetec.digitalpartner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvetec.digitalpartner.R;

/** Views of the include_tourist_hbt_top_view layout. */
public abstract class IncludeTouristHbtTopViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rlNewShop;
    @NonNull
    public final android.widget.RelativeLayout rlNoPlaceShop;
    @NonNull
    public final android.widget.RelativeLayout rlOrderCount;
    @NonNull
    public final android.widget.RelativeLayout rlReturnsAndRefunds;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHbt;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNewShopCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvOrderCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvOrderMoney;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPlaceShopCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvThreeCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvThreeMoney;

    /**
     * Each view argument is kept in the matching final field; the parameter order is fixed, and
     * subclasses must pass views in exactly this order.
     */
    protected IncludeTouristHbtTopViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout rlNewShop
            , android.widget.RelativeLayout rlNoPlaceShop
            , android.widget.RelativeLayout rlOrderCount
            , android.widget.RelativeLayout rlReturnsAndRefunds
            , androidx.recyclerview.widget.RecyclerView rvHbt
            , androidx.appcompat.widget.AppCompatTextView tvNewShopCount
            , androidx.appcompat.widget.AppCompatTextView tvOrderCount
            , androidx.appcompat.widget.AppCompatTextView tvOrderMoney
            , androidx.appcompat.widget.AppCompatTextView tvPlaceShopCount
            , androidx.appcompat.widget.AppCompatTextView tvThreeCount
            , androidx.appcompat.widget.AppCompatTextView tvThreeMoney
    ) {
        // _localFieldCount is passed on untouched to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.rlNewShop = rlNewShop;
        this.rlNoPlaceShop = rlNoPlaceShop;
        this.rlOrderCount = rlOrderCount;
        this.rlReturnsAndRefunds = rlReturnsAndRefunds;
        this.rvHbt = rvHbt;
        this.tvNewShopCount = tvNewShopCount;
        this.tvOrderCount = tvOrderCount;
        this.tvOrderMoney = tvOrderMoney;
        this.tvPlaceShopCount = tvPlaceShopCount;
        this.tvThreeCount = tvThreeCount;
        this.tvThreeMoney = tvThreeMoney;
    }

    /** Binds a view inflated from include_tourist_hbt_top_view. */
    public static IncludeTouristHbtTopViewBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component and this layout's id, then casts the result to
        // this binding type. The view should come from include_tourist_hbt_top_view, so the
        // binding created for that layout id matches the tree.
        return (IncludeTouristHbtTopViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_tourist_hbt_top_view);
    }
}
