/*
 * Base binding for the item_add_head_customer_activity_all_good layout; it exposes no views and
 * only forwards its arguments to ViewDataBinding.
 */
package com.ixvetec.digitalpartner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of the item_add_head_customer_activity_all_good layout. */
public abstract class ItemAddHeadCustomerActivityAllGoodBinding extends ViewDataBinding {
    protected ItemAddHeadCustomerActivityAllGoodBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
