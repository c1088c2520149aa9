/*
 * Binds the activity feed item: a CardView holding a banner image and two plain TextViews for
 * title and description. Each inflate overload inflates the layout, optionally attaches it to the
 * parent, then calls bind. bind finds each child by id in the order banner, description, title,
 * and throws on the first one not found. The returned holder exposes the three views as final
 * fields and the card through getRoot.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class ItemActivityFeedBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivActivityBanner;

  @NonNull
  public final TextView tvActivityDescription;

  @NonNull
  public final TextView tvActivityTitle;

  private ItemActivityFeedBinding(@NonNull CardView rootView, @NonNull ImageView ivActivityBanner,
      @NonNull TextView tvActivityDescription, @NonNull TextView tvActivityTitle) {
    this.rootView = rootView;
    this.ivActivityBanner = ivActivityBanner;
    this.tvActivityDescription = tvActivityDescription;
    this.tvActivityTitle = tvActivityTitle;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the root detached while still using parent for its layout params.
    // Attachment is done by the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_activity_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityFeedBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // The banner check runs first, so with several ids missing the banner's id is the one
      // reported.
      id = R.id.iv_activity_banner;
      ImageView ivActivityBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityBanner == null) {
        break missingId;
      }

      id = R.id.tv_activity_description;
      TextView tvActivityDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDescription == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      // The cast happens only after all three views are found; a non-CardView root throws
      // ClassCastException here.
      return new ItemActivityFeedBinding((CardView) rootView, ivActivityBanner, tvActivityDescription,
          tvActivityTitle);
    }
    // id still holds the lookup that failed, so getResourceName names that view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
