/*
 * Holds final references to the LinearLayout and text view of the include_tourist_show layout, and
 * offers bind to wrap a view already inflated from it.
 */
package com.ixvetec.digitalpartner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvetec.digitalpartner.R;

/** Views of the include_tourist_show layout. */
public abstract class IncludeTouristShowBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llShow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvShow;

    protected IncludeTouristShowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout llShow
            , androidx.appcompat.widget.AppCompatTextView tvShow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llShow = llShow;
        this.tvShow = tvShow;
    }

    /** Binds a view inflated from include_tourist_show. */
    public static IncludeTouristShowBinding bind(@NonNull View view) {
        // Uses the default component and this layout's id, then casts the result to
        // IncludeTouristShowBinding.
        return (IncludeTouristShowBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_tourist_show);
    }
}
