// Stand-in for the unserved library DrawableDsl: only the members this app calls.
package com.github.forjrking.drawable;

import android.graphics.drawable.GradientDrawable;

public enum Shape {
  RECTANGLE(GradientDrawable.RECTANGLE);

  final int value;

  Shape(int value) {
    this.value = value;
  }
}
