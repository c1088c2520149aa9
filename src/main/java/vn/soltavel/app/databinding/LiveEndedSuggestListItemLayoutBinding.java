/*
 * Binds a suggestion list item: a CardView root with one image child. inflate and bind follow the
 * same pattern as the other bindings, failing with a named exception when the image is absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class LiveEndedSuggestListItemLayoutBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView suggestImage;

  private LiveEndedSuggestListItemLayoutBinding(@NonNull CardView rootView,
      @NonNull ImageView suggestImage) {
    this.rootView = rootView;
    this.suggestImage = suggestImage;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveEndedSuggestListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveEndedSuggestListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the card layout params from that parent without
    // adding it; only attachToParent adds it below.
    View root = inflater.inflate(R.layout.live_ended_suggest_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveEndedSuggestListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView suggestImage = ViewBindings.findChildViewById(rootView, R.id.suggest_image);
      if (suggestImage == null) {
        id = R.id.suggest_image;
        break missingId;
      }

      // Requires the inflated root to be a CardView; the cast fails otherwise.
      return new LiveEndedSuggestListItemLayoutBinding((CardView) rootView, suggestImage);
    }
    // Reached only through the single break above, so id holds suggest_image here; its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
