/*
 * Holds the four children of the gift_combo_background_layout resource as typed fields, so callers
 * do not look them up by id. The layout is inflated straight into a parent that the caller
 * supplies, and that parent then becomes the binding's root. The parent must therefore exist
 * before inflate is called, and it holds the inflated children.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class GiftComboBackgroundLayoutBinding {
  /**
   * This is the parent passed to inflate, or whatever view was given to bind; the four children
   * are found beneath it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View colorFlashView;

  @NonNull
  public final View singleFlashView;

  @NonNull
  public final View tripleFlashView;

  @NonNull
  public final View viewBackground;

  private GiftComboBackgroundLayoutBinding(@NonNull View rootView,
      @NonNull View colorFlashView, @NonNull View singleFlashView, @NonNull View tripleFlashView,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.colorFlashView = colorFlashView;
    this.singleFlashView = singleFlashView;
    this.tripleFlashView = tripleFlashView;
    this.viewBackground = viewBackground;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflating with a parent attaches the children at once, so bind then searches the parent
   * itself. A null parent fails here with a NullPointerException that names "parent".
   */
  @NonNull
  public static GiftComboBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.gift_combo_background_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static GiftComboBackgroundLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first required view that is missing.
    int id;
    // Lookups run in the order listed. With both single_flash_view and view_background absent, the
    // break happens while id still holds R.id.single_flash_view, so only that view is named.
    missingId: {
      id = R.id.color_flash_view;
      View colorFlashView = ViewBindings.findChildViewById(rootView, id);
      if (colorFlashView == null) {
        break missingId;
      }

      id = R.id.single_flash_view;
      View singleFlashView = ViewBindings.findChildViewById(rootView, id);
      if (singleFlashView == null) {
        break missingId;
      }

      id = R.id.triple_flash_view;
      View tripleFlashView = ViewBindings.findChildViewById(rootView, id);
      if (tripleFlashView == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      return new GiftComboBackgroundLayoutBinding(rootView, colorFlashView, singleFlashView,
          tripleFlashView, viewBackground);
    }
    // getResourceName turns the int id back into "package:type/entry" form, giving a message such
    // as "Missing required view with ID: <package>:id/color_flash_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
