/*
 * Binds a game list entry: a FrameLayout root whose one required child is a custom-font text view
 * for the game name. Both inflate methods funnel into bind, which throws naming the id if that
 * child is absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class AllGamesItemViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomFontTextView gameName;

  private AllGamesItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull CustomFontTextView gameName) {
    this.rootView = rootView;
    this.gameName = gameName;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllGamesItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllGamesItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without being attached to, so the returned view is this
    // entry's root; attaching is done separately.
    View root = inflater.inflate(R.layout.all_games_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllGamesItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gameName;
      CustomFontTextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new AllGamesItemViewBinding((FrameLayout) rootView, gameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
