/*
 * Exposes the order row container and its three text views from item_head_shop_name as public
 * final fields. The concrete binding finds the views and passes them in through the protected
 * constructor. That constructor forwards the component, root and field count to ViewDataBinding,
 * then stores each view, and the fields cannot be reassigned afterwards.
 */
package com.ixvetec.digitalpartner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of the item_head_shop_name layout. */
public abstract class ItemHeadShopNameBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llOrder;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvGoodMoney;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvOrderCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvOrderMoney;

    protected ItemHeadShopNameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout llOrder
            , androidx.appcompat.widget.AppCompatTextView tvGoodMoney
            , androidx.appcompat.widget.AppCompatTextView tvOrderCount
            , androidx.appcompat.widget.AppCompatTextView tvOrderMoney
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llOrder = llOrder;
        this.tvGoodMoney = tvGoodMoney;
        this.tvOrderCount = tvOrderCount;
        this.tvOrderMoney = tvOrderMoney;
    }
}
