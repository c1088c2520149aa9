/*
 * Inflates or wraps the toolbar_search layout, a LinearLayout row holding a clear button, a close
 * button, an icon and a search input field. Callers reach the row through getRoot(). Both inflate
 * overloads funnel into bind, which looks up each child under the root by ID. If any lookup
 * returns null, bind stops and throws a NullPointerException that carries that child's resource
 * name. Callers can therefore rely on every public field being non-null once a binding exists.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontEditText;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ToolbarSearchBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearSearchButton;

  @NonNull
  public final CustomFontTextView closeSearchButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CustomFontEditText searchInputText;

  private ToolbarSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearSearchButton, @NonNull CustomFontTextView closeSearchButton,
      @NonNull ImageView icon, @NonNull CustomFontEditText searchInputText) {
    this.rootView = rootView;
    this.clearSearchButton = clearSearchButton;
    this.closeSearchButton = closeSearchButton;
    this.icon = icon;
    this.searchInputText = searchInputText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and parent.addView is called separately when
    // requested. This keeps root as the LinearLayout handed to bind. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is clear_search_button, close_search_button, icon, search_input_text. If
    // several views are missing, only the first one in this order is reported.
    missingId: {
      id = R.id.clear_search_button;
      ImageView clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.close_search_button;
      CustomFontTextView closeSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (closeSearchButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.search_input_text;
      CustomFontEditText searchInputText = ViewBindings.findChildViewById(rootView, id);
      if (searchInputText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException.
      return new ToolbarSearchBinding((LinearLayout) rootView, clearSearchButton,
          closeSearchButton, icon, searchInputText);
    }
    // id still holds the ID whose lookup failed, so the resource name identifies exactly that
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
