/*
 * Adds a view's margins to its size, either measured or laid out, for layout arithmetic. Every
 * method casts the layout params to MarginLayoutParams, so a view whose params are another type
 * throws ClassCastException.
 */
package vn.soltavel.app.utils;

import android.view.View;
import android.view.ViewGroup;

public final class LayoutHelper {

  private LayoutHelper() {
  }

  public static int getHeightWithMargins(View view) {
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    // Example: a measured height of 100 with a top margin of 8 and a bottom margin of 12 gives
    // 120.
    return view.getMeasuredHeight() + params.topMargin + params.bottomMargin;
  }

  public static int getMeasuredHeightWithMargins(View view) {
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    return view.getMeasuredHeight() + params.topMargin + params.bottomMargin;
  }

  public static int getMeasuredWidthWithMargins(View view) {
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    return view.getMeasuredWidth() + params.leftMargin + params.rightMargin;
  }

  public static int getWidthWithMargins(View view) {
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    // getWidth is the laid-out width, so this returns only the margins before the first layout
    // pass.
    return view.getWidth() + params.leftMargin + params.rightMargin;
  }
}
