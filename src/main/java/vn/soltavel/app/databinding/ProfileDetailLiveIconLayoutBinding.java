/*
 * Wraps the profile_detail_live_icon_layout, whose root is itself a LinearLayout, exposing that
 * root twice (as getRoot and as viewLiveIcon) alongside its total_views_textview child. The
 * one-argument inflate returns a detached layout; the three-argument form inflates against parent
 * only for layout parameters and adds the view afterward when asked.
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
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ProfileDetailLiveIconLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView totalViewsTextview;

  @NonNull
  public final LinearLayout viewLiveIcon;

  private ProfileDetailLiveIconLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView totalViewsTextview, @NonNull LinearLayout viewLiveIcon) {
    this.rootView = rootView;
    this.totalViewsTextview = totalViewsTextview;
    this.viewLiveIcon = viewLiveIcon;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailLiveIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDetailLiveIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned root is the layout's own
    // view; attachToParent set to true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.profile_detail_live_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailLiveIconLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.total_views_textview;
      CustomFontTextView totalViewsTextview = ViewBindings.findChildViewById(rootView, id);
      if (totalViewsTextview == null) {
        break missingId;
      }

      // The root is both the container and the viewLiveIcon field; the cast throws
      // ClassCastException if bind is given a view that is not a LinearLayout.
      LinearLayout viewLiveIcon = (LinearLayout) rootView;

      return new ProfileDetailLiveIconLayoutBinding((LinearLayout) rootView, totalViewsTextview,
          viewLiveIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
