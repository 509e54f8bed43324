// Stand-in for the unserved library Android-PickerView: only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
  /** The indexes chosen at each level (0 for a level without items). */
  void onOptionsSelect(int options1, int options2, int options3, View v);
}
