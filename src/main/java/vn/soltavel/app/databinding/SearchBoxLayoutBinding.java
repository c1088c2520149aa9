/*
 * Binds the search_box_layout layout, a LinearLayout root containing the search text field. The
 * root is exposed twice, as rootView and as searchBox, and only search_view needs a lookup.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontEditText;

public final class SearchBoxLayoutBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchBox;

  @NonNull
  public final CustomFontEditText searchView;

  private SearchBoxLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout searchBox,
      @NonNull CustomFontEditText searchView) {
    this.rootView = rootView;
    this.searchBox = searchBox;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.search_box_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBoxLayoutBinding bind(@NonNull View rootView) {
    // searchBox is the root itself, cast before any lookup, so a root that is not a LinearLayout
    // throws ClassCastException before search_view is checked.
    LinearLayout searchBox = (LinearLayout) rootView;

    int id;
    // Only one ID is searched; if search_view is absent, id still holds it and the error below
    // names search_view.
    missingId: {
      id = R.id.search_view;
      CustomFontEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // rootView and searchBox are the same LinearLayout.
      return new SearchBoxLayoutBinding((LinearLayout) rootView, searchBox, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
