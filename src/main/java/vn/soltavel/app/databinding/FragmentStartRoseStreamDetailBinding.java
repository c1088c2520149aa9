/*
 * Gives typed access to the two TextViews of the fragment_start_rose_stream_detail layout, whose
 * root is a LinearLayout. inflate hands the root to bind, which finds tv_rose_count and then
 * tv_star_count, or throws naming the first id that is missing.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class FragmentStartRoseStreamDetailBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRoseCount;

  @NonNull
  public final TextView tvStarCount;

  private FragmentStartRoseStreamDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRoseCount, @NonNull TextView tvStarCount) {
    this.rootView = rootView;
    this.tvRoseCount = tvRoseCount;
    this.tvStarCount = tvStarCount;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartRoseStreamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartRoseStreamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the return value instead of parent; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_start_rose_stream_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartRoseStreamDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below names the first missing view.
    int id;
    missingId: {
      id = R.id.tv_rose_count;
      TextView tvRoseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRoseCount == null) {
        break missingId;
      }

      id = R.id.tv_star_count;
      TextView tvStarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentStartRoseStreamDetailBinding((LinearLayout) rootView, tvRoseCount,
          tvStarCount);
    }
    // If both views are missing, id still holds tv_rose_count, because the first failed check
    // stops the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
