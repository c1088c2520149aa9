/*
 * Binds the views of the game-stream shimmer placeholder layout. inflate builds the layout from
 * R.layout.game_discover_shimmer_game_stream_list and hands its root to bind. bind looks up five
 * ShimmerFrameLayout children by id and stores them in final fields. Callers either inflate a
 * fresh copy or call bind on a view inflated elsewhere. In both paths a binding exists only when
 * every id was found, so its public fields can be used without null checks.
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

/**
 * Instances are created only through bind, whose private constructor receives views already
 * checked for null.
 */
public final class GameDiscoverShimmerGameStreamListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout discoverGameShimmerInfo1;

  @NonNull
  public final ShimmerFrameLayout discoverGameShimmerInfo2;

  @NonNull
  public final ShimmerFrameLayout discoverGameShimmerItem1;

  @NonNull
  public final ShimmerFrameLayout discoverGameShimmerItem2;

  @NonNull
  public final ShimmerFrameLayout discoverGameShimmerTitle;

  /**
   * Only stores its arguments; all lookup and validation happen in bind before this runs.
   */
  private GameDiscoverShimmerGameStreamListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout discoverGameShimmerInfo1,
      @NonNull ShimmerFrameLayout discoverGameShimmerInfo2,
      @NonNull ShimmerFrameLayout discoverGameShimmerItem1,
      @NonNull ShimmerFrameLayout discoverGameShimmerItem2,
      @NonNull ShimmerFrameLayout discoverGameShimmerTitle) {
    this.rootView = rootView;
    this.discoverGameShimmerInfo1 = discoverGameShimmerInfo1;
    this.discoverGameShimmerInfo2 = discoverGameShimmerInfo2;
    this.discoverGameShimmerItem1 = discoverGameShimmerItem1;
    this.discoverGameShimmerItem2 = discoverGameShimmerItem2;
    this.discoverGameShimmerTitle = discoverGameShimmerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDiscoverShimmerGameStreamListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are resolved for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDiscoverShimmerGameStreamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, then adds the root by hand. A true
    // flag with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.game_discover_shimmer_game_stream_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDiscoverShimmerGameStreamListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Ids are checked in this order, so the first missing one is reported: if info_2 and the
      // title are both absent, the error names info_2.
      id = R.id.discover_game_shimmer_info_1;
      ShimmerFrameLayout discoverGameShimmerInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (discoverGameShimmerInfo1 == null) {
        break missingId;
      }

      id = R.id.discover_game_shimmer_info_2;
      ShimmerFrameLayout discoverGameShimmerInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (discoverGameShimmerInfo2 == null) {
        break missingId;
      }

      id = R.id.discover_game_shimmer_item_1;
      ShimmerFrameLayout discoverGameShimmerItem1 = ViewBindings.findChildViewById(rootView, id);
      if (discoverGameShimmerItem1 == null) {
        break missingId;
      }

      id = R.id.discover_game_shimmer_item_2;
      ShimmerFrameLayout discoverGameShimmerItem2 = ViewBindings.findChildViewById(rootView, id);
      if (discoverGameShimmerItem2 == null) {
        break missingId;
      }

      id = R.id.discover_game_shimmer_title;
      ShimmerFrameLayout discoverGameShimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (discoverGameShimmerTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all children exist.
      return new GameDiscoverShimmerGameStreamListBinding((ConstraintLayout) rootView,
          discoverGameShimmerInfo1, discoverGameShimmerInfo2, discoverGameShimmerItem1,
          discoverGameShimmerItem2, discoverGameShimmerTitle);
    }
    // Reached only through a break, so id holds the failed lookup; its resource name makes the
    // message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
