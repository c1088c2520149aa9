/*
 * Binds the home tab strip, whose inflated views land directly in a caller-supplied parent that
 * then serves as the binding root. bind finds the indicator image and the TabLayout under that
 * parent and throws if either is absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class HomeTabLayoutBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TabLayout tabLayout;

  private HomeTabLayoutBinding(@NonNull View rootView, @NonNull ImageView indicator,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  // The layout's views are added straight into the parent, so the parent is bound as root.
  @NonNull
  public static HomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Only the required-parent overload exists because the views need a container to land in. A
    // null parent is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so no addView step follows.
    inflater.inflate(R.layout.home_tab_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeTabLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // rootView is kept uncast as a plain View, so bind accepts any container that holds both
      // ids.
      return new HomeTabLayoutBinding(rootView, indicator, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
