/*
 * Binds the game list screen from R.layout.activity_all_games, exposing its empty-state layout,
 * game RecyclerView, progress layout and swipe-to-refresh container. The two inflate overloads
 * create the tree and pass it to bind, and bind can also be used on a tree that already exists.
 * Lookups run in the order emptyLayout, game_list, progressLayout, swipeRefreshLayout. The first
 * one that comes back null ends the search and raises a NullPointerException with that id's
 * resource name.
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

public final class ActivityAllGamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyDataLayout emptyLayout;

  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only reachable from bind, so each argument has already been checked non-null.
   */
  private ActivityAllGamesBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyDataLayout emptyLayout, @NonNull RecyclerView gameList,
      @NonNull ProgressLayout progressLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.gameList = gameList;
    this.progressLayout = progressLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root and not parent; the parent, when given,
    // is used here only for layout params, and adding to it happens on the next line if asked.
    View root = inflater.inflate(R.layout.activity_all_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllGamesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: a break skips the constructor call and falls through to the error path, with
    // id left at the lookup that failed.
    missingId: {
      id = R.id.emptyLayout;
      EmptyDataLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.game_list;
      RecyclerView gameList = ViewBindings.findChildViewById(rootView, id);
      if (gameList == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Casts to LinearLayout, so a layout whose root is another type throws ClassCastException.
      return new ActivityAllGamesBinding((LinearLayout) rootView, emptyLayout, gameList,
          progressLayout, swipeRefreshLayout);
    }
    // Resolves to a name like vn.soltavel.app:id/game_list, so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
