/*
 * Binds the games discover screen. inflate builds R.layout.games_discover_layout, and bind finds
 * an EmptyDataLayout, a RecyclerView list, a ProgressLayout and a SwipeRefreshLayout under a
 * LinearLayout root. The four lookups run in order, and the first missing id aborts with an
 * exception carrying its name, so a returned binding holds all four.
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

public final class GamesDiscoverLayoutBinding implements ViewBinding {
  /**
   * The LinearLayout root; bind casts it, so another root type throws.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyDataLayout emptyLayout;

  @NonNull
  public final RecyclerView gameDiscoverList;

  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private GamesDiscoverLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyDataLayout emptyLayout, @NonNull RecyclerView gameDiscoverList,
      @NonNull ProgressLayout progressLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.gameDiscoverList = gameDiscoverList;
    this.progressLayout = progressLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamesDiscoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamesDiscoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, then adds the root once below;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.games_discover_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamesDiscoverLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Looked up first, so when it and any later view are both missing, the error names
      // empty_layout.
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

      id = R.id.progress_layout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // Checked last; its absence is reported only when the three earlier ids were all found.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Built only after all four views are found; the root is cast to LinearLayout here.
      return new GamesDiscoverLayoutBinding((LinearLayout) rootView, emptyLayout, gameDiscoverList,
          progressLayout, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
