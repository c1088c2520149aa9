/*
 * Wraps spinner_gift_quantity_item, a layout made of one CustomFontTextView that is also its root.
 * text1 is that root under a second name, so setting text through either reference changes the
 * same view.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class SpinnerGiftQuantityItemBinding {
  @NonNull
  private final CustomFontTextView rootView;

  @NonNull
  public final CustomFontTextView text1;

  private SpinnerGiftQuantityItemBinding(@NonNull CustomFontTextView rootView,
      @NonNull CustomFontTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @NonNull
  public CustomFontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerGiftQuantityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With no parent, the root is created without layout parameters from a container. With a parent
   * it receives them, and it is added to the parent only when attachToParent is true.
   */
  @NonNull
  public static SpinnerGiftQuantityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_gift_quantity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs no id search. A null root throws a NullPointerException named rootView, and any other
   * view type throws ClassCastException at the cast.
   */
  @NonNull
  public static SpinnerGiftQuantityItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomFontTextView text1 = (CustomFontTextView) rootView;

    return new SpinnerGiftQuantityItemBinding((CustomFontTextView) rootView, text1);
  }
}
