/*
 * Binds the empty_data_view layout by inflating it straight into a caller-supplied parent and then
 * treating that parent as the root. The three views are looked up by id under the parent, so bind
 * works on any tree that contains them. The first one missing raises an error naming its id.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class EmptyDataViewBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was passed to bind, rather than a view
   * from the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomFontTextView emptyActionButton;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final CustomFontTextView emptyText;

  private EmptyDataViewBinding(@NonNull View rootView,
      @NonNull CustomFontTextView emptyActionButton, @NonNull ImageView emptyIcon,
      @NonNull CustomFontTextView emptyText) {
    this.rootView = rootView;
    this.emptyActionButton = emptyActionButton;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at run time, so a null parent is rejected here
    // explicitly.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the views are already
    // in place when bind searches from parent.
    inflater.inflate(R.layout.empty_data_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EmptyDataViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_action_button;
      CustomFontTextView emptyActionButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyActionButton == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_text;
      CustomFontTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new EmptyDataViewBinding(rootView, emptyActionButton, emptyIcon, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
