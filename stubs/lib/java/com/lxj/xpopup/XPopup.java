// Stand-in for the unserved library XPopup: only the members this app calls.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class XPopup {
  public static class Builder {
    private View atView;
    private int offsetX;

    public Builder(Context context) {
    }

    /** Shows the popup just below this view. */
    public Builder atView(View view) {
      atView = view;
      return this;
    }

    public Builder offsetX(int offsetX) {
      this.offsetX = offsetX;
      return this;
    }

    /** Popups appear without animation here. */
    public Builder popupAnimation(PopupAnimation animation) {
      return this;
    }

    public BasePopupView asCustom(BasePopupView popup) {
      popup.atView = atView;
      popup.offsetX = offsetX;
      return popup;
    }
  }
}
