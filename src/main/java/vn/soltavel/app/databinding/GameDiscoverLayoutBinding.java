/*
 * Binds the game discovery screen layout, holding its empty-state view, the real list, a second
 * list used for shimmer placeholders, a progress view and a swipe-to-refresh container. inflate
 * builds the views from game_discover_layout and passes the root to bind. bind finds all five
 * children by id and returns one holder, so the screen can switch between loading, empty and
 * content states through these fields. A missing child stops binding with an exception naming it.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.EmptyDataLayout;
import vn.soltavel.app.ui.widget.ProgressLayout;

public final class GameDiscoverLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyDataLayout emptyLayout;

  @NonNull
  public final RecyclerView gameDiscoverList;

  /**
   * A separate RecyclerView from gameDiscoverList, so the placeholder list and the real list are
   * distinct views.
   */
  @NonNull
  public final RecyclerView gameDiscoverShimmer;

  @NonNull
  public final ProgressLayout progressLayout;

  /**
   * Found by id below the root; the root itself is the LinearLayout returned by getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private GameDiscoverLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyDataLayout emptyLayout, @NonNull RecyclerView gameDiscoverList,
      @NonNull RecyclerView gameDiscoverShimmer, @NonNull ProgressLayout progressLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.gameDiscoverList = gameDiscoverList;
    this.gameDiscoverShimmer = gameDiscoverShimmer;
    this.progressLayout = progressLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDiscoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDiscoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params. addView then attaches on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.game_discover_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDiscoverLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its name.
    int id;
    // Lookups run in field order: empty_layout, game_discover_list, game_discover_shimmer,
    // progress_layout, swipe_refresh_layout. The first null breaks out with id on that view. If
    // progress_layout is missing, three lookups pass, the fourth breaks, and the message names
    // progress_layout without checking swipe_refresh_layout.
    missingId: {
      id = R.id.empty_layout;
      EmptyDataLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.game_discover_list;
      RecyclerView gameDiscoverList = ViewBindings.findChildViewById(rootView, id);
      if (gameDiscoverList == null) {
        break missingId;
      }

      id = R.id.game_discover_shimmer;
      RecyclerView gameDiscoverShimmer = ViewBindings.findChildViewById(rootView, id);
      if (gameDiscoverShimmer == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // All five children were found by here. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new GameDiscoverLayoutBinding((LinearLayout) rootView, emptyLayout, gameDiscoverList,
          gameDiscoverShimmer, progressLayout, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
