// Stand-in for the unserved library XPopup: only the members this app calls.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
  ScaleAlphaFromCenter
}
