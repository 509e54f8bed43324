/*
 * Exposes the views of item_not_place_shop as public final fields: two bindings of included
 * layouts, plus several layouts, a RecyclerView, an image view and text views. The concrete
 * binding finds them and calls the protected constructor, which passes the component, root and
 * observed-field count to ViewDataBinding and stores each reference once. The included layouts
 * appear as their own binding types, so callers reach their inner views through includeShow and
 * includeTopBrand rather than through this class.
 */
package com.ixvetec.digitalpartner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of the item_not_place_shop layout. */
public abstract class ItemNotPlaceShopBinding extends ViewDataBinding {
    /**
     * Set in the subclass by passing the include's root view to IncludeTouristShowBinding.bind,
     * not cast directly from the view array.
     */
    @NonNull
    public final IncludeTouristShowBinding includeShow;
    @NonNull
    public final IncludeTouristItemHbtBinding includeTopBrand;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivRight;
    @NonNull
    public final android.widget.LinearLayout llAll;
    @NonNull
    public final android.widget.LinearLayout llShowData;
    @NonNull
    public final android.widget.LinearLayout llShowRvz;
    @NonNull
    public final android.widget.RelativeLayout rlInfo;
    @NonNull
    public final android.widget.RelativeLayout rlNoData;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBrandAndrOrder;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvBuyMoney;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvGoodMoney;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLinkPhone;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRefundMoney;
    /**
     * tvShop is the last parameter yet sits in slot 2 of the view array; the subclass does that
     * mapping.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvShop;

    /**
     * Fifteen views arrive in field-name order, and each must line up with the field of the same
     * name, since every one is final and set only here.
     */
    protected ItemNotPlaceShopBinding(Object _bindingComponent, View _root, int _localFieldCount
            , IncludeTouristShowBinding includeShow
            , IncludeTouristItemHbtBinding includeTopBrand
            , androidx.appcompat.widget.AppCompatImageView ivRight
            , android.widget.LinearLayout llAll
            , android.widget.LinearLayout llShowData
            , android.widget.LinearLayout llShowRvz
            , android.widget.RelativeLayout rlInfo
            , android.widget.RelativeLayout rlNoData
            , androidx.recyclerview.widget.RecyclerView rvBrandAndrOrder
            , androidx.appcompat.widget.AppCompatTextView tvBuyMoney
            , androidx.appcompat.widget.AppCompatTextView tvGoodMoney
            , androidx.appcompat.widget.AppCompatTextView tvLinkPhone
            , androidx.appcompat.widget.AppCompatTextView tvName
            , androidx.appcompat.widget.AppCompatTextView tvRefundMoney
            , androidx.appcompat.widget.AppCompatTextView tvShop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeShow = includeShow;
        this.includeTopBrand = includeTopBrand;
        this.ivRight = ivRight;
        this.llAll = llAll;
        this.llShowData = llShowData;
        this.llShowRvz = llShowRvz;
        this.rlInfo = rlInfo;
        this.rlNoData = rlNoData;
        this.rvBrandAndrOrder = rvBrandAndrOrder;
        this.tvBuyMoney = tvBuyMoney;
        this.tvGoodMoney = tvGoodMoney;
        this.tvLinkPhone = tvLinkPhone;
        this.tvName = tvName;
        this.tvRefundMoney = tvRefundMoney;
        this.tvShop = tvShop;
    }
}
