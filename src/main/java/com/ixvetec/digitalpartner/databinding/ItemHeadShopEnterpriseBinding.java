/*
 * Holds the three count text views of the item_head_shop_enterprise layout as public final fields,
 * so callers reach them without looking them up by id. The concrete binding finds the views and
 * passes them to the protected constructor. That constructor hands the binding component, root and
 * observed-field count to ViewDataBinding, then stores each view.
 */
package com.ixvetec.digitalpartner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of the item_head_shop_enterprise layout. */
public abstract class ItemHeadShopEnterpriseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNewCustomerNumberCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNewPurchasingNumberCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNewPurchasingUnitCount;

    /**
     * Parameters arrive in field-name order, not layout order; the subclass maps each array slot
     * onto the right parameter.
     */
    protected ItemHeadShopEnterpriseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView tvNewCustomerNumberCount
            , androidx.appcompat.widget.AppCompatTextView tvNewPurchasingNumberCount
            , androidx.appcompat.widget.AppCompatTextView tvNewPurchasingUnitCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNewCustomerNumberCount = tvNewCustomerNumberCount;
        this.tvNewPurchasingNumberCount = tvNewPurchasingNumberCount;
        this.tvNewPurchasingUnitCount = tvNewPurchasingUnitCount;
    }
}
