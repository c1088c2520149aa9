/*
 * Binds the live-info row layout, a LinearLayout holding one count text view, to typed fields.
 * Both inflate overloads end in bind, which looks up the text view under the root and wraps both
 * views in a holder with final fields. Callers then read totalViewsTextview and getRoot.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CountSuffixTextView;

public final class HomeFeedLiveInfoLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountSuffixTextView totalViewsTextview;

  private HomeFeedLiveInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CountSuffixTextView totalViewsTextview) {
    this.rootView = rootView;
    this.totalViewsTextview = totalViewsTextview;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedLiveInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedLiveInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false lets the parent supply layout params for the
    // root without adding it. The add happens below only when asked, so parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_feed_live_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedLiveInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.total_views_textview;
      CountSuffixTextView totalViewsTextview =
          ViewBindings.findChildViewById(rootView, id);
      if (totalViewsTextview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new HomeFeedLiveInfoLayoutBinding((LinearLayout) rootView, totalViewsTextview);
    }
    // getResourceName turns the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
