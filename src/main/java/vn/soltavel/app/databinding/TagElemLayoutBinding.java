/*
 * Wraps tag_elem_layout, whose root is itself a CustomFontEditText. The binding therefore has no
 * children to look up and exposes the root a second time as text1.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontEditText;

public final class TagElemLayoutBinding {
  @NonNull
  private final CustomFontEditText rootView;

  @NonNull
  public final CustomFontEditText text1;

  private TagElemLayoutBinding(@NonNull CustomFontEditText rootView,
      @NonNull CustomFontEditText text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @NonNull
  public CustomFontEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static TagElemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagElemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tag_elem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagElemLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected here; the casts below would otherwise pass null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root itself, not a child, so both fields hold the same object. A root of
    // another type fails this cast with ClassCastException.
    CustomFontEditText text1 = (CustomFontEditText) rootView;

    return new TagElemLayoutBinding((CustomFontEditText) rootView, text1);
  }
}
