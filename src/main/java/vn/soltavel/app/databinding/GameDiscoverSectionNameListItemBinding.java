/*
 * Binds a list item layout that wraps a RecyclerView named stream_list inside a LinearLayout root.
 * inflate creates the views from game_discover_section_name_list_item and passes the root to bind.
 * bind requires that single child and throws an exception naming it when it is absent, so callers
 * can use streamList without their own null checks.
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

public final class GameDiscoverSectionNameListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView streamList;

  private GameDiscoverSectionNameListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView streamList) {
    this.rootView = rootView;
    this.streamList = streamList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDiscoverSectionNameListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no container layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDiscoverSectionNameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes layout params. addView attaches
    // afterwards on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.game_discover_section_name_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDiscoverSectionNameListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its name.
    int id;
    // There is one lookup, so a failure always reports stream_list.
    missingId: {
      id = R.id.stream_list;
      RecyclerView streamList = ViewBindings.findChildViewById(rootView, id);
      if (streamList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new GameDiscoverSectionNameListItemBinding((LinearLayout) rootView, streamList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
