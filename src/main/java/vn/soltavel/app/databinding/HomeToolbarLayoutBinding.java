/*
 * Binds the home toolbar layout, whose root is itself an appcompat Toolbar holding a title, a
 * search icon and a reminder icon. inflate builds the tree and passes it to bind. bind resolves
 * the three children in order, then reuses the root as the toolbar field. getRoot and toolbar
 * therefore return the same Toolbar object.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class HomeToolbarLayoutBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView reminderIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  private HomeToolbarLayoutBinding(@NonNull Toolbar rootView, @NonNull ImageView reminderIcon,
      @NonNull ImageView searchIcon, @NonNull CustomFontTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.reminderIcon = reminderIcon;
    this.searchIcon = searchIcon;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only. The separate addView runs when attachToParent is
    // true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.home_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeToolbarLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // The check order (reminder_icon, then search_icon, then title) decides which id a failure
      // names when several are missing.
      id = R.id.reminder_icon;
      ImageView reminderIcon = ViewBindings.findChildViewById(rootView, id);
      if (reminderIcon == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This view is not looked up by id because the toolbar is the root. This cast and the one
      // below yield the same object, and both throw ClassCastException on another root type.
      Toolbar toolbar = (Toolbar) rootView;

      return new HomeToolbarLayoutBinding((Toolbar) rootView, reminderIcon, searchIcon, title,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
