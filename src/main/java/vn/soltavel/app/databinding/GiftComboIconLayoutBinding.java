/*
 * Holds the three children of the gift_combo_icon_layout resource: beatingCircleView,
 * beatingHeartView and flyingStarsView. The layout is inflated into a parent that the caller
 * supplies, and bind then treats that parent as the root. The binding therefore never owns a
 * separate top-level view of its own.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class GiftComboIconLayoutBinding {
  /**
   * This is the caller's parent, not a view created from the layout, so getRoot hands back the
   * same container that was passed to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View beatingCircleView;

  @NonNull
  public final View beatingHeartView;

  @NonNull
  public final View flyingStarsView;

  private GiftComboIconLayoutBinding(@NonNull View rootView, @NonNull View beatingCircleView,
      @NonNull View beatingHeartView, @NonNull View flyingStarsView) {
    this.rootView = rootView;
    this.beatingCircleView = beatingCircleView;
    this.beatingHeartView = beatingHeartView;
    this.flyingStarsView = flyingStarsView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The children are attached to parent during inflation, which is why parent, not an inflated
   * view, is bound. A null parent throws before anything is inflated.
   */
  @NonNull
  public static GiftComboIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.gift_combo_icon_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static GiftComboIconLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first required view that is missing.
    int id;
    // If only flying_stars_view is absent, the first two lookups succeed and the break happens
    // with id set to R.id.flying_stars_view.
    missingId: {
      id = R.id.beating_circle_view;
      View beatingCircleView = ViewBindings.findChildViewById(rootView, id);
      if (beatingCircleView == null) {
        break missingId;
      }

      id = R.id.beating_heart_view;
      View beatingHeartView = ViewBindings.findChildViewById(rootView, id);
      if (beatingHeartView == null) {
        break missingId;
      }

      id = R.id.flying_stars_view;
      View flyingStarsView = ViewBindings.findChildViewById(rootView, id);
      if (flyingStarsView == null) {
        break missingId;
      }

      return new GiftComboIconLayoutBinding(rootView, beatingCircleView, beatingHeartView,
          flyingStarsView);
    }
    // The error message carries the resource name, for example "<package>:id/beating_heart_view",
    // rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
