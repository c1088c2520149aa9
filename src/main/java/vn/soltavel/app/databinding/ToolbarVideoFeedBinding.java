/*
 * Inflates or wraps the toolbar_video_feed layout, a ConstraintLayout holding a search icon, a
 * custom tab layout and an upload icon. The root is exposed both via getRoot() and as the toolbar
 * field. Both inflate overloads go through bind, which resolves children in the order searchIcon,
 * tab_layout, upload_icon. bind throws a NullPointerException naming the first child it cannot
 * find, so any returned binding has every field non-null.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontSizeAnimationTabLayout;

public final class ToolbarVideoFeedBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final CustomFontSizeAnimationTabLayout tabLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView uploadIcon;

  private ToolbarVideoFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchIcon, @NonNull CustomFontSizeAnimationTabLayout tabLayout,
      @NonNull ConstraintLayout toolbar, @NonNull ImageView uploadIcon) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.uploadIcon = uploadIcon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarVideoFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarVideoFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached and addView is applied only on request, so bind receives the
    // ConstraintLayout itself. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_video_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarVideoFeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CustomFontSizeAnimationTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast runs between the tab layout and upload icon lookups. If the root is not a
      // ConstraintLayout, ClassCastException is thrown before a missing upload_icon could be
      // reported.
      ConstraintLayout toolbar = (ConstraintLayout) rootView;

      id = R.id.upload_icon;
      ImageView uploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (uploadIcon == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as toolbar.
      return new ToolbarVideoFeedBinding((ConstraintLayout) rootView, searchIcon, tabLayout,
          toolbar, uploadIcon);
    }
    // Only reached by a break, with id set to the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
