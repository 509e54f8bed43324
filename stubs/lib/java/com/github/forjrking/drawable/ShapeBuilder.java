// Stand-in for the unserved library DrawableDsl: only the members this app calls.
package com.github.forjrking.drawable;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Builds a GradientDrawable. Colors are color resource ids, resolved with the running
 * application's resources; sizes are in dp.
 */
public class ShapeBuilder {
  private final Application app = android.app.ActivityThread.currentApplication();
  private final float density = app.getResources().getDisplayMetrics().density;
  private final GradientDrawable drawable = new GradientDrawable();

  public ShapeBuilder shape(Shape shape) {
    drawable.setShape(shape.value);
    return this;
  }

  public ShapeBuilder solid(int colorRes) {
    drawable.setColor(app.getColor(colorRes));
    return this;
  }

  public ShapeBuilder stroke(int colorRes, float widthDp) {
    drawable.setStroke(Math.round(widthDp * density), app.getColor(colorRes));
    return this;
  }

  public ShapeBuilder corner(float radiusDp) {
    drawable.setCornerRadius(radiusDp * density);
    return this;
  }

  /** Radii of the top left, top right, bottom left and bottom right corners. */
  public ShapeBuilder corner(float topLeft, float topRight, float bottomLeft, float bottomRight) {
    float tl = topLeft * density;
    float tr = topRight * density;
    float bl = bottomLeft * density;
    float br = bottomRight * density;
    drawable.setCornerRadii(new float[] {tl, tl, tr, tr, br, br, bl, bl});
    return this;
  }

  public Drawable build() {
    return drawable;
  }
}
