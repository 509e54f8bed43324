/*
 * Exposes five views of item_head_shop_performance as public final fields: one LinearLayout and
 * four count text views. The concrete binding locates them, and the protected constructor passes
 * the binding component, root and observed-field count to ViewDataBinding before storing each
 * view. The fields are set once and never change.
 */
package com.ixvetec.digitalpartner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of the item_head_shop_performance layout. */
public abstract class ItemHeadShopPerformanceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout ll;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNewCustomerNumberCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNewPurchasingNumberCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNewPurchasingUnitCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTotalStore;

    /**
     * Parameters follow field-name order, and the subclass maps each one to its array slot, so
     * adding a view means extending both the field list and this signature.
     */
    protected ItemHeadShopPerformanceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout ll
            , androidx.appcompat.widget.AppCompatTextView tvNewCustomerNumberCount
            , androidx.appcompat.widget.AppCompatTextView tvNewPurchasingNumberCount
            , androidx.appcompat.widget.AppCompatTextView tvNewPurchasingUnitCount
            , androidx.appcompat.widget.AppCompatTextView tvTotalStore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ll = ll;
        this.tvNewCustomerNumberCount = tvNewCustomerNumberCount;
        this.tvNewPurchasingNumberCount = tvNewPurchasingNumberCount;
        this.tvNewPurchasingUnitCount = tvNewPurchasingUnitCount;
        this.tvTotalStore = tvTotalStore;
    }
}
