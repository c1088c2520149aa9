/*
 * Wraps spinner_gift_quantity_dropdown, whose root view is itself the single CustomFontTextView.
 * No child lookup happens: bind only casts the root. text1 and getRoot return the same object.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class SpinnerGiftQuantityDropdownBinding {
  @NonNull
  private final CustomFontTextView rootView;

  @NonNull
  public final CustomFontTextView text1;

  private SpinnerGiftQuantityDropdownBinding(@NonNull CustomFontTextView rootView,
      @NonNull CustomFontTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @NonNull
  public CustomFontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerGiftQuantityDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it directly.
   * Otherwise the root is only given the parent's layout parameters.
   */
  @NonNull
  public static SpinnerGiftQuantityDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_gift_quantity_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Rejects null with a NullPointerException named rootView. Any root that is not a
   * CustomFontTextView fails the cast with ClassCastException, not the missing-id message the
   * other bindings use.
   */
  @NonNull
  public static SpinnerGiftQuantityDropdownBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomFontTextView text1 = (CustomFontTextView) rootView;

    return new SpinnerGiftQuantityDropdownBinding((CustomFontTextView) rootView, text1);
  }
}
