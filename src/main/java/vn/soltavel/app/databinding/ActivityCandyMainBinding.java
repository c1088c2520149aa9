/*
 * Binds R.layout.activity_candy_main and exposes its three TextViews tvCandyExplanation,
 * tvCandyNumber and tvCandyUsage. inflate builds the tree and calls bind, which looks up
 * tv_candy_explanation, tv_candy_number and tv_candy_usage in that order. It stops at the first
 * missing one with a NullPointerException that names it. The binding keeps no state beyond these
 * final references and the root.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class ActivityCandyMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCandyExplanation;

  @NonNull
  public final TextView tvCandyNumber;

  @NonNull
  public final TextView tvCandyUsage;

  private ActivityCandyMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCandyExplanation, @NonNull TextView tvCandyNumber,
      @NonNull TextView tvCandyUsage) {
    this.rootView = rootView;
    this.tvCandyExplanation = tvCandyExplanation;
    this.tvCandyNumber = tvCandyNumber;
    this.tvCandyUsage = tvCandyUsage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCandyMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCandyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; true would hand back parent instead.
    View root = inflater.inflate(R.layout.activity_candy_main, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCandyMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.tv_candy_explanation;
      TextView tvCandyExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvCandyExplanation == null) {
        break missingId;
      }

      id = R.id.tv_candy_number;
      TextView tvCandyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCandyNumber == null) {
        break missingId;
      }

      id = R.id.tv_candy_usage;
      TextView tvCandyUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvCandyUsage == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new ActivityCandyMainBinding((LinearLayout) rootView, tvCandyExplanation,
          tvCandyNumber, tvCandyUsage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
