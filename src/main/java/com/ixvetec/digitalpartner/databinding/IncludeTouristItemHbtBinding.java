/*
 * Holds final references to the four text views of the include_tourist_item_hbt layout. A subclass
 * supplies them through the constructor, and bind wraps an already-inflated view of that layout.
 */
package com.ixvetec.digitalpartner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvetec.digitalpartner.R;

/** Views of the include_tourist_item_hbt layout. */
public abstract class IncludeTouristItemHbtBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFirst;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFour;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvThree;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTwo;

    /**
     * Parameters are ordered tvFirst, tvFour, tvThree, tvTwo, and each is stored in the field of
     * the same name.
     */
    protected IncludeTouristItemHbtBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView tvFirst
            , androidx.appcompat.widget.AppCompatTextView tvFour
            , androidx.appcompat.widget.AppCompatTextView tvThree
            , androidx.appcompat.widget.AppCompatTextView tvTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFirst = tvFirst;
        this.tvFour = tvFour;
        this.tvThree = tvThree;
        this.tvTwo = tvTwo;
    }

    /** Binds a view inflated from include_tourist_item_hbt. */
    public static IncludeTouristItemHbtBinding bind(@NonNull View view) {
        // Looks up the binding by this layout's id using the default component, then narrows the
        // result by casting.
        return (IncludeTouristItemHbtBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_tourist_item_hbt);
    }
}
