// Stand-in for the unserved library XPopup: only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

/** A popup that covers the whole window. */
public abstract class FullScreenPopupView extends BasePopupView {
  public FullScreenPopupView(Context context) {
    super(context);
  }

  @Override
  protected boolean isFullScreen() {
    return true;
  }
}
