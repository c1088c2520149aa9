/*
 * Binds a small feed-item card laid out as two ShimmerFrameLayout regions, cover_shimmer and
 * info_shimmer, inside a CardView root. inflate creates the card and hands it to bind. bind
 * requires cover_shimmer, then info_shimmer, and exposes each region as its own final field.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class HomeFeedsSmallShimmerItemLayoutBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShimmerFrameLayout coverShimmer;

  @NonNull
  public final ShimmerFrameLayout infoShimmer;

  private HomeFeedsSmallShimmerItemLayoutBinding(@NonNull CardView rootView,
      @NonNull ShimmerFrameLayout coverShimmer, @NonNull ShimmerFrameLayout infoShimmer) {
    this.rootView = rootView;
    this.coverShimmer = coverShimmer;
    this.infoShimmer = infoShimmer;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedsSmallShimmerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedsSmallShimmerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.home_feeds_small_shimmer_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedsSmallShimmerItemLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // Lookups run in this order, so with both shimmers missing the exception reports
      // cover_shimmer.
      id = R.id.cover_shimmer;
      ShimmerFrameLayout coverShimmer =
          ViewBindings.findChildViewById(rootView, id);
      if (coverShimmer == null) {
        break missingId;
      }

      id = R.id.info_shimmer;
      ShimmerFrameLayout infoShimmer =
          ViewBindings.findChildViewById(rootView, id);
      if (infoShimmer == null) {
        break missingId;
      }

      // The card root is cast to CardView. If the layout root is another type, ClassCastException
      // is thrown only after both lookups succeed.
      return new HomeFeedsSmallShimmerItemLayoutBinding((CardView) rootView, coverShimmer,
          infoShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
