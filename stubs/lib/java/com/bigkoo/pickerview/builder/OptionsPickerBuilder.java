// Stand-in for the unserved library Android-PickerView: only the members this app calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
  private final Context context;
  private final OnOptionsSelectListener listener;
  private String title;
  private int dividerColor;
  private int textColor;
  private int textSizeSp;

  public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
    this.context = context;
    this.listener = listener;
  }

  public OptionsPickerBuilder setTitleText(String title) {
    this.title = title;
    return this;
  }

  public OptionsPickerBuilder setDividerColor(int color) {
    dividerColor = color;
    return this;
  }

  public OptionsPickerBuilder setTextColorCenter(int color) {
    textColor = color;
    return this;
  }

  public OptionsPickerBuilder setContentTextSize(int sizeSp) {
    textSizeSp = sizeSp;
    return this;
  }

  public <T> OptionsPickerView<T> build() {
    return new OptionsPickerView<>(context, listener, title, dividerColor, textColor, textSizeSp);
  }
}
