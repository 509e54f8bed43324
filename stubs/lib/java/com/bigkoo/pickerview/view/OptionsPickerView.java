// Stand-in for the unserved library Android-PickerView: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog with one list: tapping an item of a level shows the items under it at the next level;
 * tapping an item with nothing under it calls the listener with the chosen indexes and closes.
 */
public class OptionsPickerView<T> {
  private final Context context;
  private final OnOptionsSelectListener listener;
  private final String title;
  private final int dividerColor;
  private final int textColor;
  private final int textSizeSp;
  private List<? extends T> options1;
  private List<? extends List<? extends T>> options2;
  private List<? extends List<? extends List<? extends T>>> options3;
  private int selectOption1;
  private final int[] chosen = new int[3];
  private int level;
  private Dialog dialog;
  private ListView list;

  public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int dividerColor,
      int textColor, int textSizeSp) {
    this.context = context;
    this.listener = listener;
    this.title = title;
    this.dividerColor = dividerColor;
    this.textColor = textColor;
    this.textSizeSp = textSizeSp;
  }

  public void setPicker(List<? extends T> options1) {
    setPicker(options1, null, null);
  }

  public void setPicker(List<? extends T> options1, List<? extends List<? extends T>> options2,
      List<? extends List<? extends List<? extends T>>> options3) {
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
  }

  /** The first-level item shown first. */
  public void setSelectOptions(int option1) {
    selectOption1 = option1;
  }

  /**
   * The library shows one wheel per level side by side, with cancel and confirm buttons, and calls
   * the listener on confirm; here one list steps through the levels, the listener runs on a tap at
   * a level whose next level has no items, and closing the dialog any other way never calls it.
   */
  public void show() {
    list = new ListView(context);
    list.setDivider(new ColorDrawable(dividerColor));
    list.setDividerHeight(1);
    list.setOnItemClickListener((parent, view, position, id) -> choose(position, view));
    dialog = new AlertDialog.Builder(context).setTitle(title).setView(list).create();
    showLevel(0);
    list.setSelection(selectOption1);
    dialog.show();
  }

  private void choose(int position, View view) {
    chosen[level] = position;
    if (level < 2 && !itemsAt(level + 1).isEmpty()) {
      showLevel(level + 1);
      return;
    }
    for (int i = level + 1; i < 3; i++) {
      chosen[i] = 0;
    }
    dialog.dismiss();
    listener.onOptionsSelect(chosen[0], chosen[1], chosen[2], view);
  }

  /** The items of a level under the items chosen at the levels above it. */
  private List<?> itemsAt(int level) {
    if (level == 0) {
      return options1;
    }
    if (level == 1) {
      return options2 == null || options2.size() <= chosen[0] ? new ArrayList<>() : options2.get(chosen[0]);
    }
    if (options3 == null || options3.size() <= chosen[0] || options3.get(chosen[0]).size() <= chosen[1]) {
      return new ArrayList<>();
    }
    return options3.get(chosen[0]).get(chosen[1]);
  }

  private void showLevel(int level) {
    this.level = level;
    List<String> texts = new ArrayList<>();
    for (Object item : itemsAt(level)) {
      texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
    }
    list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, texts) {
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        TextView text = (TextView) super.getView(position, convertView, parent);
        text.setTextColor(textColor);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        return text;
      }
    });
  }
}
