/*
 * Binds the live_play_center_page_item layout: a ConstraintLayout root holding a CircleImageView
 * icon and a CustomFontTextView title. inflate builds the tree unattached and calls bind, which
 * finds both children by ID and throws naming the first one absent.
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
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class LivePlayCenterPageItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView itemIcon;

  @NonNull
  public final CustomFontTextView itemTitle;

  private LivePlayCenterPageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView itemIcon, @NonNull CustomFontTextView itemTitle) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayCenterPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayCenterPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root. Attaching happens next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.live_play_center_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayCenterPageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // item_icon is checked first, so if both views are missing, only item_icon is named in the
      // exception.
      id = R.id.item_icon;
      CircleImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_title;
      CustomFontTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new LivePlayCenterPageItemBinding((ConstraintLayout) rootView, itemIcon, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
