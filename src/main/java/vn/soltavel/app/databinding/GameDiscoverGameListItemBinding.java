/*
 * Binds a list item layout that wraps a RecyclerView of games inside a LinearLayout root. inflate
 * creates the views from game_discover_game_list_item and hands the root to bind. bind looks up
 * the game_list child and throws an exception naming it if it is absent, so callers can use
 * gameList directly.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class GameDiscoverGameListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView gameList;

  private GameDiscoverGameListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gameList) {
    this.rootView = rootView;
    this.gameList = gameList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDiscoverGameListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the item root has no container layout params until it is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDiscoverGameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching is a separate addView call, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.game_discover_game_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDiscoverGameListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its name.
    int id;
    // The sole lookup; a null result breaks out with id on game_list, and that id is named in the
    // exception below.
    missingId: {
      id = R.id.game_list;
      RecyclerView gameList = ViewBindings.findChildViewById(rootView, id);
      if (gameList == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new GameDiscoverGameListItemBinding((LinearLayout) rootView, gameList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
