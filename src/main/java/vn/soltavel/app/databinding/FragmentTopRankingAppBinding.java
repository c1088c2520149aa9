/*
 * Binds the fragment_top_ranking_app layout, whose root is a FrameLayout, to typed fields so
 * callers reach its single text view without repeated lookups. Callers either inflate, which
 * builds the view tree and then hands it to bind, or call bind on a tree that is already inflated;
 * both paths end in the private constructor.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class FragmentTopRankingAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvRankStanding;

  private FragmentTopRankingAppBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvRankStanding) {
    this.rootView = rootView;
    this.tvRankStanding = tvRankStanding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopRankingAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopRankingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in with attach forced to false so the inflater can still build layout
    // params from it, and attaching is done by hand below; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_top_ranking_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopRankingAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_rank_standing;
      TextView tvRankStanding = ViewBindings.findChildViewById(rootView, id);
      if (tvRankStanding == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentTopRankingAppBinding((FrameLayout) rootView, tvRankStanding);
    }
    // The break lands here with id still holding the lookup that failed, and getResourceName turns
    // it into a package:id/tv_rank_standing style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
