/*
 * Binds a game item card: inflate builds R.layout.game_item_view, and bind finds the ImageView
 * with id iv_game_icon under the CardView root and wraps both.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class GameItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivGameIcon;

  private GameItemViewBinding(@NonNull CardView rootView, @NonNull ImageView ivGameIcon) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GameItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameItemViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_game_icon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      // Only reached when iv_game_icon was found; the cast throws ClassCastException for a root of
      // another type.
      return new GameItemViewBinding((CardView) rootView, ivGameIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException carrying the resource name, which here can only be that of
    // iv_game_icon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
