/*
 * Holds the ViewPager and PagerIndicator found under a parent that slider_layout is inflated into.
 * inflate adds the layout's content straight into parent and then binds parent itself. So getRoot
 * returns that caller-owned container, not a view created here.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.PagerIndicator;

public final class SliderLayoutBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final PagerIndicator pagerIndicator;

  private SliderLayoutBinding(@NonNull View rootView, @NonNull ViewPager pager,
      @NonNull PagerIndicator pagerIndicator) {
    this.rootView = rootView;
    this.pager = pager;
    this.pagerIndicator = pagerIndicator;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required. The explicit null check fails fast with a NullPointerException named
   * parent before anything is inflated.
   */
  @NonNull
  public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.slider_layout, parent);
    return bind(parent);
  }

  /**
   * Accepts any View as root, with no cast. Both children must be found beneath it, pager first;
   * otherwise the message names whichever is missing first.
   */
  @NonNull
  public static SliderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      PagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      return new SliderLayoutBinding(rootView, pager, pagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
