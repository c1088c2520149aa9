/*
 * Binds a loading placeholder layout whose root is a ConstraintLayout holding a Shimmer library
 * frame, and exposes that frame as gameBanner. inflate creates the views from game_banner_shimmer
 * and passes the root to bind. bind requires the game_banner child and throws an exception naming
 * it when it is absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.soltavel.app.R;

public final class GameBannerShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout gameBanner;

  private GameBannerShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout gameBanner) {
    this.rootView = rootView;
    this.gameBanner = gameBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameBannerShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the placeholder gets no container layout params until it is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameBannerShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only sets layout params. addView attaches on request and
    // needs parent non-null.
    View root = inflater.inflate(R.layout.game_banner_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameBannerShimmerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its name.
    int id;
    // Only one child is checked, so on failure the message always names game_banner.
    missingId: {
      id = R.id.game_banner;
      ShimmerFrameLayout gameBanner = ViewBindings.findChildViewById(rootView, id);
      if (gameBanner == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new GameBannerShimmerBinding((ConstraintLayout) rootView, gameBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
