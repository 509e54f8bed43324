// Stand-in for the unserved library XPopup: only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A popup shown in a Dialog: its content is the layout of getImplLayoutId(), inflated on the first
 * show, when onCreate() runs; dismiss() closes it and calls onDismiss().
 */
public abstract class BasePopupView extends FrameLayout {
  public View atView;
  public int offsetX;
  private Dialog dialog;

  public BasePopupView(Context context) {
    super(context);
  }

  protected abstract int getImplLayoutId();

  protected void onCreate() {
  }

  protected void onDismiss() {
  }

  /** Whether the popup covers the whole window. */
  protected boolean isFullScreen() {
    return false;
  }

  public BasePopupView show() {
    if (dialog == null) {
      LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
      dialog = new Dialog(getContext());
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setContentView(this);
      dialog.setOnDismissListener(d -> onDismiss());
      onCreate();
    }
    Window window = dialog.getWindow();
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    if (isFullScreen()) {
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    } else if (atView != null) {
      int[] location = new int[2];
      atView.getLocationOnScreen(location);
      WindowManager.LayoutParams params = window.getAttributes();
      params.gravity = Gravity.TOP | Gravity.START;
      params.x = location[0] + offsetX;
      params.y = location[1] + atView.getHeight();
      window.setAttributes(params);
    }
    dialog.show();
    return this;
  }

  public void dismiss() {
    if (dialog != null) {
      dialog.dismiss();
    }
  }
}
