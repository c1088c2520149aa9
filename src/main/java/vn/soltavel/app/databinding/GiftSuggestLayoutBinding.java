/*
 * Binds the four children of gift_suggest_layout: a background ImageView, a SimpleDraweeView for
 * the gift image, a GiftSuggestionProgress and a slider ImageView. Inflation places the children
 * directly into a parent that the caller supplies, and that parent is then bound as the root.
 * Every field is resolved once in bind, and construction fails if any of them is absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.streaming.GiftSuggestionProgress;

public final class GiftSuggestLayoutBinding {
  /**
   * This is the caller's parent container, not a view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView giftBackground;

  @NonNull
  public final SimpleDraweeView giftImage;

  @NonNull
  public final GiftSuggestionProgress progress;

  @NonNull
  public final ImageView slider;

  private GiftSuggestLayoutBinding(@NonNull View rootView, @NonNull ImageView giftBackground,
      @NonNull SimpleDraweeView giftImage, @NonNull GiftSuggestionProgress progress,
      @NonNull ImageView slider) {
    this.rootView = rootView;
    this.giftBackground = giftBackground;
    this.giftImage = giftImage;
    this.progress = progress;
    this.slider = slider;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Because inflate attaches the children to parent, bind searches parent itself. A null parent is
   * rejected before inflation with a NullPointerException naming "parent".
   */
  @NonNull
  public static GiftSuggestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.gift_suggest_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static GiftSuggestLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first required view that is missing.
    int id;
    // Each lookup's type comes from its variable. If gift_image exists but progress is absent, the
    // break happens with id equal to R.id.progress, and slider is never looked up.
    missingId: {
      id = R.id.gift_background;
      ImageView giftBackground = ViewBindings.findChildViewById(rootView, id);
      if (giftBackground == null) {
        break missingId;
      }

      id = R.id.gift_image;
      SimpleDraweeView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.progress;
      GiftSuggestionProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.slider;
      ImageView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      return new GiftSuggestLayoutBinding(rootView, giftBackground, giftImage, progress,
          slider);
    }
    // The message names the missing view by resource name, for example "<package>:id/slider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
