/*
 * Binds the pk_search_box resource, whose RelativeLayout root doubles as the searchBox field. bind
 * looks up four children by ID, takes searchBox by casting the root between those lookups, and
 * throws naming the first missing ID. inflate creates the tree, attaches it only on request, and
 * always binds the new root.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontEditText;

public final class PkSearchBoxBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icClearText;

  @NonNull
  public final FrameLayout icSearchCenter;

  @NonNull
  public final ImageView icSearchLeft;

  /**
   * The same object as getRoot's result; bind gives it no ID lookup of its own.
   */
  @NonNull
  public final RelativeLayout searchBox;

  @NonNull
  public final CustomFontEditText searchInputText;

  private PkSearchBoxBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icClearText,
      @NonNull FrameLayout icSearchCenter, @NonNull ImageView icSearchLeft,
      @NonNull RelativeLayout searchBox, @NonNull CustomFontEditText searchInputText) {
    this.rootView = rootView;
    this.icClearText = icClearText;
    this.icSearchCenter = icSearchCenter;
    this.icSearchLeft = icSearchLeft;
    this.searchBox = searchBox;
    this.searchInputText = searchInputText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkSearchBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation. With attachToParent true the root is added below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.pk_search_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkSearchBoxBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.ic_clear_text;
      ImageView icClearText = ViewBindings.findChildViewById(rootView, id);
      if (icClearText == null) {
        break missingId;
      }

      id = R.id.ic_search_center;
      FrameLayout icSearchCenter = ViewBindings.findChildViewById(rootView, id);
      if (icSearchCenter == null) {
        break missingId;
      }

      id = R.id.ic_search_left;
      ImageView icSearchLeft = ViewBindings.findChildViewById(rootView, id);
      if (icSearchLeft == null) {
        break missingId;
      }

      // Assigned without touching id. If the root is not a RelativeLayout, this cast throws
      // ClassCastException before search_input_text is even looked up.
      RelativeLayout searchBox = (RelativeLayout) rootView;

      id = R.id.search_input_text;
      CustomFontEditText searchInputText = ViewBindings.findChildViewById(rootView, id);
      if (searchInputText == null) {
        break missingId;
      }

      return new PkSearchBoxBinding((RelativeLayout) rootView, icClearText, icSearchCenter,
          icSearchLeft, searchBox, searchInputText);
    }
    // Example: if search_input_text is missing, the icon lookups and the cast have passed and id
    // was last set to R.id.search_input_text. The message then ends ":id/search_input_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
