/*
 * Binds a toolbar layout whose root is itself the Toolbar, holding a back icon and a custom-font
 * title. Both inflate methods end in bind, which finds the back icon and title by id, takes the
 * toolbar straight from the root, and throws naming the missing id if either child is absent.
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

public final class CategorizedStreamListToolbarBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView tvToolbarTitle;

  private CategorizedStreamListToolbarBinding(@NonNull Toolbar rootView,
      @NonNull ImageView back, @NonNull Toolbar toolbar,
      @NonNull CustomFontTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.back = back;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorizedStreamListToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorizedStreamListToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params without attaching, so the method returns the toolbar root;
    // attaching is done by hand.
    View root = inflater.inflate(R.layout.categorized_stream_list_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorizedStreamListToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The toolbar is the root view, not a child, so it is cast rather than looked up; toolbar
      // and getRoot return the same object, and a non-Toolbar root throws ClassCastException here,
      // before the title is checked.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_toolbar_title;
      CustomFontTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new CategorizedStreamListToolbarBinding((Toolbar) rootView, back, toolbar,
          tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
