// Stand-in for the unserved library Android-PickerView: only the members this app calls.
package com.contrarywind.interfaces;

/** An item of a picker that names its own text. */
public interface IPickerViewData {
  String getPickerViewText();
}
