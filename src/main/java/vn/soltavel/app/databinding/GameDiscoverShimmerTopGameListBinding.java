/*
 * Binds the top-game-list shimmer placeholder. inflate creates
 * R.layout.game_discover_shimmer_top_game_list and passes the root to bind, which finds two
 * ShimmerFrameLayout children, the list and the title. It returns a binding holding them together
 * with the ConstraintLayout root. Any missing child aborts with an exception, so a returned
 * binding has both fields set.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class GameDiscoverShimmerTopGameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout discoverGameShimmerList;

  @NonNull
  public final ShimmerFrameLayout discoverGameShimmerTitle;

  private GameDiscoverShimmerTopGameListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout discoverGameShimmerList,
      @NonNull ShimmerFrameLayout discoverGameShimmerTitle) {
    this.rootView = rootView;
    this.discoverGameShimmerList = discoverGameShimmerList;
    this.discoverGameShimmerTitle = discoverGameShimmerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDiscoverShimmerTopGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDiscoverShimmerTopGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout params here. Attaching is done separately so the
    // root is added exactly once, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.game_discover_shimmer_top_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDiscoverShimmerTopGameListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // The list id is checked before the title, so when both are missing the message names the
      // list.
      id = R.id.discover_game_shimmer_list;
      ShimmerFrameLayout discoverGameShimmerList = ViewBindings.findChildViewById(rootView, id);
      if (discoverGameShimmerList == null) {
        break missingId;
      }

      id = R.id.discover_game_shimmer_title;
      ShimmerFrameLayout discoverGameShimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (discoverGameShimmerTitle == null) {
        break missingId;
      }

      return new GameDiscoverShimmerTopGameListBinding((ConstraintLayout) rootView,
          discoverGameShimmerList, discoverGameShimmerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
