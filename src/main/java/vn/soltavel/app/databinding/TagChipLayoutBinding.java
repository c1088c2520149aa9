/*
 * Binds the single text child of tag_chip_layout to its ConstraintLayout root. Both inflate
 * overloads create the view unattached by default and go through bind, which throws naming
 * tag_view if that child is absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class TagChipLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView tagView;

  private TagChipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView tagView) {
    this.rootView = rootView;
    this.tagView = tagView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagChipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagChipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches through addView rather than inflate, so the returned root is the chip and not
    // parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.tag_chip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagChipLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tag_view;
      CustomFontTextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new TagChipLayoutBinding((ConstraintLayout) rootView, tagView);
    }
    // Only one lookup exists, so id here is always R.id.tag_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
